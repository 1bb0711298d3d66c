// Stand-in for NeoForge 21.1 FML: plain replacement, not the real one.
package net.neoforged.fml;

import java.io.*;
import java.lang.annotation.Annotation;
import java.lang.reflect.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.Bootstrap;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.*;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BlockEntityTypeAddBlocksEvent;
import net.neoforged.neoforge.event.entity.*;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.*;

public final class ModLoader {
    private static final String TOML = "META-INF/neoforge.mods.toml";
    private static final ClassLoader CL = ModLoader.class.getClassLoader();
    private static final List<Object[]> MODS = new ArrayList<>();
    private static final Set<Class<?>> SUBSCRIBED = new HashSet<>();
    private static Dist dist;
    private static boolean client;

    public static Dist getDist() { return dist; }

    public static synchronized void load(Dist side, Collection<String> otherLoadedMods) {
        try {
            if (dist == null) {
                dist = side;
                Bootstrap.bootStrap();
                ModList.get().others.addAll(otherLoadedMods);
                construct();
                registries();
                // Posts these one after another on the calling thread, whereas NeoForge dispatches
                // FMLCommonSetupEvent to mods in parallel.
                for (Event e : List.of(new FMLCommonSetupEvent(), new EntityAttributeCreationEvent(), new RegisterSpawnPlacementsEvent(),
                        new BlockEntityTypeAddBlocksEvent(), new RegisterCapabilitiesEvent(), new RegisterPayloadHandlersEvent())) postEvent(e);
            }
            if (side == Dist.CLIENT && !client) {
                client = true;
                dist = side;
                subscribe();
                ClientStart.run();
            }
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException r ? r : new IllegalStateException(e.getCause());
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void postEvent(Event event) { for (Object[] m : MODS) ((ModContainer) m[0]).getEventBus().post(event); }

    public static List<Class<?>> findAnnotated(Class<? extends Annotation> a) {
        List<Class<?>> out = new ArrayList<>();
        try {
            for (URL u : Collections.list(CL.getResources(TOML))) out.addAll(annotated(root(u), "", a));
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return out;
    }

    private static void construct() throws IOException, ReflectiveOperationException {
        for (URL u : Collections.list(CL.getResources(TOML))) {
            Path root = root(u);
            Map<String, Class<?>> classes = new HashMap<>();
            for (Class<?> c : annotated(root, "", Mod.class)) classes.put(c.getAnnotation(Mod.class).value(), c);
            String text, id = null, version = "0";
            try (InputStream in = u.openStream()) { text = new String(in.readAllBytes(), StandardCharsets.UTF_8); }
            boolean inMods = false;
            // Reads only modId and version under [[mods]] by scanning lines, where NeoForge parses
            // the whole TOML file.
            for (String line : (text + "\n[end]").split("\\R")) {
                line = line.strip();
                int eq = line.indexOf('=');
                if (line.startsWith("[")) {
                    if (id != null) {
                        // ${file.jarVersion} resolves from pom.xml here, not from the jar
                        // manifest's Implementation-Version as in NeoForge.
                        ModContainer mc = new ModContainer(id, version.equals("${file.jarVersion}") ? jarVersion() : version, BusBuilder.builder().build());
                        ModList.get().mods.put(id, mc);
                        MODS.add(new Object[] {mc, classes.get(id), root});
                    }
                    id = null;
                    version = "0";
                    inMods = line.equals("[[mods]]");
                } else if (inMods && eq > 0) {
                    String k = line.substring(0, eq).strip(), v = line.substring(eq + 1).strip();
                    if (v.startsWith("\"") || v.startsWith("'")) v = v.substring(1, v.indexOf(v.charAt(0), 1));
                    if (k.equals("modId")) id = v;
                    else if (k.equals("version")) version = v;
                }
            }
        }
        for (Object[] m : MODS) {
            if (m[1] == null) continue;
            ModContainer mc = (ModContainer) m[0];
            // Uses the first public constructor and passes null for any parameter type other than
            // IEventBus, ModContainer or Dist, where NeoForge refuses unsupported constructor
            // arguments.
            Constructor<?> k = ((Class<?>) m[1]).getConstructors()[0];
            k.newInstance(Arrays.stream(k.getParameterTypes())
                .map(t -> t == IEventBus.class ? mc.getEventBus() : t == ModContainer.class ? mc : t == Dist.class ? dist : null).toArray());
        }
        subscribe();
    }

    private static void subscribe() throws IOException, ClassNotFoundException {
        for (Object[] m : MODS) {
            if (m[1] == null) continue;
            ModContainer mc = (ModContainer) m[0];
            // Finds subscribers only under the @Mod class's package, whereas NeoForge takes them
            // from anywhere in the mod file.
            for (Class<?> c : annotated((Path) m[2], ((Class<?>) m[1]).getPackageName().replace('.', '/') + "/", EventBusSubscriber.class)) {
                EventBusSubscriber a = c.getAnnotation(EventBusSubscriber.class);
                if ((a.modid().isEmpty() || a.modid().equals(mc.getModId())) && Arrays.asList(a.value()).contains(dist) && SUBSCRIBED.add(c))
                    (a.bus() == EventBusSubscriber.Bus.MOD ? mc.getEventBus() : NeoForge.EVENT_BUS).register(c);
            }
        }
    }

    private static void registries() throws ClassNotFoundException {
        List<ResourceKey<? extends Registry<?>>> order = new ArrayList<>(List.of(Registries.SOUND_EVENT,
            NeoForgeRegistries.Keys.FLUID_TYPES, Registries.FLUID, Registries.MOB_EFFECT, Registries.BLOCK,
            Registries.ARMOR_MATERIAL, Registries.ENTITY_TYPE, Registries.ITEM, Registries.POTION,
            Registries.BLOCK_ENTITY_TYPE, Registries.MENU, Registries.POINT_OF_INTEREST_TYPE,
            Registries.VILLAGER_PROFESSION, Registries.FEATURE, Registries.CREATIVE_MODE_TAB, Registries.PARTICLE_TYPE));
        NeoForgeRegistries.FLUID_TYPES.key();
        if (ModList.get().isLoaded("mekanism")) Class.forName("mekanism.api.MekanismAPI", true, CL);
        BuiltInRegistries.REGISTRY.stream().forEach(r -> { if (!order.contains(r.key())) order.add(r.key()); });
        for (ResourceKey<? extends Registry<?>> k : order) {
            Registry<?> r = BuiltInRegistries.REGISTRY.get(k.location());
            if (r == null || r == (Object) BuiltInRegistries.REGISTRY) continue;
            postEvent(new RegisterEvent(k, r));
            r.freeze();
        }
    }

    private static String jarVersion() throws IOException {
        Path pom = Path.of("pom.xml");
        Matcher m = Pattern.compile("<version>([^<]+)</version>").matcher(Files.exists(pom) ? Files.readString(pom) : "");
        return m.find() ? m.group(1).strip() : "1.0.0";
    }

    private static Path root(URL u) {
        String s = u.toString();
        return Path.of(URI.create(s.substring(0, s.length() - TOML.length())));
    }

    private static List<Class<?>> annotated(Path root, String pkg, Class<? extends Annotation> a) throws IOException, ClassNotFoundException {
        String desc = "L" + a.getName().replace('.', '/') + ";";
        List<String> names = new ArrayList<>();
        try (Stream<Path> s = Files.walk(root)) {
            for (Path p : (Iterable<Path>) s::iterator) {
                String n = root.relativize(p).toString().replace('\\', '/');
                if (n.startsWith(pkg) && n.endsWith(".class") && new String(Files.readAllBytes(p), StandardCharsets.ISO_8859_1).contains(desc))
                    names.add(n.substring(0, n.length() - 6).replace('/', '.'));
            }
        }
        Collections.sort(names);
        List<Class<?>> out = new ArrayList<>();
        for (String n : names) {
            Class<?> c = Class.forName(n, false, CL);
            if (c.isAnnotationPresent(a)) out.add(c);
        }
        return out;
    }

    private static final class ClientStart {
        static void run() {
            if (net.minecraft.client.Minecraft.getInstance() == null) new net.minecraft.client.Minecraft();
            postEvent(new net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent());
            postEvent(new FMLClientSetupEvent());
            postEvent(new net.neoforged.neoforge.client.event.EntityRenderersEvent.RegisterRenderers());
            postEvent(new net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent());
            postEvent(new net.neoforged.neoforge.client.event.RegisterMenuScreensEvent());
            postEvent(new net.neoforged.neoforge.client.event.RegisterGuiLayersEvent());
        }
    }
}

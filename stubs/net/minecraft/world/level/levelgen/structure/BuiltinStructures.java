// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.world.level.levelgen.structure;

import java.net.JarURLConnection;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.jar.JarEntry;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.StructureTags;

public class BuiltinStructures {
    public static final ResourceKey<Structure> STRONGHOLD = ResourceKey.create(Registries.STRUCTURE, ResourceLocation.withDefaultNamespace("stronghold"));

    static {
        // The game only declares keys here; this block registers an empty Structure for the
        // stronghold and each data/…/worldgen/structure/….json on the classpath, tagging only the
        // stronghold as eye of ender located.
        Registry<Structure> registry = BuiltInRegistries.lookup(Registries.STRUCTURE);
        Set<ResourceLocation> ids = new LinkedHashSet<>(Set.of(STRONGHOLD.location()));
        Pattern file = Pattern.compile("data/([^/]+)/worldgen/structure/(.+)\\.json");
        List<String> paths = new ArrayList<>();
        try {
            for (URL url : Collections.list(BuiltinStructures.class.getClassLoader().getResources("data"))) {
                if (url.getProtocol().equals("file")) {
                    Path root = Path.of(url.toURI()).getParent();
                    try (Stream<Path> files = Files.walk(root.resolve("data"))) {
                        files.forEach(p -> paths.add(root.relativize(p).toString().replace('\\', '/')));
                    }
                } else if (url.openConnection() instanceof JarURLConnection c) {
                    for (JarEntry e : Collections.list(c.getJarFile().entries())) paths.add(e.getName());
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot list structure data", e);
        }
        for (String p : paths) {
            Matcher m = file.matcher(p);
            if (m.matches()) ids.add(ResourceLocation.fromNamespaceAndPath(m.group(1), m.group(2)));
        }
        for (ResourceLocation id : ids) Registry.register(registry, id, new Structure());
        registry.bindTags(Map.of(StructureTags.EYE_OF_ENDER_LOCATED, List.of(registry.getHolderOrThrow(STRONGHOLD))));
    }
}

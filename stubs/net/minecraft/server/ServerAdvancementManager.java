// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.server;

import com.google.gson.*;
import java.net.URI;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.advancements.*;
import net.minecraft.core.HolderLookup;
import net.minecraft.resources.ResourceLocation;

public class ServerAdvancementManager {
    private final Map<ResourceLocation, AdvancementHolder> advancements = new LinkedHashMap<>();

    /**
     * Reads classpath data folders directly rather than through datapack reload, keeping only
     * parent and criterion trigger names.
     */
    public ServerAdvancementManager(HolderLookup.Provider registries) {
        try {
            for (java.net.URL url : Collections.list(getClass().getClassLoader().getResources("data"))) {
                URI uri = url.toURI();
                Path root = "jar".equals(uri.getScheme()) ? jarRoot(uri) : Path.of(uri);
                List<Path> files;
                try (Stream<Path> s = Files.walk(root)) { files = s.filter(p -> p.toString().endsWith(".json")).toList(); }
                for (Path f : files) {
                    Path rel = root.relativize(f);
                    if (rel.getNameCount() < 3 || !rel.getName(1).toString().equals("advancement")) continue;
                    String path = rel.subpath(2, rel.getNameCount()).toString().replace('\\', '/');
                    ResourceLocation id = ResourceLocation.fromNamespaceAndPath(rel.getName(0).toString(), path.substring(0, path.length() - 5));
                    JsonObject o = JsonParser.parseString(Files.readString(f)).getAsJsonObject();
                    Map<String, String> criteria = new LinkedHashMap<>();
                    if (o.has("criteria")) for (Map.Entry<String, JsonElement> e : o.getAsJsonObject("criteria").entrySet())
                        criteria.put(e.getKey(), e.getValue().getAsJsonObject().has("trigger") ? e.getValue().getAsJsonObject().get("trigger").getAsString() : "");
                    Optional<ResourceLocation> parent = o.has("parent") ? Optional.of(ResourceLocation.parse(o.get("parent").getAsString())) : Optional.empty();
                    advancements.put(id, new AdvancementHolder(id, new Advancement(parent, criteria)));
                }
            }
        } catch (Exception e) {
            // One bad file aborts loading here, whereas the real manager logs the error and skips
            // that advancement.
            throw new IllegalStateException("Could not load advancements", e);
        }
    }

    private static Path jarRoot(URI uri) throws java.io.IOException {
        try { return FileSystems.newFileSystem(uri, Map.of()).getPath("/data"); }
        catch (FileSystemAlreadyExistsException e) { return FileSystems.getFileSystem(uri).getPath("/data"); }
    }

    public AdvancementHolder get(ResourceLocation id) { return advancements.get(id); }
}

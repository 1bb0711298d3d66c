// Stand-in for Minecraft 1.21.1 (LorleFen build): plain working replacement, not the real one.
package net.minecraft.locale;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.InputStreamReader;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;

public class Language {
    private static Language instance;
    private final Map<String, String> table = new HashMap<>(Map.of("gui.done", "Done"));

    public static synchronized Language getInstance() {
        if (instance == null) instance = new Language();
        return instance;
    }

    private Language() {
        try {
            ClassLoader cl = Language.class.getClassLoader();
            Set<String> namespaces = new TreeSet<>();
            for (URL root : Collections.list(cl.getResources("assets"))) {
                if (root.openConnection() instanceof JarURLConnection c)
                    c.getJarFile().stream().map(e -> e.getName().split("/")).filter(p -> p.length > 2 && p[0].equals("assets")).forEach(p -> namespaces.add(p[1]));
                else namespaces.addAll(Arrays.asList(new File(root.toURI()).list()));
            }
            // Every namespace's en_us.json is merged here, with later files overwriting keys,
            // while vanilla's default Language reads only its own en_us.json.
            for (String ns : namespaces)
                for (URL u : Collections.list(cl.getResources("assets/" + ns + "/lang/en_us.json")))
                    try (InputStreamReader r = new InputStreamReader(u.openStream(), StandardCharsets.UTF_8)) {
                        for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(r).getAsJsonObject().entrySet()) table.put(e.getKey(), e.getValue().getAsString());
                    }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read language files", e);
        }
    }

    public String getOrDefault(String key) { return table.getOrDefault(key, key); }
}

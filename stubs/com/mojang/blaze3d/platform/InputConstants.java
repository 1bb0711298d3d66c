// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package com.mojang.blaze3d.platform;

import java.util.HashMap;
import java.util.Map;

public class InputConstants {
    private static final Map<String, Key> BY_NAME = new HashMap<>();
    private static final Map<Integer, String> KEY_NAMES = new HashMap<>();
    static {
        for (int c = 'a'; c <= 'z'; c++) KEY_NAMES.put(c - 32, "" + (char) c);
        for (int i = 0; i <= 9; i++) KEY_NAMES.put(48 + i, "" + i);
        for (int i = 1; i <= 25; i++) KEY_NAMES.put(289 + i, "f" + i);
        String[] n = "32 space 47 slash 256 escape 257 enter 258 tab 259 backspace 340 left.shift 341 left.control 342 left.alt 344 right.shift 345 right.control 346 right.alt".split(" ");
        for (int i = 0; i < n.length; i += 2) KEY_NAMES.put(Integer.parseInt(n[i]), n[i + 1]);
    }

    public static Key getKey(String name) {
        if (BY_NAME.containsKey(name)) return BY_NAME.get(name);
        String s = name.substring(name.startsWith("key.mouse.") ? 10 : 13);
        if (name.startsWith("key.mouse.")) return Type.MOUSE.getOrCreate(s.equals("left") ? 0 : s.equals("right") ? 1 : s.equals("middle") ? 2 : Integer.parseInt(s) - 1);
        if (!name.startsWith("key.keyboard.")) throw new IllegalArgumentException("Unknown key name: " + name);
        for (Map.Entry<Integer, String> e : KEY_NAMES.entrySet()) if (e.getValue().equals(s)) return Type.KEYSYM.getOrCreate(e.getKey());
        // Only letters, digits, F1 to F25 and the few keys in the static block have names here, so
        // a name such as key.keyboard.up, which Minecraft resolves, throws NumberFormatException
        // instead.
        return Type.KEYSYM.getOrCreate(Integer.parseInt(s));
    }

    public enum Type {
        KEYSYM("key.keyboard."), MOUSE("key.mouse.");

        private final String prefix;
        private final Map<Integer, Key> keys = new HashMap<>();

        Type(String prefix) { this.prefix = prefix; }

        public Key getOrCreate(int v) {
            Key k = keys.get(v);
            if (k != null) return k;
            String n = this == KEYSYM ? KEY_NAMES.getOrDefault(v, "" + v) : v == 0 ? "left" : v == 1 ? "right" : v == 2 ? "middle" : "" + (v + 1);
            keys.put(v, k = new Key(prefix + n, v));
            BY_NAME.put(k.getName(), k);
            return k;
        }
    }

    public static final class Key {
        private final String name;
        private final int value;

        Key(String name, int value) { this.name = name; this.value = value; }

        public String getName() { return name; }
        public int getValue() { return value; }
    }
}

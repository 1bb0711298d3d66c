// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import java.util.*;
import net.neoforged.neoforge.client.settings.KeyModifier;

public class KeyMapping {
    private static final Map<String, KeyMapping> ALL = new LinkedHashMap<>();
    private final String name;
    private InputConstants.Key key;
    private KeyModifier keyModifier = KeyModifier.NONE;
    private boolean isDown;
    private int clickCount;

    public KeyMapping(String name, int keyCode, String category) { this(name, InputConstants.Type.KEYSYM, keyCode, category); }
    public KeyMapping(String name, InputConstants.Type type, int keyCode, String category) { this.name = name; key = type.getOrCreate(keyCode); ALL.put(name, this); }

    /**
     * Modifiers are ignored here; NeoForge's lookup matches a mapping only when its key modifier
     * and context are active.
     */
    public static void click(InputConstants.Key key) { for (KeyMapping m : ALL.values()) if (m.key == key) m.clickCount++; }
    public static void set(InputConstants.Key key, boolean down) { for (KeyMapping m : ALL.values()) if (m.key == key) m.isDown = down; }

    public boolean consumeClick() { return clickCount > 0 && clickCount-- > 0; }
    public boolean isDown() { return isDown; }
    public String getName() { return name; }
    public InputConstants.Key getKey() { return key; }
    public String saveString() { return key.getName(); }
    public KeyModifier getKeyModifier() { return keyModifier; }
    public void setKeyModifierAndCode(KeyModifier modifier, InputConstants.Key key) { keyModifier = modifier; this.key = key; }
}

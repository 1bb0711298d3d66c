// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Font {
    public final int lineHeight = 9;

    public int width(String s) { return strip(s).length() * 6; }
    public int width(Component c) { return width(c.getString()); }
    public static String strip(String s) { return s.replaceAll("\u00a7.", ""); }
}

// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record Style(TextColor color, ClickEvent clickEvent) {
    public static final Style EMPTY = new Style(null, null);

    public TextColor getColor() { return color; }
    public ClickEvent getClickEvent() { return clickEvent; }
    public Style withColor(int rgb) { return new Style(new TextColor(rgb & 0xFFFFFF), clickEvent); }
    public Style withClickEvent(ClickEvent e) { return new Style(color, e); }
    /**
     * Style holds only a color and a click event here, while Minecraft's also applies bold, italic
     * and similar format flags.
     */
    public Style applyFormat(ChatFormatting f) { return withColor(f.getColor()); }

    public Style applyFormats(ChatFormatting... fs) {
        Style s = this;
        for (ChatFormatting f : fs) s = s.applyFormat(f);
        return s;
    }

    public Style applyTo(Style parent) { return new Style(color != null ? color : parent.color, clickEvent != null ? clickEvent : parent.clickEvent); }
}

// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    public record Draw(String kind, String what, int x, int y, int width, int height, int color, float[] shaderColor, boolean exists) {}

    public final List<Draw> draws = new ArrayList<>();
    private final int guiWidth, guiHeight;
    private final PoseStack pose = new PoseStack();

    public GuiGraphics(int guiWidth, int guiHeight) { this.guiWidth = guiWidth; this.guiHeight = guiHeight; }

    public int guiWidth() { return guiWidth; }
    public int guiHeight() { return guiHeight; }
    public PoseStack pose() { return pose; }

    /**
     * Records the call, scaled and offset by the top pose, instead of drawing it; positions are
     * rounded to whole pixels.
     */
    private void add(String kind, String what, int x, int y, int w, int h, int color, boolean exists) {
        float[] p = pose.last();
        draws.add(new Draw(kind, what, Math.round(p[0] + x * p[2]), Math.round(p[1] + y * p[3]), Math.round(w * p[2]), Math.round(h * p[3]), color, RenderSystem.getShaderColor(), exists));
    }

    public void fill(int x1, int y1, int x2, int y2, int color) { add("fill", null, x1, y1, x2 - x1, y2 - y1, color, true); }
    public void fillGradient(int x1, int y1, int x2, int y2, int from, int to) { add("gradient", Integer.toHexString(to), x1, y1, x2 - x1, y2 - y1, from, true); }

    public int drawString(Font font, String text, int x, int y, int color) {
        add("text", text, x, y, font.width(text), font.lineHeight, color, true);
        return x + font.width(text);
    }

    public int drawString(Font font, Component text, int x, int y, int color) { return drawString(font, text.getString(), x, y, color); }
    public void drawCenteredString(Font font, String text, int x, int y, int color) { drawString(font, text, x - font.width(text) / 2, y, color); }
    public void drawCenteredString(Font font, Component text, int x, int y, int color) { drawCenteredString(font, text.getString(), x, y, color); }

    /**
     * Texture coordinates and size are ignored; only the drawn rectangle is recorded, while
     * Minecraft samples the region from u, v.
     */
    public void blit(ResourceLocation tex, int x, int y, int width, int height, float u, float v, int uWidth, int vHeight, int texWidth, int texHeight) {
        Minecraft mc = Minecraft.getInstance();
        add("blit", tex.toString(), x, y, width, height, -1, mc != null && mc.getTextureManager().getTexture(tex) != null
                || GuiGraphics.class.getClassLoader().getResource("assets/" + tex.getNamespace() + "/" + tex.getPath()) != null);
    }

    public void blit(ResourceLocation tex, int x, int y, float u, float v, int width, int height, int texWidth, int texHeight) { blit(tex, x, y, width, height, u, v, width, height, texWidth, texHeight); }
}

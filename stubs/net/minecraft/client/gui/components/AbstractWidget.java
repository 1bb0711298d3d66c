// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget implements Renderable, GuiEventListener, NarratableEntry {
    protected static final Font FONT = new Font();
    protected int width, height;
    private int x, y;
    private Component message;
    private boolean focused;
    public boolean active = true, visible = true;

    public AbstractWidget(int x, int y, int width, int height, Component message) { this.x = x; this.y = y; this.width = width; this.height = height; this.message = message; }

    @Override public void render(GuiGraphics g, int mouseX, int mouseY, float partialTick) { if (visible) renderWidget(g, mouseX, mouseY, partialTick); }
    protected abstract void renderWidget(GuiGraphics g, int mouseX, int mouseY, float partialTick);
    public void onClick(double mouseX, double mouseY) {}

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        if (button != 0 || !isMouseOver(mouseX, mouseY)) return false;
        // Unlike Minecraft, no click sound plays before onClick runs.
        onClick(mouseX, mouseY);
        return true;
    }

    @Override public boolean isMouseOver(double mx, double my) { return active && visible && mx >= x && my >= y && mx < x + width && my < y + height; }
    @Override public void setFocused(boolean focused) { this.focused = focused; }
    @Override public boolean isFocused() { return focused; }
    public int getX() { return x; }
    public int getY() { return y; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public void setWidth(int width) { this.width = width; }
    public Component getMessage() { return message; }
    public void setMessage(Component message) { this.message = message; }
    /**
     * The group is ignored here, whereas Minecraft stores it for tab focus order.
     */
    public void setTabOrderGroup(int group) {}
}

// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.network.chat.Component;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;

public abstract class Screen implements GuiEventListener, Renderable {
    protected final Component title;
    public int width, height;
    protected Minecraft minecraft;
    protected Font font;
    public final List<Renderable> renderables = new ArrayList<>();
    public final List<GuiEventListener> children = new ArrayList<>();
    private GuiEventListener focused;

    protected Screen(Component title) { this.title = title; }

    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft; font = minecraft.font; this.width = width; this.height = height;
        renderables.clear();
        children.clear();
        focused = null;
        java.util.function.Consumer<GuiEventListener> add = l -> { if (l instanceof Renderable r) renderables.add(r); children.add(l); };
        NeoForge.EVENT_BUS.post(new ScreenEvent.Init.Pre(this, add));
        init();
        NeoForge.EVENT_BUS.post(new ScreenEvent.Init.Post(this, add));
    }

    protected void init() {}
    public void tick() {}
    public void onClose() { minecraft.setScreen(null); }

    @Override
    public void render(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        renderBackground(g, mouseX, mouseY, partialTick);
        for (Renderable r : new ArrayList<>(renderables)) r.render(g, mouseX, mouseY, partialTick);
    }

    /**
     * Only a dark gradient is filled here, with no blur or panorama as in Minecraft.
     */
    public void renderBackground(GuiGraphics g, int mouseX, int mouseY, float partialTick) { g.fillGradient(0, 0, width, height, 0xC0101010, 0xD0101010); }

    protected <T extends GuiEventListener & Renderable & NarratableEntry> T addRenderableWidget(T widget) { renderables.add(widget); return addWidget(widget); }
    protected <T extends GuiEventListener & NarratableEntry> T addWidget(T listener) { children.add(listener); return listener; }

    public void setFocused(GuiEventListener listener) {
        if (focused != null) focused.setFocused(false);
        if (listener != null) listener.setFocused(true);
        focused = listener;
    }

    @Override public void setFocused(boolean f) {}
    @Override public boolean isFocused() { return true; }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        for (GuiEventListener l : new ArrayList<>(children)) if (l.mouseClicked(mouseX, mouseY, button)) {
            setFocused(l);
            return true;
        }
        return false;
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        // Key 256 always calls onClose here; Minecraft first checks shouldCloseOnEsc and also
        // moves focus on Tab and arrow keys.
        if (keyCode == 256) onClose();
        else return focused != null && focused.keyPressed(keyCode, scanCode, modifiers);
        return true;
    }
}

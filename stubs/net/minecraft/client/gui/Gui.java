// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.client.gui;

import java.util.*;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.ChatComponent;
import net.minecraft.resources.ResourceLocation;

public class Gui {
    private final ChatComponent chat;
    public final Map<ResourceLocation, LayeredDraw.Layer> layers = new LinkedHashMap<>();

    public Gui(Minecraft minecraft) { chat = new ChatComponent(minecraft); }

    public ChatComponent getChat() { return chat; }
    /**
     * Draws only the added layers, in insertion order, not the game's own HUD.
     */
    public void render(GuiGraphics g, DeltaTracker delta) { for (LayeredDraw.Layer l : layers.values()) l.render(g, delta); }
}

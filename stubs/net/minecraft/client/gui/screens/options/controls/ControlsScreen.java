// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.client.gui.screens.options.controls;

import net.minecraft.client.Options;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ControlsScreen extends Screen {
    private final Screen lastScreen;

    /**
     * The options argument is ignored, and only a Done button is added, unlike Minecraft.
     */
    public ControlsScreen(Screen lastScreen, Options options) { super(Component.translatable("controls.title")); this.lastScreen = lastScreen; }

    @Override protected void init() { addRenderableWidget(Button.builder(Component.translatable("gui.done"), b -> onClose()).bounds(width / 2 - 100, height - 27, 200, 20).build()); }
    @Override public void onClose() { minecraft.setScreen(lastScreen); }
}

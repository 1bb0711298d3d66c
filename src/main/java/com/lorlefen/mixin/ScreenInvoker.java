/*
 * Exposes Screen's protected addRenderableWidget through a Mixin invoker, so the chat screen mixin
 * can add widgets by casting itself to this interface.
 */
package com.lorlefen.mixin;

import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.client.gui.screens.Screen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(Screen.class)
public interface ScreenInvoker {
    @Invoker("addRenderableWidget")
    <T extends GuiEventListener & Renderable & NarratableEntry> T lorlefen$addRenderableWidget(T widget);
}

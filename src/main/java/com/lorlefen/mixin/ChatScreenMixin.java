/*
 * Extends the vanilla chat screen with image sharing: two buttons next to the input box take a
 * screenshot or pick a file, Ctrl+V can paste an image, and clicking a marked chat component opens
 * a viewer. The key and mouse hooks run at the head of the vanilla method. When a hook handles the
 * event, it sets the return value, which skips the vanilla code.
 */
package com.lorlefen.mixin;

import com.lorlefen.ChatImageHandler;
import com.lorlefen.NoFocusButton;
import com.lorlefen.ScreenshotViewerScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.ChatScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;

import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ChatScreen.class)
public class ChatScreenMixin {
    @Shadow protected EditBox input;

    @Inject(method = "init", at = @At("TAIL"))
    private void lorlefen$addScreenshotButtons(CallbackInfo ci) {
        int bw = 34, gap = 2, ih = input.getHeight();
        // Two 34-pixel buttons and a 2-pixel gap take 70 pixels. On a screen 427 pixels wide, the
        // buttons therefore start at x=353.
        int total = bw * 2 + gap;
        // 缩短输入框给按钮让路
        input.setWidth(Math.max(80, input.getWidth() - total - gap));
        // 右端向左移4px，避免贴边
        int bx = ((Screen)(Object)this).width - 4 - total;
        // Moved up one pixel and given the input's height, so the buttons line up with the box.
        int by = input.getY() - 1;

        // The last argument puts focus back on the input box. The cast through Object lets the
        // compiler treat this mixin as the ChatScreen it becomes at runtime.
        NoFocusButton shotBtn = new NoFocusButton(bx, by, bw, ih,
                Component.literal("§7【截】"),
                b -> ChatImageHandler.sendScreenshot(),
                () -> ((Screen)(Object)this).setFocused(input));

        NoFocusButton fileBtn = new NoFocusButton(bx + bw + gap, by, bw, ih,
                Component.literal("§7【图】"),
                b -> ChatImageHandler.openFileDialog(),
                () -> ((Screen)(Object)this).setFocused(input));

        ((ScreenInvoker)this).lorlefen$addRenderableWidget(shotBtn);
        ((ScreenInvoker)this).lorlefen$addRenderableWidget(fileBtn);
    }

    @Inject(method = "keyPressed", at = @At("HEAD"), cancellable = true)
    private void lorlefen$keyPressed(int keyCode, int scanCode, int modifiers,
                                     CallbackInfoReturnable<Boolean> cir) {
        // The key is consumed only if the paste handler reports that it used the clipboard;
        // otherwise the normal vanilla text paste still runs.
        if (keyCode == GLFW.GLFW_KEY_V && (modifiers & GLFW.GLFW_MOD_CONTROL) != 0) { // Ctrl+V
            if (ChatImageHandler.pasteFromClipboard()) {
                cir.setReturnValue(true);
            }
        }
    }

    @Inject(method = "mouseClicked", at = @At("HEAD"), cancellable = true)
    private void lorlefen$mouseClicked(double mouseX, double mouseY, int button,
                                        CallbackInfoReturnable<Boolean> cir) {
        // Clicks that miss chat text, or whose style has no click value, fall through to vanilla
        // handling.
        Style style = Minecraft.getInstance().gui.getChat().getClickedComponentStyleAt(mouseX, mouseY);
        if (style == null) return;
        var clickEvent = style.getClickEvent();
        if (clickEvent == null || clickEvent.getValue() == null) return;
        String val = clickEvent.getValue();
        if (val.startsWith(ChatImageHandler.MARKER_PREFIX)) {
            // A marked value with no stored entry is also left to vanilla handling.
            var entry = ChatImageHandler.ENTRIES.get(val);
            if (entry != null) {
                Minecraft.getInstance().setScreen(
                        new ScreenshotViewerScreen(entry.textureKey(), entry.fullW(), entry.fullH(), entry.sender()));
                cir.setReturnValue(true);
            }
        }
    }
}

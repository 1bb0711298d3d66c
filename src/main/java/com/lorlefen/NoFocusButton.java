/*
 * Provides a button that works with mouse clicks but never keeps keyboard focus and passes every
 * key press on to its screen. When the base class reports that a click was handled, the button
 * also runs a second callback given to its constructor.
 */
package com.lorlefen;

import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * 不接受键盘焦点的 Button：鼠标点击仍生效，但不会进入键盘 Tab 焦点链。
 */
@OnlyIn(Dist.CLIENT)
public class NoFocusButton extends Button {

    private final Runnable onPressed;

    public NoFocusButton(int x, int y, int width, int height, Component message, OnPress onPress, Runnable onPressed) {
        super(x, y, width, height, message, onPress, DEFAULT_NARRATION);
        this.onPressed = onPressed;
        this.setTabOrderGroup(-1);
    }

    @Override
    public void setFocused(boolean focused) {
        // 强制不获得键盘焦点，始终走鼠标点击路径
        super.setFocused(false);
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        // 键盘事件完全交给屏幕处理
        return false;
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        boolean handled = super.mouseClicked(mouseX, mouseY, button);
        // onPressed may be null; it runs only after the base handling has accepted the click.
        if (handled && onPressed != null) {
            onPressed.run();
        }
        return handled;
    }
}

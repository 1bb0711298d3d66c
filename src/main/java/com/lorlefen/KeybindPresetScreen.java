/*
 * Shows a screen with save, load and open-in-editor actions for the keybind preset file, plus a
 * done button that returns to the screen it was opened from. Each action calls
 * KeybindPresetManager or the system file opener and stores a translated status message. render
 * draws that message until the next action replaces it. The preset path is resolved once, when the
 * screen is constructed, and shown under the title.
 */
package com.lorlefen;

import java.awt.Desktop;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/** 独立键位预设界面，放在控制菜单中。 */
public class KeybindPresetScreen extends Screen {

    private static final int BUTTON_WIDTH = 220;
    private static final int BUTTON_HEIGHT = 20;

    /**
     * onClose restores this screen; KeybindPresetEvents passes the controls screen in here.
     */
    private final Screen lastScreen;
    private final Path presetPath;

    private Component status = Component.literal("");

    public KeybindPresetScreen(Screen lastScreen) {
        super(Component.translatable("screen.lorlefen.keybind_preset"));
        this.lastScreen = lastScreen;
        // The path is resolved once, so the displayed path and the file the editor opens stay the
        // same for this screen's lifetime.
        this.presetPath = KeybindPresetManager.getPresetPath();
    }

    @Override
    protected void init() {
        int centerX = this.width / 2;
        // Buttons are 20 tall and stacked 26 apart, leaving a 6-pixel gap: save at y 48, load at
        // 74 and open at 100. Done is placed 36 above the bottom edge.
        int startY = 48;

        addRenderableWidget(Button.builder(
                Component.translatable("button.lorlefen.keybind.save"),
                (button) -> saveCurrent()
        ).bounds(centerX - BUTTON_WIDTH / 2, startY, BUTTON_WIDTH, BUTTON_HEIGHT).build());

        addRenderableWidget(Button.builder(
                Component.translatable("button.lorlefen.keybind.load"),
                (button) -> loadPreset()
        ).bounds(centerX - BUTTON_WIDTH / 2, startY + 26, BUTTON_WIDTH, BUTTON_HEIGHT).build());

        addRenderableWidget(Button.builder(
                Component.translatable("button.lorlefen.keybind.open"),
                (button) -> openInSystemEditor()
        ).bounds(centerX - BUTTON_WIDTH / 2, startY + 52, BUTTON_WIDTH, BUTTON_HEIGHT).build());

        addRenderableWidget(Button.builder(
                Component.translatable("gui.done"),
                (button) -> onClose()
        ).bounds(centerX - BUTTON_WIDTH / 2, this.height - 36, BUTTON_WIDTH, BUTTON_HEIGHT).build());
    }

    private void saveCurrent() {
        int count = KeybindPresetManager.saveCurrentKeybinds();
        // Zero counts as success, so a save with no mappings still shows the saved message with 0.
        if (count >= 0) {
            status = Component.translatable("message.lorlefen.keybind.saved", count);
        } else {
            status = Component.translatable("message.lorlefen.keybind.save_failed");
        }
    }

    private void loadPreset() {
        int count = KeybindPresetManager.loadFromFile();
        // loadFromFile returns 0 for a missing file, for a file without keybindings, and when
        // nothing matched. All three cases show the loaded message with a count of 0.
        if (count >= 0) {
            status = Component.translatable("message.lorlefen.keybind.loaded", count);
        } else {
            status = Component.translatable("message.lorlefen.keybind.load_failed");
        }
    }

    private void openInSystemEditor() {
        try {
            // If the desktop API is unavailable, or open throws (for example, when the file does
            // not exist yet), the status becomes the open-failed message.
            if (Desktop.isDesktopSupported()) {
                Desktop.getDesktop().open(presetPath.toFile());
                status = Component.translatable("message.lorlefen.keybind.opened");
            } else {
                status = Component.translatable("message.lorlefen.keybind.open_failed");
            }
        } catch (Exception e) {
            status = Component.translatable("message.lorlefen.keybind.open_failed");
        }
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        this.renderBackground(graphics, mouseX, mouseY, partialTick);
        graphics.drawCenteredString(this.font, this.title, this.width / 2, 16, 0xFFFFFF);
        graphics.drawCenteredString(this.font, Component.translatable("message.lorlefen.keybind.path", presetPath.toAbsolutePath()),
                this.width / 2, 30, 0xA0A0A0);

        // The status starts empty and stays hidden until an action runs; its row at y 132 sits
        // below the open button, which ends at 120.
        if (!status.getString().isEmpty()) {
            graphics.drawCenteredString(this.font, status, this.width / 2, 132, 0xFFFF55);
        }

        // Widgets are drawn last, on top of the title, path and status text.
        super.render(graphics, mouseX, mouseY, partialTick);
    }

    @Override
    public void onClose() {
        Minecraft.getInstance().setScreen(lastScreen);
    }
}

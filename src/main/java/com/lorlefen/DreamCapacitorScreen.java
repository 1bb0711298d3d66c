/*
 * Draws the capacitor GUI on the client from the values its menu decodes, without any item slots.
 * Two buttons send their ids through the game mode to the server, where the menu toggles the
 * block's input or output. Their labels are refreshed on every container tick from the synced flag
 * bits, so a click shows only after the server's new flags arrive. The labels show stored energy
 * against capacity, the sleeper count and a rate of 2000 FE per sleeper per second.
 */
package com.lorlefen;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * 极简 GUI：展示共享存量、入睡生物与发电量，以及输入/输出开关按钮。
 * 不容纳物品槽；文字/按钮都由 Screen 自绘。
 */
@OnlyIn(Dist.CLIENT)
public class DreamCapacitorScreen extends AbstractContainerScreen<DreamCapacitorMenu> {

    private static final ResourceLocation BG = ResourceLocation.fromNamespaceAndPath("lorlefen", "textures/gui/dream_capacitor.png");

    private Button inputButton;
    private Button outputButton;

    public DreamCapacitorScreen(DreamCapacitorMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
        // Matches the 176×100 texture size passed to blit in renderBg, so the whole background
        // image is drawn once.
        this.imageWidth = 176;
        this.imageHeight = 100;
    }

    @Override
    protected void init() {
        super.init();
        // Positions are relative to the centred GUI origin, and init runs again on resize, which
        // rebuilds both buttons. Labels start empty and are filled on the next containerTick.
        int x = this.leftPos + 20, y = this.topPos + 62;
        inputButton = Button.builder(Component.literal(""), b -> {
            // The id sent must match the constant that clickMenuButton on the server compares
            // against.
            if (this.minecraft != null && this.minecraft.gameMode != null)
                this.minecraft.gameMode.handleInventoryButtonClick(this.menu.containerId, DreamCapacitorMenu.BUTTON_INPUT);
        }).bounds(x, y, 60, 20).build();
        outputButton = Button.builder(Component.literal(""), b -> {
            if (this.minecraft != null && this.minecraft.gameMode != null)
                this.minecraft.gameMode.handleInventoryButtonClick(this.menu.containerId, DreamCapacitorMenu.BUTTON_OUTPUT);
        }).bounds(x + 80, y, 60, 20).build();
        addRenderableWidget(inputButton);
        addRenderableWidget(outputButton);
    }

    @Override
    protected void containerTick() {
        super.containerTick();
        inputButton.setMessage(Component.literal(menu.isInputEnabled() ? "输入: 开" : "输入: 关"));
        outputButton.setMessage(Component.literal(menu.isOutputEnabled() ? "输出: 开" : "输出: 关"));
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // 背景纹理
        guiGraphics.blit(BG, this.leftPos, this.topPos, 0.0F, 0.0F, this.imageWidth, this.imageHeight, 176, 100);
    }

    @Override
    protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        long energy = menu.getEnergy();
        long cap = menu.getCapacity();
        int sleepers = menu.getSleepers();

        guiGraphics.drawString(this.font, "通梦电容组", 20, 8, 0xFFFFFF);
        guiGraphics.drawString(this.font, "电量: " + fmt(energy) + " / " + fmt(cap), 20, 22, 0xFFD0F0);
        // Computed in long; for example, 3 sleepers show 6000 FE/s.
        long perSec = sleepers * 2000L;
        guiGraphics.drawString(this.font, "入睡生物: " + sleepers + " x 2000 FE/秒", 20, 36, 0xFFD0F0);
        guiGraphics.drawString(this.font, "发电量: " + perSec + " FE/秒", 20, 50, 0xFFD0F0);
    }

    /**
     * Picks the largest unit that fits: 2,500,000 gives "2.50 MFE", 1,500 gives "1.5 kFE", and 999
     * stays "999 FE".
     */
    private static String fmt(long v) {
        if (v >= 1_000_000) return String.format("%.2f MFE", v / 1e6);
        if (v >= 1_000) return String.format("%.1f kFE", v / 1e3);
        return v + " FE";
    }
}

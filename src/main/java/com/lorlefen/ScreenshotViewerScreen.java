/*
 * Client screen that shows one already-registered texture scaled to fit the window, captioned with
 * the sender and the original size. It keeps only the texture key, the pixel size and the sender.
 * Each frame draws a gradient backdrop, works out a fit scale from the window size, and blits the
 * whole texture into a centred rectangle.
 */
package com.lorlefen;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * 查看大图：把聊天中收到的图片纹理按屏幕大小适配显示，并标出发送者与尺寸；ESC 关闭。
 */
@OnlyIn(Dist.CLIENT)
public class ScreenshotViewerScreen extends Screen {

    private final String textureKey;   // 已注册的动态纹理 ResourceLocation 字符串
    private final int fullW, fullH;
    private final String sender;

    public ScreenshotViewerScreen(String textureKey, int fullW, int fullH, String sender) {
        super(Component.literal("查看大图"));
        this.textureKey = textureKey;
        this.fullW = fullW;
        this.fullH = fullH;
        this.sender = sender;
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        guiGraphics.fillGradient(0, 0, this.width, this.height, 0xC0101010, 0xE0000000);

        // 适应屏幕：留出边距和顶部的标题行
        double scale = Math.min((this.width - 40) / (double) fullW, (this.height - 50) / (double) fullH);
        // The int casts truncate. With an 800×200 image and a window 427 wide, the width factor
        // 387/800 = 0.48375 is the smaller one, giving 387×(96.75 → 96). The scale has no cap at
        // 1, so small images are enlarged too.
        int w = (int) (fullW * scale), h = (int) (fullH * scale);
        int x = (this.width - w) / 2;
        // The extra 10 pushes the image down, clear of the caption drawn at y 8.
        int y = (this.height - h) / 2 + 10;
        // The source rectangle and the texture size are both fullW×fullH, so the entire image is
        // stretched into the w×h rectangle.
        guiGraphics.blit(ResourceLocation.parse(textureKey),
                x, y, w, h, 0.0F, 0.0F, fullW, fullH, fullW, fullH);

        guiGraphics.drawCenteredString(font,
                sender + " 的图片（" + fullW + "×" + fullH + "）· ESC 关闭",
                this.width / 2, 8, 0xFFFFFF);
    }
}

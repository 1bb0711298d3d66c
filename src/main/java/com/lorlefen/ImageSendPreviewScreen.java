/*
 * Client-side confirmation screen that decodes one image file with ImageIO, uploads it as a
 * dynamic texture and draws it fitted to the screen, with wheel zoom and left-button panning.
 * Loading happens in the constructor, so the texture and its size are ready before the first
 * render. A failure only sets loadFailed, which switches render to an error line. The send and
 * back buttons and ESC run the callbacks the caller supplied, and those decide which screen comes
 * next.
 */
package com.lorlefen;

import com.mojang.blaze3d.platform.NativeImage;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import org.lwjgl.glfw.GLFW;

/**
 * 发送前预览：展示选中的图片，能滚轮缩放、拖动看细节，确认后才发送。
 */
@OnlyIn(Dist.CLIENT)
public class ImageSendPreviewScreen extends Screen {

    private final File file;
    private final Runnable onSend;
    private final Runnable onCancel;

    /**
     * Re-parsed into a ResourceLocation on every render. It stays null if loading fails.
     */
    private String textureKey;     // ResourceLocation 字符串（动态注册的内存纹理）
    private int imgW, imgH;
    private boolean loadFailed = false;

    private double zoom = 1.0;     // 相对"适应屏幕"基准的缩放倍率
    /**
     * Screen-pixel pan added after centering, changed only by dragging.
     */
    private double offsetX = 0, offsetY = 0;
    private boolean dragging = false;
    private double lastMouseX = 0, lastMouseY = 0;

    public ImageSendPreviewScreen(File file, Runnable onSend, Runnable onCancel) {
        super(Component.literal("预览图片"));
        this.file = file;
        this.onSend = onSend;
        this.onCancel = onCancel;
        loadImage();
    }

    private void loadImage() {
        try {
            BufferedImage bi = ImageIO.read(file);
            // ImageIO.read returns null when no installed reader recognises the format.
            if (bi == null) { loadFailed = true; return; }
            // 把 BufferedImage 转成 NativeImage（ABGR），注册为内存动态纹理。
            // Every preview uses the same key, so the release below frees the last one's texture.
            ResourceLocation key = ResourceLocation.fromNamespaceAndPath("lorlefen", "preview/current");
            Minecraft mc = Minecraft.getInstance();
            mc.getTextureManager().release(key);
            NativeImage ni = new NativeImage(bi.getWidth(), bi.getHeight(), true);
            for (int y = 0; y < bi.getHeight(); y++)
                for (int x = 0; x < bi.getWidth(); x++) {
                    int argb = bi.getRGB(x, y);
                    int a = (argb >> 24) & 0xFF, r = (argb >> 16) & 0xFF, g = (argb >> 8) & 0xFF, b = argb & 0xFF;
                    // ARGB 0xFF112233 (a FF, r 11, g 22, b 33) is stored as 0xFF332211.
                    ni.setPixelRGBA(x, y, (a << 24) | (b << 16) | (g << 8) | r); // ARGB 转为 ABGR
                }
            mc.getTextureManager().register(key, new DynamicTexture(ni));
            this.textureKey = key.toString();
            this.imgW = bi.getWidth();
            this.imgH = bi.getHeight();
        } catch (Exception e) {
            LorleFen.LOGGER.error("加载预览图片失败", e);
            loadFailed = true;
        }
    }

    @Override
    protected void init() {
        addRenderableWidget(Button.builder(Component.literal("发送"), b -> onSend.run())
                .bounds(this.width / 2 - 110, this.height - 32, 100, 20).build());
        addRenderableWidget(Button.builder(Component.literal("返回"), b -> onCancel.run())
                .bounds(this.width / 2 + 10, this.height - 32, 100, 20).build());
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // The gradient goes first, so the buttons are drawn over it.
        guiGraphics.fillGradient(0, 0, this.width, this.height, 0xC0101010, 0xE0000000);
        super.render(guiGraphics, mouseX, mouseY, partialTick);

        if (!loadFailed && textureKey != null) {
            // 适应屏幕的基准缩放，再乘用户缩放倍率
            double baseScale = Math.min((this.width - 40) / (double) imgW, (this.height - 90) / (double) imgH);
            double scale = baseScale * zoom;
            int w = (int) (imgW * scale), h = (int) (imgH * scale);
            int x = (int) ((this.width - w) / 2.0 + offsetX);
            int y = (int) ((this.height - h) / 2.0 - 20 + offsetY);

            // Samples the whole imgW×imgH texture and stretches it into the scaled w×h rectangle.
            guiGraphics.blit(ResourceLocation.parse(textureKey),
                    x, y, w, h, 0.0F, 0.0F, imgW, imgH, imgW, imgH);

            guiGraphics.drawCenteredString(font,
                    file.getName() + "（" + imgW + "×" + imgH + "，缩放 " + (int) (zoom * 100) + "%）",
                    this.width / 2, 8, 0xFFFFFF);
            guiGraphics.drawCenteredString(font,
                    "滚轮缩放 · 按住左键拖动 · 双击复位 · ESC 返回",
                    this.width / 2, this.height - 50, 0x888888);
        } else {
            guiGraphics.drawCenteredString(font, "无法读取该图片（" + file.getName() + "）",
                    this.width / 2, this.height / 2 - 10, 0xFF5555);
        }
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        // Each notch multiplies zoom by 1.1 or divides it by 1.1, clamped to 0.5–4.0. From 1.0,
        // eight notches up reach about 2.14.
        double factor = verticalAmount > 0 ? 1.1 : 1 / 1.1;
        zoom = Math.max(0.5, Math.min(4.0, zoom * factor));
        return true;
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Buttons take the click first, and any other left click starts a drag.
        if (super.mouseClicked(mouseX, mouseY, button)) return true;
        // 左键按下开始拖动
        if (button == 0) {
            dragging = true;
            lastMouseX = mouseX;
            lastMouseY = mouseY;
            return true;
        }
        return false;
    }

    @Override
    public boolean mouseDragged(double mouseX, double mouseY, int button, double dragX, double dragY) {
        if (dragging && button == 0) {
            // Pans by the cursor's movement since the last event, so the image follows the cursor
            // one-to-one at every zoom.
            offsetX += mouseX - lastMouseX;
            offsetY += mouseY - lastMouseY;
            lastMouseX = mouseX;
            lastMouseY = mouseY;
            return true;
        }
        return super.mouseDragged(mouseX, mouseY, button, dragX, dragY);
    }

    @Override
    public boolean mouseReleased(double mouseX, double mouseY, int button) {
        dragging = false;
        return super.mouseReleased(mouseX, mouseY, button);
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
            // Instead of closing, ESC runs the cancel callback and lets the caller pick the next
            // screen.
            onCancel.run();
            return true;
        }
        return super.keyPressed(keyCode, scanCode, modifiers);
    }
}

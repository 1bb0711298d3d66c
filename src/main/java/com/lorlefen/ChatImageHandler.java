/*
 * Moves images between players through chat on the client. Three senders turn an image into
 * encoded bytes and send them to the server in a ScreenshotPayload, under a fresh random UUID and
 * the player's name: an F4 screenshot, the system clipboard, and a file chosen in a picker screen.
 * The screenshot goes as JPEG, while the other two go as PNG scaled to fit 1920×1080. On receipt,
 * onReceive checks the image size from its header, decodes it and uploads it as a dynamic texture.
 * It then records the sender and size in ENTRIES under the marker-prefixed id and posts a chat
 * line whose click runs that same id string.
 */
package com.lorlefen;

import com.mojang.blaze3d.platform.NativeImage;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * 聊天截图（客户端）。
 * F4 截图 / 粘贴图片 / 选文件 → 图片数据 → {@link ScreenshotPayload} 发送；
 * 接收端注册纹理 → 系统消息（点击查看大图）。
 */
@OnlyIn(Dist.CLIENT)
public class ChatImageHandler {

    /**
     * Prefixed to a payload id to form both the ENTRIES key and the click command text; id "abc"
     * becomes "lorlefen:img:abc".
     */
    public static final String MARKER_PREFIX = "lorlefen:img:";
    /** id -> 条目 */
    public record Entry(String sender, String textureKey, int fullW, int fullH) {}

    /**
     * Entries are added in onReceive, one per received id, and a repeated id replaces the earlier
     * entry; nothing in this class removes them.
     */
    public static final java.util.Map<String, Entry> ENTRIES = new ConcurrentHashMap<>();

    /** F4：调用原版截图（同 F2）→ 读回文件 → 压缩发送 */
    public static void sendScreenshot() {
        Minecraft client = Minecraft.getInstance();
        // Without a connection, level and player there is nowhere to send and no sender name, so
        // F4 does nothing.
        if (client.getConnection() == null || client.level == null || client.player == null) return;
        try {
            // 直接调原版 Screenshot.grab（== 按 F2），它像普通截屏一样写 png；
            // 我们再读回这个文件 → 压缩 → 发送。
            long before = System.currentTimeMillis();
            LorleFen.LOGGER.info("[ChatImg] F4 -> vanilla F2 grab: target={}x{} window={}x{}",
                    client.getMainRenderTarget().width, client.getMainRenderTarget().height,
                    client.getWindow().getWidth(), client.getWindow().getHeight());
            net.minecraft.client.Screenshot.grab(client.gameDirectory, null,
                    client.getMainRenderTarget(), (msg) -> LorleFen.LOGGER.info("[ChatImg] grab feedback: {}", msg.getString()));
            File dir = new File(client.gameDirectory, "screenshots");
            File out = null;
            // One 6-second deadline covers both the wait for the file and the read retries below;
            // each loop checks every 50 ms and blocks the calling thread meanwhile.
            long deadline = System.currentTimeMillis() + 6000;
            while (System.currentTimeMillis() < deadline) {
                File[] files = dir.listFiles((d, n) -> n.endsWith(".png"));
                if (files != null) for (File f : files) {
                    // Files modified up to 50 ms before the start still count, empty files are
                    // skipped, and among those that qualify the newest is kept.
                    if (f.lastModified() >= before - 50 && f.length() > 0
                            && (out == null || f.lastModified() > out.lastModified())) out = f;
                }
                if (out != null) break;
                Thread.sleep(50);
            }
            if (out == null) {
                LorleFen.LOGGER.error("[ChatImg] 未找到 F2 截图文件（{} 之后无新文件）", before);
                client.player.sendSystemMessage(net.minecraft.network.chat.Component.literal("§c[截图] 截图文件生成失败"));
                return;
            }
            // ImageIO.read returns null when no registered reader recognises the file. The grab
            // writes the file on another thread, so one that is still partly written is read
            // again until the deadline.
            java.awt.image.BufferedImage bi = null;
            do {
                try { bi = ImageIO.read(out); } catch (java.io.IOException partlyWritten) {}
                if (bi == null) Thread.sleep(50);
            } while (bi == null && System.currentTimeMillis() < deadline);
            if (bi == null) { client.player.sendSystemMessage(net.minecraft.network.chat.Component.literal("§c[截图] 读取截图失败")); return; }
            int sw = bi.getWidth(), sh = bi.getHeight();
            // If quality 0.85 exceeds 1,800,000 bytes, the image is encoded once more at 0.7, and
            // that result is sent whatever its size.
            byte[] jpeg = toJpeg(bi, 0.85f); // JPEG，远小于 PNG
            if (jpeg.length > 1_800_000) jpeg = toJpeg(bi, 0.7f);
            // The random UUID names the image on every client; onReceive uses it in the texture
            // path and in the ENTRIES key.
            String id = java.util.UUID.randomUUID().toString();
            // The payload's image field holds JPEG bytes here but PNG from the other senders; the
            // receiver picks a decoder from the bytes themselves, so both formats decode.
            client.getConnection().send(new ScreenshotPayload(id, client.player.getGameProfile().getName(), jpeg));
            client.player.sendSystemMessage(net.minecraft.network.chat.Component.literal(
                    "§7[截图] 已发送给全服玩家（" + sw + "×" + sh + "，本地文件: " + out.getName() + "）"));
        } catch (Exception e) {
            LorleFen.LOGGER.error("发送截图失败", e);
        }
    }

    /**
     * Quality runs from 0 to 1, where lower gives a smaller and coarser file.
     */
    private static byte[] toJpeg(java.awt.image.BufferedImage src, float quality) throws Exception {
        // JPEG 不支持透明通道，先转成 RGB 再写
        java.awt.image.BufferedImage rgb = new java.awt.image.BufferedImage(src.getWidth(), src.getHeight(),
                java.awt.image.BufferedImage.TYPE_INT_RGB);
        rgb.createGraphics().drawImage(src, 0, 0, null);
        java.util.Iterator<javax.imageio.ImageWriter> it = ImageIO.getImageWritersByFormatName("jpeg");
        // Takes the first JPEG writer the runtime offers; next() throws if there is none, and the
        // caller's catch logs that as a send failure.
        javax.imageio.ImageWriter writer = it.next();
        javax.imageio.plugins.jpeg.JPEGImageWriteParam param = new javax.imageio.plugins.jpeg.JPEGImageWriteParam(null);
        // Must come before setCompressionQuality, which throws IllegalStateException unless the
        // mode is MODE_EXPLICIT.
        param.setCompressionMode(javax.imageio.ImageWriteParam.MODE_EXPLICIT);
        param.setCompressionQuality(quality);
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        // Closing the image stream flushes its buffered bytes into baos before toByteArray reads
        // them.
        try (javax.imageio.stream.ImageOutputStream ios = ImageIO.createImageOutputStream(baos)) {
            writer.setOutput(ios);
            writer.write(null, new javax.imageio.IIOImage(rgb, null, null), param);
        }
        writer.dispose();
        return baos.toByteArray();
    }

    /** 从系统剪贴板读图片（支持图片数据/文件列表/文本路径），缩放后发送 */
    public static boolean pasteFromClipboard() {
        Minecraft client = Minecraft.getInstance();
        if (client.getConnection() == null || client.level == null || client.player == null) return false;
        // Returns true only when an image was sent; every path that sends nothing, including an
        // exception, returns false.
        try {
            java.awt.Toolkit toolkit = java.awt.Toolkit.getDefaultToolkit();
            java.awt.datatransfer.Transferable t = toolkit.getSystemClipboard().getContents(null);
            if (t == null) return false;
            java.awt.image.BufferedImage image = null;
            // 1) 位图数据
            if (t.isDataFlavorSupported(java.awt.datatransfer.DataFlavor.imageFlavor)) {
                image = (java.awt.image.BufferedImage) t.getTransferData(java.awt.datatransfer.DataFlavor.imageFlavor);
            }
            // 2) 文件列表（从资源管理器复制文件 Ctrl+C）
            if (image == null && t.isDataFlavorSupported(java.awt.datatransfer.DataFlavor.javaFileListFlavor)) {
                java.util.List<?> files = (java.util.List<?>) t.getTransferData(java.awt.datatransfer.DataFlavor.javaFileListFlavor);
                for (Object o : files) {
                    if (o instanceof File f && f.isFile()) { image = ImageIO.read(f); if (image != null) break; }
                }
            }
            // 3) 文本路径（剪贴板里是文件路径字符串）
            if (image == null && t.isDataFlavorSupported(java.awt.datatransfer.DataFlavor.stringFlavor)) {
                String text = (String) t.getTransferData(java.awt.datatransfer.DataFlavor.stringFlavor);
                if (text != null) {
                    text = text.trim();
                    // Strips one pair of surrounding quotes, so a path copied as "D:/pics/a.png"
                    // with its quotes becomes D:/pics/a.png.
                    if (text.startsWith("\"") && text.endsWith("\"")) text = text.substring(1, text.length() - 1);
                    File f = new File(text);
                    if (f.isFile()) image = ImageIO.read(f);
                }
            }
            // A zero-sized image counts as no image.
            if (image == null || image.getWidth() <= 0 || image.getHeight() <= 0) {
                if (client.player != null) client.player.sendSystemMessage(
                        Component.literal("§7[图片] 剪贴板里没有图片或图片文件，按 Ctrl+V 只能粘贴文字"));
                return false;
            }
            // Pasted and picked images are capped at 1920×1080 and sent as PNG, unlike the F4
            // screenshot, which keeps its size and goes as JPEG.
            image = fit(image, 1920, 1080);
            byte[] png = toPng(image);
            String id = java.util.UUID.randomUUID().toString();
            client.getConnection().send(new ScreenshotPayload(id, client.player.getGameProfile().getName(), png));
            client.player.sendSystemMessage(Component.literal("§7[图片] 已发送给全服玩家"));
            return true;
        } catch (Exception e) {
            LorleFen.LOGGER.error("粘贴图片失败", e);
            return false;
        }
    }

    /** 最近邻缩放 NativeImage 到最大 maxW×maxH（等比，不放大） */
    private static NativeImage resize(NativeImage src, int maxW, int maxH) {
        // The scale is the smaller of the two ratios, capped at 1, so the aspect ratio holds and
        // small images keep their size. Each target pixel copies the source pixel at x*sw/dw,
        // y*sh/dh with integer division; shrinking 4000 columns to 1920, target x 1919 samples
        // source column 3997.
        int sw = src.getWidth(), sh = src.getHeight();
        double scale = Math.min(1.0, Math.min((double) maxW / sw, (double) maxH / sh));
        int dw = Math.max(1, (int) (sw * scale)), dh = Math.max(1, (int) (sh * scale));
        NativeImage dst = new NativeImage(dw, dh, false);
        for (int y = 0; y < dh; y++)
            for (int x = 0; x < dw; x++)
                dst.setPixelRGBA(x, y, src.getPixelRGBA(x * sw / dw, y * sh / dh));
        return dst;
    }

    /**
     * Uses the same fitting rule as resize, but draws with Graphics2D into an ARGB image so
     * transparency survives. 3840×2160 gives scale 0.5 and 1920×1080, and 1000×3000 gives 0.36 and
     * 360×1080. An image already inside the box keeps its size, and Math.max keeps a very thin
     * image at least one pixel across.
     */
    private static java.awt.image.BufferedImage fit(java.awt.image.BufferedImage img, int maxW, int maxH) {
        double s = Math.min(1.0, Math.min((double) maxW / img.getWidth(), (double) maxH / img.getHeight()));
        int dw = Math.max(1, (int) (img.getWidth() * s)), dh = Math.max(1, (int) (img.getHeight() * s));
        java.awt.image.BufferedImage out = new java.awt.image.BufferedImage(dw, dh, java.awt.image.BufferedImage.TYPE_INT_ARGB);
        out.createGraphics().drawImage(img, 0, 0, dw, dh, null);
        return out;
    }

    /**
     * Encodes losslessly with ImageIO's PNG writer into memory, keeping alpha.
     */
    private static byte[] toPng(java.awt.image.BufferedImage img) throws Exception {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        ImageIO.write(img, "png", baos);
        return baos.toByteArray();
    }

    private static byte[] toPng(NativeImage img) throws Exception {
        // Copies each NativeImage pixel value into an ARGB BufferedImage, then encodes that as
        // PNG.
        java.awt.image.BufferedImage bi = new java.awt.image.BufferedImage(img.getWidth(), img.getHeight(),
                java.awt.image.BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < img.getHeight(); y++)
            for (int x = 0; x < img.getWidth(); x++)
                bi.setRGB(x, y, img.getPixelRGBA(x, y));
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
        ImageIO.write(bi, "png", baos);
        return baos.toByteArray();
    }

    /** 打开图片选择界面 */
    public static void openFileDialog() {
        Minecraft client = Minecraft.getInstance();
        if (client.getConnection() == null || client.level == null || client.player == null) return;
        // Only opens the picker; nothing is sent from here.
        client.setScreen(new ImageFilePickerScreen());
    }

    /** 选中图片后：读文件 → 缩放 → 发送 */
    public static void sendImageFile(File f) {
        Minecraft client = Minecraft.getInstance();
        try {
            // ImageIO.read returns null, rather than throwing, when no reader recognises the file,
            // hence this separate message.
            java.awt.image.BufferedImage img = ImageIO.read(f);
            if (img == null) { client.player.sendSystemMessage(Component.literal("§c[图片] 无法读取该文件（不是图片？）")); return; }
            img = fit(img, 1920, 1080);
            byte[] png = toPng(img);
            String id = java.util.UUID.randomUUID().toString();
            client.getConnection().send(new ScreenshotPayload(id, client.player.getGameProfile().getName(), png));
            client.player.sendSystemMessage(Component.literal("§7[图片] 已发送给全服玩家"));
        } catch (Exception e) {
            LorleFen.LOGGER.error("发送图片文件失败", e);
            if (client.player != null) client.player.sendSystemMessage(Component.literal("§c[图片] 发送失败: " + e.getMessage()));
        }
    }

    /** 先读图片头部尺寸，超出可用纹理尺寸或 8K 像素数则不解码，返回 null */
    private static java.awt.image.BufferedImage readWithinTextureSize(byte[] data) throws Exception {
        try (javax.imageio.stream.ImageInputStream in = ImageIO.createImageInputStream(new java.io.ByteArrayInputStream(data))) {
            if (in == null) return null;
            // The reader is chosen from the stream's leading bytes, so PNG and JPEG payloads both
            // decode, and unrecognised data returns null.
            java.util.Iterator<javax.imageio.ImageReader> it = ImageIO.getImageReaders(in);
            if (!it.hasNext()) return null;
            javax.imageio.ImageReader reader = it.next();
            try {
                // getWidth(0) and getHeight(0) below read only the header, so the size check
                // decodes no pixels.
                reader.setInput(in, true, true);
                int max = com.mojang.blaze3d.systems.RenderSystem.maxSupportedTextureSize();
                int w = reader.getWidth(0), h = reader.getHeight(0);
                // Rejecting here avoids allocating pixel memory for an image the GPU could not
                // hold as a texture, or one past an 8K screenshot's pixels, which would take
                // gigabytes to decode.
                if (w <= 0 || h <= 0 || w > max || h > max || (long) w * h > 7680L * 4320) {
                    LorleFen.LOGGER.warn("[ChatImg] image size {}x{} exceeds texture limit {} or 8K pixels", w, h, max);
                    return null;
                }
                return reader.read(0);
            } finally {
                reader.dispose();
            }
        }
    }

    /** 收到服务端截图包：注册纹理、记录，并发系统消息（点击查看） */
    public static void onReceive(ScreenshotPayload payload) {
        Minecraft client = Minecraft.getInstance();
        if (client.getTextureManager() == null) return;
        try {
            // Null means the bytes were unreadable or too large; the image is then dropped without
            // a chat line.
            java.awt.image.BufferedImage bi = readWithinTextureSize(payload.png());
            if (bi == null) return;
            ResourceLocation key = ResourceLocation.fromNamespaceAndPath("lorlefen", "screenshot/" + payload.id());
            // The texture path comes from the payload id, so a repeated id releases the old
            // texture before the new one is registered under the same key.
            client.getTextureManager().release(key);
            NativeImage ni = new NativeImage(bi.getWidth(), bi.getHeight(), true);
            for (int y = 0; y < bi.getHeight(); y++)
                for (int x = 0; x < bi.getWidth(); x++) {
                    int argb = bi.getRGB(x, y);
                    // Opaque red 0xFFFF0000 splits into a=255, r=255, g=0, b=0 and is stored as
                    // 0xFF0000FF, with red in the low byte.
                    int a = (argb >> 24) & 0xFF, r = (argb >> 16) & 0xFF, g = (argb >> 8) & 0xFF, b = argb & 0xFF;
                    ni.setPixelRGBA(x, y, (a << 24) | (b << 16) | (g << 8) | r); // ARGB -> ABGR
                }
            client.getTextureManager().register(key, new DynamicTexture(ni));

            // The marker-prefixed id is both the ENTRIES key and the click command text, which
            // ties the chat line to its entry.
            String id = MARKER_PREFIX + payload.id();
            ENTRIES.put(id, new Entry(payload.sender(), key.toString(), bi.getWidth(), bi.getHeight()));
            LorleFen.LOGGER.info("[ChatImg] received id={} sender={} size={}x{}",
                    payload.id(), payload.sender(), bi.getWidth(), bi.getHeight());

            // The texture and entry are stored even without a player; only the chat line needs
            // one.
            if (client.player != null) {
                net.minecraft.network.chat.Component msg =
                        net.minecraft.network.chat.Component.literal("§7[图片] §f" + payload.sender() + " 发送了截图，点击查看大图").withStyle(st -> st
                        .withClickEvent(new net.minecraft.network.chat.ClickEvent(
                                net.minecraft.network.chat.ClickEvent.Action.RUN_COMMAND, id)));
                // addMessage adds the line to local chat only; nothing is sent to the server here.
                client.gui.getChat().addMessage(msg);
            }
        } catch (Exception e) {
            LorleFen.LOGGER.error("接收截图失败", e);
        }
    }
}

/*
 * Client-side screen for browsing local folders and choosing an image to send. Each directory is
 * split into two lists, readable subfolders and image files. render and mouseClicked treat them as
 * one virtual list, folders first, indexed from a shared scroll offset. Clicking a folder re-lists
 * it through enterDir and reload. Clicking an image opens ImageSendPreviewScreen, whose send and
 * cancel callbacks both return to this same instance.
 */
package com.lorlefen;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import org.lwjgl.glfw.GLFW;

/**
 * 游戏内图片选择器（目录浏览 + 快捷入口）。
 * 选定图片后弹出发送预览，确认后才发送。
 */
@OnlyIn(Dist.CLIENT)
public class ImageFilePickerScreen extends Screen {

    /**
     * Each extension is matched as a lowercase suffix of the file name, so PHOTO.JPG counts and a
     * file without an extension never does.
     */
    private static final String[] IMAGE_EXTS = {".png", ".jpg", ".jpeg", ".gif", ".bmp"};
    private static final int ROW_H = 20;
    private static final int LIST_TOP = 42;
    private static final int LIST_BOTTOM_PAD = 40;

    private File currentDir;
    private final List<File> folders = new ArrayList<>();
    private final List<File> images = new ArrayList<>();
    private int scroll = 0;
    /**
     * Set when listFiles returns null, and it selects which empty-list message render shows.
     */
    private boolean dirUnreadable = false;

    public ImageFilePickerScreen() {
        super(Component.literal("选择图片"));
        String home = System.getProperty("user.home");
        // 优先从用户的 Pictures 目录开始，不存在则退回主目录。
        File start = new File(home != null && !home.isEmpty() ? home : ".", "Pictures");
        if (!start.isDirectory()) start = new File(home != null && !home.isEmpty() ? home : ".");
        this.currentDir = start;
        LorleFen.LOGGER.info("[ImagePicker] start dir = {}", currentDir.getAbsolutePath());
    }

    private static boolean isImage(File f) {
        String n = f.getName().toLowerCase();
        for (String e : IMAGE_EXTS) if (n.endsWith(e)) return true;
        return false;
    }

    @Override
    protected void init() {
        // 顶栏：返回上级、常用快捷入口、关闭
        addRenderableWidget(Button.builder(Component.literal("↑ 上级"), b -> {
                    // getParentFile is null at a filesystem root, so the button does nothing
                    // there.
                    File parent = currentDir.getParentFile();
                    if (parent != null && parent.isDirectory()) enterDir(parent);
                })
                .bounds(4, 8, 64, 20).build());

        String home = System.getProperty("user.home");
        File pictures = home == null ? null : new File(home, "Pictures");
        File desktop = home == null ? null : new File(home, "Desktop");
        File gameDir = Minecraft.getInstance().gameDirectory;
        // Quick buttons run left to right from x = 72, each advancing by its width plus 4, and a
        // button is skipped when its folder is absent. With both folders present, the
        // game-directory button lands at 72 + 68 + 56 = 196.
        int qx = 72;
        if (pictures != null && pictures.isDirectory()) {
            addRenderableWidget(Button.builder(Component.literal("我的图片"), b -> enterDir(pictures))
                    .bounds(qx, 8, 64, 20).build());
            qx += 68;
        }
        if (desktop != null && desktop.isDirectory()) {
            addRenderableWidget(Button.builder(Component.literal("桌面"), b -> enterDir(desktop))
                    .bounds(qx, 8, 52, 20).build());
            qx += 56;
        }
        addRenderableWidget(Button.builder(Component.literal("游戏目录"), b -> enterDir(gameDir))
                .bounds(qx, 8, 68, 20).build());

        addRenderableWidget(Button.builder(Component.literal("关闭"), b -> onClose())
                .bounds(this.width - 60, 8, 56, 20).build());

        // init runs again whenever the screen is shown or resized, including on return from the
        // preview. Each time, the listing is refreshed and scroll resets to 0.
        reload();
    }

    private void reload() {
        folders.clear();
        images.clear();
        scroll = 0;
        File[] files = currentDir.listFiles();
        dirUnreadable = (files == null);
        if (files != null) {
            // 按名称排序（不区分大小写）；列表中文件夹排在图片前
            Arrays.sort(files, Comparator.comparing(File::getName, String.CASE_INSENSITIVE_ORDER));
            for (File f : files) {
                if (f.isDirectory() && f.canRead()) folders.add(f);
                else if (f.isFile() && isImage(f)) images.add(f);
            }
        }
        LorleFen.LOGGER.info("[ImagePicker] dir={} unreadable={} folders={} images={}",
                currentDir.getAbsolutePath(), dirUnreadable, folders.size(), images.size());
    }

    private void enterDir(File dir) {
        // Rejects null, non-directory and unreadable targets, and leaves the current listing
        // unchanged.
        if (dir == null || !dir.isDirectory() || !dir.canRead()) return;
        currentDir = dir;
        reload();
    }

    private void previewImage(File f) {
        // The send callback runs ChatImageHandler.sendImageFile and then returns here. The cancel
        // callback returns without sending.
        Minecraft.getInstance().setScreen(new ImageSendPreviewScreen(f,
                () -> {
                    ChatImageHandler.sendImageFile(f);
                    Minecraft.getInstance().setScreen(this);
                },
                () -> Minecraft.getInstance().setScreen(this)));
    }

    private int visibleRows() {
        // Counts the rows that fit between LIST_TOP and the footer, with a minimum of 1. A height
        // of 240 gives (240 − 42 − 40) / 20 = 7.
        return Math.max(1, (this.height - LIST_TOP - LIST_BOTTOM_PAD) / ROW_H);
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // 半透明渐变底色（先画，按钮才在它上面）
        guiGraphics.fillGradient(0, 0, this.width, this.height, 0xC0101010, 0xE0000000);
        super.render(guiGraphics, mouseX, mouseY, partialTick);

        // 路径标题
        guiGraphics.drawString(font, "选择图片 - " + currentDir.getAbsolutePath(), 8, 30, 0xFFFFFF);

        int total = folders.size() + images.size();
        int rows = visibleRows();
        // mouseScrolled only clamps at 0, so the upper bound is applied here on every frame. With
        // 10 entries and 7 rows, scroll is capped at 3.
        int maxScroll = Math.max(0, total - rows);
        if (scroll > maxScroll) scroll = maxScroll;

        int y = LIST_TOP;
        for (int i = scroll; i < total && y < this.height - LIST_BOTTOM_PAD; i++, y += ROW_H) {
            // Indices below folders.size() are folders, and the rest are offset into images.
            File f = (i < folders.size()) ? folders.get(i) : images.get(i - folders.size());
            boolean isDir = i < folders.size();
            boolean hovered = mouseY >= y && mouseY < y + ROW_H && mouseX >= 0 && mouseX < this.width;
            if (hovered) guiGraphics.fill(0, y, this.width, y + ROW_H, 0x40FFFFFF);
            int color = isDir ? 0x66AAFF : 0xFFFFFF;
            guiGraphics.drawString(font, f.getName() + (isDir ? "/" : ""), 10, y + 5, color);
        }

        if (total == 0) {
            String msg = dirUnreadable ? "（无法读取该目录，试试其他位置）" : "（此文件夹内没有图片/子文件夹）";
            guiGraphics.drawString(font, msg, 10, LIST_TOP + 4, 0x888888);
        }

        guiGraphics.drawString(font,
                "文件夹 " + folders.size() + " 个 / 图片 " + images.size() + " 张，点击图片预览（滚轮翻页）",
                8, this.height - LIST_BOTTOM_PAD + 12, 0xAAAAAA);
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Widgets get the click first, so a top-bar button press never reaches the list.
        if (super.mouseClicked(mouseX, mouseY, button)) return true;
        if (button != 0) return false;
        int total = folders.size() + images.size();
        if (total == 0) return false;
        // A click above LIST_TOP floors to a negative row and is ignored, and so does one on a
        // row that render does not draw.
        int row = (int) Math.floor((mouseY - LIST_TOP) / ROW_H);
        // Uses the same cutoff as the render loop. A click at mouseY 75 gives floor(33 / 20) = 1,
        // the second visible row.
        if (row < 0 || LIST_TOP + row * ROW_H >= this.height - LIST_BOTTOM_PAD) return false;
        int idx = scroll + row;
        if (idx >= total) return false;
        File f = (idx < folders.size()) ? folders.get(idx) : images.get(idx - folders.size());
        if (idx < folders.size()) enterDir(f);
        else previewImage(f);
        return true;
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        // Wheel up, a positive amount, moves one row toward the top of the list.
        scroll -= (int) Math.signum(verticalAmount);
        if (scroll < 0) scroll = 0;
        return true;
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
            this.onClose();
            return true;
        }
        return super.keyPressed(keyCode, scanCode, modifiers);
    }
}

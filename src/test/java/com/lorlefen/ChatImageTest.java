/*
 * Tests sending images through chat and the screens around it: screenshots, Ctrl+V from the
 * clipboard, the file picker, the send preview and the viewer. Before each picker a temporary
 * folder is set as user.home, so its shortcuts and listings are known. sent() compares
 * ChatImageHandler's ENTRIES keys before and after an action to find the one image that reached
 * clients. The ChatScreen mixin handlers are called by reflection with a callback object, the way
 * Mixin calls them. Draws are read back from a rendered frame by kind and text.
 */
package com.lorlefen;

import static org.junit.jupiter.api.Assertions.*;

import com.lorlefen.mixin.ChatScreenMixin;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.datatransfer.*;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.*;
import javax.imageio.ImageIO;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics.Draw;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.ChatScreen;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.function.Executable;
import org.junit.jupiter.api.io.TempDir;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

class ChatImageTest {
    static Minecraft mc;
    /**
     * A new temporary folder for each test, used as the home folder and for image files.
     */
    @TempDir File home;

    @BeforeAll
    static void boot() { TestGame.boot(); mc = Minecraft.getInstance(); }

    static void img(File f, int w, int h) throws Exception {
        BufferedImage b = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        // Sets one pixel at (0,0) and leaves the rest of the image zeroed; the paste test reads
        // both back.
        b.setRGB(0, 0, 0xFFFF0000);
        ImageIO.write(b, "png", f);
    }

    // Picker opened on home/Pictures holding the given entries (a trailing "/" makes a folder, bad* and non-png are junk bytes).
    ImageFilePickerScreen picker(String... names) throws Exception {
        System.setProperty("user.home", home.getPath());
        File p = new File(home, "Pictures");
        p.mkdir();
        new File(home, "Desktop").mkdir();
        for (String n : names) {
            File f = new File(p, n);
            if (n.endsWith("/")) f.mkdir();
            else if (n.endsWith(".png") && !n.startsWith("bad")) img(f, 300, 150);
            else Files.writeString(f.toPath(), "x");
        }
        ImageFilePickerScreen s = new ImageFilePickerScreen();
        mc.setScreen(s);
        return s;
    }

    static List<Draw> draws() { return mc.renderFrame(0, 0).draws; }
    static String shown() { return draws().stream().filter(d -> d.kind().equals("text")).map(Draw::what).toList().toString(); }
    /**
     * List rows are the text draws at x 10.
     */
    static List<String> rows() { return draws().stream().filter(d -> d.kind().equals("text") && d.x() == 10).map(Draw::what).toList(); }
    static Draw blit(String prefix) { return draws().stream().filter(d -> d.kind().equals("blit") && d.what().startsWith(prefix)).findFirst().orElseThrow(); }
    /**
     * Rows start at y 47 and are 20 apart, so y 47 + 20·i is row i.
     */
    static void row(int i) { mc.screen.mouseClicked(10, 47 + 20 * i, 0); }

    static void click(String label) {
        // Iterates a copy because a click can rebuild the children; fails the test if no widget
        // has exactly that label.
        for (var l : List.copyOf(mc.screen.children))
            if (l instanceof AbstractWidget w && w.getMessage().getString().equals(label)) { mc.screen.mouseClicked(w.getX() + 1, w.getY() + 1, 0); return; }
        fail(label);
    }

    // The new image entry the clients received while r ran, or null.
    static ChatImageHandler.Entry sent(Executable r) throws Throwable {
        Set<String> k = new HashSet<>(ChatImageHandler.ENTRIES.keySet());
        r.execute();
        Set<String> n = new HashSet<>(ChatImageHandler.ENTRIES.keySet());
        n.removeAll(k);
        // An action may add at most one entry.
        assertTrue(n.size() < 2);
        return n.isEmpty() ? null : ChatImageHandler.ENTRIES.get(n.iterator().next());
    }

    // Calls an injected ChatScreen handler as Mixin does; true when it set the return value.
    static boolean mixin(String name, Object... a) throws Exception {
        Method m = Arrays.stream(ChatScreenMixin.class.getDeclaredMethods()).filter(x -> x.getName().equals(name)).findFirst().orElseThrow();
        m.setAccessible(true);
        // On a cancellable callback, setting a return value also cancels it, so both are checked.
        // The callback is appended after the handler's own arguments.
        var cir = new CallbackInfoReturnable<Boolean>(name, true);
        Object[] args = Arrays.copyOf(a, a.length + 1);
        args[a.length] = cir;
        m.invoke(new ChatScreenMixin(), args);
        return cir.isCancelled() && cir.getReturnValue();
    }

    static boolean clickLastImageLine() throws Exception {
        List<Component> msgs = mc.gui.getChat().getMessages();
        // Walks back from the newest message to the last one carrying a click event, which is the
        // image line, then clicks x 10 on that line's y.
        int i = msgs.size();
        while (msgs.get(--i).getStyle().getClickEvent() == null);
        return mixin("lorlefen$mouseClicked", 10.0, (double) mc.gui.getChat().lineY(i), 0);
    }

    @Test
    void j32ChatButtonsShootOrPickAndImageLineOpensViewer() throws Throwable {
        mc.setScreen(new ChatScreen(""));
        var e = sent(ChatImageHandler::sendScreenshot);
        // The screenshot has the 854×480 window size, and it is also written to the screenshots
        // folder.
        assertEquals(List.of("Dreamer", 854, 480), List.of(e.sender(), e.fullW(), e.fullH()));
        assertTrue(new File(mc.gameDirectory, "screenshots").list().length > 0);
        assertTrue(clickLastImageLine());
        assertInstanceOf(ScreenshotViewerScreen.class, mc.screen);
        ChatImageHandler.openFileDialog();
        assertInstanceOf(ImageFilePickerScreen.class, mc.screen);
    }

    static ChatImageHandler.Entry paste(DataFlavor f, Object v) throws Throwable {
        Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new Transferable() {
            public DataFlavor[] getTransferDataFlavors() { return new DataFlavor[] {f}; }
            public boolean isDataFlavorSupported(DataFlavor d) { return f.equals(d); }
            public Object getTransferData(DataFlavor d) { return v; }
        }, null);
        boolean[] took = {false};
        // Key 86 with modifier 2 is Ctrl+V in GLFW codes. The handler must claim the key exactly
        // when something was sent.
        var e = sent(() -> took[0] = mixin("lorlefen$keyPressed", 86, 0, 2));
        assertEquals(e != null, took[0]);
        return e;
    }

    @Test
    void ctrlVSendsClipboardImageFittedAsPngOrSaysNone() throws Throwable {
        // Skipped without a display, because the system clipboard needs one.
        Assumptions.assumeFalse(GraphicsEnvironment.isHeadless());
        File f = new File(home, "s.png");
        img(f, 100, 50);
        var e = paste(DataFlavor.imageFlavor, new BufferedImage(4000, 1000, BufferedImage.TYPE_INT_RGB));
        // 4000×1000 is limited by width: 1920/4000 = 0.48 gives 1920×480.
        assertEquals(List.of(1920, 480), List.of(e.fullW(), e.fullH()));
        // A file list on the clipboard sends that file, and the set pixel and its transparent
        // neighbour must reach the texture.
        var px = ((DynamicTexture) mc.getTextureManager().getTexture(ResourceLocation.parse(paste(DataFlavor.javaFileListFlavor, List.of(f)).textureKey()))).getPixels();
        assertEquals(List.of(0xFF0000FF, 0), List.of(px.getPixelRGBA(0, 0), px.getPixelRGBA(1, 0)));
        // A quoted path string is taken as a file too. Plain text sends nothing and posts a
        // notice.
        assertEquals(100, paste(DataFlavor.stringFlavor, "\"" + f.getPath() + "\"").fullW());
        assertNull(paste(DataFlavor.stringFlavor, "no image here"));
        assertTrue(mc.player.messages.get(mc.player.messages.size() - 1).getString().contains("剪贴板里没有图片"));
    }

    @Test
    void sentImagesFitInto1920x1080KeepingAspectAndSmallOnesUntouched() throws Throwable {
        // 1000×3000 is limited by height: 1080/3000 = 0.36 gives 360×1080. 100×50 already fits and
        // is kept as is.
        for (int[] c : new int[][] {{4000, 1000, 1920, 480}, {1000, 3000, 360, 1080}, {100, 50, 100, 50}}) {
            File f = new File(home, c[0] + ".png");
            img(f, c[0], c[1]);
            var e = sent(() -> ChatImageHandler.sendImageFile(f));
            assertEquals(List.of(c[2], c[3]), List.of(e.fullW(), e.fullH()));
        }
    }

    @Test
    void j33PickerShortcutsAndImageClickOpensPreview() throws Throwable {
        picker("shots/", "x.png");
        assertEquals(List.of("shots/", "x.png"), rows());
        click("桌面");
        // Desktop exists but is empty. Going up leads to home, which holds only the two folders.
        assertTrue(shown().contains("（此文件夹内没有图片/子文件夹）"));
        click("↑ 上级");
        assertEquals(List.of("Desktop/", "Pictures/"), rows());
        click("游戏目录");
        assertTrue(shown().contains("选择图片 - " + mc.gameDirectory.getAbsolutePath()));
        click("我的图片");
        // Row 1 is x.png, below shots/, and opens the preview.
        row(1);
        assertInstanceOf(ImageSendPreviewScreen.class, mc.screen);
    }

    @Test
    void pickerListsFoldersFirstThenImagesCaseInsensitiveAndScrolls() throws Throwable {
        picker("b/", "A/", "c.PNG", "B.jpg", "a.txt", "d.gif", "e.bmp", "F.jpeg", "g.png", "H.png");
        // Folders come first, then images, each sorted ignoring case. a.txt is left out, and H.png
        // lies below the visible rows.
        assertEquals(List.of("A/", "b/", "B.jpg", "c.PNG", "d.gif", "e.bmp", "F.jpeg", "g.png"), rows());
        // A negative scroll moves the list down one row.
        mc.screen.mouseScrolled(0, 0, 0, -1);
        assertEquals("b/", rows().get(0));
        // Extra scrolls are clamped, so the view ends with H.png as its last row.
        for (int i = 0; i < 9; i++) mc.screen.mouseScrolled(0, 0, 0, -1);
        List<String> r = rows();
        assertEquals(List.of("B.jpg", "H.png"), List.of(r.get(0), r.get(r.size() - 1)));
    }

    @Test
    void pickerSaysWhenFolderIsUnreadable() throws Throwable {
        picker("gone/");
        row(0);
        // Opens the folder, deletes it, then sets the same screen again so the listing reloads and
        // reports it unreadable.
        new File(home, "Pictures/gone").delete();
        mc.setScreen(mc.screen);
        assertTrue(shown().contains("（无法读取该目录，试试其他位置）"));
    }

    @Test
    void j34PreviewFitsImageAndSendReturnsToPicker() throws Throwable {
        var p = picker("p.png");
        row(0);
        Draw d = blit("lorlefen:preview/");
        // A 300×150 image is shown at full size in the preview.
        assertEquals(List.of(300, 150, true), List.of(d.width(), d.height(), d.exists()));
        assertEquals(300, sent(() -> click("发送")).fullW());
        // Sending returns to the same picker instance.
        assertSame(p, mc.screen);
        assertTrue(shadeUnder("桌面"));
        var tex = mc.getTextureManager().getTexture(ResourceLocation.parse(d.what()));
        row(0);
        // Previewing again under the same key must give a different texture object.
        assertNotSame(tex, mc.getTextureManager().getTexture(ResourceLocation.parse(d.what())), "the last preview's texture is released");
        assertTrue(shadeUnder("发送"));
    }

    // The screen's dark gradient is drawn before the button's label.
    static boolean shadeUnder(String label) {
        List<String> d = draws().stream().map(x -> x.kind() + x.what()).toList();
        // The gradient must be drawn, and drawn before the label's text.
        return d.indexOf("gradiente0000000") >= 0 && d.indexOf("gradiente0000000") < d.indexOf("text" + label);
    }

    @Test
    void previewZoomsPansAndBackOrEscapeSendsNothing() throws Throwable {
        var p = picker("bad.png", "p.png");
        row(1);
        // Zoom is clamped: 20 steps in stop at 400%, 40 steps out stop at 50%.
        for (int i = 0; i < 20; i++) mc.screen.mouseScrolled(0, 0, 0, 1);
        assertTrue(shown().contains("缩放 400%"));
        for (int i = 0; i < 40; i++) mc.screen.mouseScrolled(0, 0, 0, -1);
        assertTrue(shown().contains("缩放 50%"));
        Draw a = blit("lorlefen:preview/");
        // Dragging by (30, −10) moves the image by the same amount; at 50% the 300-wide image is
        // 150 wide.
        mc.screen.mouseClicked(200, 100, 0);
        mc.screen.mouseDragged(230, 90, 0, 30, -10);
        Draw b = blit("lorlefen:preview/");
        assertEquals(List.of(150, 30, -10), List.of(b.width(), b.x() - a.x(), b.y() - a.y()));
        // Back and Escape (key 256) both return to the picker without sending.
        assertNull(sent(() -> click("返回")));
        assertSame(p, mc.screen);
        row(1);
        assertNull(sent(() -> mc.screen.keyPressed(256, 0, 0)));
        assertSame(p, mc.screen);
        row(0);
        // The junk bad.png shows an error instead of a preview.
        assertTrue(shown().contains("无法读取该图片（bad.png）"));
    }

    @Test
    void j35ViewerShowsTextureFittedWithSenderAndEscapeCloses() throws Throwable {
        File f = new File(home, "v.png");
        img(f, 800, 200);
        var e = sent(() -> ChatImageHandler.sendImageFile(f));
        assertTrue(clickLastImageLine());
        Draw d = blit(e.textureKey());
        // The viewer shows the 800×200 image fitted to 387×96, captioned with the sender and the
        // size.
        assertEquals(List.of(387, 96, true), List.of(d.width(), d.height(), d.exists()));
        assertTrue(shown().contains("Dreamer 的图片（800×200）· ESC 关闭"));
        mc.screen.keyPressed(256, 0, 0);
        assertNull(mc.screen);
        // A screenshot past 8K pixels from another player is not decoded.
        var big = new java.io.ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(8000, 4500, BufferedImage.TYPE_3BYTE_BGR), "jpg", big);
        // The payload comes in through the client connection, and the test expects no new entry
        // from it.
        assertNull(sent(() -> mc.getConnection().send(new ScreenshotPayload("big", "Other", big.toByteArray()))));
    }
}

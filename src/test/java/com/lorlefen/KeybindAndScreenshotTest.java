package com.lorlefen;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.*;
import com.mojang.blaze3d.platform.InputConstants;
import java.nio.file.*;
import net.minecraft.client.*;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.options.controls.ControlsScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.fml.ModLoader;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.settings.KeyModifier;
import net.neoforged.neoforge.network.registration.NetworkRegistry;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class KeybindAndScreenshotTest {
    // game dir under versions/*: the preset belongs in the .minecraft root
    static final Path ROOT = Path.of("target/kb/.minecraft").toAbsolutePath(), FILE = ROOT.resolve("lorlefen_keybinds.json");
    /**
     * Set once in boot and used by every test and helper.
     */
    static Minecraft mc;

    @BeforeAll
    static void boot() throws Exception {
        // Must be set before boot so the preset is looked up in ROOT, two levels above this game
        // directory.
        System.setProperty("lorlefen.gameDir", ROOT.resolve("versions/1.21.1").toString());
        Files.createDirectories(ROOT);
        // A version 1 preset that binds only inventory to I, checked right after startup.
        Files.writeString(FILE, "{\"version\":1,\"keybindings\":{\"key.inventory\":\"key.keyboard.i\"}}");
        TestGame.boot();
        mc = Minecraft.getInstance();
    }

    static void click(String label) {
        // Throws if no widget has exactly this label; the press lands one pixel inside the
        // widget's corner, with button 0.
        AbstractWidget w = (AbstractWidget) mc.screen.children.stream()
            .filter(c -> c instanceof AbstractWidget a && a.getMessage().getString().equals(label)).findFirst().orElseThrow();
        mc.screen.mouseClicked(w.getX() + 1, w.getY() + 1, 0);
    }
    /**
     * Renders one frame and reports whether any draw has exactly this text.
     */
    static boolean shows(String text) { return mc.renderFrame(0, 0).draws.stream().anyMatch(d -> text.equals(d.what())); }

    @Test
    void j30KeybindPresetsFromControlsScreen() throws Exception {
        assertEquals("key.keyboard.i", mc.options.keyInventory.saveString(), "loaded at startup");
        // With the file deleted, firing client setup again must recreate it.
        Files.deleteIfExists(FILE);
        ModLoader.postEvent(new FMLClientSetupEvent());
        assertTrue(Files.exists(FILE), "created at startup");
        mc.setScreen(new ControlsScreen(null, mc.options));
        click("键位预设");
        assertInstanceOf(KeybindPresetScreen.class, mc.screen);
        // Saving must write every key mapping under version 1, with the screenshot key on F5, and
        // report the count n.
        click("保存当前键位");
        int n = mc.options.keyMappings.length;
        assertTrue(shows("已保存 " + n + " 个键位"));
        JsonObject root = JsonParser.parseString(Files.readString(FILE)).getAsJsonObject(), keys = root.getAsJsonObject("keybindings");
        assertEquals(1, root.get("version").getAsInt());
        assertEquals(n, keys.size());
        assertEquals("key.keyboard.f5", keys.get("key.lorlefen.screenshot").getAsString());
        // Jump is moved to Alt+Q so loading can prove that both the key and the modifier come back
        // from the file.
        mc.options.keyJump.setKeyModifierAndCode(KeyModifier.ALT, InputConstants.getKey("key.keyboard.q"));
        click("加载键位预设");
        assertTrue(shows("已加载 " + n + " 个键位"));
        assertEquals("key.keyboard.space", mc.options.keyJump.saveString());
        assertEquals(KeyModifier.NONE, mc.options.keyJump.getKeyModifier());
        // Loading must also write options.txt with the restored jump key.
        assertTrue(Files.readString(mc.gameDirectory.toPath().resolve("options.txt")).contains("key_key.jump:key.keyboard.space\n"));
        click("用编辑器打开");
        // Either message is accepted, because a system editor may not be available.
        assertTrue(shows("已用系统编辑器打开预设文件") || shows("无法打开系统编辑器"));
        // After Done the controls screen is rebuilt, and it must still carry the preset button.
        click("Done");
        click("键位预设");
        assertInstanceOf(KeybindPresetScreen.class, mc.screen, "the button is back on the re-initialised controls screen");
        mc.setScreen(null);
    }

    @Test
    void keybindFileVersionsAndModifiers() throws Exception {
        mc.setScreen(new KeybindPresetScreen(null));
        // Version 2 is still read; of the four entries only key.jump with CONTROL is applied,
        // while the unknown modifier, the unknown key name and the non-string value are skipped.
        Files.writeString(FILE, "{\"version\":2,\"keybindings\":{\"key.jump\":\"key.keyboard.j:CONTROL\",\"key.sneak\":\"key.keyboard.x:FOO\",\"key.nope\":\"key.keyboard.a\",\"key.chat\":{}}}");
        click("加载键位预设");
        assertTrue(shows("已加载 1 个键位"), "other version still read; bad entries skipped");
        assertEquals("key.keyboard.j", mc.options.keyJump.saveString());
        assertEquals(KeyModifier.CONTROL, mc.options.keyJump.getKeyModifier());
        // Sneak stays on left shift, so the entry with modifier FOO is skipped whole rather than
        // applied without a modifier.
        assertEquals("key.keyboard.left.shift", mc.options.keyShift.saveString());
        assertTrue(Files.readString(mc.gameDirectory.toPath().resolve("options.txt")).contains("key_key.jump:key.keyboard.j:CONTROL\n"));
        // A file without a version still loads, and it resets jump to no modifier.
        Files.writeString(FILE, "{\"keybindings\":{\"key.jump\":\"key.keyboard.space\"}}");
        click("加载键位预设");
        assertTrue(shows("已加载 1 个键位"), "no version");
        assertEquals(KeyModifier.NONE, mc.options.keyJump.getKeyModifier());
        // A file with no keybindings object loads zero keys, and text that isn't JSON shows the
        // failure message.
        Files.writeString(FILE, "{\"version\":1}");
        click("加载键位预设");
        assertTrue(shows("已加载 0 个键位"), "no keybindings");
        Files.writeString(FILE, "not json");
        click("加载键位预设");
        assertTrue(shows("读取/应用键位失败"));
        mc.setScreen(null);
    }

    @Test
    void j31ScreenshotKeySendsImageToChat() throws Exception {
        TestGame.join("j31b");
        // Cleared so only the payloads from this key press are counted.
        NetworkRegistry.SENT_TO_CLIENTS.clear();
        // F5 is clicked, and one client tick then handles the press.
        KeyMapping.click(InputConstants.Type.KEYSYM.getOrCreate(GLFW.GLFW_KEY_F5));
        mc.tick();
        assertEquals(2, NetworkRegistry.SENT_TO_CLIENTS.size(), "resent to every player");
        ScreenshotPayload sent = (ScreenshotPayload) NetworkRegistry.SENT_TO_CLIENTS.get(1).payload();
        assertEquals("Dreamer", sent.sender());
        // Bytes FF D8 are the JPEG start-of-image marker, while the file saved under screenshots
        // must still end in .png.
        assertEquals(0xFF, sent.png()[0] & 0xFF);
        assertEquals(0xD8, sent.png()[1] & 0xFF, "JPEG");
        try (var files = Files.list(mc.gameDirectory.toPath().resolve("screenshots"))) { assertTrue(files.anyMatch(f -> f.toString().endsWith(".png"))); }
        // The chat marker is the prefix plus the payload id, and its entry must record the sender,
        // the texture path and an 854 by 480 size, with the texture registered.
        String id = ChatImageHandler.MARKER_PREFIX + sent.id();
        assertEquals(new ChatImageHandler.Entry("Dreamer", "lorlefen:screenshot/" + sent.id(), 854, 480), ChatImageHandler.ENTRIES.get(id));
        assertNotNull(mc.getTextureManager().getTexture(ResourceLocation.fromNamespaceAndPath("lorlefen", "screenshot/" + sent.id())));
        // The chat line must carry the marker id as its click event value, which ties it to the
        // stored entry.
        Component line = mc.gui.getChat().getMessages().stream().filter(m -> m.getString().contains("Dreamer 发送了截图")).findFirst().orElseThrow();
        assertEquals(id, line.getStyle().getClickEvent().getValue());
    }
}

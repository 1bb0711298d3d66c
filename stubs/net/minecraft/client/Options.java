// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import java.io.File;
import java.nio.file.Files;
import net.neoforged.neoforge.client.settings.KeyModifier;

public class Options {
    public final KeyMapping keyUp = new KeyMapping("key.forward", 87, "key.categories.movement");
    public final KeyMapping keyLeft = new KeyMapping("key.left", 65, "key.categories.movement");
    public final KeyMapping keyDown = new KeyMapping("key.back", 83, "key.categories.movement");
    public final KeyMapping keyRight = new KeyMapping("key.right", 68, "key.categories.movement");
    public final KeyMapping keyJump = new KeyMapping("key.jump", 32, "key.categories.movement");
    public final KeyMapping keyShift = new KeyMapping("key.sneak", 340, "key.categories.movement");
    public final KeyMapping keyInventory = new KeyMapping("key.inventory", 69, "key.categories.inventory");
    public final KeyMapping keyAttack = new KeyMapping("key.attack", InputConstants.Type.MOUSE, 0, "key.categories.gameplay");
    public final KeyMapping keyUse = new KeyMapping("key.use", InputConstants.Type.MOUSE, 1, "key.categories.gameplay");
    public final KeyMapping keyChat = new KeyMapping("key.chat", 84, "key.categories.multiplayer");
    public final KeyMapping keyScreenshot = new KeyMapping("key.screenshot", 291, "key.categories.misc");
    public KeyMapping[] keyMappings = {keyAttack, keyUse, keyUp, keyLeft, keyDown, keyRight, keyJump, keyShift, keyInventory, keyChat, keyScreenshot};
    private final File file;
    private CameraType cameraType = CameraType.FIRST_PERSON;

    /**
     * Nothing is loaded from options.txt here; Minecraft's constructor reads it.
     */
    public Options(Minecraft mc, File gameDirectory) { file = new File(gameDirectory, "options.txt"); }

    public CameraType getCameraType() { return cameraType; }
    public void setCameraType(CameraType type) { cameraType = type; }

    /**
     * Writes only key bindings, while Minecraft also saves every other setting in the same file.
     */
    public void save() {
        StringBuilder sb = new StringBuilder();
        for (KeyMapping k : keyMappings)
            sb.append("key_").append(k.getName()).append(':').append(k.saveString()).append(k.getKeyModifier() == KeyModifier.NONE ? "" : ":" + k.getKeyModifier()).append('\n');
        try {
            file.getParentFile().mkdirs();
            Files.writeString(file.toPath(), sb);
        } catch (Exception e) {
            org.slf4j.LoggerFactory.getLogger(Options.class).error("Failed to save options", e);
        }
    }
}

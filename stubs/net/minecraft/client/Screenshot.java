// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.client;

import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.platform.NativeImage;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.function.Consumer;
import net.minecraft.network.chat.Component;

public class Screenshot {
    public static void grab(File gameDirectory, String name, RenderTarget target, Consumer<Component> messages) {
        File dir = new File(gameDirectory, "screenshots"), file = name == null ? null : new File(dir, name);
        String base = new SimpleDateFormat("yyyy-MM-dd_HH.mm.ss").format(new Date());
        for (int i = 1; file == null || name == null && file.exists(); i++) file = new File(dir, base + (i == 1 ? "" : "_" + i) + ".png");
        try {
            dir.mkdirs();
            // Writes a new blank image of the target's size rather than the rendered frame that
            // Minecraft reads back.
            new NativeImage(target.width, target.height, false).writeToFile(file);
            messages.accept(Component.translatable("screenshot.success", file.getName()));
        } catch (Exception e) {
            messages.accept(Component.translatable("screenshot.failure", e.getMessage()));
        }
    }
}

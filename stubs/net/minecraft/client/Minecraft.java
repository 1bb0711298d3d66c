// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.client;

import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.platform.Window;
import java.io.File;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.client.multiplayer.*;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.NeoForge;

public class Minecraft {
    private static Minecraft instance;
    public final File gameDirectory = new File(System.getProperty("lorlefen.gameDir", "run"));
    public final Options options = new Options(this, gameDirectory);
    public final Font font = new Font();
    public final Gui gui = new Gui(this);
    public final ParticleEngine particleEngine = new ParticleEngine(this);
    private final TextureManager textureManager = new TextureManager();
    private final Window window = new Window(854, 480, 2);
    private final RenderTarget mainRenderTarget = new RenderTarget(854, 480);
    public LocalPlayer player;
    public ClientLevel level;
    public Screen screen;
    public MultiPlayerGameMode gameMode;
    public ServerPlayer serverPlayer;
    private ClientPacketListener connection;
    private int seenMessages;

    public Minecraft() { instance = this; }
    public static Minecraft getInstance() { return instance; }

    public void joinIntegrated(MinecraftServer server, ServerPlayer sp) {
        serverPlayer = sp;
        connection = new ClientPacketListener(sp);
        level = new ClientLevel(sp.level().dimension());
        player = new LocalPlayer(this, level, sp.getGameProfile());
        gameMode = new MultiPlayerGameMode(this);
    }

    public void tick() {
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Pre());
        if (screen != null) screen.tick();
        if (player != null) {
            // Effects and chat are copied straight from the server player here; Minecraft receives
            // them as packets.
            player.getActiveEffectsMap().clear();
            player.getActiveEffectsMap().putAll(serverPlayer.getActiveEffectsMap());
            while (seenMessages < serverPlayer.messages.size()) gui.getChat().addMessage(serverPlayer.messages.get(seenMessages++));
            player.tickCount++;
            // Only the event is posted, always for the main hand; Minecraft also starts the attack
            // or use and tries the off hand.
            if (screen == null) {
                while (options.keyChat.consumeClick()) setScreen(new ChatScreen(""));
                while (options.keyAttack.consumeClick()) NeoForge.EVENT_BUS.post(new InputEvent.InteractionKeyMappingTriggered(0, options.keyAttack, InteractionHand.MAIN_HAND));
                while (options.keyUse.consumeClick()) NeoForge.EVENT_BUS.post(new InputEvent.InteractionKeyMappingTriggered(1, options.keyUse, InteractionHand.MAIN_HAND));
            }
            player.tickInput();
        }
        particleEngine.tick();
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
    }

    public void setScreen(Screen s) {
        // The old screen's removed() is not called here, unlike Minecraft.
        screen = s;
        if (s != null) s.init(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
    }

    public GuiGraphics renderFrame(int mouseX, int mouseY) {
        GuiGraphics g = new GuiGraphics(window.getGuiScaledWidth(), window.getGuiScaledHeight());
        // Partial ticks are always 0 here.
        gui.render(g, DeltaTracker.ZERO);
        if (screen != null) screen.render(g, mouseX, mouseY, 0);
        return g;
    }

    public ClientPacketListener getConnection() { return connection; }
    public TextureManager getTextureManager() { return textureManager; }
    public Window getWindow() { return window; }
    public RenderTarget getMainRenderTarget() { return mainRenderTarget; }
}

/*
 * Registers client-only pieces on the mod event bus: entity and block-entity renderers, the
 * screenshot key, the capacitor menu screen, translucent render layers for the dream-source fluid,
 * a factory for the Z particle and a full-screen drowsiness overlay. The key mapping is only
 * declared and registered here; its presses are read each tick in LorleFenClientEvents. The
 * overlay layer reads the local player's effect every frame, so it appears and disappears with the
 * effect without any extra state.
 */
package com.lorlefen;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.TextureSheetParticle;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import org.lwjgl.glfw.GLFW;

@OnlyIn(Dist.CLIENT)
@EventBusSubscriber(
        modid = LorleFen.MODID,
        value = Dist.CLIENT,
        bus = EventBusSubscriber.Bus.MOD
)
public class LorleFenClient
{
    // 瞌睡眩晕叠加贴图（256×256）
    private static final net.minecraft.resources.ResourceLocation DROWSINESS_OVERLAY =
            net.minecraft.resources.ResourceLocation.fromNamespaceAndPath(LorleFen.MODID, "textures/misc/drowsiness.png");
    // ==================== 快捷键：梦境截图 ====================
    // 分类名（会在控制设置里显示为一个分组标题）
    public static final String DREAM_CATEGORY = "key.categories.lorlefen";
    /**
     * Defaults to F5 under the category above; both name strings are translation keys.
     */
    public static final KeyMapping SCREENSHOT_KEY = new KeyMapping(
            "key.lorlefen.screenshot",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_F5,
            DREAM_CATEGORY
    );

    @SubscribeEvent
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event)
    {
        event.registerEntityRenderer(LorleFen.MINER_NIGHTMARE.get(), DreamNightmareRenderer::new);

        // 注册梦境床的 BER
        event.registerBlockEntityRenderer(
                LorleFen.DREAM_BED_BE_TYPE.get(),
                DreamBedRenderer::new
        );
    }

    /** 注册截图按键 */
    @SubscribeEvent
    public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event)
    {
        event.register(SCREENSHOT_KEY);
    }

    /** 注册 DreamCapacitor GUI */
    @SubscribeEvent
    public static void onRegisterMenuScreens(RegisterMenuScreensEvent event)
    {
        event.register(LorleFen.DREAM_CAPACITOR_MENU.get(), DreamCapacitorScreen::new);
    }

    // 梦境之源的静止与流动流体都使用半透明渲染层
    @SubscribeEvent
    public static void onClientSetup(net.neoforged.fml.event.lifecycle.FMLClientSetupEvent event)
    {
        net.minecraft.client.renderer.ItemBlockRenderTypes.setRenderLayer(LorleFen.DREAM_SOURCE.get(),
                net.minecraft.client.renderer.RenderType.translucent());
        net.minecraft.client.renderer.ItemBlockRenderTypes.setRenderLayer(LorleFen.DREAM_SOURCE_FLOWING.get(),
                net.minecraft.client.renderer.RenderType.translucent());
        // 启动时读取共享键位预设（不存在则创建）
        KeybindPresetManager.autoLoadOrCreate();
    }

    /** 注册 Z 粒子工厂 */
    @SubscribeEvent
    public static void onRegisterParticleProviders(RegisterParticleProvidersEvent event)
    {
        // Each Z particle has no gravity, lives 20 ticks at size 0.3 and takes the emitter's
        // velocity plus 0.06 upward, so an emitter speed of 0 still starts it rising at 0.06 per
        // tick.
        event.registerSprite(LorleFen.DREAM_Z_PARTICLE.get(), (type, level, x, y, z, xs, ys, zs) ->
        {
            // 创建一颗通用的贴图粒子
            return new TextureSheetParticle(level, x, y, z)
            {
                {
                    this.gravity = 0.0F;
                    this.lifetime = 20;
                    this.quadSize = 0.3F;
                    // 初速度由发射端给，并额外微微上飘
                    this.xd = xs;
                    this.yd = ys + 0.06D;
                    this.zd = zs;
                }

                @Override
                public ParticleRenderType getRenderType()
                {
                    // The translucent sheet lets the particle texture's alpha blend with what is
                    // behind it.
                    return ParticleRenderType.PARTICLE_SHEET_TRANSLUCENT;
                }
            };
        });
    }

    /**
     * 瞌睡 HUD 暗角：状态生效期间，用 blit 覆盖全屏铺一层半透明叠加贴图。
     * 等级越高越显著（amplifier 越大越暗）；解除时层不再绘制、alpha 会还原。
     */
    @SubscribeEvent
    public static void onRegisterGuiLayers(net.neoforged.neoforge.client.event.RegisterGuiLayersEvent event)
    {
        event.registerAboveAll(net.minecraft.resources.ResourceLocation.fromNamespaceAndPath(LorleFen.MODID, "drowsiness_vignette"),
                ((guiGraphics, deltaTracker) ->
                {
                    net.minecraft.client.Minecraft mc = net.minecraft.client.Minecraft.getInstance();
                    net.minecraft.client.player.LocalPlayer player = mc.player;
                    // Nothing is drawn before a player exists or while the effect is absent, which
                    // is how the overlay goes away when the effect ends.
                    if (player == null) return;
                    net.minecraft.world.effect.MobEffectInstance effect = player.getEffect(LorleFen.DROWSINESS);
                    if (effect == null) return;
                    // Each amplifier level adds 0.10 alpha, up to 0.45. Amplifier 0 gives 0.10 and
                    // 2 gives 0.30; 4 would give 0.50 but is capped.
                    float alpha = Math.min(0.10F * (effect.getAmplifier() + 1), 0.45F);
                    com.mojang.blaze3d.systems.RenderSystem.enableBlend();
                    com.mojang.blaze3d.systems.RenderSystem.defaultBlendFunc();
                    com.mojang.blaze3d.systems.RenderSystem.setShaderColor(1, 1, 1, alpha);
                    // The whole 256×256 texture is stretched over the full GUI width and height.
                    guiGraphics.blit(DROWSINESS_OVERLAY, 0, 0, guiGraphics.guiWidth(), guiGraphics.guiHeight(),
                            0, 0, 256, 256, 256, 256);
                    // Restoring white, full-alpha colour and turning blending off keeps later GUI
                    // drawing from inheriting the tint.
                    com.mojang.blaze3d.systems.RenderSystem.setShaderColor(1, 1, 1, 1);
                    com.mojang.blaze3d.systems.RenderSystem.disableBlend();
                }));
    }
}

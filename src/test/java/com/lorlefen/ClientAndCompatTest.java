/*
 * Checks the mod's client-side hookups and its Jade and JEI integrations in a test game that is
 * booted once before all tests. The vignette helper renders a frame and picks out the draw that
 * uses the drowsiness texture. Tests use it to see whether the overlay is present and with what
 * alpha. Minecraft.getInstance() and its player are shared with other test classes, so each test
 * removes the effects it adds and closes the screens it opens.
 */
package com.lorlefen;

import static org.junit.jupiter.api.Assertions.*;

import com.lorlefen.compat.*;
import java.util.List;
import mezz.jei.api.JeiRuntimeStandIn;
import mezz.jei.api.JeiRuntimeStandIn.FluidIngredient;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics.Draw;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.particle.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import snownee.jade.api.JadeStandIn;

class ClientAndCompatTest {
    @BeforeAll
    static void boot() { TestGame.boot(); }

    /**
     * Returns null when no draw in the frame uses the drowsiness texture, which is how the tests
     * assert that the overlay is absent.
     */
    static Draw vignette() {
        return Minecraft.getInstance().renderFrame(0, 0).draws.stream().filter(d -> "lorlefen:textures/misc/drowsiness.png".equals(d.what())).findFirst().orElse(null);
    }

    @Test
    void j36ClientRegistrations() {
        Minecraft mc = Minecraft.getInstance();
        assertNull(vignette());
        // At amplifier 2 the overlay must be a draw from the origin, 427 by 240, with alpha 0.3.
        mc.player.addEffect(new MobEffectInstance(LorleFen.DROWSINESS, 100, 2));
        Draw d = vignette();
        assertEquals(List.of(0, 0, 427, 240, true), List.of(d.x(), d.y(), d.width(), d.height(), d.exists()));
        assertEquals(0.3f, d.shaderColor()[3], 1e-6);
        // Re-adding the effect at amplifier 6 is expected to raise the alpha to 0.45.
        mc.player.addEffect(new MobEffectInstance(LorleFen.DROWSINESS, 100, 6));
        assertEquals(0.45f, vignette().shaderColor()[3], 1e-6);
        // Removing the effect must stop the overlay, and it also leaves the shared player clean
        // for later tests.
        mc.player.removeEffect(LorleFen.DROWSINESS);
        assertNull(vignette());
        // The particle is created at the origin with no velocity; only its translucent render type
        // and its 20-tick lifetime are checked.
        Particle z = mc.particleEngine.createParticle(LorleFen.DREAM_Z_PARTICLE.get(), 0, 0, 0, 0, 0, 0);
        assertSame(ParticleRenderType.PARTICLE_SHEET_TRANSLUCENT, z.getRenderType());
        assertEquals(20, z.getLifetime());
        // Both the still and the flowing dream source fluid must render in the translucent layer.
        for (var f : List.of(LorleFen.DREAM_SOURCE, LorleFen.DREAM_SOURCE_FLOWING))
            assertSame(RenderType.translucent(), ItemBlockRenderTypes.getRenderLayer(f.get().defaultFluidState()));
        // The renderer maps are built from fresh contexts and looked up by the nightmare entity
        // type and by the type of a newly made dream bed block entity.
        assertInstanceOf(DreamNightmareRenderer.class, EntityRenderers.createEntityRenderers(new EntityRendererProvider.Context()).get(LorleFen.MINER_NIGHTMARE.get()));
        assertInstanceOf(DreamBedRenderer.class, BlockEntityRenderers.createEntityRenderers(new BlockEntityRendererProvider.Context()).get(new DreamBedBlockEntity(BlockPos.ZERO, LorleFen.DREAM_BED.get().defaultBlockState()).getType()));
        // Opening the capacitor menu with container id 7 must install a DreamCapacitorScreen, and
        // the screen is cleared right after so later tests start with none.
        MenuScreens.create(LorleFen.DREAM_CAPACITOR_MENU.get(), mc, 7, Component.literal("c"));
        assertInstanceOf(DreamCapacitorScreen.class, mc.screen);
        mc.setScreen(null);
        // The screenshot key must be among the option key mappings, so that it appears with the
        // others.
        assertTrue(List.of(mc.options.keyMappings).contains(LorleFenClient.SCREENSHOT_KEY));
    }

    @Test
    void j37JadeShowsDreamEffectsOnlyWhileTheyLast() throws Exception {
        // lookAt returns the tooltip lines for an entity, and the list is empty while the entity
        // has no dream effects.
        JadeStandIn jade = JadeStandIn.load();
        Zombie z = EntityType.ZOMBIE.create(TestGame.level);
        assertEquals(List.of(), jade.lookAt(z));
        // Amplifier 1 for 21 ticks is expected as layer 2 and 2 seconds, and the 1-tick sleep as 1
        // second, so a part of a second counts as a whole one.
        z.addEffect(new MobEffectInstance(LorleFen.DROWSINESS, 21, 1));
        z.addEffect(new MobEffectInstance(LorleFen.DREAM_SLEEP, 1, 0));
        assertEquals(List.of("瞌睡 2 层（2 秒）", "入梦沉睡（1 秒）"), jade.lookAt(z).stream().map(Component::getString).toList());
        // Twenty-two ticks outlast both effects, after which no lines may remain.
        for (int i = 0; i < 22; i++) z.tick();
        assertEquals(List.of(), jade.lookAt(z));
    }

    @Test
    void j38JeiInfoPagesAndWorldInteractionLayout() throws Exception {
        // Plugins are loaded fresh; info holds the info pages in order, and recipes is keyed by
        // category type.
        JeiRuntimeStandIn jei = JeiRuntimeStandIn.loadPlugins();
        // The ten info pages must appear in exactly this order, including the blaze rod.
        assertEquals(List.of(LorleFen.DREAM_CRYSTAL.get(), LorleFen.DREAM_NODULE.get(), LorleFen.DREAM_ROSE_ITEM.get(), LorleFen.DREAM_GEM.get(),
                LorleFen.ENERGIZED_DREAM_NODULE.get(), LorleFen.CHARGED_DREAM_NODULE.get(), LorleFen.PURE_DREAM.get(), Items.BLAZE_ROD,
                LorleFen.DREAM_CAPACITOR_ARRAY_ITEM.get(), LorleFen.RAW_DREAM_NODULE.get()), jei.info.stream().map(i -> i.stack().getItem()).toList());
        // No info line may still start with jei., which would be an untranslated key.
        for (var i : jei.info) for (Component c : i.text()) assertFalse(c.getString().startsWith("jei."), c.getString());
        var rs = jei.recipes.get(DreamWorldInteractionCategory.TYPE);
        assertEquals(2, rs.size());
        // The second of the two world-interaction recipes is laid out; its slots come as three
        // inputs followed by the output.
        var slots = jei.layout(DreamWorldInteractionCategory.TYPE, (DreamWorldInteractionRecipe) rs.get(1));
        assertEquals(List.of("INPUT 4 6", "INPUT 24 6", "INPUT 24 30", "OUTPUT 92 14"), slots.stream().map(s -> s.role() + " " + s.x() + " " + s.y()).toList());
        // The input at 24,30 holds 100 units of dream source fluid, the input at 24,6 holds an
        // ender eye, and the output is a charged dream nodule.
        assertEquals(new FluidIngredient(LorleFen.DREAM_SOURCE.get(), 100), slots.get(2).ingredients().get(0));
        assertSame(Items.ENDER_EYE, ((ItemStack) slots.get(1).ingredients().get(0)).getItem());
        assertSame(LorleFen.CHARGED_DREAM_NODULE.get(), ((ItemStack) slots.get(3).ingredients().get(0)).getItem());
    }
}

// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.world.item.alchemy;

import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.*;

/**
 * Only two potions are defined here; Minecraft's Potions has many more.
 */
public class Potions {
    public static final Holder<Potion> SLOWNESS = reg("slowness", MobEffects.MOVEMENT_SLOWDOWN);
    public static final Holder<Potion> WEAKNESS = reg("weakness", MobEffects.WEAKNESS);

    private static Holder<Potion> reg(String id, Holder<MobEffect> effect) {
        return Registry.registerForHolder(BuiltInRegistries.POTION, ResourceLocation.withDefaultNamespace(id), new Potion(id, new MobEffectInstance(effect, 1800)));
    }
}

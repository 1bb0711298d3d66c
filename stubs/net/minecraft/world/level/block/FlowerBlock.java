// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.world.level.block;

import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;

public class FlowerBlock extends BushBlock {
    public FlowerBlock(Holder<MobEffect> suspiciousStewEffect, float seconds, Properties properties) { super(properties); }
}

// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.Entity;

public record DamageSource(Holder<DamageType> type, Entity getEntity) {}

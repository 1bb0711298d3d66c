/*
 * Defines a harmful effect that, on the server, turns off a mob's AI when the effect starts. Every
 * tick it then clears the mob's navigation, target and remembered attackers and stops its
 * horizontal motion. The client side and entities that are not mobs are left unchanged.
 */
package com.lorlefen;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class LoseSanityEffect extends MobEffect {

    public LoseSanityEffect() {
        super(MobEffectCategory.HARMFUL, 0x5A3A2E);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        // 每 tick 都施加失智效果，确保冻结/禁止攻击等行为被及时覆盖
        return true;
    }

    @Override
    public void onEffectStarted(LivingEntity entity, int amplifier) {
        if (!entity.level().isClientSide() && entity instanceof Mob mob) {
            mob.setNoAi(true);
        }
    }

    @Override
    public boolean applyEffectTick(LivingEntity entity, int amplifier) {
        if (entity.level().isClientSide()) {
            return true;
        }

        if (entity instanceof Mob mob) {
            mob.getNavigation().stop();
            mob.setTarget(null);
            mob.setLastHurtByMob(null);
            mob.setLastHurtByPlayer(null);
            Vec3 v = mob.getDeltaMovement();
            // Only x and z are zeroed, so gravity still acts: a velocity of (0.3, -0.1, 0.2)
            // becomes (0, -0.1, 0).
            mob.setDeltaMovement(0, v.y, 0);
        }

        return true;
    }
}

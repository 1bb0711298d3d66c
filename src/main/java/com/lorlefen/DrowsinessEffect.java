/*
 * Defines a harmful status effect that slows its bearer and emits rising particles, and grants an
 * advancement to a server player when it starts. Once its amplifier reaches 4 (level V), it turns
 * into a ten-second dream sleep. All of it except the speed modifier runs server-side only.
 */
package com.lorlefen;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

/**
 * 困倦(Drowsiness)：
 *  - 移速降低 10%，身上持续冒出 Z 粒子。
 *  - 对玩家首次生效时授予 lorlefen:requiem_suppression 成就。
 *  - 叠到 V 级时移除自身，改为 200 tick 的入梦沉睡。
 */
public class DrowsinessEffect extends MobEffect {

    public DrowsinessEffect() {
        super(MobEffectCategory.HARMFUL, 0xF08FC0);
        this.addAttributeModifier(Attributes.MOVEMENT_SPEED,
                ResourceLocation.fromNamespaceAndPath("lorlefen", "effect.drowsiness.slow"),
                -0.10D,
                AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
    }

    @Override
    public void onEffectStarted(LivingEntity entity, int amplifier) {
        // The award needs the advancement to declare a criterion named "trigger". A null lookup
        // skips the award.
        if (!entity.level().isClientSide() && entity instanceof ServerPlayer sp) {
            // 效果开始时授予对应成就
            var adv = sp.getServer().getAdvancements().get(
                    ResourceLocation.fromNamespaceAndPath("lorlefen", "requiem_suppression"));
            if (adv != null) sp.getAdvancements().award(adv, "trigger");
        }
    }

    @Override
    public ParticleOptions createParticleOptions(MobEffectInstance effect) {
        return LorleFen.DREAM_Z_PARTICLE.get();
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        // Returning true makes applyEffectTick run every tick, which the particle cadence and the
        // level-V check rely on.
        return true;
    }

    @Override
    public boolean applyEffectTick(LivingEntity entity, int amplifier) {
        if (!entity.level().isClientSide()) {
            // Emits on every other tick. With count 0, sendParticles emits a single particle with
            // velocity (0, 0.08, 0), so it rises from a spot within ±0.3 blocks horizontally at
            // 80% of body height.
            if (entity.tickCount % 2 == 0) {
                ((net.minecraft.server.level.ServerLevel) entity.level()).sendParticles(LorleFen.DREAM_Z_PARTICLE.get(),
                        entity.getX() + (entity.level().random.nextDouble() - 0.5) * 0.6,
                        entity.getY() + entity.getBbHeight() * 0.8,
                        entity.getZ() + (entity.level().random.nextDouble() - 0.5) * 0.6,
                        0, 0.0, 0.08, 0.0, 1.0);
            }
            // 困倦达到 V 级：移除困倦，换成 200 tick 的入梦沉睡。
            if (amplifier >= 4) {
                entity.removeEffect(LorleFen.DROWSINESS);
                // Arguments are 200 ticks, amplifier 0, not ambient, no particles and icon shown.
                entity.addEffect(new MobEffectInstance(LorleFen.DREAM_SLEEP, 200, 0, false, false, true));
            }
        }
        return true;
    }
}

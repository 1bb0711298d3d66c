/*
 * Defines a harmful effect that, on the server, holds an entity in the sleeping pose with no
 * horizontal movement. Once per second it may make the entity drop its held item and, for a blaze,
 * an extra blaze rod. An attribute modifier sets movement speed to zero while the effect lasts.
 * Mobs also lose their AI and are moved by this code with gravity each tick, while other entities
 * keep only downward vertical motion.
 */
package com.lorlefen;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;

/**
 * 睡眠Debuff效果类
 * 强制实体进入深度睡眠，无法移动。
 * 期间有概率掉落手持物品；若为烈焰人则有较低概率掉落烈焰棒。
 */
public class SleepEffect extends MobEffect {

    public SleepEffect() {
        // 梦魇紫配色
        super(MobEffectCategory.HARMFUL, 0xC06090);
        // 移动速度归零
        this.addAttributeModifier(Attributes.MOVEMENT_SPEED,
                ResourceLocation.fromNamespaceAndPath("lorlefen", "effect.dream_sleep.freeze"),
                -1.0, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        // 每 tick 都施加，确保睡眠状态连续
        return true;
    }

    @Override
    public boolean applyEffectTick(LivingEntity entity, int amplifier) {
        if (entity.level().isClientSide()) {
            return true;
        }

        // 取消跳跃与位移输入
        entity.setJumping(false);
        // 垂直坐标不重置：让实体因重力自然下落，飞行/云中漫步无法在睡眠期间维持悬空。
        entity.setPose(Pose.SLEEPING);

        // 对于Mob额外禁止AI
        if (entity instanceof Mob mob) {
            mob.setNoAi(true);
            // Gravity is applied here: each tick subtracts 0.08 from the vertical speed and moves
            // the mob by the result. From rest the mob moves down 0.08 on the first tick, then
            // 0.16, then 0.24.
            double yMotion = entity.getDeltaMovement().y - 0.08;
            entity.setDeltaMovement(new Vec3(0, yMotion, 0));
            entity.move(MoverType.SELF, entity.getDeltaMovement());
        } else {
            Vec3 motion = entity.getDeltaMovement();
            // Upward motion is clipped to zero and downward motion is kept: a vertical speed of
            // 0.42 becomes 0, while -0.3 stays -0.3.
            entity.setDeltaMovement(new Vec3(0, Math.min(motion.y, 0), 0));
        }

        // 每秒有概率丢弃/弱化手持武器
        if (entity.tickCount % 20 == 0 && entity.level().random.nextFloat() < 0.2f) {
            ItemStack mainHand = entity.getMainHandItem();
            if (!mainHand.isEmpty()) {
                ItemStack drop = mainHand.copy();
                if (drop.isDamageableItem()) {
                    int maxDamage = drop.getMaxDamage();
                    // Leaves one twentieth of the maximum durability, and at least 1 use. A
                    // 250-durability item gets damage 250 - 12 = 238, leaving 12 uses; a
                    // 10-durability item gets damage 9.
                    int weakenedDamage = Math.max(0, maxDamage - Math.max(1, maxDamage / 20));
                    drop.setDamageValue(weakenedDamage);
                }
                // The drop is a copy and the main hand is then emptied, so the entity keeps
                // nothing.
                entity.spawnAtLocation(drop);
                entity.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
            }
        }

        // 烈焰人额外概率掉落烈焰棒
        if (entity.tickCount % 20 == 0 && entity instanceof Blaze
                && entity.level().random.nextFloat() < 0.1f) {
            entity.spawnAtLocation(new ItemStack(Items.BLAZE_ROD));
        }

        return true;
    }
}

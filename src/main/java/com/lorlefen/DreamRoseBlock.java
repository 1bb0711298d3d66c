/*
 * Defines a flower that applies drowsiness: a living entity standing in it keeps getting a short
 * Drowsiness III, and it can only be placed on grass, snow blocks or ice.
 */
package com.lorlefen;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FlowerBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * 幻象玫瑰：站在里面会持续获得瞌睡效果。
 */
public class DreamRoseBlock extends FlowerBlock
{
    public DreamRoseBlock(BlockBehaviour.Properties properties)
    {
        // Passes the drowsiness effect and 8.0 seconds to FlowerBlock as this flower's own effect,
        // separate from the contact effect below.
        super(LorleFen.DROWSINESS, 8.0F, properties);
    }

    // 可种植在草方块 / 雪方块 / 冰上
    @Override
    protected boolean mayPlaceOn(BlockState state, net.minecraft.world.level.BlockGetter level, BlockPos pos)
    {
        return state.is(Blocks.GRASS_BLOCK)
                || state.is(Blocks.SNOW_BLOCK)
                || state.is(Blocks.ICE);
    }

    /** 站在方块里：持续刷新瞌睡 III（amplifier 2），时长 3 秒。 */
    @Override
    public void entityInside(BlockState state, Level level, BlockPos pos, Entity entity)
    {
        // The client-side check means only the server adds the effect. Re-adding the 60-tick
        // instance on every call while the entity is inside keeps it from running out until the
        // entity leaves.
        if (!level.isClientSide() && entity instanceof LivingEntity living)
        {
            living.addEffect(new MobEffectInstance(LorleFen.DROWSINESS, 60, 2, false, true, true));
        }
    }

}

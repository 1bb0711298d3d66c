/*
 * Implements a liquid block that turns adjacent water into dream ore on random ticks and offers a
 * static item-combining routine. convertItems groups the dropped items inside the block's cell by
 * item type and checks two fixed recipes in order. It then consumes inputs through removeItems and
 * drops the product through spawn. Both helpers work on the grouped map built in the same call, so
 * they rely on its totals having been checked first.
 */
package com.lorlefen;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/**
 * 梦境之源方块：
 * 随机 tick 时把相邻的水变成梦境矿石；
 * convertItems 负责转化方块范围内的掉落物。
 */
public class DreamSourceBlock extends LiquidBlock
{
    public DreamSourceBlock(net.minecraft.world.level.material.FlowingFluid fluid,
                            BlockBehaviour.Properties properties)
    {
        super(fluid, properties);
    }

    /**
     * 每次随机 tick 时把六个方向上的水方块替换为梦境矿石。
     */
    @Override
    public void randomTick(BlockState state, ServerLevel level, BlockPos pos,
                           net.minecraft.util.RandomSource random)
    {
        super.randomTick(state, level, pos, random);
        for (Direction dir : Direction.values())
        {
            BlockPos np = pos.relative(dir);
            // Only a block that is exactly water is replaced, so other fluids and waterlogged
            // blocks stay. Flag 3 notifies neighbours and sends the change to clients.
            if (level.getBlockState(np).getBlock() == Blocks.WATER)
            {
                level.setBlock(np, LorleFen.DREAM_ORE.get().defaultBlockState(), 3);
            }
        }
    }

    /** 转化方块范围内的掉落物，每次调用最多完成一个配方。 */
    public static void convertItems(ServerLevel level, BlockPos pos)
    {
        // new AABB(pos) spans just the one-block cube at pos, so only items inside this block's
        // space are considered.
        List<ItemEntity> items = level.getEntitiesOfClass(ItemEntity.class, new AABB(pos));
        if (items.isEmpty()) return;

        // 统计每种物品的总数量
        java.util.Map<net.minecraft.world.item.Item, Integer> counts = new java.util.HashMap<>();
        java.util.Map<net.minecraft.world.item.Item, java.util.List<ItemEntity>> byItem = new java.util.HashMap<>();
        for (ItemEntity ie : items)
        {
            ItemStack stack = ie.getItem();
            net.minecraft.world.item.Item item = stack.getItem();
            // Entities holding the same item add up: stacks of 5 and 4 redstone give 9, enough for
            // the 8 the first recipe needs.
            counts.merge(item, stack.getCount(), Integer::sum);
            byItem.computeIfAbsent(item, k -> new ArrayList<>()).add(ie);
        }

        // 配方1：梦境水晶 x2 + 红石 x8 → 充能梦结
        if (counts.getOrDefault(LorleFen.DREAM_CRYSTAL.get(), 0) >= 2
                && counts.getOrDefault(Items.REDSTONE, 0) >= 8)
        {
            removeItems(byItem, LorleFen.DREAM_CRYSTAL.get(), 2);
            removeItems(byItem, Items.REDSTONE, 8);
            spawn(level, pos, new ItemStack(LorleFen.ENERGIZED_DREAM_NODULE.get()));
            // Returning here means one call crafts at most one output, and recipe 1 wins when both
            // could run.
            return;
        }

        // 配方2：充能梦结 x1 + 末影之眼 x2 → 充能神梦结
        if (counts.getOrDefault(LorleFen.ENERGIZED_DREAM_NODULE.get(), 0) >= 1
                && counts.getOrDefault(Items.ENDER_EYE, 0) >= 2)
        {
            removeItems(byItem, LorleFen.ENERGIZED_DREAM_NODULE.get(), 1);
            removeItems(byItem, Items.ENDER_EYE, 2);
            spawn(level, pos, new ItemStack(LorleFen.CHARGED_DREAM_NODULE.get()));
        }
    }

    /**
     * Shrinks stacks in the order the entities were found until count items are taken. Taking 8
     * from stacks of 5 and 4 leaves 0 and 1. An item type absent from the map does nothing.
     */
    private static void removeItems(java.util.Map<net.minecraft.world.item.Item, java.util.List<ItemEntity>> byItem,
                                     net.minecraft.world.item.Item item, int count)
    {
        java.util.List<ItemEntity> list = byItem.get(item);
        if (list == null) return;
        for (ItemEntity ie : list)
        {
            ItemStack stack = ie.getItem();
            int take = Math.min(stack.getCount(), count);
            stack.shrink(take);
            count -= take;
            if (count <= 0) return;
        }
    }

    private static void spawn(ServerLevel level, BlockPos pos, ItemStack stack)
    {
        // The product appears at the block's centre with a small upward push of 0.1.
        ItemEntity entity = new ItemEntity(level,
                pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, stack);
        entity.setDeltaMovement(0, 0.1, 0);
        level.addFreshEntity(entity);
    }
}

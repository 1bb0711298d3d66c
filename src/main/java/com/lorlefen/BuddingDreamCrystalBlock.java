/*
 * Grows dream buds out of this block on random ticks, following the budding-amethyst pattern. On a
 * tick it may pick one of the six faces and either start a small bud in a free spot there, or
 * advance a bud that points away from this block by one stage: small to medium to large to
 * cluster. The grown state keeps the chosen facing, and it is waterlogged if the target held
 * water.
 */
package com.lorlefen;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.AmethystBlock;
import net.minecraft.world.level.block.AmethystClusterBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BuddingAmethystBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;

/**
 * 梦境气场原石——复刻紫水晶母岩的随机生长机制，
 * 自身在随机刻中向相邻方向生长梦境晶芽/晶簇。
 */
public class BuddingDreamCrystalBlock extends AmethystBlock {

    /**
     * Cached once because values() returns a new array on each call; picking a uniform index gives
     * each of the six directions a 1 in 6 chance.
     */
    private static final Direction[] DIRECTIONS = Direction.values();

    public BuddingDreamCrystalBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    // 每次随机刻有 4/5 概率尝试生长：随机挑一个方向，空位长小晶芽，已有同朝向晶芽则升一级
    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // nextInt(5) yields 0 to 4 and four of those pass, so about 80% of random ticks try to
        // grow and the rest do nothing.
        if (random.nextInt(5) < 4) {
            Direction facing = DIRECTIONS[random.nextInt(DIRECTIONS.length)];
            BlockPos target = pos.relative(facing);
            BlockState targetState = level.getBlockState(target);
            Block block = null;

            // A bud only advances when its FACING equals the direction from this block, so a bud
            // attached elsewhere or turned another way is left alone; a cluster matches no branch
            // and stays as it is.
            if (BuddingAmethystBlock.canClusterGrowAtState(targetState)) {
                block = LorleFen.SMALL_DREAM_BUD.get();
            } else if (targetState.is(LorleFen.SMALL_DREAM_BUD.get())
                    && targetState.getValue(AmethystClusterBlock.FACING) == facing) {
                block = LorleFen.MEDIUM_DREAM_BUD.get();
            } else if (targetState.is(LorleFen.MEDIUM_DREAM_BUD.get())
                    && targetState.getValue(AmethystClusterBlock.FACING) == facing) {
                block = LorleFen.LARGE_DREAM_BUD.get();
            } else if (targetState.is(LorleFen.LARGE_DREAM_BUD.get())
                    && targetState.getValue(AmethystClusterBlock.FACING) == facing) {
                block = LorleFen.DREAM_CLUSTER.get();
            }

            if (block != null) {
                // Only a water source fluid sets WATERLOGGED; flowing water is a different fluid
                // type and leaves it false.
                BlockState grown = block.defaultBlockState()
                        .setValue(AmethystClusterBlock.FACING, facing)
                        .setValue(AmethystClusterBlock.WATERLOGGED, targetState.getFluidState().getType() == Fluids.WATER);
                level.setBlockAndUpdate(target, grown);
            }
        }
    }
}

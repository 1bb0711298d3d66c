// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class BuddingAmethystBlock extends AmethystBlock {
    public BuddingAmethystBlock(Properties properties) { super(properties); }
    public static boolean canClusterGrowAtState(BlockState state) { return state.isAir() || state.is(Blocks.WATER) && state.getFluidState().isSource(); }
}

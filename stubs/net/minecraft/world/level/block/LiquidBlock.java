// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.level.material.*;

/**
 * Lacks Minecraft's flow scheduling, lava mixing and bucket pickup.
 */
public class LiquidBlock extends Block {
    public static final IntegerProperty LEVEL = BlockStateProperties.LEVEL;
    public final FlowingFluid fluid;

    public LiquidBlock(FlowingFluid fluid, Properties properties) { super(properties); this.fluid = fluid; }

    @Override protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(LEVEL); }

    @Override
    protected FluidState getFluidState(BlockState state) {
        int l = state.getValue(LEVEL);
        return l == 0 ? fluid.getSource(false) : fluid.getFlowing(l >= 8 ? 8 : 8 - l, l >= 8);
    }
}

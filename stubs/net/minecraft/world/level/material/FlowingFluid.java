// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.*;

public abstract class FlowingFluid extends Fluid {
    public static final BooleanProperty FALLING = BlockStateProperties.FALLING;
    public static final IntegerProperty LEVEL = BlockStateProperties.LEVEL_FLOWING;

    public abstract Fluid getFlowing();
    public abstract Fluid getSource();
    @Override protected void createFluidStateDefinition(StateDefinition.Builder<Fluid, FluidState> builder) { builder.add(FALLING); }
    public FluidState getSource(boolean falling) { return getSource().defaultFluidState().setValue(FALLING, falling); }

    public FluidState getFlowing(int amount, boolean falling) {
        FluidState s = getFlowing().defaultFluidState();
        // Skips LEVEL when absent; the game sets it unconditionally and would throw.
        return (s.hasProperty(LEVEL) ? s.setValue(LEVEL, amount) : s).setValue(FALLING, falling);
    }

    protected static int getLegacyLevel(FluidState state) { return state.isSource() ? 0 : 8 - Math.min(state.getAmount(), 8) + (state.getValue(FALLING) ? 8 : 0); }
}

// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.world.level.material;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.*;

public abstract class Fluid {
    private final FluidState defaultFluidState;

    protected Fluid() {
        StateDefinition.Builder<Fluid, FluidState> builder = new StateDefinition.Builder<>(this);
        createFluidStateDefinition(builder);
        defaultFluidState = builder.create(Fluid::defaultFluidState, FluidState::new).any();
    }

    protected void createFluidStateDefinition(StateDefinition.Builder<Fluid, FluidState> builder) {}
    public final FluidState defaultFluidState() { return defaultFluidState; }
    public boolean isSame(Fluid fluid) { return fluid == this; }
    public abstract Item getBucket();
    protected abstract BlockState createLegacyBlock(FluidState state);
    public abstract boolean isSource(FluidState state);
    public abstract int getAmount(FluidState state);
}

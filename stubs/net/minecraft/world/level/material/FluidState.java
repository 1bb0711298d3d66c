// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.world.level.material;

import com.google.common.collect.ImmutableMap;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.Property;

public final class FluidState extends StateHolder<Fluid, FluidState> {
    public FluidState(Fluid owner, ImmutableMap<Property<?>, Comparable<?>> values) { super(owner, values); }

    public Fluid getType() { return owner; }
    public boolean is(Fluid fluid) { return owner == fluid; }
    public boolean isSource() { return owner.isSource(this); }
    public boolean isEmpty() { return owner == Fluids.EMPTY; }
    public int getAmount() { return owner.getAmount(this); }
    public BlockState createLegacyBlock() { return owner.createLegacyBlock(this); }
}

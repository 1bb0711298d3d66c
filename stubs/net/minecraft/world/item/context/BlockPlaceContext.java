// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.world.item.context;

import net.minecraft.core.*;

public class BlockPlaceContext extends UseOnContext {
    public BlockPlaceContext(UseOnContext c) { super(c.getLevel(), c.getPlayer(), c.getHand(), c.getItemInHand(), c.getHitResult()); }
    @Override public BlockPos getClickedPos() { return super.getClickedPos().relative(getClickedFace()); }
}

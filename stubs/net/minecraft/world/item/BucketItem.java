// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.BlockHitResult;

public class BucketItem extends Item {
    private final Fluid content;

    public BucketItem(Fluid content, Properties properties) { super(properties); this.content = content; }
    public Fluid getFluid() { return content; }
    /**
     * Fills only air or a spot holding fluid, without Minecraft's sound, waterlogging or ultrawarm
     * evaporation.
     */
    public boolean emptyContents(Player player, Level level, BlockPos pos, BlockHitResult hit) {
        BlockState state = level.getBlockState(pos);
        return content instanceof FlowingFluid && (state.isAir() || !state.getFluidState().isEmpty())
                && level.setBlock(pos, content.defaultFluidState().createLegacyBlock(), 11);
    }
}

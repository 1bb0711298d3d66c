// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public interface LevelReader extends BlockGetter {
    default boolean isEmptyBlock(BlockPos pos) { return getBlockState(pos).isAir(); }

    default boolean canSeeSky(BlockPos pos) {
        // Any non-air block above counts; Minecraft tests full sky light.
        for (int y = pos.getY() + 1; y < getMaxBuildHeight(); y++) if (!getBlockState(new BlockPos(pos.getX(), y, pos.getZ())).isAir()) return false;
        return true;
    }

    default int getRawBrightness(BlockPos pos, int darkening) { return Math.max(canSeeSky(pos) ? 15 - darkening : 0, getBlockState(pos).getLightEmission()); }
}

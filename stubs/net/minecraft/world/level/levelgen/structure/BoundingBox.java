// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.BlockPos;

public class BoundingBox {
    private final int minX, minY, minZ, maxX, maxY, maxZ;

    public BoundingBox(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
        this.minX = Math.min(minX, maxX); this.minY = Math.min(minY, maxY); this.minZ = Math.min(minZ, maxZ);
        this.maxX = Math.max(minX, maxX); this.maxY = Math.max(minY, maxY); this.maxZ = Math.max(minZ, maxZ);
    }

    public boolean isInside(BlockPos p) { return p.getX() >= minX && p.getX() <= maxX && p.getY() >= minY && p.getY() <= maxY && p.getZ() >= minZ && p.getZ() <= maxZ; }
    /**
     * For a box from 0 to 3 this gives 1, where the game's getCenter gives 2.
     */
    public BlockPos getCenter() { return new BlockPos((minX + maxX) / 2, (minY + maxY) / 2, (minZ + maxZ) / 2); }
}

// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.core;

import net.minecraft.util.RandomSource;

public enum Direction {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    private final int stepX, stepY, stepZ;

    Direction(int x, int y, int z) {
        stepX = x;
        stepY = y;
        stepZ = z;
    }

    public int getStepX() { return stepX; }
    public int getStepY() { return stepY; }
    public int getStepZ() { return stepZ; }
    public Direction getOpposite() { return values()[ordinal() ^ 1]; }
    public Axis getAxis() { return stepX != 0 ? Axis.X : stepY != 0 ? Axis.Y : Axis.Z; }
    public static Direction getRandom(RandomSource random) { return values()[random.nextInt(6)]; }

    public static Direction getNearest(double x, double y, double z) {
        Direction best = NORTH;
        double max = Float.MIN_VALUE;
        for (Direction d : values()) {
            double dot = x * d.stepX + y * d.stepY + z * d.stepZ;
            if (dot > max) { max = dot; best = d; }
        }
        return best;
    }

    /**
     * A bare enum here, without Minecraft's Axis methods such as choose, isHorizontal or getPlane.
     */
    public enum Axis { X, Y, Z }
}

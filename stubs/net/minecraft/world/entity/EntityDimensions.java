// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.world.entity;

import net.minecraft.world.phys.AABB;

/**
 * Keeps no eye height or attachment points, unlike Minecraft's record.
 */
public record EntityDimensions(float width, float height, boolean fixed) {
    public static EntityDimensions fixed(float width, float height) { return new EntityDimensions(width, height, true); }
    public static EntityDimensions scalable(float width, float height) { return new EntityDimensions(width, height, false); }
    public AABB makeBoundingBox(double x, double y, double z) { return new AABB(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2); }
}

// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.world.level.levelgen.structure;

public class StructurePiece {
    protected final BoundingBox boundingBox;

    public StructurePiece(BoundingBox boundingBox) { this.boundingBox = boundingBox; }
    public BoundingBox getBoundingBox() { return boundingBox; }
}

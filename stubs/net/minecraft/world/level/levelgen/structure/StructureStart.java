// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.world.level.levelgen.structure;

import java.util.List;

public final class StructureStart {
    public static final StructureStart INVALID_START = new StructureStart(null, List.of());
    private final Structure structure;
    private final List<StructurePiece> pieces;

    public StructureStart(Structure structure, List<StructurePiece> pieces) { this.structure = structure; this.pieces = List.copyOf(pieces); }
    public boolean isValid() { return !pieces.isEmpty(); }
    public Structure getStructure() { return structure; }
    public List<StructurePiece> getPieces() { return pieces; }
}

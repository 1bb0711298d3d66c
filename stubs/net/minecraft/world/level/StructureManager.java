// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.levelgen.structure.*;

public class StructureManager {
    /**
     * Searched instead of Minecraft's chunk structure references.
     */
    public final List<StructureStart> starts = new ArrayList<>();

    public StructureStart getStructureWithPieceAt(BlockPos pos, Structure structure) {
        for (StructureStart s : starts) if (s.getStructure() == structure) for (StructurePiece p : s.getPieces()) if (p.getBoundingBox().isInside(pos)) return s;
        return StructureStart.INVALID_START;
    }
}

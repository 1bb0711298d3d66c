// Stand-in for NeoForge 21.1: plain replacement, not the real one.
package net.neoforged.neoforge.event;

import java.util.List;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.Event;

public class BlockEntityTypeAddBlocksEvent extends Event {
    public void modify(BlockEntityType<?> type, Block... blocks) { type.getValidBlocks().addAll(List.of(blocks)); }
}

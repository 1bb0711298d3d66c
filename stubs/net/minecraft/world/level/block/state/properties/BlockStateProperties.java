// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.world.level.block.state.properties;

import static net.minecraft.core.Direction.*;

public class BlockStateProperties {
    public static final BooleanProperty WATERLOGGED = BooleanProperty.create("waterlogged"), OCCUPIED = BooleanProperty.create("occupied"), FALLING = BooleanProperty.create("falling");
    /**
     * HORIZONTAL_FACING is ordered north, south, west, east here; Minecraft orders it north, east,
     * south, west.
     */
    public static final DirectionProperty FACING = DirectionProperty.create("facing", values()), HORIZONTAL_FACING = DirectionProperty.create("facing", NORTH, SOUTH, WEST, EAST);
    public static final EnumProperty<BedPart> BED_PART = EnumProperty.create("part", BedPart.class);
    public static final IntegerProperty LEVEL = IntegerProperty.create("level", 0, 15), LEVEL_FLOWING = IntegerProperty.create("level", 1, 8);
}

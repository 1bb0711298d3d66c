// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

public class AmethystClusterBlock extends AmethystBlock {
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
    public static final DirectionProperty FACING = BlockStateProperties.FACING;

    /**
     * Ignores the shape sizes and leaves WATERLOGGED unset; Minecraft sets it false.
     */
    public AmethystClusterBlock(float height, float aabbOffset, Properties properties) {
        super(properties);
        registerDefaultState(defaultBlockState().setValue(FACING, Direction.UP));
    }

    @Override protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(WATERLOGGED, FACING); }
}

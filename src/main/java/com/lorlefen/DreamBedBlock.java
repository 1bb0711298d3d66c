/*
 * Makes a pink bed whose outline and collision are both a full-width box 10/16 of a block tall,
 * whatever its state. It creates its own block entity type instead of the vanilla bed one, and the
 * rest of its bed behaviour comes from BedBlock.
 */
package com.lorlefen;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/** 梦渊床：粉色床，使用更高的外形与碰撞箱，并带自己的方块实体。 */
public class DreamBedBlock extends BedBlock {

    /** 外形/碰撞箱：整格宽，高 0.625(10/16) */
    private static final VoxelShape TALL = Shapes.box(0.0D, 0.0D, 0.0D, 1.0D, 0.625D, 1.0D);

    public DreamBedBlock(BlockBehaviour.Properties properties) {
        // The colour is fixed to pink rather than taken from the properties.
        super(DyeColor.PINK, properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new DreamBedBlockEntity(pos, state);
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter level,
                               BlockPos pos, CollisionContext context) {
        // The same box serves every facing and both bed halves, so neither changes the shape.
        return TALL;
    }

    @Override
    public VoxelShape getCollisionShape(BlockState state, BlockGetter level,
                                        BlockPos pos, CollisionContext context) {
        return TALL;
    }
}

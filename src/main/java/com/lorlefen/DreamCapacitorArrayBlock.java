/*
 * Block for the capacitor array. It defines seven boolean state properties and creates a capacitor
 * block entity for each placed block. That entity is ticked on the server only, never on the
 * client. Right-clicking on the server opens the capacitor menu through a SimpleMenuProvider whose
 * factory binds the menu to this level and position.
 */
package com.lorlefen;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;

/**
 * 通梦电容阵列方块：FULL 表示共享网络已满，六个方向属性表示该面连着另一个阵列，
 * 均由 {@link DreamCapacitorArrayBlockEntity#tick()} 设置；右键打开电容 GUI。
 */
public class DreamCapacitorArrayBlock extends Block implements EntityBlock {

    public static final BooleanProperty FULL = BooleanProperty.create("full");
    public static final BooleanProperty UP = BooleanProperty.create("up");
    public static final BooleanProperty DOWN = BooleanProperty.create("down");
    public static final BooleanProperty NORTH = BooleanProperty.create("north");
    public static final BooleanProperty SOUTH = BooleanProperty.create("south");
    public static final BooleanProperty EAST = BooleanProperty.create("east");
    public static final BooleanProperty WEST = BooleanProperty.create("west");

    public DreamCapacitorArrayBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // Every property gets an explicit false default, so a freshly placed array shows no
        // connections and not-full until its entity's first tick changes them.
        registerDefaultState(stateDefinition.any()
                .setValue(FULL, false).setValue(UP, false).setValue(DOWN, false)
                .setValue(NORTH, false).setValue(SOUTH, false).setValue(EAST, false).setValue(WEST, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // Seven boolean properties give this block 2^7 = 128 possible states; a property used in
        // setValue but missing here would throw when the state is built.
        builder.add(FULL, UP, DOWN, NORTH, SOUTH, EAST, WEST);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Each placed block gets its own entity at this position, created with the state it was
        // placed with.
        return new DreamCapacitorArrayBlockEntity(pos, state);
    }

    /** 仅服务端 tick */
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // Returning null on the client installs no ticker there, so FULL and connection updates
        // happen on the server and reach clients as ordinary block state changes.
        return level.isClientSide ? null : (l, p, s, be) -> {
            // The instanceof check ignores any entity of another type that the ticker might be
            // handed.
            if (be instanceof DreamCapacitorArrayBlockEntity c) c.tick();
        };
    }

    /** 右键：服务端为玩家打开电容 GUI */
    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // Menus are opened only on the server; the client side skips this and just reports the
        // interaction result. The factory builds the menu with a ContainerLevelAccess for this
        // level and position, created each time the menu opens, and the block's name becomes the
        // screen title.
        if (!level.isClientSide && player instanceof ServerPlayer sp) {
            sp.openMenu(new SimpleMenuProvider(
                    (id, inv, p) -> DreamCapacitorMenu.serverFactory(id, inv, ContainerLevelAccess.create(level, pos)),
                    getName()));
        }
        // sidedSuccess gives SUCCESS on the client, which swings the arm, and CONSUME on the
        // server, so the click counts as handled on both sides.
        return InteractionResult.sidedSuccess(level.isClientSide);
    }
}

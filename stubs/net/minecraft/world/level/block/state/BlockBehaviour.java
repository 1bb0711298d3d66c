// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.*;

public abstract class BlockBehaviour {
    protected final Properties properties;

    public BlockBehaviour(Properties properties) { this.properties = properties; }

    public Properties properties() { return properties; }
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {}
    protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity) {}
    protected boolean isRandomlyTicking(BlockState state) { return properties.isRandomlyTicking; }
    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) { return true; }
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return Shapes.block(); }
    protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return properties.hasCollision ? state.getShape(level, pos) : Shapes.empty(); }
    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {}
    protected BlockState updateShape(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) { return state; }

    /**
     * The game's base getFluidState always gives the empty fluid; here any waterlogged state
     * already yields still water.
     */
    protected FluidState getFluidState(BlockState state) {
        return state.hasProperty(BlockStateProperties.WATERLOGGED) && state.getValue(BlockStateProperties.WATERLOGGED) ? Fluids.WATER.getSource(false) : Fluids.EMPTY.defaultFluidState();
    }

    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        if (state.hasBlockEntity() && !state.is(newState.getBlock())) level.removeBlockEntity(pos);
    }

    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) { return InteractionResult.PASS; }

    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }

    public enum OffsetType { NONE, XZ }

    public static class Properties {
        boolean hasCollision = true, isRandomlyTicking, isAir;
        float destroyTime;
        ToIntFunction<BlockState> lightEmission = s -> 0;

        public static Properties of() { return new Properties(); }
        /**
         * Explosion resistance is dropped here; the game stores it.
         */
        public Properties strength(float destroy, float resist) { destroyTime = destroy; return this; }
        public Properties strength(float s) { return strength(s, s); }
        public Properties instabreak() { return strength(0); }
        public Properties randomTicks() { isRandomlyTicking = true; return this; }
        /**
         * The game also turns occlusion off here; this stub only clears collision.
         */
        public Properties noCollission() { hasCollision = false; return this; }
        public Properties lightLevel(ToIntFunction<BlockState> f) { lightEmission = f; return this; }
        public Properties air() { isAir = true; return this; }
        /**
         * This setter and every one below it ignore their argument and record nothing, unlike the
         * game.
         */
        public Properties mapColor(MapColor c) { return this; }
        public Properties sound(SoundType s) { return this; }
        public Properties requiresCorrectToolForDrops() { return this; }
        public Properties forceSolidOn() { return this; }
        public Properties noOcclusion() { return this; }
        public Properties pushReaction(PushReaction r) { return this; }
        public Properties offsetType(OffsetType t) { return this; }
        public Properties replaceable() { return this; }
        public Properties noLootTable() { return this; }
        public Properties liquid() { return this; }
    }
}

/*
 * Tests bed interactions through the server's item-use path: a crouching player clicks a bed
 * holding pure dream or dream nodules. Helpers place a two-block bed at y 70, z 5 on a chosen x,
 * join a new crouching player holding n of an item, and click a block's top face. Others count
 * matching chat lines and dream crystals in the inventory. The cases cover dream bed activation
 * and its saved day, nodule conversion on vanilla and dream beds, the daily limit of ten and its
 * reset, and turning a vanilla bed into a dream bed.
 */
package com.lorlefen;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BedPart;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BedTest {
    @BeforeAll
    static void boot() { TestGame.boot(); }

    static ServerPlayer crouching(Item item, int n) {
        // Naming by count keeps players distinct across these tests, since each holds a different
        // amount (2, 3, 13, 30).
        ServerPlayer p = TestGame.join("Bed" + n);
        p.setShiftKeyDown(true);
        p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item, n));
        return p;
    }

    static BlockPos bed(Block b, int x, Direction f) {
        // Tests share one level, so each uses its own x (0, 4, 8, 12) and their beds never
        // overlap.
        BlockPos foot = new BlockPos(x, 70, 5);
        BlockState s = b.defaultBlockState().setValue(BedBlock.FACING, f);
        TestGame.level.setBlock(foot, s, 3);
        // Flag 3 notifies neighbours and sends the change to clients. The head half goes one block
        // in the facing direction from the foot, the same layout as a vanilla bed.
        TestGame.level.setBlock(foot.relative(f), s.setValue(BedBlock.PART, BedPart.HEAD), 3);
        return foot;
    }

    static void click(ServerPlayer p, BlockPos pos) {
        // Goes through the same game-mode path as a real right-click on the top face of pos.
        p.gameMode.useItemOn(p, TestGame.level, p.getMainHandItem(), InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.ZERO, Direction.UP, pos, false));
    }


    static long said(ServerPlayer p, String text) { return p.messages.stream().filter(m -> m.getString().contains(text)).count(); }

    static int crystals(ServerPlayer p) { return p.getInventory().items.stream().filter(s -> s.is(LorleFen.DREAM_CRYSTAL.get())).mapToInt(ItemStack::getCount).sum(); }

    @Test
    void j8DreamBedActivatesAndConvertsWithoutLimit() {
        BlockPos foot = bed(LorleFen.DREAM_BED.get(), 0, Direction.NORTH);
        BlockState s = TestGame.level.getBlockState(foot);
        // The outline and collision shapes of the dream bed are checked to top out at the same
        // height.
        assertEquals(0.625, s.getShape(TestGame.level, foot).max(Direction.Axis.Y));
        assertEquals(0.625, s.getCollisionShape(TestGame.level, foot).max(Direction.Axis.Y));
        ServerPlayer p = crouching(LorleFen.PURE_DREAM.get(), 2);
        // For a north-facing bed, north of the foot is the head, so clicking either half reaches
        // the bed. One of the two pure dreams is used up.
        click(p, foot.north());
        assertEquals(1, p.getMainHandItem().getCount());
        assertEquals(1, said(p, "温床已激活！"));
        // The saved day is whole days: getDayTime() / 24000.
        assertEquals(TestGame.level.getDayTime() / 24000, TestGame.level.getBlockEntity(foot).saveWithoutMetadata(TestGame.level.registryAccess()).getLong("ActivatedDay"));
        CompoundTag saved = TestGame.level.getBlockEntity(foot).saveWithId(TestGame.level.registryAccess());
        // Saving with the id and reloading through loadStatic makes later checks run on a loaded
        // copy, so the type and ActivatedDay must survive the round trip.
        TestGame.level.setBlockEntity(BlockEntity.loadStatic(foot, s, saved, TestGame.level.registryAccess()));
        long t = TestGame.level.getDayTime();
        // Jumps one day (24000 ticks) ahead and clicks again, expecting t/24000 + 1 to be saved.
        // Time is put back right after so other tests see the original day.
        TestGame.level.setDayTime(t + 24000);
        click(p, foot);
        TestGame.level.setDayTime(t);
        assertEquals(t / 24000 + 1, TestGame.level.getBlockEntity(foot).saveWithoutMetadata(TestGame.level.registryAccess()).getLong("ActivatedDay"));
        p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(LorleFen.DREAM_NODULE.get(), 20));
        // Twenty nodules on the dream bed all convert, past the vanilla bed's daily ten. The
        // advancement is granted on the twentieth click, not before.
        for (int i = 0; i < 19; i++) click(p, foot);
        assertFalse(TestGame.granted(p, "no_bedwetting"));
        click(p, foot);
        assertTrue(TestGame.granted(p, "no_bedwetting"));
        assertEquals(20, crystals(p));
    }

    @Test
    void j9VanillaBedConvertsNodule() {
        BlockPos foot = bed(Blocks.RED_BED, 4, Direction.NORTH);
        ServerPlayer p = crouching(LorleFen.DREAM_NODULE.get(), 3);
        // Without crouching the click converts nothing.
        p.setShiftKeyDown(false);
        click(p, foot);
        assertEquals(0, crystals(p));
        p.setShiftKeyDown(true);
        click(p, foot);
        assertEquals(2, p.getMainHandItem().getCount());
        assertEquals(1, crystals(p));
    }

    @Test
    void dailyLimitOfTenThenResetOnNewDay() {
        BlockPos foot = bed(Blocks.RED_BED, 8, Direction.NORTH);
        ServerPlayer p = crouching(LorleFen.DREAM_NODULE.get(), 13);
        // With 13 nodules, twelve clicks convert ten and refuse two, leaving 3 in hand. The limit
        // message is sent once, not on each refused click.
        for (int i = 0; i < 12; i++) click(p, foot);
        assertEquals(10, crystals(p));
        assertEquals(3, p.getMainHandItem().getCount());
        assertEquals(1, said(p, DreamText.LIMIT.getString()));
        assertTrue(TestGame.granted(p, "lucid_dream"));
        long t = TestGame.level.getDayTime();
        // On the next day one more converts, for 11 in all.
        TestGame.level.setDayTime(t + 24000);
        click(p, foot);
        TestGame.level.setDayTime(t);
        assertEquals(11, crystals(p));
    }

    @Test
    void thirtiethClickOnEitherHalfMakesDreamBed() {
        BlockPos foot = bed(Blocks.RED_BED, 12, Direction.EAST);
        ServerPlayer p = crouching(LorleFen.DREAM_NODULE.get(), 30);
        // Clicks alternate between foot and head (east of an east-facing foot), yet after 29 the
        // bed is still red. Both halves therefore count toward one total, and the thirtieth click
        // converts it.
        for (int i = 0; i < 29; i++) click(p, i % 2 == 0 ? foot : foot.east());
        assertSame(Blocks.RED_BED, TestGame.level.getBlockState(foot).getBlock());
        assertFalse(TestGame.granted(p, "warm_bed_creation"));
        click(p, foot.east());
        // Both halves must be dream bed blocks that keep the east facing and their own part, and
        // the foot must carry the dream bed entity.
        for (BedPart part : BedPart.values()) {
            BlockState s = TestGame.level.getBlockState(part == BedPart.FOOT ? foot : foot.east());
            assertSame(LorleFen.DREAM_BED.get(), s.getBlock());
            assertEquals(Direction.EAST, s.getValue(BedBlock.FACING));
            assertEquals(part, s.getValue(BedBlock.PART));
        }
        assertInstanceOf(DreamBedBlockEntity.class, TestGame.level.getBlockEntity(foot));
        assertTrue(TestGame.granted(p, "warm_bed_creation"));
        assertEquals(1, said(p, "这张床变成了温床"));
    }
}

/*
 * Tests the capacitor arrays and the network they share, against the running test server and
 * client. Every placed array, in any dimension, joins the one DreamCapacitorNetwork fetched from
 * the overworld's data storage and adds capacity to it. Sleeping mobs charge it on server ticks.
 * The block entities expose it as FE and as Mekanism strict energy, behind input and output
 * switches, and the GUI shows and toggles them. Each test builds at its own x (1000 to 8000) and
 * removes its arrays at the end, because the network outlives each test.
 */
package com.lorlefen;

import static com.lorlefen.DreamCapacitorArrayBlock.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.stream.Collectors;

import mekanism.api.Action;
import mekanism.api.energy.IStrictEnergyHandler;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.energy.IEnergyStorage;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CapacitorTest {
    static ServerLevel L;
    static Minecraft mc;

    @BeforeAll
    static void boot() { TestGame.boot(); L = TestGame.level; mc = Minecraft.getInstance(); }

    /**
     * Looked up again on every call, so once the storage cache is cleared the network comes back
     * from saved data.
     */
    static DreamCapacitorNetwork net() { return DreamCapacitorNetwork.get(L); }
    /**
     * Runs one full server tick; the supplier always reports time left, so nothing is cut short.
     */
    static void tick() { TestGame.server.tickServer(() -> true); }
    static void put(Level l, BlockPos p) { l.setBlock(p, LorleFen.DREAM_CAPACITOR_ARRAY.get().defaultBlockState(), 3); }
    static void rm(Level l, BlockPos p) { l.setBlock(p, Blocks.AIR.defaultBlockState(), 3); }
    static DreamCapacitorArrayBlockEntity be(BlockPos p) { return (DreamCapacitorArrayBlockEntity) L.getBlockEntity(p); }

    static Villager sleeper(BlockPos p) {
        Villager v = new Villager(EntityType.VILLAGER, L);
        L.addFreshEntity(v);
        // A villager asleep at p is what the network counts as a sleeper.
        v.startSleeping(p);
        return v;
    }

    static void use(ServerPlayer p, BlockPos pos) {
        p.gameMode.useItemOn(p, L, p.getMainHandItem(), InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.ZERO, Direction.UP, pos, false));
    }

    /**
     * Renders one client frame and joins the text of every draw call, so checks see everything on
     * screen.
     */
    static String shown() { return mc.renderFrame(0, 0).draws.stream().map(d -> d.what()).collect(Collectors.joining("|")); }

    @Test
    void j10ArraysShareCapacityChargeFromSleepersAndSave() {
        // Capacity before this test, because other arrays may already be registered.
        long cap = net().getCapacity();
        BlockPos a = new BlockPos(1000, 64, 0);
        Level nether = TestGame.server.getLevel(Level.NETHER);
        // Two touching arrays in the overworld and one at the same coordinates in the nether all
        // join the one network: three arrays add 30,000,000, so 10,000,000 each.
        put(L, a); put(L, a.east()); put(nether, a);
        // v sleeps nine blocks above a. w wakes up at once but carries the dream sleep effect, so
        // the test expects it to keep counting.
        Villager v = sleeper(a.offset(0, 9, 0)), w = sleeper(a.offset(5, 0, 5));
        w.stopSleeping();
        w.addEffect(new MobEffectInstance(LorleFen.DREAM_SLEEP, 100));
        // The first tick registers the arrays and finds the sleepers; the gain is measured over
        // the second tick alone.
        tick();
        long e = net().getEnergy();
        tick();
        assertEquals(e + 400, net().getEnergy());
        assertEquals(cap + 30_000_000, net().getCapacity());
        // Connection flags face neighbouring arrays: a's east face and the east array's west face
        // are set, a's west face is not.
        assertTrue(L.getBlockState(a).getValue(EAST));
        assertFalse(L.getBlockState(a).getValue(WEST));
        assertTrue(L.getBlockState(a.east()).getValue(WEST));
        // Saving and then clearing the storage cache makes net() read the saved data back, so
        // energy and capacity must survive a reload.
        L.getDataStorage().save();
        L.getDataStorage().cache.clear();
        assertEquals(e + 400, net().getEnergy());
        assertEquals(cap + 30_000_000, net().getCapacity());
        v.discard();
        w.discard();
        // With the sleepers gone the network is filled to capacity. Each entity is then saved,
        // unloaded, removed and reloaded, and the test checks that this loses neither energy nor
        // the two arrays' share of the capacity.
        net().setEnergy(cap + 30_000_000);
        for (BlockPos q : new BlockPos[] {a, a.east()}) {
            CompoundTag saved = be(q).saveWithId(L.registryAccess());
            be(q).onChunkUnloaded();
            L.removeBlockEntity(q);
            L.setBlockEntity(BlockEntity.loadStatic(q, L.getBlockState(q), saved, L.registryAccess()));
        }
        tick();
        assertEquals(cap + 30_000_000, net().getEnergy());
        assertEquals(cap + 30_000_000, net().getCapacity());
        rm(L, a); rm(L, a.east()); rm(nether, a);
        // Breaking all three arrays returns the capacity to its starting value.
        assertEquals(cap, net().getCapacity());
    }

    @Test
    void j11GuiShowsNetworkAndTogglesSwitches() {
        BlockPos a = new BlockPos(2000, 64, 0);
        put(L, a);
        Villager v = sleeper(a);
        tick();
        // 1,500,000 FE is shown as 1.50 MFE.
        net().setEnergy(1_500_000);
        use(TestGame.player, a);
        assertInstanceOf(DreamCapacitorMenu.class, TestGame.player.containerMenu);
        DreamCapacitorScreen s = assertInstanceOf(DreamCapacitorScreen.class, mc.screen);
        mc.tick();
        String text = shown();
        assertTrue(text.contains("电量: 1.50 MFE / "), text);
        // One sleeper is shown as producing 2000 FE per second.
        assertTrue(text.contains("入睡生物: 1 x") && text.contains("发电量: 2000 FE/秒") && text.contains("输入: 开"), text);
        // The 176×100 panel is centred; points (30, 70) and (110, 70) inside it hit the input and
        // output switches.
        s.mouseClicked((s.width - 176) / 2 + 30, (s.height - 100) / 2 + 70, 0);
        assertFalse(be(a).isInputEnabled());
        s.mouseClicked((s.width - 176) / 2 + 110, (s.height - 100) / 2 + 70, 0);
        assertFalse(be(a).isOutputEnabled());
        mc.tick();
        assertTrue(shown().contains("输入: 关|输出: 关"));
        s.onClose();
        v.discard();
        rm(L, a);
    }

    @Test
    void j12FeCapabilityMovesNetworkEnergy() {
        BlockPos a = new BlockPos(3000, 64, 0);
        put(L, a);
        tick();
        net().setEnergy(0);
        IEnergyStorage fe = L.getCapability(Capabilities.EnergyStorage.BLOCK, a, Direction.UP);
        // From zero, receiving 1000 and extracting 400 each move the full amount, leaving 600.
        assertEquals(1000, fe.receiveEnergy(1000, false));
        assertEquals(400, fe.extractEnergy(400, false));
        assertEquals(600, net().getEnergy());
        rm(L, a);
    }

    @Test
    void j13StrictEnergyConvertsJoules() {
        BlockPos a = new BlockPos(4000, 64, 0);
        put(L, a);
        tick();
        net().setEnergy(0);
        IStrictEnergyHandler j = L.getCapability(mekanism.common.capabilities.Capabilities.STRICT_ENERGY.block(), a, null);
        // Inserting 3 joules returns 1 and leaves 1 in the network.
        assertEquals(1, j.insertEnergy(0, 3, Action.EXECUTE));
        assertEquals(1, net().getEnergy());
        rm(L, a);
    }

    @Test
    void j14FourthPlacedArrayGrantsDreamElectricity() {
        ServerPlayer p = TestGame.join("Builder");
        p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(LorleFen.DREAM_CAPACITOR_ARRAY_ITEM.get(), 5));
        var adv = TestGame.server.getAdvancements().get(ResourceLocation.fromNamespaceAndPath("lorlefen", "dream_electricity"));
        for (int i = 0; i < 4; i++) {
            assertFalse(p.getAdvancements().getOrStartProgress(adv).isDone());
            // Clicking the top face places the array one block up at y 65. The x positions two
            // apart keep the arrays from touching. The advancement is done only after the fourth,
            // leaving 1 of the 5 items.
            use(p, new BlockPos(5000 + 2 * i, 64, 0));
        }
        assertTrue(p.getAdvancements().getOrStartProgress(adv).isDone());
        assertEquals(1, p.getMainHandItem().getCount());
        for (int i = 0; i < 4; i++) rm(L, new BlockPos(5000 + 2 * i, 65, 0));
    }

    @Test
    void networkClampsToCapacityZeroAndShrinkOnBreak() {
        BlockPos a = new BlockPos(6000, 64, 0);
        put(L, a); put(L, a.above());
        tick();
        DreamCapacitorNetwork n = net();
        long cap = n.getCapacity();
        // With room for only 5, an offer of 100 accepts 5, and the next tick sets FULL.
        n.setEnergy(cap - 5);
        assertEquals(5, n.addEnergy(100));
        tick();
        assertTrue(L.getBlockState(a).getValue(FULL));
        rm(L, a.above());
        // Removing one of the two arrays lowers capacity by 10,000,000, and the energy is cut down
        // to the new capacity.
        assertEquals(cap - 10_000_000, n.getEnergy());
        // Asking for Long.MAX_VALUE takes only what is stored and leaves 0.
        assertEquals(cap - 10_000_000, n.removeEnergy(Long.MAX_VALUE));
        assertEquals(0, n.getEnergy());
        rm(L, a);
    }

    @Test
    void valuesBeyondIntSplitInMenuAndClampForFe() {
        BlockPos a = new BlockPos(7000, 64, 0);
        put(L, a);
        tick();
        // 700 extra registrations in the End add at least 7,000,000,000 capacity, and
        // 6,500,000,000 energy is beyond int range.
        for (int i = 0; i < 700; i++) net().register(Level.END, new BlockPos(i, 0, 0));
        net().setEnergy(6_500_000_000L);
        be(a).setOutputEnabled(false);
        use(TestGame.player, a);
        DreamCapacitorMenu m = (DreamCapacitorMenu) mc.player.containerMenu;
        // The client menu must rebuild the exact long values and switch states from what the
        // server sent.
        assertEquals(6_500_000_000L, m.getEnergy());
        assertEquals(net().getCapacity(), m.getCapacity());
        assertTrue(m.isInputEnabled());
        assertFalse(m.isOutputEnabled());
        mc.screen.onClose();
        IEnergyStorage fe = L.getCapability(Capabilities.EnergyStorage.BLOCK, a, null);
        // FE storage reports ints, so both stored and maximum are capped at Integer.MAX_VALUE.
        assertEquals(Integer.MAX_VALUE, fe.getEnergyStored());
        assertEquals(Integer.MAX_VALUE, fe.getMaxEnergyStored());
        for (int i = 0; i < 700; i++) net().unregister(Level.END, new BlockPos(i, 0, 0));
        rm(L, a);
    }

    @Test
    void switchesRefuseAndSimulateKeepsEnergyAndClientHasNone() {
        BlockPos a = new BlockPos(8000, 64, 0);
        put(L, a);
        tick();
        net().setEnergy(1000);
        IEnergyStorage fe = L.getCapability(Capabilities.EnergyStorage.BLOCK, a, null);
        var cap = mekanism.common.capabilities.Capabilities.STRICT_ENERGY.block();
        IStrictEnergyHandler j = L.getCapability(cap, a, null);
        // Simulated calls report amounts but change nothing. Only the executed extraction of 5
        // joules counts, and it leaves 998.
        assertEquals(50, fe.receiveEnergy(50, true));
        assertEquals(20, j.extractEnergy(0, 20, Action.SIMULATE));
        assertEquals(5, j.extractEnergy(0, 5, Action.EXECUTE));
        assertEquals(998, net().getEnergy());
        be(a).setInputEnabled(false);
        be(a).setOutputEnabled(false);
        // With both switches off, FE receive and extract return 0. The strict insert returns all
        // 30 and the strict extract returns 0, so the energy stays at 998.
        assertEquals(0, fe.receiveEnergy(10, false));
        assertEquals(0, fe.extractEnergy(10, false));
        assertEquals(30, j.insertEnergy(0, 30, Action.EXECUTE));
        assertEquals(0, j.extractEnergy(0, 30, Action.EXECUTE));
        assertEquals(998, net().getEnergy());
        // An array in the client level exposes neither capability.
        put(mc.level, a);
        assertNull(mc.level.getCapability(Capabilities.EnergyStorage.BLOCK, a, null));
        assertNull(mc.level.getCapability(cap, a, null));
        rm(mc.level, a);
        rm(L, a);
    }
}

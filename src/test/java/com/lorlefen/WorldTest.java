/*
 * Drives the mod's blocks, fluid and world feature on the shared overworld: bud growth on the
 * budding crystal under random ticks, the half geode placed from its configured feature JSON,
 * dream rose survival and effect, and the dream source turning water into ore, dropped items into
 * nodules and standing players drowsy, plus its bucket and render layer. Each test uses its own
 * far-apart coordinates, and the helpers drop stacks at a block and find the ones inside that
 * block.
 */
package com.lorlefen;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.*;
import com.mojang.serialization.JsonOps;
import java.io.InputStreamReader;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.*;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class WorldTest {
    static ServerLevel lvl;
    /**
     * One seed-7 source shared by every test here, so its draws depend on which tests ran before;
     * the growth and geode counts are checked against ranges, not exact values.
     */
    static final RandomSource R = RandomSource.create(7);

    @BeforeAll
    static void boot() { TestGame.boot(); lvl = TestGame.level; }

    static Block at(BlockPos p) { return lvl.getBlockState(p).getBlock(); }
    static BlockState bud(Block b, Direction d) { return b.defaultBlockState().setValue(AmethystClusterBlock.FACING, d); }
    static ItemEntity drop(BlockPos p, Item i, int n) {
        // Centred and 0.2 above the floor, the entity sits inside the one-block box that items
        // queries.
        ItemEntity e = new ItemEntity(lvl, p.getX() + 0.5, p.getY() + 0.2, p.getZ() + 0.5, new ItemStack(i, n));
        lvl.addFreshEntity(e);
        return e;
    }
    static List<ItemEntity> items(BlockPos p, Item i) {
        return lvl.getEntitiesOfClass(ItemEntity.class, new net.minecraft.world.phys.AABB(p)).stream().filter(e -> e.getItem().is(i)).toList();
    }

    @Test
    void j4BuddingCrystalGrowsBuds() {
        BlockPos p = new BlockPos(500, 64, 500);
        lvl.setBlock(p, LorleFen.BUDDING_DREAM_CRYSTAL.get().defaultBlockState(), 3);
        BlockState s = lvl.getBlockState(p);
        int grown = 0;
        Set<Direction> seen = EnumSet.noneOf(Direction.class);
        // Each new bud is cleared right after it is seen, so all six sides stay free for the next
        // of the 1000 ticks.
        for (int i = 0; i < 1000; i++) {
            s.randomTick(lvl, p, R);
            for (Direction d : Direction.values()) if (!lvl.getBlockState(p.relative(d)).isAir()) {
                // A bud grown on side d faces d, away from the budding block, and is not
                // waterlogged.
                assertEquals(bud(LorleFen.SMALL_DREAM_BUD.get(), d).setValue(AmethystClusterBlock.WATERLOGGED, false), lvl.getBlockState(p.relative(d)));
                grown++; seen.add(d);
                lvl.setBlock(p.relative(d), Blocks.AIR.defaultBlockState(), 3);
            }
        }
        assertTrue(grown > 760 && grown < 840, "grown " + grown);
        assertEquals(6, seen.size());
        // The bud above faces away and should grow; the east bud faces NORTH, sideways to the
        // block, and must stay small.
        lvl.setBlock(p.above(), bud(LorleFen.SMALL_DREAM_BUD.get(), Direction.UP), 3);
        lvl.setBlock(p.east(), bud(LorleFen.SMALL_DREAM_BUD.get(), Direction.NORTH), 3);
        lvl.setBlock(p.north(), Blocks.WATER.defaultBlockState(), 3);
        List<Block> stages = new ArrayList<>(List.of(at(p.above())));
        for (int i = 0; i < 600; i++) {
            s.randomTick(lvl, p, R);
            if (at(p.above()) != stages.get(stages.size() - 1)) stages.add(at(p.above()));
        }
        assertEquals(List.of(LorleFen.SMALL_DREAM_BUD.get(), LorleFen.MEDIUM_DREAM_BUD.get(), LorleFen.LARGE_DREAM_BUD.get(), LorleFen.DREAM_CLUSTER.get()), stages);
        assertEquals(Direction.UP, lvl.getBlockState(p.above()).getValue(AmethystClusterBlock.FACING));
        assertEquals(bud(LorleFen.SMALL_DREAM_BUD.get(), Direction.NORTH), lvl.getBlockState(p.east()));
        // Water on the north side gains a bud facing NORTH that keeps the water and grows into a
        // cluster.
        assertEquals(bud(LorleFen.DREAM_CLUSTER.get(), Direction.NORTH).setValue(AmethystClusterBlock.WATERLOGGED, true), lvl.getBlockState(p.north()));
    }

    @Test
    @SuppressWarnings("unchecked")
    void j5HalfGeodeFromConfiguredFeature() throws Exception {
        // The feature type and its config come from the datapack's own JSON, decoded with the
        // config codec, so the test follows that file.
        JsonObject json = JsonParser.parseReader(new InputStreamReader(getClass().getResourceAsStream("/data/lorlefen/worldgen/configured_feature/dream_half_geode.json"))).getAsJsonObject();
        Feature<DreamHalfGeodeFeature.Config> f = (Feature<DreamHalfGeodeFeature.Config>) BuiltInRegistries.FEATURE.get(ResourceLocation.parse(json.get("type").getAsString()));
        BlockPos o = new BlockPos(3000, 100, 3000);
        assertTrue(f.place(new FeaturePlaceContext<>(lvl, R, o, DreamHalfGeodeFeature.Config.CODEC.parse(JsonOps.INSTANCE, json.get("config")).getOrThrow())));
        // Layers straight below the centre: calcite 6 down, smooth basalt 8 down and plain air 9
        // down, past the outer shell.
        assertEquals(Blocks.SMOOTH_BASALT, at(o.below(8)));
        assertEquals(Blocks.CALCITE, at(o.below(6)));
        assertEquals(Blocks.AIR, at(o.below(9)));
        int crystal = 0, budding = 0, clusters = 0, tunnel = 0;
        for (int x = -10; x <= 10; x++) for (int y = -10; y <= 10; y++) for (int z = -10; z <= 10; z++) {
            BlockPos q = o.offset(x, y, z);
            Block b = at(q);
            double d = Math.sqrt(x * x + y * y + z * z);
            // The crystal shell spans distances over 4.5 up to 5.5; the west half, x below 0, is
            // amethyst and the rest dream crystal, with budding kinds counted through
            // BuddingAmethystBlock.
            if (d > 4.5 && d <= 5.5 && b != Blocks.CAVE_AIR) {
                assertEquals(x < 0, b == Blocks.AMETHYST_BLOCK || b == Blocks.BUDDING_AMETHYST, q.toString());
                assertTrue(x < 0 || b == LorleFen.DREAM_CRYSTAL_BLOCK.get() || b == LorleFen.BUDDING_DREAM_CRYSTAL.get(), q.toString());
                crystal++;
                if (b instanceof BuddingAmethystBlock) budding++;
            }
            if (b instanceof AmethystClusterBlock) {
                Direction f2 = lvl.getBlockState(q).getValue(AmethystClusterBlock.FACING);
                // A dot product of facing and offset below zero means the cluster points back
                // toward the centre; a cluster at x=5 facing WEST gives -5.
                assertTrue(f2.getStepX() * x + f2.getStepY() * y + f2.getStepZ() * z < 0, "outward cluster at " + q);
                clusters++;
            }
            // Cave air 10 blocks out on the four horizontal axes, at any height, counts as tunnel;
            // each such spot also needs cave air 7 out, since 10*7/10 is 7.
            if (Math.abs(x) + Math.abs(z) == 10 && x * z == 0 && b == Blocks.CAVE_AIR) {
                tunnel++;
                assertEquals(Blocks.CAVE_AIR, at(o.offset(x * 7 / 10, y, z * 7 / 10)));
            }
        }
        // Budding blocks must exist but stay under one tenth of the shell.
        assertTrue(budding > 0 && budding < crystal / 10, budding + "/" + crystal);
        assertTrue(clusters > 3, "clusters " + clusters);
        assertEquals(6, tunnel);
    }

    @Test
    void j6DreamRose() {
        BlockPos p = new BlockPos(600, 64, 600);
        BlockState rose = LorleFen.DREAM_ROSE.get().defaultBlockState();
        for (Block b : List.of(Blocks.GRASS_BLOCK, Blocks.SNOW_BLOCK, Blocks.ICE, Blocks.DIRT, Blocks.CALCITE)) {
            lvl.setBlock(p.below(), b.defaultBlockState(), 3);
            assertEquals(b != Blocks.DIRT && b != Blocks.CALCITE, rose.canSurvive(lvl, p), b.toString());
        }
        Zombie z = EntityType.ZOMBIE.create(lvl);
        // On the client level the rose applies nothing; on the server it gives drowsiness at
        // amplifier 2 for 60 ticks.
        rose.entityInside(Minecraft.getInstance().level, p, z);
        assertFalse(z.hasEffect(LorleFen.DROWSINESS));
        rose.entityInside(lvl, p, z);
        assertEquals(2, z.getEffect(LorleFen.DROWSINESS).getAmplifier());
        assertEquals(60, z.getEffect(LorleFen.DROWSINESS).getDuration());
        // An item entity inside the rose must not throw.
        rose.entityInside(lvl, p, drop(p, Items.REDSTONE, 1));
    }

    @Test
    void j7DreamSource() {
        BlockPos p = new BlockPos(700, 64, 700);
        BlockState src = LorleFen.DREAM_SOURCE_BLOCK.get().defaultBlockState();
        lvl.setBlock(p, src, 3);
        lvl.setBlock(p.east(), Blocks.WATER.defaultBlockState(), 3);
        // Both a water source and flowing water at level 3 become dream ore, while the ice beside
        // the source stays.
        lvl.setBlock(p.above(), Blocks.WATER.defaultBlockState().setValue(LiquidBlock.LEVEL, 3), 3);
        lvl.setBlock(p.west(), Blocks.ICE.defaultBlockState(), 3);
        src.randomTick(lvl, p, R);
        assertEquals(LorleFen.DREAM_ORE.get(), at(p.east()));
        assertEquals(LorleFen.DREAM_ORE.get(), at(p.above()));
        assertEquals(Blocks.ICE, at(p.west()));

        BlockPos q = new BlockPos(800, 64, 800);
        // Sources at q, three blocks north of q, and 12 blocks east; for the raised spot the
        // source goes one block below and its items land above it.
        List<BlockPos> at = List.of(q, q.offset(0, 1, -3), q.offset(12, 0, 0));
        for (BlockPos b : at) {
            lvl.setBlock(b.getY() > 64 ? b.below() : b, src, 3);
            drop(b, LorleFen.DREAM_CRYSTAL.get(), 2);
            drop(b, Items.REDSTONE, 8);
        }
        ServerPlayer pl = TestGame.join("j7");
        pl.setPos(q.getX() + 0.5, q.getY(), q.getZ() + 2.5);
        // Nothing appears at q before the nearby player's tenth tick; after it each of the two
        // near sources holds one nodule and the one 12 blocks east holds none.
        for (int i = 0; i < 10; i++) {
            assertTrue(items(q, LorleFen.ENERGIZED_DREAM_NODULE.get()).isEmpty());
            pl.tick();
        }
        for (BlockPos b : at) assertEquals(b == at.get(2) ? 0 : 1, items(b, LorleFen.ENERGIZED_DREAM_NODULE.get()).size());

        pl.setPos(q.getX() + 0.5, q.getY(), q.getZ() + 0.5);
        // Reset so the 40-tick stay in the source starts from a known count.
        pl.tickCount = 0;
        for (int i = 0; i < 40; i++) pl.tick();
        assertEquals(2, pl.getEffect(LorleFen.DROWSINESS).getAmplifier());
        assertEquals(100, pl.getEffect(LorleFen.DROWSINESS).getDuration());
        assertEquals(2.0f, pl.getFoodData().getExhaustionLevel(), 1e-6);
        pl.discard();

        BucketItem bucket = LorleFen.DREAM_BUCKET.get();
        BlockPos r = new BlockPos(900, 64, 900);
        // With a null player and hit result the bucket still places a source block of the dream
        // fluid at r.
        assertTrue(bucket.emptyContents(null, lvl, r, null));
        assertTrue(lvl.getFluidState(r).is(LorleFen.DREAM_SOURCE.get()) && lvl.getFluidState(r).isSource());
        // Level 2 on the source block turns its fluid into the flowing form, whose bucket is the
        // same DREAM_BUCKET.
        lvl.setBlock(r, src.setValue(LiquidBlock.LEVEL, 2), 3);
        assertTrue(lvl.getFluidState(r).is(LorleFen.DREAM_SOURCE_FLOWING.get()));
        assertEquals(bucket, LorleFen.DREAM_SOURCE_FLOWING.get().getBucket());
        for (var fl : List.of(LorleFen.DREAM_SOURCE, LorleFen.DREAM_SOURCE_FLOWING))
            assertEquals(RenderType.translucent(), ItemBlockRenderTypes.getRenderLayer(fl.get().defaultFluidState()));
    }

    @Test
    void recipeOnePerCallDrainsStacksInOrder() {
        BlockPos p = new BlockPos(1000, 64, 1000);
        ItemEntity c = drop(p, LorleFen.DREAM_CRYSTAL.get(), 3), r1 = drop(p, Items.REDSTONE, 5), r2 = drop(p, Items.REDSTONE, 5),
                n = drop(p, LorleFen.ENERGIZED_DREAM_NODULE.get(), 1), eyes = drop(p, Items.ENDER_EYE, 3);
        // The first call runs one recipe, 2 crystals and 8 redstone taken as all 5 from r1 then 3
        // from r2, into a new energized nodule, so counts read 1, 0, 2, 1, 3 and there is no
        // charged nodule yet.
        DreamSourceBlock.convertItems(lvl, p);
        assertEquals(List.of(1, 0, 2, 1, 3), List.of(c.getItem().getCount(), r1.getItem().getCount(), r2.getItem().getCount(), n.getItem().getCount(), eyes.getItem().getCount()));
        assertEquals(2, items(p, LorleFen.ENERGIZED_DREAM_NODULE.get()).size());
        assertTrue(items(p, LorleFen.CHARGED_DREAM_NODULE.get()).isEmpty());
        // The second call spends n, dropped before the new nodule, and two ender eyes on one
        // charged nodule.
        DreamSourceBlock.convertItems(lvl, p);
        assertEquals(List.of(0, 1), List.of(n.getItem().getCount(), eyes.getItem().getCount()));
        assertEquals(1, items(p, LorleFen.CHARGED_DREAM_NODULE.get()).size());
        int all = lvl.getEntitiesOfClass(ItemEntity.class, new net.minecraft.world.phys.AABB(p)).size();
        // With 1 crystal, 2 redstone and 1 eye left no recipe fits, so nothing is spawned or
        // consumed.
        DreamSourceBlock.convertItems(lvl, p);
        assertEquals(all, lvl.getEntitiesOfClass(ItemEntity.class, new net.minecraft.world.phys.AABB(p)).size());
        assertEquals(List.of(1, 2, 1), List.of(c.getItem().getCount(), r2.getItem().getCount(), eyes.getItem().getCount()));
    }
}

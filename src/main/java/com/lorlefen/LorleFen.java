/*
 * Defines the mod's content as static deferred registry entries and connects those registries to
 * the loader. Class initialization creates sixteen DeferredRegister instances and adds entries to
 * them in field order. The suppliers handed to each register run later, when the mod event bus
 * fires that registry's registration event. That is why entries refer to each other through get()
 * inside suppliers rather than at field initialization. The loader calls the constructor with the
 * mod bus; it attaches all sixteen registers and, when the mekanism mod is loaded, reflectively
 * calls an optional compat class. The creative tab near the end gathers the registered items, in a
 * fixed order, for the inventory screen.
 */
package com.lorlefen;

import com.mojang.logging.LogUtils;

import java.util.EnumMap;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.fluids.FluidType;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import org.slf4j.Logger;

/**
 * The loader finds this class through the annotation, constructs it once with the mod event bus,
 * and thereby triggers the static initialization of every field below.
 */
@Mod(LorleFen.MODID)
public class LorleFen {

    /**
     * Namespace of every id registered here and of every ResourceLocation built with
     * fromNamespaceAndPath below, so texture paths, sound ids and jukebox song keys all resolve
     * under it.
     */
    public static final String MODID = "lorlefen";
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Each DeferredRegister only collects entries until register(modEventBus) is called in the
     * constructor; a register left out of the constructor would never have its entries created,
     * and calling get() on them would fail.
     */
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(MODID);

    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(MODID);

    public static final DeferredRegister<ArmorMaterial> ARMOR_MATERIALS = DeferredRegister.create(Registries.ARMOR_MATERIAL, MODID);

    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MODID);

    public static final DeferredRegister<MobEffect> MOB_EFFECTS = DeferredRegister.create(Registries.MOB_EFFECT, MODID);

    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES = DeferredRegister.create(Registries.PARTICLE_TYPE, MODID);

    public static final DeferredRegister<net.minecraft.world.entity.ai.village.poi.PoiType> POI_TYPES = DeferredRegister.create(Registries.POINT_OF_INTEREST_TYPE, MODID);

    public static final DeferredRegister<net.minecraft.world.entity.npc.VillagerProfession> PROFESSIONS = DeferredRegister.create(Registries.VILLAGER_PROFESSION, MODID);

    public static final DeferredRegister<Potion> POTIONS = DeferredRegister.create(Registries.POTION, MODID);

    public static final DeferredRegister<FluidType> FLUID_TYPES = DeferredRegister.create(NeoForgeRegistries.Keys.FLUID_TYPES, MODID);

    public static final DeferredRegister<Fluid> FLUIDS = DeferredRegister.create(Registries.FLUID, MODID);

    public static final DeferredRegister<Feature<?>> FEATURES = DeferredRegister.create(Registries.FEATURE, MODID);

    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(Registries.ENTITY_TYPE, MODID);

    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, MODID);

    public static final DeferredRegister<net.minecraft.world.inventory.MenuType<?>> MENUS = DeferredRegister.create(Registries.MENU, MODID);

    public static final DeferredRegister<net.minecraft.sounds.SoundEvent> SOUND_EVENTS = DeferredRegister.create(Registries.SOUND_EVENT, MODID);

    /**
     * One Properties object is shared by both ore blocks, so editing this chain changes both;
     * destroy time and explosion resistance are both 3.0, and drops need the correct tool. It must
     * stay above its users, because static fields initialize in textual order.
     */
    private static final BlockBehaviour.Properties ORE_PROPERTIES = BlockBehaviour.Properties.of()
            .mapColor(MapColor.COLOR_PINK)
            .strength(3.0f, 3.0f)
            .sound(SoundType.STONE)
            .requiresCorrectToolForDrops();

    /**
     * registerSimpleBlock wraps the shared properties in a plain Block; the ore's behaviour comes
     * entirely from ORE_PROPERTIES and from data files.
     */
    public static final DeferredBlock<Block> DREAM_ORE = BLOCKS.registerSimpleBlock("dream_ore", ORE_PROPERTIES);
    public static final DeferredBlock<Block> DEEPSLATE_DREAM_ORE = BLOCKS.registerSimpleBlock("deepslate_dream_ore", ORE_PROPERTIES);

    /**
     * Each block needs its own BlockItem to exist in inventories; registerSimpleBlockItem reuses
     * the block's registry name for the item.
     */
    public static final DeferredItem<BlockItem> DREAM_ORE_ITEM = ITEMS.registerSimpleBlockItem(DREAM_ORE);
    public static final DeferredItem<BlockItem> DEEPSLATE_DREAM_ORE_ITEM = ITEMS.registerSimpleBlockItem(DEEPSLATE_DREAM_ORE);

    /**
     * Shared crystal sound set that takes the amethyst block sounds at volume 1.0 and pitch 1.4,
     * so the crystal blocks sound higher than amethyst. The argument order is volume, pitch,
     * break, step, place, hit, fall.
     */
    public static final SoundType DREAM_CRYSTAL_SOUND = new SoundType(
            1.0F, 1.4F,
            net.minecraft.sounds.SoundEvents.AMETHYST_BLOCK_BREAK,
            net.minecraft.sounds.SoundEvents.AMETHYST_BLOCK_STEP,
            net.minecraft.sounds.SoundEvents.AMETHYST_BLOCK_PLACE,
            net.minecraft.sounds.SoundEvents.AMETHYST_BLOCK_HIT,
            net.minecraft.sounds.SoundEvents.AMETHYST_BLOCK_FALL);

    /**
     * A single strength value of 1.5 sets both destroy time and explosion resistance to 1.5.
     */
    public static final DeferredBlock<Block> DREAM_CRYSTAL_BLOCK = BLOCKS.registerSimpleBlock("dream_crystal_block",
            BlockBehaviour.Properties.of()
                    .mapColor(MapColor.COLOR_PINK)
                    .strength(1.5f)
                    .sound(DREAM_CRYSTAL_SOUND)
                    .requiresCorrectToolForDrops());

    public static final DeferredItem<BlockItem> DREAM_CRYSTAL_BLOCK_ITEM = ITEMS.registerSimpleBlockItem(DREAM_CRYSTAL_BLOCK);

    /**
     * randomTicks is what lets the block receive random block ticks at all; without it,
     * BuddingDreamCrystalBlock's random-tick logic would never be called.
     */
    public static final DeferredBlock<BuddingDreamCrystalBlock> BUDDING_DREAM_CRYSTAL = BLOCKS.register("budding_dream_crystal",
            () -> new BuddingDreamCrystalBlock(BlockBehaviour.Properties.of()
                    .mapColor(MapColor.COLOR_PINK)
                    .strength(1.5f)
                    .sound(DREAM_CRYSTAL_SOUND)
                    .requiresCorrectToolForDrops()
                    .randomTicks()));
    public static final DeferredItem<BlockItem> BUDDING_DREAM_CRYSTAL_ITEM = ITEMS.registerSimpleBlockItem(BUDDING_DREAM_CRYSTAL);

    /**
     * The two floats passed to AmethystClusterBlock give the shape's height and side inset: 7 and
     * 3 here, against 5/3, 4/3 and 3/4 for the smaller buds. Light drops from 5 for the cluster to
     * 4, 2 and 1 for the buds. PushReaction.DESTROY makes pistons break the cluster instead of
     * moving it, and noOcclusion keeps neighbouring faces rendered through it.
     */
    public static final DeferredBlock<net.minecraft.world.level.block.AmethystClusterBlock> DREAM_CLUSTER = BLOCKS.register("dream_cluster",
            () -> new net.minecraft.world.level.block.AmethystClusterBlock(7.0F, 3.0F, BlockBehaviour.Properties.of()
                    .mapColor(MapColor.COLOR_PINK)
                    .forceSolidOn()
                    .noOcclusion()
                    .sound(DREAM_CRYSTAL_SOUND)
                    .strength(1.5f)
                    .lightLevel(s -> 5)
                    .pushReaction(PushReaction.DESTROY)));
    /**
     * Same setup as the cluster with a 5.0 tall shape and light level 4; it uses the vanilla large
     * amethyst bud sounds instead of DREAM_CRYSTAL_SOUND.
     */
    public static final DeferredBlock<net.minecraft.world.level.block.AmethystClusterBlock> LARGE_DREAM_BUD = BLOCKS.register("large_dream_bud",
            () -> new net.minecraft.world.level.block.AmethystClusterBlock(5.0F, 3.0F, BlockBehaviour.Properties.of()
                    .mapColor(MapColor.COLOR_PINK)
                    .forceSolidOn()
                    .noOcclusion()
                    .sound(SoundType.LARGE_AMETHYST_BUD)
                    .strength(1.5f)
                    .lightLevel(s -> 4)
                    .pushReaction(PushReaction.DESTROY)));
    /**
     * Medium stage: 4.0 tall shape, 3.0 inset, light level 2, vanilla medium bud sounds.
     */
    public static final DeferredBlock<net.minecraft.world.level.block.AmethystClusterBlock> MEDIUM_DREAM_BUD = BLOCKS.register("medium_dream_bud",
            () -> new net.minecraft.world.level.block.AmethystClusterBlock(4.0F, 3.0F, BlockBehaviour.Properties.of()
                    .mapColor(MapColor.COLOR_PINK)
                    .forceSolidOn()
                    .noOcclusion()
                    .sound(SoundType.MEDIUM_AMETHYST_BUD)
                    .strength(1.5f)
                    .lightLevel(s -> 2)
                    .pushReaction(PushReaction.DESTROY)));
    /**
     * Smallest stage: 3.0 tall with a 4.0 inset, so the shape is narrower as well as shorter, and
     * it gives light level 1.
     */
    public static final DeferredBlock<net.minecraft.world.level.block.AmethystClusterBlock> SMALL_DREAM_BUD = BLOCKS.register("small_dream_bud",
            () -> new net.minecraft.world.level.block.AmethystClusterBlock(3.0F, 4.0F, BlockBehaviour.Properties.of()
                    .mapColor(MapColor.COLOR_PINK)
                    .forceSolidOn()
                    .noOcclusion()
                    .sound(SoundType.SMALL_AMETHYST_BUD)
                    .strength(1.5f)
                    .lightLevel(s -> 1)
                    .pushReaction(PushReaction.DESTROY)));

    /**
     * Item forms of the four growth stages, listed in the creative tab from small to cluster.
     */
    public static final DeferredItem<BlockItem> DREAM_CLUSTER_ITEM = ITEMS.registerSimpleBlockItem(DREAM_CLUSTER);
    public static final DeferredItem<BlockItem> LARGE_DREAM_BUD_ITEM = ITEMS.registerSimpleBlockItem(LARGE_DREAM_BUD);
    public static final DeferredItem<BlockItem> MEDIUM_DREAM_BUD_ITEM = ITEMS.registerSimpleBlockItem(MEDIUM_DREAM_BUD);
    public static final DeferredItem<BlockItem> SMALL_DREAM_BUD_ITEM = ITEMS.registerSimpleBlockItem(SMALL_DREAM_BUD);

    /**
     * Properties shared by every decorative crystal building block below; it matches the crystal
     * block's settings, so all these variants break alike and need the correct tool to drop.
     */
    private static final BlockBehaviour.Properties BUILD_PROP = BlockBehaviour.Properties.of()
            .mapColor(MapColor.COLOR_PINK)
            .strength(1.5f)
            .sound(DREAM_CRYSTAL_SOUND)
            .requiresCorrectToolForDrops();

    public static final DeferredBlock<Block> DREAM_CRYSTAL_CUT = BLOCKS.registerSimpleBlock("dream_crystal_cut", BUILD_PROP);
    public static final DeferredBlock<Block> DREAM_CRYSTAL_POLISHED = BLOCKS.registerSimpleBlock("dream_crystal_polished", BUILD_PROP);
    public static final DeferredBlock<Block> DREAM_CRYSTAL_POLISHED_BRICKS = BLOCKS.registerSimpleBlock("dream_crystal_polished_bricks", BUILD_PROP);
    public static final DeferredBlock<Block> DREAM_CRYSTAL_SMALL_BRICKS = BLOCKS.registerSimpleBlock("dream_crystal_small_bricks", BUILD_PROP);
    /**
     * RotatedPillarBlock adds an axis property, so the pillar turns to match the face it is placed
     * against.
     */
    public static final DeferredBlock<net.minecraft.world.level.block.RotatedPillarBlock> DREAM_CRYSTAL_PILLAR = BLOCKS.register("dream_crystal_pillar",
            () -> new net.minecraft.world.level.block.RotatedPillarBlock(BUILD_PROP));

    /**
     * StairBlock copies its look and behaviour from a base block state. Reading
     * DREAM_CRYSTAL_CUT.get() inside the supplier works because the cut block was added to BLOCKS
     * earlier, and registration follows insertion order. Moving this field above its base block
     * would make get() fail during registration.
     */
    public static final DeferredBlock<net.minecraft.world.level.block.StairBlock> DREAM_CRYSTAL_CUT_STAIRS = BLOCKS.register("dream_crystal_cut_stairs",
            () -> new net.minecraft.world.level.block.StairBlock(DREAM_CRYSTAL_CUT.get().defaultBlockState(), BUILD_PROP));
    /**
     * Walls and slabs need no base state, only the shared properties.
     */
    public static final DeferredBlock<net.minecraft.world.level.block.WallBlock> DREAM_CRYSTAL_CUT_WALL = BLOCKS.register("dream_crystal_cut_wall",
            () -> new net.minecraft.world.level.block.WallBlock(BUILD_PROP));
    public static final DeferredBlock<net.minecraft.world.level.block.SlabBlock> DREAM_CRYSTAL_CUT_SLAB = BLOCKS.register("dream_crystal_cut_slab",
            () -> new net.minecraft.world.level.block.SlabBlock(BUILD_PROP));

    /**
     * Polished family: stairs take the polished block's default state as their base, with the same
     * ordering dependency as the cut stairs.
     */
    public static final DeferredBlock<net.minecraft.world.level.block.StairBlock> DREAM_CRYSTAL_POLISHED_STAIRS = BLOCKS.register("dream_crystal_polished_stairs",
            () -> new net.minecraft.world.level.block.StairBlock(DREAM_CRYSTAL_POLISHED.get().defaultBlockState(), BUILD_PROP));
    public static final DeferredBlock<net.minecraft.world.level.block.WallBlock> DREAM_CRYSTAL_POLISHED_WALL = BLOCKS.register("dream_crystal_polished_wall",
            () -> new net.minecraft.world.level.block.WallBlock(BUILD_PROP));
    public static final DeferredBlock<net.minecraft.world.level.block.SlabBlock> DREAM_CRYSTAL_POLISHED_SLAB = BLOCKS.register("dream_crystal_polished_slab",
            () -> new net.minecraft.world.level.block.SlabBlock(BUILD_PROP));

    /**
     * Polished bricks family; the stairs depend on DREAM_CRYSTAL_POLISHED_BRICKS having been
     * registered first.
     */
    public static final DeferredBlock<net.minecraft.world.level.block.StairBlock> DREAM_CRYSTAL_POLISHED_BRICKS_STAIRS = BLOCKS.register("dream_crystal_polished_bricks_stairs",
            () -> new net.minecraft.world.level.block.StairBlock(DREAM_CRYSTAL_POLISHED_BRICKS.get().defaultBlockState(), BUILD_PROP));
    public static final DeferredBlock<net.minecraft.world.level.block.WallBlock> DREAM_CRYSTAL_POLISHED_BRICKS_WALL = BLOCKS.register("dream_crystal_polished_bricks_wall",
            () -> new net.minecraft.world.level.block.WallBlock(BUILD_PROP));
    public static final DeferredBlock<net.minecraft.world.level.block.SlabBlock> DREAM_CRYSTAL_POLISHED_BRICKS_SLAB = BLOCKS.register("dream_crystal_polished_bricks_slab",
            () -> new net.minecraft.world.level.block.SlabBlock(BUILD_PROP));

    /**
     * Small bricks family; the stairs depend on DREAM_CRYSTAL_SMALL_BRICKS having been registered
     * first.
     */
    public static final DeferredBlock<net.minecraft.world.level.block.StairBlock> DREAM_CRYSTAL_SMALL_BRICKS_STAIRS = BLOCKS.register("dream_crystal_small_bricks_stairs",
            () -> new net.minecraft.world.level.block.StairBlock(DREAM_CRYSTAL_SMALL_BRICKS.get().defaultBlockState(), BUILD_PROP));
    public static final DeferredBlock<net.minecraft.world.level.block.WallBlock> DREAM_CRYSTAL_SMALL_BRICKS_WALL = BLOCKS.register("dream_crystal_small_bricks_wall",
            () -> new net.minecraft.world.level.block.WallBlock(BUILD_PROP));
    public static final DeferredBlock<net.minecraft.world.level.block.SlabBlock> DREAM_CRYSTAL_SMALL_BRICKS_SLAB = BLOCKS.register("dream_crystal_small_bricks_slab",
            () -> new net.minecraft.world.level.block.SlabBlock(BUILD_PROP));

    /**
     * Item forms of the full building blocks and the pillar; each reuses its block's id.
     */
    public static final DeferredItem<BlockItem> DREAM_CRYSTAL_CUT_ITEM = ITEMS.registerSimpleBlockItem(DREAM_CRYSTAL_CUT);
    public static final DeferredItem<BlockItem> DREAM_CRYSTAL_POLISHED_ITEM = ITEMS.registerSimpleBlockItem(DREAM_CRYSTAL_POLISHED);
    public static final DeferredItem<BlockItem> DREAM_CRYSTAL_POLISHED_BRICKS_ITEM = ITEMS.registerSimpleBlockItem(DREAM_CRYSTAL_POLISHED_BRICKS);
    public static final DeferredItem<BlockItem> DREAM_CRYSTAL_SMALL_BRICKS_ITEM = ITEMS.registerSimpleBlockItem(DREAM_CRYSTAL_SMALL_BRICKS);
    public static final DeferredItem<BlockItem> DREAM_CRYSTAL_PILLAR_ITEM = ITEMS.registerSimpleBlockItem(DREAM_CRYSTAL_PILLAR);

    /**
     * Item forms of each stair, wall and slab variant, grouped by family in the same order as the
     * blocks.
     */
    public static final DeferredItem<BlockItem> DREAM_CRYSTAL_CUT_STAIRS_ITEM = ITEMS.registerSimpleBlockItem(DREAM_CRYSTAL_CUT_STAIRS);
    public static final DeferredItem<BlockItem> DREAM_CRYSTAL_CUT_WALL_ITEM = ITEMS.registerSimpleBlockItem(DREAM_CRYSTAL_CUT_WALL);
    public static final DeferredItem<BlockItem> DREAM_CRYSTAL_CUT_SLAB_ITEM = ITEMS.registerSimpleBlockItem(DREAM_CRYSTAL_CUT_SLAB);

    public static final DeferredItem<BlockItem> DREAM_CRYSTAL_POLISHED_STAIRS_ITEM = ITEMS.registerSimpleBlockItem(DREAM_CRYSTAL_POLISHED_STAIRS);
    public static final DeferredItem<BlockItem> DREAM_CRYSTAL_POLISHED_WALL_ITEM = ITEMS.registerSimpleBlockItem(DREAM_CRYSTAL_POLISHED_WALL);
    public static final DeferredItem<BlockItem> DREAM_CRYSTAL_POLISHED_SLAB_ITEM = ITEMS.registerSimpleBlockItem(DREAM_CRYSTAL_POLISHED_SLAB);

    public static final DeferredItem<BlockItem> DREAM_CRYSTAL_POLISHED_BRICKS_STAIRS_ITEM = ITEMS.registerSimpleBlockItem(DREAM_CRYSTAL_POLISHED_BRICKS_STAIRS);
    public static final DeferredItem<BlockItem> DREAM_CRYSTAL_POLISHED_BRICKS_WALL_ITEM = ITEMS.registerSimpleBlockItem(DREAM_CRYSTAL_POLISHED_BRICKS_WALL);
    public static final DeferredItem<BlockItem> DREAM_CRYSTAL_POLISHED_BRICKS_SLAB_ITEM = ITEMS.registerSimpleBlockItem(DREAM_CRYSTAL_POLISHED_BRICKS_SLAB);

    public static final DeferredItem<BlockItem> DREAM_CRYSTAL_SMALL_BRICKS_STAIRS_ITEM = ITEMS.registerSimpleBlockItem(DREAM_CRYSTAL_SMALL_BRICKS_STAIRS);
    public static final DeferredItem<BlockItem> DREAM_CRYSTAL_SMALL_BRICKS_WALL_ITEM = ITEMS.registerSimpleBlockItem(DREAM_CRYSTAL_SMALL_BRICKS_WALL);
    public static final DeferredItem<BlockItem> DREAM_CRYSTAL_SMALL_BRICKS_SLAB_ITEM = ITEMS.registerSimpleBlockItem(DREAM_CRYSTAL_SMALL_BRICKS_SLAB);

    /**
     * Flower-style settings: no collision box, instant breaking, grass sounds. OffsetType.XZ
     * shifts the rendered model and shape sideways by a per-position random amount, so rows of
     * roses do not line up exactly.
     */
    public static final DeferredBlock<DreamRoseBlock> DREAM_ROSE = BLOCKS.register("dream_rose",
            () -> new DreamRoseBlock(BlockBehaviour.Properties.of()
                    .mapColor(MapColor.COLOR_PINK)
                    .noCollission()
                    .instabreak()
                    .sound(SoundType.GRASS)
                    .offsetType(BlockBehaviour.OffsetType.XZ)));

    public static final DeferredItem<BlockItem> DREAM_ROSE_ITEM = ITEMS.registerSimpleBlockItem(DREAM_ROSE);


    /**
     * Registers only the feature type; its Config.CODEC lets configured features in data files
     * supply the settings that the feature reads when it places.
     */
    public static final DeferredHolder<Feature<?>, Feature<?>> DREAM_HALF_GEODE =
            FEATURES.register("dream_half_geode", () -> new DreamHalfGeodeFeature(DreamHalfGeodeFeature.Config.CODEC));

    // Workstation is the research table from the other mod when present, otherwise a crafting table
    public static final DeferredHolder<net.minecraft.world.entity.ai.village.poi.PoiType, net.minecraft.world.entity.ai.village.poi.PoiType> DREAM_SMITH_POI =
            POI_TYPES.register("dream_smith", () -> {
                // The lookup runs when the POI supplier runs during registration, not at class
                // load. An id missing from the block registry comes back as the registry default,
                // air, which the next check treats as absent.
                net.minecraft.world.level.block.Block work = net.minecraft.core.registries.BuiltInRegistries.BLOCK
                        .get(net.minecraft.resources.ResourceLocation.fromNamespaceAndPath("pasterdream", "research_table"));
                // Both null and air count as absent, so the profession still gets a usable
                // workstation without the other mod.
                if (work == null || work == net.minecraft.world.level.block.Blocks.AIR) {
                    work = net.minecraft.world.level.block.Blocks.CRAFTING_TABLE;
                }
                // Every possible state of the chosen block counts as this POI, so any facing or
                // variant of the workstation qualifies. The 1, 1 arguments allow one villager to
                // claim each workstation and set a valid range of 1.
                return new net.minecraft.world.entity.ai.village.poi.PoiType(
                        com.google.common.collect.ImmutableSet.copyOf(work.getStateDefinition().getPossibleStates()),
                        1, 1);
            });

    /**
     * Both predicates accept only holders keyed to DREAM_SMITH_POI: the first checks the
     * workstation a villager already holds, the second decides which sites it may claim. The empty
     * sets mean no requested items and no secondary POI blocks; the armorer work sound plays while
     * working.
     */
    public static final DeferredHolder<net.minecraft.world.entity.npc.VillagerProfession, net.minecraft.world.entity.npc.VillagerProfession> DREAM_SMITH =
            PROFESSIONS.register("dream_smith", () -> new net.minecraft.world.entity.npc.VillagerProfession(
                    "dream_smith",
                    poi -> poi.is(DREAM_SMITH_POI.getKey()),
                    poi -> poi.is(DREAM_SMITH_POI.getKey()),
                    com.google.common.collect.ImmutableSet.of(),
                    com.google.common.collect.ImmutableSet.of(),
                    net.minecraft.sounds.SoundEvents.VILLAGER_WORK_ARMORER
            ));

    /**
     * Physical traits of the fluid: entities can neither swim in it nor drown in it. Viscosity
     * 1200 is above the default of 1000, so it flows more slowly than water, while density 1000
     * and temperature 300 equal the defaults. It gives light level 7. The descriptionId supplies
     * the translation key for its name.
     */
    public static final DeferredHolder<net.neoforged.neoforge.fluids.FluidType, net.neoforged.neoforge.fluids.FluidType> DREAM_SOURCE_FLUID_TYPE =
            FLUID_TYPES.register("dream_source", () -> new net.neoforged.neoforge.fluids.FluidType(
                    net.neoforged.neoforge.fluids.FluidType.Properties.create()
                            .descriptionId("block.lorlefen.dream_source")
                            .canSwim(false)
                            .canDrown(false)
                            .viscosity(1200)
                            .density(1000)
                            .lightLevel(7)
                            .temperature(300)
            ) {
                // Client-only rendering hooks, supplied through the consumer so that client
                // classes are only touched on the client side.
                @Override
                public void initializeClient(java.util.function.Consumer<net.neoforged.neoforge.client.extensions.common.IClientFluidTypeExtensions> consumer) {
                    // Both textures are ids resolved under the mod namespace, and the flowing
                    // texture is used on sloped surfaces.
                    consumer.accept(new net.neoforged.neoforge.client.extensions.common.IClientFluidTypeExtensions() {
                        @Override
                        public net.minecraft.resources.ResourceLocation getStillTexture() {
                            return net.minecraft.resources.ResourceLocation.fromNamespaceAndPath(MODID, "block/dream_source_still");
                        }
                        @Override
                        public net.minecraft.resources.ResourceLocation getFlowingTexture() {
                            return net.minecraft.resources.ResourceLocation.fromNamespaceAndPath(MODID, "block/dream_source_flow");
                        }
                        @Override
                        public int getTintColor() {
                            // A fully opaque white tint multiplies every channel by one, so the
                            // textures render with their own colours.
                            return 0xFFFFFFFF;
                        }
                    });
                }
            });

    /**
     * Source and flowing forms are separate fluid ids. The shared "dream_source" path in the fluid
     * type, fluid and block registries does not clash, because each registry has its own id space.
     */
    public static final DeferredHolder<Fluid, FlowingFluid> DREAM_SOURCE =
            FLUIDS.register("dream_source", DreamSourceFluid.Source::new);
    public static final DeferredHolder<Fluid, FlowingFluid> DREAM_SOURCE_FLOWING =
            FLUIDS.register("dream_flowing", DreamSourceFluid.Flowing::new);

    /**
     * The liquid block takes the source fluid through get() inside its supplier, so the fluid must
     * already be registered when blocks are built. noLootTable means breaking the block drops
     * nothing. Strength 100 makes it effectively unbreakable by mining, and replaceable lets other
     * blocks be placed straight into it.
     */
    public static final DeferredBlock<DreamSourceBlock> DREAM_SOURCE_BLOCK = BLOCKS.register("dream_source",
            () -> new DreamSourceBlock(DREAM_SOURCE.get(),
                    BlockBehaviour.Properties.of()
                            .mapColor(MapColor.COLOR_PINK)
                            .replaceable()
                            .noCollission()
                            .strength(100.0F)
                            .noLootTable()
                            .liquid()
                            .pushReaction(PushReaction.DESTROY)
                            .sound(SoundType.EMPTY)
                            .lightLevel(s -> 7)
                            .randomTicks()));

    /**
     * A bucket filled with the dream source fluid. craftRemainder leaves an empty vanilla bucket
     * in the grid when it is used in a recipe, and stacksTo(1) keeps filled buckets unstackable.
     */
    public static final DeferredItem<net.minecraft.world.item.BucketItem> DREAM_BUCKET = ITEMS.register("dream_bucket",
            () -> new net.minecraft.world.item.BucketItem(DREAM_SOURCE.get(),
                    new Item.Properties()
                            .craftRemainder(Items.BUCKET)
                            .stacksTo(1)));

    /**
     * Strength 0.2 makes the bed break almost instantly; noOcclusion stops it from hiding faces of
     * adjacent blocks.
     */
    public static final DeferredBlock<DreamBedBlock> DREAM_BED = BLOCKS.register("dream_bed",
            () -> new DreamBedBlock(BlockBehaviour.Properties.of()
                    .mapColor(MapColor.COLOR_PINK)
                    .strength(0.2f)
                    .sound(SoundType.WOOD)
                    .noOcclusion()));

    /**
     * Binds the bed block entity to DREAM_BED only, so the bed block must be registered first.
     * build(null) passes no data-fixer type.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<DreamBedBlockEntity>> DREAM_BED_BE_TYPE =
            BLOCK_ENTITY_TYPES.register("dream_bed", () -> BlockEntityType.Builder.of(DreamBedBlockEntity::new, DREAM_BED.get()).build(null));

    public static final DeferredItem<BlockItem> DREAM_BED_ITEM = ITEMS.registerSimpleBlockItem(DREAM_BED);


    /**
     * Wishes stack to 16 instead of the default 64.
     */
    public static final DeferredItem<Item> DREAM_WISH = ITEMS.registerSimpleItem("dream_wish",
            new Item.Properties()
                    .stacksTo(16));

    /**
     * Hitbox of 0.6 wide by 1.9 tall. The string passed to build is the entity's id, and MONSTER
     * places it in the hostile spawn category.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<DreamNightmareEntity>> MINER_NIGHTMARE =
            ENTITY_TYPES.register("miner_nightmare", () -> EntityType.Builder.of(DreamNightmareEntity::new, MobCategory.MONSTER)
                    .sized(0.6F, 1.9F)
                    .build("miner_nightmare"));

    /**
     * Plain items with no custom class: BOTTLED_DREAM, PURE_DREAM and ENRICHED_WISH stack to 16,
     * the rest use the default 64.
     */
    public static final DeferredItem<Item> BOTTLED_DREAM = ITEMS.registerSimpleItem("bottled_dream",
            new Item.Properties()
                    .stacksTo(16));

    public static final DeferredItem<Item> PAEAN_INGOT = ITEMS.registerSimpleItem("paean_ingot",
            new Item.Properties());

    public static final DeferredItem<Item> PURE_DREAM = ITEMS.registerSimpleItem("pure_dream",
            new Item.Properties()
                    .stacksTo(16));

    public static final DeferredItem<Item> ENERGIZED_DREAM_NODULE = ITEMS.registerSimpleItem("energized_dream_nodule",
            new Item.Properties());

    public static final DeferredItem<Item> CHARGED_DREAM_NODULE = ITEMS.registerSimpleItem("charged_dream_nodule",
            new Item.Properties());

    /**
     * The two incomplete items are not added to the creative tab below, so they only appear
     * through recipes or commands.
     */
    public static final DeferredItem<Item> INCOMPLETE_CHARGED_DREAM_NODULE = ITEMS.registerSimpleItem("incomplete_charged_dream_nodule",
            new Item.Properties());

    public static final DeferredItem<Item> INCOMPLETE_BOTTLED_DREAM = ITEMS.registerSimpleItem("incomplete_bottled_dream",
            new Item.Properties());

    public static final DeferredItem<Item> WAIL_INGOT = ITEMS.registerSimpleItem("wail_ingot",
            new Item.Properties());

    public static final DeferredItem<Item> ENRICHED_WISH = ITEMS.registerSimpleItem("enriched_wish",
            new Item.Properties()
                    .stacksTo(16));

    /**
     * Uses register with a supplier rather than registerSimpleItem, because it needs the
     * DreamNoduleItem subclass instead of a plain Item.
     */
    public static final DeferredItem<Item> RAW_DREAM_NODULE = ITEMS.register("raw_dream_nodule",
            () -> new DreamNoduleItem(new Item.Properties()));

    public static final DeferredItem<Item> DREAM_NODULE = ITEMS.registerSimpleItem("dream_nodule",
            new Item.Properties());

    public static final DeferredItem<Item> DREAM_CRYSTAL = ITEMS.registerSimpleItem("dream_crystal",
            new Item.Properties());

    public static final DeferredItem<Item> DREAM_GEM = ITEMS.registerSimpleItem("dream_gem",
            new Item.Properties());

    /**
     * stacksTo(64) states the default stack size explicitly.
     */
    public static final DeferredItem<Item> DREAM_CAPACITOR = ITEMS.registerSimpleItem("dream_capacitor",
            new Item.Properties()
                    .stacksTo(64));

    /**
     * Sturdier than the crystal blocks: destroy time 5.0, explosion resistance 6.0, metal sounds.
     */
    public static final DeferredBlock<DreamCapacitorArrayBlock> DREAM_CAPACITOR_ARRAY = BLOCKS.register("dream_capacitor_array",
            () -> new DreamCapacitorArrayBlock(BlockBehaviour.Properties.of()
                    .mapColor(MapColor.COLOR_PINK)
                    .strength(5.0f, 6.0f)
                    .sound(SoundType.METAL)
                    .requiresCorrectToolForDrops()));

    /**
     * A custom item class is built around the array block, so it is registered with a supplier
     * instead of registerSimpleBlockItem, and it reads the block through get() at registration
     * time.
     */
    public static final DeferredItem<DreamCapacitorArrayItem> DREAM_CAPACITOR_ARRAY_ITEM = ITEMS.register("dream_capacitor_array",
            () -> new DreamCapacitorArrayItem(DREAM_CAPACITOR_ARRAY.get(), new Item.Properties()));

    /**
     * Binds the capacitor array block entity to its single block; the block must be registered
     * first.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<DreamCapacitorArrayBlockEntity>> DREAM_CAPACITOR_ARRAY_BE =
            BLOCK_ENTITY_TYPES.register("dream_capacitor_array",
                () -> BlockEntityType.Builder.of(DreamCapacitorArrayBlockEntity::new, DREAM_CAPACITOR_ARRAY.get()).build(null));

    /**
     * The menu type uses DreamCapacitorMenu::clientFactory to rebuild the menu on the client when
     * the server opens it, and it is enabled under the default feature flags.
     */
    public static final net.neoforged.neoforge.registries.DeferredHolder<net.minecraft.world.inventory.MenuType<?>, net.minecraft.world.inventory.MenuType<DreamCapacitorMenu>> DREAM_CAPACITOR_MENU =
            MENUS.register("dream_capacitor",
                () -> new net.minecraft.world.inventory.MenuType<>(DreamCapacitorMenu::clientFactory, net.minecraft.world.flag.FeatureFlags.DEFAULT_FLAGS));

    /**
     * A variable-range sound event has a hearing distance that scales with its playback volume.
     */
    public static final java.util.function.Supplier<net.minecraft.sounds.SoundEvent> DREAM_DISC_SOUND =
            SOUND_EVENTS.register("music_disc.gouzhiqishi",
                () -> net.minecraft.sounds.SoundEvent.createVariableRangeEvent(
                    net.minecraft.resources.ResourceLocation.fromNamespaceAndPath(MODID, "music_disc.gouzhiqishi")));

    /**
     * Only a key into the data-driven jukebox song registry; the song itself, which links to the
     * sound event, is loaded from data under this id.
     */
    public static final net.minecraft.resources.ResourceKey<net.minecraft.world.item.JukeboxSong> DREAM_DISC_SONG_KEY =
            net.minecraft.resources.ResourceKey.create(net.minecraft.core.registries.Registries.JUKEBOX_SONG,
                    net.minecraft.resources.ResourceLocation.fromNamespaceAndPath(MODID, "gouzhiqishi"));

    /**
     * jukeboxPlayable attaches the song key, so a jukebox plays the song the key resolves to. The
     * disc is rare and does not stack.
     */
    public static final java.util.function.Supplier<Item> DREAM_DISC = ITEMS.register("dream_disc",
            () -> new Item(new Item.Properties()
                    .stacksTo(1)
                    .rarity(Rarity.RARE)
                    .jukeboxPlayable(DREAM_DISC_SONG_KEY)));

    /**
     * Filled by the static block below during class initialization, and read in order by the
     * creative tab. It has to be declared above that block, or add would run on a null list.
     */
    public static final java.util.List<java.util.function.Supplier<Item>> DREAM_DISCS = new java.util.ArrayList<>();
    // Registers the numbered discs disc_01..disc_08 with their sound events
    static {
        // For i from 1 to 8, %02d pads the number to two digits. At i = 3, for example, song is
        // "disc_03", the sound event is "music_disc.disc_03", the item id is "dream_disc_03" and
        // the song key is lorlefen:disc_03.
        for (int i = 1; i <= 8; i++) {
            // The strings are final locals so that the lambdas, which run later during
            // registration, can capture each iteration's own value.
            final String song = String.format("disc_%02d", i);
            final String id = String.format("dream_disc_%02d", i);
            // The returned holder is not kept; the sound is only reached through the song data
            // that names it.
            SOUND_EVENTS.register("music_disc." + song,
                () -> net.minecraft.sounds.SoundEvent.createVariableRangeEvent(
                    net.minecraft.resources.ResourceLocation.fromNamespaceAndPath(MODID, "music_disc." + song)));
            // register returns the holder right away, so the list gets all eight entries at class
            // load, although the items are only created during registration.
            DREAM_DISCS.add(ITEMS.register(id,
                () -> new Item(new Item.Properties()
                        .stacksTo(1)
                        .rarity(Rarity.RARE)
                        .jukeboxPlayable(net.minecraft.resources.ResourceKey.create(
                                net.minecraft.core.registries.Registries.JUKEBOX_SONG,
                                net.minecraft.resources.ResourceLocation.fromNamespaceAndPath(MODID, song))))));
        }
    }


    /**
     * Each effect is built by its class's no-argument constructor when the effect registry fires.
     */
    public static final DeferredHolder<MobEffect, MobEffect> DROWSINESS =
            MOB_EFFECTS.register("drowsiness", DrowsinessEffect::new);

    public static final DeferredHolder<MobEffect, MobEffect> DREAM_SLEEP =
            MOB_EFFECTS.register("dream_sleep", SleepEffect::new);

    public static final DeferredHolder<MobEffect, MobEffect> LOSE_SANITY =
            MOB_EFFECTS.register("lose_sanity", LoseSanityEffect::new);

    /**
     * The false argument means this particle does not bypass the client's particle limit.
     */
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> DREAM_Z_PARTICLE =
            PARTICLE_TYPES.register("dream_z", () -> new SimpleParticleType(false));


    /**
     * Durations are in ticks, at 20 ticks per second: this potion applies DREAM_SLEEP for 300
     * ticks, or 15 seconds. The holder is passed directly, because DeferredHolder is itself a
     * Holder.
     */
    public static final DeferredHolder<net.minecraft.world.item.alchemy.Potion, net.minecraft.world.item.alchemy.Potion> DROWSINESS_POTION =
            POTIONS.register("drowsiness", () -> new net.minecraft.world.item.alchemy.Potion("drowsiness",
                    new net.minecraft.world.effect.MobEffectInstance(DREAM_SLEEP, 300)));

    /**
     * The long variant doubles the duration to 600 ticks, or 30 seconds.
     */
    public static final DeferredHolder<net.minecraft.world.item.alchemy.Potion, net.minecraft.world.item.alchemy.Potion> DROWSINESS_LONG_POTION =
            POTIONS.register("long_drowsiness", () -> new net.minecraft.world.item.alchemy.Potion("long_drowsiness",
                    new net.minecraft.world.effect.MobEffectInstance(DREAM_SLEEP, 600)));

    /**
     * LOSE_SANITY for 100 ticks, or 5 seconds.
     */
    public static final DeferredHolder<net.minecraft.world.item.alchemy.Potion, net.minecraft.world.item.alchemy.Potion> LOSE_SANITY_POTION =
            POTIONS.register("lose_sanity", () -> new net.minecraft.world.item.alchemy.Potion("lose_sanity",
                    new net.minecraft.world.effect.MobEffectInstance(LOSE_SANITY, 100)));

    /**
     * Long variant at 300 ticks, or 15 seconds.
     */
    public static final DeferredHolder<net.minecraft.world.item.alchemy.Potion, net.minecraft.world.item.alchemy.Potion> LOSE_SANITY_LONG_POTION =
            POTIONS.register("long_lose_sanity", () -> new net.minecraft.world.item.alchemy.Potion("long_lose_sanity",
                    new net.minecraft.world.effect.MobEffectInstance(LOSE_SANITY, 300)));


    /**
     * SimpleTier arguments are: the tag of blocks this tier cannot drop (the diamond tier's), 1200
     * uses, mining speed 7.5, attack damage bonus 3.0 and enchantability 18. The repair ingredient
     * is a supplier, so PAEAN_INGOT.get() is only called after items are registered.
     */
    public static final net.minecraft.world.item.Tier DREAM_TIER = new net.neoforged.neoforge.common.SimpleTier(
            net.minecraft.tags.BlockTags.INCORRECT_FOR_DIAMOND_TOOL,
            1200, 7.5f, 3.0f, 18, () -> Ingredient.of(PAEAN_INGOT.get()));

    /**
     * createAttributes adds the tier bonus to the given damage: -3 + 3.0 = 0 extra damage over the
     * player's base of 1. An attack speed of -2.4 from the base 4.0 leaves 1.6 attacks per second.
     */
    public static final Supplier<SwordItem> DREAM_SWORD = ITEMS.register("dream_sword",
            () -> new DreamSwordItem(DREAM_TIER, new Item.Properties()
                    .attributes(SwordItem.createAttributes(DREAM_TIER, -3, -2.4f))));

    /**
     * Pickaxe attributes: 1 + 3.0 = 4 extra damage, and -2.8 gives 4.0 - 2.8 = 1.2 attacks per
     * second.
     */
    public static final Supplier<PickaxeItem> DREAM_PICKAXE = ITEMS.register("dream_pickaxe",
            () -> new DreamPickaxeItem(DREAM_TIER, new Item.Properties()
                    .attributes(PickaxeItem.createAttributes(DREAM_TIER, 1, -2.8f))));

    /**
     * Same tier with heavier attributes: 4 + 3.0 = 7 extra damage, and -2.3 gives 1.7 attacks per
     * second.
     */
    public static final Supplier<SwordItem> PAST_SCREAM_SWORD = ITEMS.register("past_scream_sword",
            () -> new PastScreamSwordItem(DREAM_TIER, new Item.Properties()
                    .attributes(SwordItem.createAttributes(DREAM_TIER, 4, -2.3f))));

    /**
     * The two ints are the egg's base and spot colours as signed packed colour values. The entity
     * type is read through get() when items register, so it must be registered by then.
     */
    public static final DeferredItem<SpawnEggItem> MINER_NIGHTMARE_SPAWN_EGG = ITEMS.register("miner_nightmare_spawn_egg",
            () -> new SpawnEggItem(MINER_NIGHTMARE.get(), -6526065, -12899809,
                    new Item.Properties()));


    /**
     * The double-brace EnumMap is an anonymous subclass filled in its initializer and gives armour
     * points per slot. The four player pieces total 3 + 6 + 8 + 3 = 20; BODY is the slot used by
     * animal body armour. Next come enchantability 18, the equip sound, a lazy repair ingredient,
     * a single texture layer named by lorlefen:dream, and toughness and knockback resistance both
     * 0.
     */
    public static final Holder<ArmorMaterial> DREAM_ARMOR_MATERIAL = ARMOR_MATERIALS.register("dream",
            () -> new ArmorMaterial(
                    new EnumMap<>(ArmorItem.Type.class) {{
                        put(ArmorItem.Type.BOOTS, 3);
                        put(ArmorItem.Type.LEGGINGS, 6);
                        put(ArmorItem.Type.CHESTPLATE, 8);
                        put(ArmorItem.Type.HELMET, 3);
                        put(ArmorItem.Type.BODY, 5);
                    }},
                    18, SoundEvents.ARMOR_EQUIP_DIAMOND,
                    () -> Ingredient.of(PAEAN_INGOT.get()),
                    List.of(new ArmorMaterial.Layer(ResourceLocation.fromNamespaceAndPath(MODID, "dream"))),
                    0.0f, 0.0f));

    /**
     * getDurability multiplies a fixed per-slot base by 33: a helmet base of 11 gives 363
     * durability.
     */
    public static final Supplier<ArmorItem> DREAM_HELMET = ITEMS.register("dream_helmet",
            () -> new DreamArmorItem(DREAM_ARMOR_MATERIAL, ArmorItem.Type.HELMET, new Item.Properties()
                    .durability(ArmorItem.Type.HELMET.getDurability(33))));

    /**
     * A chestplate base of 16 gives 16 * 33 = 528 durability.
     */
    public static final Supplier<ArmorItem> DREAM_CHESTPLATE = ITEMS.register("dream_chestplate",
            () -> new DreamArmorItem(DREAM_ARMOR_MATERIAL, ArmorItem.Type.CHESTPLATE, new Item.Properties()
                    .durability(ArmorItem.Type.CHESTPLATE.getDurability(33))));

    /**
     * A leggings base of 15 gives 15 * 33 = 495 durability.
     */
    public static final Supplier<ArmorItem> DREAM_LEGGINGS = ITEMS.register("dream_leggings",
            () -> new DreamArmorItem(DREAM_ARMOR_MATERIAL, ArmorItem.Type.LEGGINGS, new Item.Properties()
                    .durability(ArmorItem.Type.LEGGINGS.getDurability(33))));

    /**
     * A boots base of 13 gives 13 * 33 = 429 durability.
     */
    public static final Supplier<ArmorItem> DREAM_BOOTS = ITEMS.register("dream_boots",
            () -> new DreamArmorItem(DREAM_ARMOR_MATERIAL, ArmorItem.Type.BOOTS, new Item.Properties()
                    .durability(ArmorItem.Type.BOOTS.getDurability(33))));


    /**
     * The title is a translation key. The icon is a supplier, so the item is only looked up when
     * the tab is drawn.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> DREAM_TAB = CREATIVE_MODE_TABS.register("dream",
            () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.lorlefen"))
                    .icon(() -> new ItemStack(CHARGED_DREAM_NODULE.get()))
                    .displayItems((params, output) -> {
                        // Tab order follows the order of these accept calls; an item left out here
                        // does not appear in this tab.
                        output.accept(DREAM_ORE_ITEM.get());
                        output.accept(DEEPSLATE_DREAM_ORE_ITEM.get());
                        output.accept(RAW_DREAM_NODULE.get());
                        output.accept(DREAM_NODULE.get());
                        output.accept(DREAM_CRYSTAL.get());
                        output.accept(DREAM_GEM.get());
                        output.accept(DREAM_ROSE_ITEM.get());
                        output.accept(DREAM_CRYSTAL_BLOCK_ITEM.get());
                        output.accept(DREAM_CRYSTAL_CUT_ITEM.get());
                        output.accept(DREAM_CRYSTAL_CUT_STAIRS_ITEM.get());
                        output.accept(DREAM_CRYSTAL_CUT_SLAB_ITEM.get());
                        output.accept(DREAM_CRYSTAL_CUT_WALL_ITEM.get());
                        output.accept(DREAM_CRYSTAL_POLISHED_ITEM.get());
                        output.accept(DREAM_CRYSTAL_POLISHED_STAIRS_ITEM.get());
                        output.accept(DREAM_CRYSTAL_POLISHED_SLAB_ITEM.get());
                        output.accept(DREAM_CRYSTAL_POLISHED_WALL_ITEM.get());
                        output.accept(DREAM_CRYSTAL_POLISHED_BRICKS_ITEM.get());
                        output.accept(DREAM_CRYSTAL_POLISHED_BRICKS_STAIRS_ITEM.get());
                        output.accept(DREAM_CRYSTAL_POLISHED_BRICKS_SLAB_ITEM.get());
                        output.accept(DREAM_CRYSTAL_POLISHED_BRICKS_WALL_ITEM.get());
                        output.accept(DREAM_CRYSTAL_SMALL_BRICKS_ITEM.get());
                        output.accept(DREAM_CRYSTAL_SMALL_BRICKS_STAIRS_ITEM.get());
                        output.accept(DREAM_CRYSTAL_SMALL_BRICKS_SLAB_ITEM.get());
                        output.accept(DREAM_CRYSTAL_SMALL_BRICKS_WALL_ITEM.get());
                        output.accept(DREAM_CRYSTAL_PILLAR_ITEM.get());
                        output.accept(BUDDING_DREAM_CRYSTAL_ITEM.get());
                        output.accept(SMALL_DREAM_BUD_ITEM.get());
                        output.accept(MEDIUM_DREAM_BUD_ITEM.get());
                        output.accept(LARGE_DREAM_BUD_ITEM.get());
                        output.accept(DREAM_CLUSTER_ITEM.get());
                        output.accept(DREAM_SWORD.get());
                        output.accept(DREAM_PICKAXE.get());
                        output.accept(DREAM_HELMET.get());
                        output.accept(DREAM_CHESTPLATE.get());
                        output.accept(DREAM_LEGGINGS.get());
                        output.accept(DREAM_BOOTS.get());
                        output.accept(BOTTLED_DREAM.get());
                        output.accept(DREAM_BUCKET.get());
                        output.accept(DREAM_BED_ITEM.get());
                        output.accept(DREAM_WISH.get());
                        output.accept(PAEAN_INGOT.get());
                        output.accept(PURE_DREAM.get());
                        output.accept(ENERGIZED_DREAM_NODULE.get());
                        output.accept(CHARGED_DREAM_NODULE.get());
                        output.accept(WAIL_INGOT.get());
                        output.accept(ENRICHED_WISH.get());
                        output.accept(PAST_SCREAM_SWORD.get());
                        output.accept(MINER_NIGHTMARE_SPAWN_EGG.get());
                        output.accept(DREAM_CAPACITOR.get());
                        output.accept(DREAM_CAPACITOR_ARRAY_ITEM.get());
                        output.accept(DREAM_DISC.get());
                        // Adds the eight numbered discs in loop order, 01 to 08, right after the
                        // main disc.
                        for (java.util.function.Supplier<Item> d : DREAM_DISCS)
                            output.accept(d.get());
                        // createItemStack builds ordinary drinkable potions carrying each potion
                        // holder; no splash or lingering forms are added here.
                        output.accept(PotionContents.createItemStack(Items.POTION, DROWSINESS_POTION));
                        output.accept(PotionContents.createItemStack(Items.POTION, DROWSINESS_LONG_POTION));
                        output.accept(PotionContents.createItemStack(Items.POTION, LOSE_SANITY_POTION));
                        output.accept(PotionContents.createItemStack(Items.POTION, LOSE_SANITY_LONG_POTION));
                    })
                    .build());

    /**
     * The loader passes in the mod event bus; each register call subscribes that register to its
     * registry's registration event.
     */
    public LorleFen(IEventBus modEventBus) {
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
        ARMOR_MATERIALS.register(modEventBus);
        CREATIVE_MODE_TABS.register(modEventBus);
        MOB_EFFECTS.register(modEventBus);
        PARTICLE_TYPES.register(modEventBus);
        POI_TYPES.register(modEventBus);
        PROFESSIONS.register(modEventBus);
        POTIONS.register(modEventBus);
        FLUID_TYPES.register(modEventBus);
        FLUIDS.register(modEventBus);
        FEATURES.register(modEventBus);
        ENTITY_TYPES.register(modEventBus);
        BLOCK_ENTITY_TYPES.register(modEventBus);
        MENUS.register(modEventBus);
        SOUND_EVENTS.register(modEventBus);

        // Loaded reflectively so the compat class is only touched when Mekanism is present
        if (net.neoforged.fml.ModList.get().isLoaded("mekanism")) {
            // Catching Exception covers a missing class, a missing method and, wrapped in
            // InvocationTargetException, any exception thrown inside register. Each is logged and
            // startup continues without the compat setup.
            try {
                // register must be a public static method taking an IEventBus, because invoke is
                // given null as its target.
                Class<?> compat = Class.forName("com.lorlefen.compat.MekanismCompat");
                compat.getMethod("register", IEventBus.class).invoke(null, modEventBus);
            } catch (Exception e) {
                LOGGER.error("Mekanism 联动注册失败", e);
            }
        }

        // Runs after every register is attached and after any compat attempt, whatever its
        // outcome.
        LOGGER.info("Dream Mod loaded. Sweet dreams!");
    }
}

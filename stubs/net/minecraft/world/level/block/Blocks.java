// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.Fluids;

/**
 * Several blocks are plain Block where Minecraft uses subclasses such as GrassBlock, IceBlock,
 * CraftingTableBlock and AirBlock, and the properties omit sounds, map colours and tool
 * requirements.
 */
public class Blocks {
    public static final Block AIR = register("air", new Block(Properties.of().noCollission().air()));
    public static final Block GRASS_BLOCK = register("grass_block", new Block(Properties.of().strength(0.6F)));
    public static final Block DIRT = register("dirt", new Block(Properties.of().strength(0.5F)));
    public static final Block WATER = register("water", new LiquidBlock(Fluids.WATER, Properties.of().noCollission().strength(100.0F).liquid()));
    public static final Block ICE = register("ice", new Block(Properties.of().strength(0.5F)));
    public static final Block SNOW_BLOCK = register("snow_block", new Block(Properties.of().strength(0.2F)));
    public static final Block CRAFTING_TABLE = register("crafting_table", new Block(Properties.of().strength(2.5F)));
    public static final Block RED_BED = register("red_bed", new BedBlock(DyeColor.RED, Properties.of().strength(0.2F)));
    public static final Block CAVE_AIR = register("cave_air", new Block(Properties.of().noCollission().air()));
    public static final Block AMETHYST_BLOCK = register("amethyst_block", new AmethystBlock(Properties.of().strength(1.5F)));
    public static final Block BUDDING_AMETHYST = register("budding_amethyst", new BuddingAmethystBlock(Properties.of().strength(1.5F)));
    public static final Block AMETHYST_CLUSTER = register("amethyst_cluster", new AmethystClusterBlock(7.0F, 3.0F, Properties.of().strength(1.5F).lightLevel(s -> 5)));
    public static final Block CALCITE = register("calcite", new Block(Properties.of().strength(0.75F)));
    public static final Block SMOOTH_BASALT = register("smooth_basalt", new Block(Properties.of().strength(1.25F, 4.2F)));

    private static Block register(String id, Block block) { return Registry.register(BuiltInRegistries.BLOCK, id, block); }
}

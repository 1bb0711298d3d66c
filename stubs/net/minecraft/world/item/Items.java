// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.material.Fluids;

/**
 * Saplings and amethyst blocks here are plain items, not BlockItems, so byBlock finds none of
 * them; the axolotl bucket, potion, ender eye and experience bottle also lack their Minecraft item
 * classes.
 */
public class Items {
    public static final Item AIR = reg("air");
    public static final Item ACACIA_SAPLING = reg("acacia_sapling");
    public static final Item AMETHYST_BLOCK = reg("amethyst_block");
    public static final Item AMETHYST_CLUSTER = reg("amethyst_cluster");
    public static final Item AMETHYST_SHARD = reg("amethyst_shard");
    public static final Item AXOLOTL_BUCKET = reg("axolotl_bucket", new Item(new Item.Properties().stacksTo(1)));
    public static final Item BIRCH_SAPLING = reg("birch_sapling");
    public static final Item BLAZE_POWDER = reg("blaze_powder");
    public static final Item BLAZE_ROD = reg("blaze_rod");
    public static final Item BUCKET = reg("bucket", new BucketItem(Fluids.EMPTY, new Item.Properties().stacksTo(16)));
    public static final Item BUDDING_AMETHYST = reg("budding_amethyst");
    public static final Item CHERRY_SAPLING = reg("cherry_sapling");
    public static final Item DARK_OAK_SAPLING = reg("dark_oak_sapling");
    public static final Item EMERALD = reg("emerald");
    public static final Item ENDER_EYE = reg("ender_eye");
    public static final Item EXPERIENCE_BOTTLE = reg("experience_bottle", new Item(new Item.Properties().rarity(Rarity.UNCOMMON)));
    public static final Item JUNGLE_SAPLING = reg("jungle_sapling");
    public static final Item NAUTILUS_SHELL = reg("nautilus_shell", new Item(new Item.Properties().rarity(Rarity.UNCOMMON)));
    public static final Item OAK_SAPLING = reg("oak_sapling");
    public static final Item POTION = reg("potion", new Item(new Item.Properties().stacksTo(1)));
    public static final Item REDSTONE = reg("redstone");
    public static final Item SPRUCE_SAPLING = reg("spruce_sapling");
    public static final Item WATER_BUCKET = reg("water_bucket", new BucketItem(Fluids.WATER, new Item.Properties().craftRemainder(BUCKET).stacksTo(1)));

    private static Item reg(String id) { return reg(id, new Item(new Item.Properties())); }
    private static Item reg(String id, Item item) { return Registry.register(BuiltInRegistries.ITEM, id, item); }
}

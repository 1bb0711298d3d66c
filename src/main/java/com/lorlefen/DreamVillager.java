/*
 * Builds a five-level trade table for one custom villager profession and installs it in the
 * vanilla trade registry during common setup. The table maps profession level (1 novice through 5
 * master) to an array of listings that mix vanilla items with custom items fetched from suppliers
 * on LorleFen. Those registry objects must exist before the queued work runs. The finished map is
 * stored under the profession's key, so it replaces any table VillagerTrades.TRADES already held
 * for that profession.
 */
package com.lorlefen;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;

/**
 * Registers the villager trades for the Dream Smith profession
 * via the standard VillagerTrades.TRADES registry.
 */
@EventBusSubscriber(modid = "lorlefen", bus = EventBusSubscriber.Bus.MOD)
public class DreamVillager {

    /**
     * Runs during mod-bus common setup. enqueueWork defers the body to the main thread after the
     * parallel setup phase, so it does not run at the same time as other mods writing to the
     * shared trade map.
     */
    @SubscribeEvent
    public static void onCommonSetup(FMLCommonSetupEvent event) {
        event.enqueueWork(() -> {
            // Keys are villager levels, and a villager draws the offers for each level from that
            // level's array.
            Int2ObjectMap<VillagerTrades.ItemListing[]> trades = new Int2ObjectOpenHashMap<>();

            // Novice
            trades.put(1, new VillagerTrades.ItemListing[]{
                    new VillagerTrades.EmeraldForItems(Items.AMETHYST_SHARD, 8, 16, 2, 1),
                    new VillagerTrades.ItemsForEmeralds(Items.AMETHYST_SHARD, 1, 1, 16, 2),
                    new VillagerTrades.ItemsForEmeralds(Items.OAK_SAPLING, 2, 1, 16, 2),
                    new VillagerTrades.ItemsForEmeralds(Items.BIRCH_SAPLING, 2, 1, 16, 2),
            });

            // Apprentice
            trades.put(2, new VillagerTrades.ItemListing[]{
                    new VillagerTrades.ItemsForEmeralds(Items.BUDDING_AMETHYST, 8, 1, 12, 5),
                    new VillagerTrades.ItemsForEmeralds(Items.AMETHYST_CLUSTER, 11, 1, 12, 5),
                    new VillagerTrades.ItemsForEmeralds(Items.NAUTILUS_SHELL, 11, 1, 12, 5),
                    new VillagerTrades.ItemsForEmeralds(Items.SPRUCE_SAPLING, 3, 1, 16, 5),
                    new VillagerTrades.ItemsForEmeralds(Items.JUNGLE_SAPLING, 3, 1, 16, 5),
                    new VillagerTrades.ItemsForEmeralds(Items.ACACIA_SAPLING, 3, 1, 16, 5),
            });

            // Journeyman
            trades.put(3, new VillagerTrades.ItemListing[]{
                    new VillagerTrades.ItemsForEmeralds(Items.AXOLOTL_BUCKET, 12, 1, 12, 10),
                    new VillagerTrades.ItemsForEmeralds(Items.AMETHYST_BLOCK, 6, 1, 12, 10),
                    new VillagerTrades.ItemsForEmeralds(Items.EXPERIENCE_BOTTLE, 19, 1, 12, 10),
                    new VillagerTrades.ItemsForEmeralds(Items.BLAZE_POWDER, 19, 1, 12, 10),
                    new VillagerTrades.ItemsForEmeralds(Items.DARK_OAK_SAPLING, 4, 1, 16, 10),
                    new VillagerTrades.ItemsForEmeralds(Items.CHERRY_SAPLING, 5, 1, 16, 10),
            });

            // Expert: dream materials, tools and armor
            trades.put(4, new VillagerTrades.ItemListing[]{
                    new VillagerTrades.EmeraldForItems(LorleFen.DREAM_CRYSTAL.get(), 8, 16, 5, 1),
                    new VillagerTrades.ItemsForEmeralds(LorleFen.DREAM_CRYSTAL.get(), 3, 1, 16, 5),
                    new VillagerTrades.EmeraldForItems(LorleFen.RAW_DREAM_NODULE.get(), 24, 16, 5, 1),
                    new VillagerTrades.EmeraldForItems(LorleFen.DREAM_NODULE.get(), 16, 16, 5, 1),
                    new VillagerTrades.ItemsForEmeralds(LorleFen.DREAM_PICKAXE.get(), 14, 1, 12, 15),
                    new VillagerTrades.ItemsForEmeralds(LorleFen.DREAM_SWORD.get(), 14, 1, 12, 15),
                    new VillagerTrades.ItemsForEmeralds(LorleFen.DREAM_HELMET.get(), 8, 1, 12, 15),
                    new VillagerTrades.ItemsForEmeralds(LorleFen.DREAM_CHESTPLATE.get(), 12, 1, 12, 15),
                    new VillagerTrades.ItemsForEmeralds(LorleFen.DREAM_LEGGINGS.get(), 10, 1, 12, 15),
                    new VillagerTrades.ItemsForEmeralds(LorleFen.DREAM_BOOTS.get(), 8, 1, 12, 15),
                    new VillagerTrades.ItemsForEmeralds(LorleFen.DREAM_CRYSTAL_BLOCK_ITEM.get(), 5, 1, 12, 20),
                    new VillagerTrades.ItemsForEmeralds(LorleFen.BUDDING_DREAM_CRYSTAL_ITEM.get(), 4, 1, 12, 30),
            });

            // Master: high-tier goods + music discs
            trades.put(5, new VillagerTrades.ItemListing[]{
                    new VillagerTrades.ItemsForEmeralds(LorleFen.BOTTLED_DREAM.get(), 40, 1, 12, 30),
                    new VillagerTrades.ItemsForEmeralds(Items.ENDER_EYE, 9, 1, 12, 30),
                    new VillagerTrades.ItemsForEmeralds(LorleFen.DREAM_DISC.get(), 32, 1, 3, 30),
                    new VillagerTrades.ItemsForEmeralds(LorleFen.DREAM_DISCS.get(0).get(), 32, 1, 3, 30),
                    new VillagerTrades.ItemsForEmeralds(LorleFen.DREAM_DISCS.get(1).get(), 32, 1, 3, 30),
                    new VillagerTrades.ItemsForEmeralds(LorleFen.DREAM_DISCS.get(2).get(), 32, 1, 3, 30),
                    new VillagerTrades.ItemsForEmeralds(LorleFen.DREAM_DISCS.get(3).get(), 32, 1, 3, 30),
                    new VillagerTrades.ItemsForEmeralds(LorleFen.DREAM_DISCS.get(4).get(), 32, 1, 3, 30),
                    new VillagerTrades.ItemsForEmeralds(LorleFen.DREAM_DISCS.get(5).get(), 32, 1, 3, 30),
                    new VillagerTrades.ItemsForEmeralds(LorleFen.DREAM_DISCS.get(6).get(), 32, 1, 3, 30),
                    new VillagerTrades.ItemsForEmeralds(LorleFen.DREAM_DISCS.get(7).get(), 32, 1, 3, 30),
            });

            // put replaces rather than merges. The map is fully built before this single
            // insertion, so no partial table is ever stored.
            VillagerTrades.TRADES.put(LorleFen.DREAM_SMITH.get(), trades);
        });
    }
}

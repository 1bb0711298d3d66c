// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.world.entity.npc;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import java.util.*;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public class VillagerTrades {
    /**
     * Starts empty in this stub, while Minecraft fills it with the vanilla trades.
     */
    public static final Map<VillagerProfession, Int2ObjectMap<ItemListing[]>> TRADES = new HashMap<>();

    public interface ItemListing {}

    public record EmeraldForItems(ItemLike item, int cost, int maxUses, int villagerXp, int emeraldAmount) implements ItemListing {}

    public record ItemsForEmeralds(Item item, int emeraldCost, int numberOfItems, int maxUses, int villagerXp) implements ItemListing {}
}

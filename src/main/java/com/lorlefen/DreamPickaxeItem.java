/*
 * Pickaxe with no behaviour of its own; tier and properties go straight to the vanilla pickaxe.
 */
package com.lorlefen;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Tier;

/** 梦境镐：嗜睡与时运效果见 LorleFenEvents */
public class DreamPickaxeItem extends PickaxeItem
{
    public DreamPickaxeItem(Tier tier, Item.Properties properties)
    {
        super(tier, properties);
    }
}

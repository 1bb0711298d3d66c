/*
 * Block item for the capacitor array with nothing added to BlockItem; using it places the given
 * block.
 */
package com.lorlefen;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

/** 通梦电容阵列的方块物品 */
public class DreamCapacitorArrayItem extends BlockItem {

    public DreamCapacitorArrayItem(Block block, Item.Properties properties) {
        super(block, properties);
    }
}

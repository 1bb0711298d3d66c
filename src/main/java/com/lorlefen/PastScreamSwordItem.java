/*
 * Sword with no behaviour of its own; the tier and properties passed in go straight to the vanilla
 * sword.
 */
package com.lorlefen;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;

/** 剑：伤害与攻速由 LorleFen 注册时的属性决定 */
public class PastScreamSwordItem extends SwordItem
{
    public PastScreamSwordItem(Tier tier, Item.Properties properties)
    {
        super(tier, properties);
    }
}

/*
 * Armor item with no behaviour of its own. Material, slot type and properties go unchanged to the
 * vanilla armor item.
 */
package com.lorlefen;

import net.minecraft.core.Holder;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;

/** 梦境盔甲：全套效果见 LorleFenEvents.onAttackEntity */
public class DreamArmorItem extends ArmorItem
{
    public DreamArmorItem(Holder<ArmorMaterial> material, ArmorItem.Type type, Item.Properties properties)
    {
        super(material, type, properties);
    }
}

/*
 * Plain item whose one addition is a tooltip line: the shared description component from
 * DreamText, appended after the lines already in the list.
 */
package com.lorlefen;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

/** 原始梦结：提示栏显示粉色渐变的描述文本。 */
public class DreamNoduleItem extends Item
{
    public DreamNoduleItem(Item.Properties properties)
    {
        super(properties);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
        // Added whatever the tooltip flag is, so the line shows with and without advanced
        // tooltips.
        tooltipComponents.add(DreamText.RAW_NODULE_DESC);
    }
}

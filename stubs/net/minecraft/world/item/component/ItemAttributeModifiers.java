// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.world.item.component;

import java.util.List;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.*;

/**
 * Lacks Minecraft's showInTooltip flag.
 */
public record ItemAttributeModifiers(List<Entry> modifiers) {
    public static final ItemAttributeModifiers EMPTY = new ItemAttributeModifiers(List.of());

    /**
     * Minecraft uses EquipmentSlotGroup here.
     */
    public record Entry(Holder<Attribute> attribute, AttributeModifier modifier, EquipmentSlot slot) {}
}

// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.world.item;

import net.minecraft.core.Holder;

public class ArmorItem extends Item {
    protected final Type type;
    protected final Holder<ArmorMaterial> material;

    /**
     * No armor, toughness or knockback attribute modifiers are built from the material, unlike
     * Minecraft.
     */
    public ArmorItem(Holder<ArmorMaterial> material, Type type, Properties properties) { super(properties); this.material = material; this.type = type; }

    public enum Type {
        HELMET(11), CHESTPLATE(16), LEGGINGS(15), BOOTS(13), BODY(16);

        private final int durability;

        Type(int durability) { this.durability = durability; }
        public int getDurability(int multiplier) { return durability * multiplier; }
    }
}

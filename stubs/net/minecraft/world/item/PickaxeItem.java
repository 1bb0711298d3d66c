// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.world.item;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.block.state.BlockState;

public class PickaxeItem extends TieredItem {
    public PickaxeItem(Tier tier, Properties properties) { super(tier, properties); }

    public static ItemAttributeModifiers createAttributes(Tier tier, float attackDamage, float attackSpeed) { return toolAttributes(tier, attackDamage, attackSpeed); }
    /**
     * Tier speed applies to every block here; Minecraft uses it only for blocks a pickaxe mines
     * and gives 1 for the rest.
     */
    @Override public float getDestroySpeed(ItemStack stack, BlockState state) { return getTier().getSpeed(); }
    @Override public boolean hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) { return true; }
    @Override public void postHurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) { stack.hurtAndBreak(2, attacker, EquipmentSlot.MAINHAND); }
}

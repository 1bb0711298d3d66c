/*
 * Sword whose hits may raise the target's drowsiness by one level, up to amplifier 4. It awards
 * the attacker the requiem advancement whenever a hit reaches that level, and its tooltip adds one
 * styled translated line.
 */
package com.lorlefen;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;

public class DreamSwordItem extends SwordItem
{
    public DreamSwordItem(Tier tier, Item.Properties properties)
    {
        super(tier, properties);
    }

    @Override
    public boolean hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker)
    {
        // 对玩家 40%、对其他生物 90% 概率叠加一级瞌睡（240 tick，最高 amplifier 4）
        float chance = (target instanceof Player) ? 0.4f : 0.9f;
        if (attacker.level().random.nextFloat() < chance)
        {
            // -1 stands for no effect, so the first stack gives amplifier 0. Amplifiers -1, 0, 1,
            // 2, 3 lead to 0 through 4; later stacks stay at 4 while the 240-tick duration is
            // refreshed.
            int current = target.hasEffect(LorleFen.DROWSINESS)
                    ? target.getEffect(LorleFen.DROWSINESS).getAmplifier()
                    : -1;
            int next = Math.min(current + 1, 4);
            // The flags make the effect not ambient, hide its particles and show its icon.
            target.addEffect(new MobEffectInstance(
                    LorleFen.DROWSINESS,
                    240,
                    next,
                    false,
                    false,
                    true
            ));
            // 叠满时给攻击者颁发进度
            if (next == 4 && attacker instanceof ServerPlayer sp)
            {
                // The advancement is looked up by id on every such hit; if it is not loaded, the
                // award is skipped. The criterion name "trigger" has to match the advancement's
                // definition.
                AdvancementHolder adv = sp.getServer().getAdvancements()
                        .get(ResourceLocation.fromNamespaceAndPath(LorleFen.MODID, "requiem"));
                if (adv != null)
                {
                    sp.getAdvancements().award(adv, "trigger");
                }
            }
        }
        // The base sword behaviour runs whether or not the roll succeeded.
        return super.hurtEnemy(stack, target, attacker);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
        tooltipComponents.add(Component.translatable("item.lorlefen.dream_sword.tooltip").withStyle(ChatFormatting.LIGHT_PURPLE));
    }
}

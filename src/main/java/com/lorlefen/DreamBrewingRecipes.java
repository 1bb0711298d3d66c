/*
 * Registers three potion mixes through the builder NeoForge passes in its brewing-registration
 * event, which this class receives as a game-bus subscriber.
 */
package com.lorlefen;

import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionBrewing;
import net.minecraft.world.item.alchemy.Potions;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.brewing.RegisterBrewingRecipesEvent;

@EventBusSubscriber(modid = "lorlefen", bus = EventBusSubscriber.Bus.GAME)
public class DreamBrewingRecipes {

    @SubscribeEvent
    public static void onBrewing(RegisterBrewingRecipesEvent event) {
        PotionBrewing.Builder builder = event.getBuilder();

        // 丢失理智药水 = 虚弱药水 + 梦之愿
        builder.addMix(Potions.WEAKNESS, LorleFen.DREAM_WISH.get(), LorleFen.LOSE_SANITY_POTION);

        // 丢失理智药水(长) = 丢失理智药水 + 红石粉
        builder.addMix(LorleFen.LOSE_SANITY_POTION, Items.REDSTONE, LorleFen.LOSE_SANITY_LONG_POTION);

        // 嗜睡药水 = 缓慢药水 + 充能梦晶
        builder.addMix(Potions.SLOWNESS, LorleFen.CHARGED_DREAM_NODULE.get(), LorleFen.DROWSINESS_POTION);
    }
}

/*
 * Feeds Jade entity tooltips with the mod's drowsiness and dream-sleep effects for living
 * entities. A server-side data provider reads the effects and writes their level and whole-second
 * durations into the tag that Jade sends to the client. There, the component provider turns each
 * key it finds into a translated tooltip line. The two halves are linked only by the tag key
 * names, so both sides must use the same strings.
 */
package com.lorlefen.compat;

import com.lorlefen.LorleFen;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

import snownee.jade.api.EntityAccessor;
import snownee.jade.api.IEntityComponentProvider;
import snownee.jade.api.IServerDataProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaCommonRegistration;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.WailaPlugin;
import snownee.jade.api.config.IPluginConfig;

@WailaPlugin("lorlefen")
public class LorleFenJadePlugin implements IWailaPlugin {

    @Override
    public void register(IWailaCommonRegistration registration) {
        registration.registerEntityDataProvider(new DreamEffectDataProvider(), LivingEntity.class);
    }

    @Override
    public void registerClient(IWailaClientRegistration registration) {
        registration.registerEntityComponent(new DreamEffectProvider(), LivingEntity.class);
    }

    public static class DreamEffectDataProvider implements IServerDataProvider<EntityAccessor> {
        @Override
        public void appendServerData(CompoundTag data, EntityAccessor accessor) {
            if (accessor.getEntity() instanceof LivingEntity living) {
                MobEffectInstance drowsy = living.getEffect(LorleFen.DROWSINESS);
                if (drowsy != null) {
                    // The amplifier is zero-based, so an amplifier of 0 shows as level 1.
                    data.putInt("dream_drowsy_lv", drowsy.getAmplifier() + 1);
                    // Adding 19 before dividing by 20 rounds ticks up to whole seconds: 21 ticks
                    // gives 2, 20 gives 1, and 1 tick still shows 1 rather than 0.
                    data.putInt("dream_drowsy_sec", (drowsy.getDuration() + 19) / 20);
                }
                MobEffectInstance sleep = living.getEffect(LorleFen.DREAM_SLEEP);
                if (sleep != null) {
                    data.putInt("dream_sleep_sec", (sleep.getDuration() + 19) / 20);
                }
            }
        }

        @Override
        public ResourceLocation getUid() {
            return ResourceLocation.fromNamespaceAndPath("lorlefen", "dream_effects_data");
        }
    }

    public static class DreamEffectProvider implements IEntityComponentProvider {
        @Override
        public void appendTooltip(ITooltip tooltip, EntityAccessor accessor, IPluginConfig config) {
            CompoundTag data = accessor.getServerData();
            // A key is written only while its effect is active, so a missing key means no line for
            // that effect.
            if (data.contains("dream_drowsy_lv")) {
                tooltip.add(Component.translatable("jade.lorlefen.drowsiness",
                    data.getInt("dream_drowsy_lv"),
                    data.getInt("dream_drowsy_sec")));
            }
            if (data.contains("dream_sleep_sec")) {
                tooltip.add(Component.translatable("jade.lorlefen.dream_sleep",
                    data.getInt("dream_sleep_sec")));
            }
        }

        @Override
        public ResourceLocation getUid() {
            return ResourceLocation.fromNamespaceAndPath("lorlefen", "dream_effects");
        }
    }
}

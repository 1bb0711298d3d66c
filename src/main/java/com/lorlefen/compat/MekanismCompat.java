/*
 * Adds Mekanism support: a deferred register holding three tinted chemicals in the lorlefen
 * namespace, and a strict-energy capability on the dream capacitor array block. register must be
 * called with the mod event bus while the mod is being constructed. It attaches the deferred
 * register and subscribes this class, so onRegisterCapabilities runs when NeoForge collects
 * capabilities.
 */
package com.lorlefen.compat;

import mekanism.api.MekanismAPI;
import mekanism.api.chemical.Chemical;
import mekanism.api.chemical.ChemicalBuilder;

import com.lorlefen.DreamCapacitorArrayBlockEntity;
import com.lorlefen.DreamCapacitorStrictEnergyHandler;
import com.lorlefen.LorleFen;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class MekanismCompat {
    public static final DeferredRegister<Chemical> CHEMICALS = DeferredRegister.create(
            MekanismAPI.CHEMICAL_REGISTRY_NAME, "lorlefen");

    public static final DeferredHolder<Chemical, Chemical> SUSPICIOUS_MILK =
            CHEMICALS.register("suspicious_milk", () -> new Chemical(
                    ChemicalBuilder.builder(ResourceLocation.fromNamespaceAndPath("lorlefen", "chemical/suspicious_milk")).tint(-2763307)));

    public static final DeferredHolder<Chemical, Chemical> RECONSTITUTED_MILK =
            CHEMICALS.register("reconstituted_milk", () -> new Chemical(
                    ChemicalBuilder.builder(ResourceLocation.fromNamespaceAndPath("lorlefen", "chemical/reconstituted_milk")).tint(-986896)));

    public static final DeferredHolder<Chemical, Chemical> MALEVOLENT_WISH =
            CHEMICALS.register("malevolent_wish", () -> new Chemical(
                    ChemicalBuilder.builder(ResourceLocation.fromNamespaceAndPath("lorlefen", "chemical/malevolent_wish")).tint(-12703201)));

    public static void register(IEventBus modBus) {
        CHEMICALS.register(modBus);
        // Passing the class object rather than an instance subscribes its static @SubscribeEvent
        // methods.
        modBus.register(MekanismCompat.class);
    }

    /** 给 DreamCapacitorArray 方块注册 Mekanism strict energy 能力，同样委托给网络。 */
    @SubscribeEvent
    public static void onRegisterCapabilities(net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent event)
    {
        event.registerBlock(
                mekanism.common.capabilities.Capabilities.STRICT_ENERGY.block(),
                (level, pos, state, be, side) -> {
                    // On any level that is not a ServerLevel, including the client, the block
                    // exposes no strict-energy handler.
                    if (!(level instanceof net.minecraft.server.level.ServerLevel sl)) return null;
                    DreamCapacitorArrayBlockEntity dbe =
                            be instanceof DreamCapacitorArrayBlockEntity c ? c : null;
                    return new DreamCapacitorStrictEnergyHandler(sl, dbe);
                },
                LorleFen.DREAM_CAPACITOR_ARRAY.get()
        );
    }
}

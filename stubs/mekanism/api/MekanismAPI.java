// Stand-in for Mekanism: plain replacement, not the real one.
package mekanism.api;

import mekanism.api.chemical.Chemical;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.registries.RegistryBuilder;

public class MekanismAPI {
    public static final ResourceKey<Registry<Chemical>> CHEMICAL_REGISTRY_NAME = ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("mekanism", "chemical"));
    public static final Registry<Chemical> CHEMICAL_REGISTRY = new RegistryBuilder<>(CHEMICAL_REGISTRY_NAME).create();
}

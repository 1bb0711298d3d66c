// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.*;

public class Enchantments {
    public static final ResourceKey<Enchantment> FORTUNE = ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.withDefaultNamespace("fortune"));

    static {
        // Minecraft loads enchantments from data; this registers Fortune at class load.
        Registry.register(BuiltInRegistries.<Enchantment>lookup(Registries.ENCHANTMENT), FORTUNE.location(), new Enchantment(Component.translatable("enchantment.minecraft.fortune"), 3));
    }
}

// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.advancements;

import net.minecraft.resources.ResourceLocation;

public record AdvancementHolder(ResourceLocation id, Advancement value) {
    @Override public String toString() { return id.toString(); }
}

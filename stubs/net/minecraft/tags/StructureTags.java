// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.structure.Structure;

public final class StructureTags {
    public static final TagKey<Structure> EYE_OF_ENDER_LOCATED = TagKey.create(Registries.STRUCTURE, ResourceLocation.withDefaultNamespace("eye_of_ender_located"));
}

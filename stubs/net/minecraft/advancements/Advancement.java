// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.advancements;

import java.util.Map;
import java.util.Optional;
import net.minecraft.resources.ResourceLocation;

public record Advancement(Optional<ResourceLocation> parent, Map<String, String> criteria) {
}

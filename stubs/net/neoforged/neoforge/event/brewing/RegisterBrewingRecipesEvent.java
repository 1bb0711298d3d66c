// Stand-in for NeoForge 21.1: plain replacement, not the real one.
package net.neoforged.neoforge.event.brewing;

import net.minecraft.world.item.alchemy.PotionBrewing;
import net.neoforged.bus.api.Event;

public class RegisterBrewingRecipesEvent extends Event {
    private final PotionBrewing.Builder builder;

    public RegisterBrewingRecipesEvent(PotionBrewing.Builder builder) { this.builder = builder; }
    public PotionBrewing.Builder getBuilder() { return builder; }
}

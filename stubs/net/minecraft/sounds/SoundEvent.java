// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvent {
    private final ResourceLocation location;

    private SoundEvent(ResourceLocation location) { this.location = location; }

    public static SoundEvent createVariableRangeEvent(ResourceLocation id) { return new SoundEvent(id); }
    @Override public String toString() { return "SoundEvent[" + location + "]"; }
}

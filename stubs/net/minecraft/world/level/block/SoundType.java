// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class SoundType {
    /**
     * All use pitch 1; Minecraft's METAL uses 1.5.
     */
    public static final SoundType EMPTY = of("intentionally_empty"), STONE = of("block.stone."), WOOD = of("block.wood."), GRASS = of("block.grass."), METAL = of("block.metal."),
        SMALL_AMETHYST_BUD = of("block.small_amethyst_bud."), MEDIUM_AMETHYST_BUD = of("block.medium_amethyst_bud."), LARGE_AMETHYST_BUD = of("block.large_amethyst_bud.");
    public final float volume, pitch;
    /**
     * No getters expose these, unlike Minecraft's getBreakSound and similar.
     */
    private final SoundEvent[] sounds;

    public SoundType(float volume, float pitch, SoundEvent breakSound, SoundEvent stepSound, SoundEvent placeSound, SoundEvent hitSound, SoundEvent fallSound) {
        this.volume = volume;
        this.pitch = pitch;
        this.sounds = new SoundEvent[] {breakSound, stepSound, placeSound, hitSound, fallSound};
    }

    private static SoundType of(String p) {
        SoundEvent[] e = new SoundEvent[5];
        String[] kinds = {"break", "step", "place", "hit", "fall"};
        for (int i = 0; i < 5; i++) e[i] = SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace(p.endsWith(".") ? p + kinds[i] : p));
        return new SoundType(1.0F, 1.0F, e[0], e[1], e[2], e[3], e[4]);
    }
}

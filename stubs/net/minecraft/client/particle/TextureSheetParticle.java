// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

public abstract class TextureSheetParticle extends Particle {
    protected float quadSize;

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z) { super(level, x, y, z); quadSize = 0.1F * (level.random.nextFloat() + 1); }
}

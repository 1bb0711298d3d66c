// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel(ResourceKey<Level> dimension) { super(dimension, true); }

    /**
     * No distance or settings culling happens here, unlike Minecraft.
     */
    @Override public void addParticle(ParticleOptions options, double x, double y, double z, double xd, double yd, double zd) { Minecraft.getInstance().particleEngine.createParticle(options, x, y, z, xd, yd, zd); }
}

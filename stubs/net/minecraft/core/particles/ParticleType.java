// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.core.particles;

public abstract class ParticleType<T extends ParticleOptions> {
    protected ParticleType(boolean overrideLimiter) {}
}

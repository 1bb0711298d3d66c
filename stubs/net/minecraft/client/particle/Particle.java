// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

public abstract class Particle {
    protected final ClientLevel level;
    protected double x, y, z, xd, yd, zd;
    protected boolean removed;
    protected int age, lifetime;
    protected float gravity;

    protected Particle(ClientLevel level, double x, double y, double z) {
        this.level = level; this.x = x; this.y = y; this.z = z;
        lifetime = (int) (4 / (level.random.nextFloat() * 0.9F + 0.1F));
    }

    public void tick() {
        if (age++ >= lifetime) { removed = true; return; }
        yd -= 0.04 * gravity;
        // Position moves without collision checks here, unlike Minecraft's move.
        x += xd; y += yd; z += zd;
        xd *= 0.98; yd *= 0.98; zd *= 0.98;
    }

    public abstract ParticleRenderType getRenderType();
    public boolean isAlive() { return !removed; }
    public int getLifetime() { return lifetime; }
}

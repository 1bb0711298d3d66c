// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.client.particle;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.*;

public class ParticleEngine {
    private final Minecraft minecraft;
    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
    public final List<Particle> particles = new ArrayList<>();

    public ParticleEngine(Minecraft minecraft) { this.minecraft = minecraft; }

    public <T extends ParticleOptions> void register(ParticleType<T> type, ParticleProvider<T> provider) { providers.put(type, provider); }

    @SuppressWarnings("unchecked")
    public Particle createParticle(ParticleOptions options, double x, double y, double z, double xd, double yd, double zd) {
        ParticleProvider<ParticleOptions> p = (ParticleProvider<ParticleOptions>) providers.get(options.getType());
        Particle particle = p == null ? null : p.createParticle(options, minecraft.level, x, y, z, xd, yd, zd);
        // Added at once with no cap; Minecraft queues new particles for the next tick and limits
        // each render type.
        if (particle != null) particles.add(particle);
        return particle;
    }

    public void tick() {
        particles.forEach(Particle::tick);
        particles.removeIf(p -> !p.isAlive());
    }
}

// Stand-in for NeoForge 21.1: plain replacement, not the real one.
package net.neoforged.neoforge.fluids;

import java.util.function.Consumer;
import net.neoforged.neoforge.client.extensions.common.IClientFluidTypeExtensions;

public class FluidType {
    private final Properties properties;

    /**
     * Properties are stored but can't be read back here; NeoForge's FluidType exposes them through
     * getters such as getDensity() and getLightLevel().
     */
    public FluidType(Properties properties) { this.properties = properties; }

    public void initializeClient(Consumer<IClientFluidTypeExtensions> consumer) { }

    public static final class Properties {
        private String descriptionId;
        private int lightLevel, density = 1000, temperature = 300, viscosity = 1000;
        private boolean canSwim = true, canDrown = true;

        public static Properties create() { return new Properties(); }
        public Properties descriptionId(String v) { descriptionId = v; return this; }
        public Properties lightLevel(int v) { lightLevel = v; return this; }
        public Properties density(int v) { density = v; return this; }
        public Properties temperature(int v) { temperature = v; return this; }
        public Properties viscosity(int v) { viscosity = v; return this; }
        public Properties canSwim(boolean v) { canSwim = v; return this; }
        public Properties canDrown(boolean v) { canDrown = v; return this; }
    }
}

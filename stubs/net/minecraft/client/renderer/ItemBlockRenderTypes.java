// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;

public class ItemBlockRenderTypes {
    /**
     * Starts empty, so water also renders solid here, unlike the game's translucent water.
     */
    private static final Map<Fluid, RenderType> FLUIDS = new HashMap<>();

    public static void setRenderLayer(Fluid fluid, RenderType type) { FLUIDS.put(fluid, type); }
    public static RenderType getRenderLayer(FluidState state) { return FLUIDS.getOrDefault(state.getType(), RenderType.solid()); }
}

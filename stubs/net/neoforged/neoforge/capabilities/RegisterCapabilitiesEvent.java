// Stand-in for NeoForge 21.1: plain replacement, not the real one.
package net.neoforged.neoforge.capabilities;

import java.util.ArrayList;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.Event;

public class RegisterCapabilitiesEvent extends Event {
    /**
     * Empty block lists pass silently here; NeoForge throws.
     */
    public <T, C> void registerBlock(BlockCapability<T, C> capability, IBlockCapabilityProvider<T, C> provider, Block... blocks) {
        for (Block b : blocks) capability.providers.computeIfAbsent(b, k -> new ArrayList<>()).add(provider);
    }
}

// Stand-in for NeoForge 21.1: plain replacement, not the real one.
package net.neoforged.neoforge.client.event;

import java.util.Arrays;
import net.minecraft.client.*;
import net.neoforged.bus.api.Event;

public class RegisterKeyMappingsEvent extends Event {
    public void register(KeyMapping key) {
        Options o = Minecraft.getInstance().options;
        o.keyMappings = Arrays.copyOf(o.keyMappings, o.keyMappings.length + 1);
        o.keyMappings[o.keyMappings.length - 1] = key;
    }
}

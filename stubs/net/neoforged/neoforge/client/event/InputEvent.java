// Stand-in for NeoForge 21.1: plain replacement, not the real one.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.KeyMapping;
import net.minecraft.world.InteractionHand;
import net.neoforged.bus.api.*;

public abstract class InputEvent extends Event {
    public static class InteractionKeyMappingTriggered extends InputEvent implements ICancellableEvent {
        private final KeyMapping keyMapping;

        /**
         * Ignores button and hand, which NeoForge keeps.
         */
        public InteractionKeyMappingTriggered(int button, KeyMapping keyMapping, InteractionHand hand) { this.keyMapping = keyMapping; }

        public KeyMapping getKeyMapping() { return keyMapping; }
    }
}

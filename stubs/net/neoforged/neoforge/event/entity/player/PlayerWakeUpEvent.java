// Stand-in for NeoForge 21.1: plain replacement, not the real one.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.player.Player;

public class PlayerWakeUpEvent extends PlayerEvent {
    private final boolean wakeImmediately;

    public PlayerWakeUpEvent(Player player, boolean wakeImmediately) { super(player); this.wakeImmediately = wakeImmediately; }
    public boolean wakeImmediately() { return wakeImmediately; }
}

// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.world.damagesource;

import net.minecraft.core.*;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    private final Holder<DamageType> player = Holder.direct(new DamageType("player", 0.1F));

    public DamageSources(RegistryAccess registryAccess) {}
    public DamageSource playerAttack(Player attacker) { return new DamageSource(player, attacker); }
}

// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;

public class DefaultAttributes {
    public static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>(Map.of(
            EntityType.PLAYER, Player.createAttributes().build(), EntityType.ZOMBIE, Zombie.createAttributes().build(),
            EntityType.BLAZE, Blaze.createAttributes().build(), EntityType.VILLAGER, Villager.createAttributes().build()));

    /**
     * Covers only four entity types, so any other living type finds no supplier here.
     */
    public static AttributeSupplier getSupplier(EntityType<? extends LivingEntity> type) { return SUPPLIERS.get(type); }
}

// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.world.entity.npc;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.Level;

public class Villager extends PathfinderMob {
    /**
     * This VillagerData has no villager type, unlike Minecraft's.
     */
    private VillagerData villagerData = new VillagerData(VillagerProfession.NONE, 1);

    public Villager(EntityType<? extends Villager> type, Level level) { super(type, level); }
    public static AttributeSupplier.Builder createAttributes() { return createMobAttributes().add(Attributes.MOVEMENT_SPEED, 0.5); }
    public VillagerData getVillagerData() { return villagerData; }
    public void setVillagerData(VillagerData data) { villagerData = data; }
}

/*
 * Hostile mob that reuses zombie behaviour unchanged; only its entity type differs. Its attribute
 * builder hands back the zombie defaults, so registration can supply the same values.
 */
package com.lorlefen;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;

/** 矿工梦魇：敌对的人形近战怪物，行为与属性沿用僵尸。 */
public class DreamNightmareEntity extends Zombie
{
    public DreamNightmareEntity(EntityType<? extends DreamNightmareEntity> type, Level level)
    {
        super(type, level);
    }

    /** 与僵尸相同的属性 */
    public static AttributeSupplier.Builder createAttributes()
    {
        return Zombie.createAttributes();
    }
}

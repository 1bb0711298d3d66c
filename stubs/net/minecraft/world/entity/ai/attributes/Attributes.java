// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Attributes {
    public static final Holder<Attribute> ARMOR = reg("generic.armor", 0, 0, 30);
    public static final Holder<Attribute> ATTACK_DAMAGE = reg("generic.attack_damage", 2, 0, 2048);
    public static final Holder<Attribute> ATTACK_SPEED = reg("generic.attack_speed", 4, 0, 1024);
    public static final Holder<Attribute> FOLLOW_RANGE = reg("generic.follow_range", 32, 0, 2048);
    public static final Holder<Attribute> MAX_HEALTH = reg("generic.max_health", 20, 1, 1024);
    public static final Holder<Attribute> MOVEMENT_SPEED = reg("generic.movement_speed", 0.7, 0, 1024);

    private static Holder<Attribute> reg(String id, double def, double min, double max) {
        return Registry.registerForHolder(BuiltInRegistries.ATTRIBUTE, ResourceLocation.withDefaultNamespace(id), new Attribute("attribute.name." + id, def, min, max));
    }
}

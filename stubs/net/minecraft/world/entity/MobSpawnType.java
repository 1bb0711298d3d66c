// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.world.entity;

public enum MobSpawnType { NATURAL, CHUNK_GENERATION, SPAWNER, STRUCTURE, BREEDING, MOB_SUMMONED, EVENT, CONVERSION, TRIGGERED, BUCKET, SPAWN_EGG, COMMAND, DISPENSER }

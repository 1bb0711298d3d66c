// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.server;

public class Bootstrap {
    private static boolean done;

    public static synchronized void bootStrap() {
        if (done) return;
        done = true;
        for (String c : ("sounds.SoundEvents world.level.material.Fluids world.effect.MobEffects world.level.block.Blocks world.item.ArmorMaterials "
            + "world.entity.EntityType world.item.Items world.item.alchemy.Potions world.level.block.entity.BlockEntityType world.inventory.MenuType "
            + "world.entity.ai.village.poi.PoiTypes world.entity.npc.VillagerProfession world.level.levelgen.feature.Feature world.item.CreativeModeTabs "
            + "core.particles.ParticleTypes world.entity.ai.attributes.Attributes world.item.enchantment.Enchantments world.level.levelgen.structure.BuiltinStructures").split(" ")) {
            // Only class-loads this list, skipping absent classes; the real one also bootstraps
            // built-in registries.
            try { Class.forName("net.minecraft." + c, true, Bootstrap.class.getClassLoader()); } catch (ClassNotFoundException e) { }
        }
    }
}

// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.client.renderer.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Zombie;

public class ZombieRenderer extends EntityRenderer<Zombie> {
    /**
     * Builds no model or layers from the context, unlike the game's renderer.
     */
    public ZombieRenderer(EntityRendererProvider.Context context) { super(context); }

    @Override public ResourceLocation getTextureLocation(Zombie entity) { return ResourceLocation.fromNamespaceAndPath("minecraft", "textures/entity/zombie/zombie.png"); }
}

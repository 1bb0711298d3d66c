// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.level.block.entity.BedBlockEntity;

public class BedRenderer implements BlockEntityRenderer<BedBlockEntity> {
    public BedRenderer(BlockEntityRendererProvider.Context context) {}

    /**
     * Draws nothing here, whereas Minecraft renders the bed model.
     */
    @Override public void render(BedBlockEntity bed, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {}
}

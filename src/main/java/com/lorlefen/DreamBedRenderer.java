/*
 * Client-only renderer for the dream bed that adds nothing to the vanilla bed renderer, so it
 * draws beds the same way.
 */
package com.lorlefen;

import net.minecraft.client.renderer.blockentity.BedRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/** 梦渊床的 BER：与原版床的绘制方式相同。 */
@OnlyIn(Dist.CLIENT)
public class DreamBedRenderer extends BedRenderer {

    public DreamBedRenderer(BlockEntityRendererProvider.Context context) {
        super(context);
    }
}

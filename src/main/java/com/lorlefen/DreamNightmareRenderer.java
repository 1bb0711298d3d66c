/*
 * Client-only renderer that draws the nightmare mob exactly as the vanilla zombie renderer would,
 * adding nothing of its own.
 */
package com.lorlefen;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ZombieRenderer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/** 矿工梦魇的渲染器：按僵尸的方式绘制。 */
@OnlyIn(Dist.CLIENT)
public class DreamNightmareRenderer extends ZombieRenderer
{
    public DreamNightmareRenderer(EntityRendererProvider.Context context)
    {
        super(context);
    }
}

package com.lorlefen;

import net.neoforged.neoforge.fluids.BaseFlowingFluid;

/**
 * 梦境之源流体：静止与流动两种形态共用一组属性
 * （流体类型、两种形态、桶与方块都取自 LorleFen 中的注册项）。
 */
public class DreamSourceFluid
{
    /**
     * Every entry is a holder, so nothing is resolved until the fluid is first used.
     */
    public static final BaseFlowingFluid.Properties PROPERTIES = new BaseFlowingFluid.Properties(
            LorleFen.DREAM_SOURCE_FLUID_TYPE, LorleFen.DREAM_SOURCE, LorleFen.DREAM_SOURCE_FLOWING)
            .bucket(LorleFen.DREAM_BUCKET)
            .block(LorleFen.DREAM_SOURCE_BLOCK);

    /** 静止（源）形态 */
    public static class Source extends BaseFlowingFluid.Source
    {
        public Source()
        {
            super(PROPERTIES);
        }
    }

    /** 流动形态 */
    public static class Flowing extends BaseFlowingFluid.Flowing
    {
        public Flowing()
        {
            super(PROPERTIES);
        }
    }
}

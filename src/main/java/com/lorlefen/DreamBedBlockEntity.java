/*
 * Bed block entity that adds one saved number to the vanilla bed entity: the day the bed was
 * activated. activate stores the day and marks the entity dirty. Saving writes it under
 * ActivatedDay after the parent's data. Loading reads it back, or falls back to -1 when the key is
 * absent.
 */
package com.lorlefen;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BedBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/** 梦渊床的方块实体：在原版床实体之上记录被激活的那一天。 */
public class DreamBedBlockEntity extends BedBlockEntity {

    /** 激活时的天数（getDayTime / 24000）；-1 表示尚未激活 */
    private long activatedDay = -1L;

    public DreamBedBlockEntity(BlockPos pos, BlockState state) {
        super(pos, state);
    }

    /** 原版床实体的构造固定为 BED 类型；保存的 id、读档时的工厂和渲染器都按本类型查找 */
    @Override
    public BlockEntityType<?> getType() {
        return LorleFen.DREAM_BED_BE_TYPE.get();
    }

    /** 用纯粹的梦激活时记录当天 */
    public void activate(long day) {
        this.activatedDay = day;
        // Marks the chunk as needing a save, so the new day is written even if nothing else in the
        // chunk changes.
        setChanged();
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.putLong("ActivatedDay", activatedDay);
    }

    @Override
    public void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // Without the contains check, a tag lacking the key would read back as 0, which looks like
        // a real activation on day 0.
        activatedDay = tag.contains("ActivatedDay") ? tag.getLong("ActivatedDay") : -1L;
    }
}

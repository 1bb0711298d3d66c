/*
 * Carries the capacitor GUI's state from server to client through five int data slots registered
 * with addDataSlots. On the server, serverFactory supplies a ContainerData whose get reads the
 * shared network and the block entity afresh on every call, so each broadcastChanges sends current
 * values. On the client, clientFactory supplies a plain five-slot buffer that synchronisation
 * fills. The getters rebuild the two longs and the flags from those slots. Button ids sent from
 * the screen reach clickMenuButton on the server, which flips the block entity's input or output
 * switch.
 */
package com.lorlefen;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.jetbrains.annotations.NotNull;

/**
 * 通梦电容阵列的 Menu：仅同步 [电量(分两槽传输的long), 容量(同), 状态标志(入睡生物数 + 输入/输出开关)]，
 * 这些值放在 ContainerData 里，由 AbstractContainerMenu.addDataSlots 自动同步到客户端 Menu。
 */
public class DreamCapacitorMenu extends AbstractContainerMenu {
    /**
     * Each long is split into a low and a high int slot, and getEnergy and getCapacity join the
     * two halves back together.
     */
    public static final int SLOT_ENERGY_LO = 0;
    public static final int SLOT_ENERGY_HI = 1;
    public static final int SLOT_CAP_LO = 2;
    public static final int SLOT_CAP_HI = 3;
    public static final int SLOT_FLAGS = 4;   // 低16位: 睡着数; 第16位: 输入开; 第17位: 输出开

    /**
     * Button ids shared with the screen, which sends them; clickMenuButton compares the id it
     * receives against these two values.
     */
    public static final int BUTTON_INPUT = 0;
    public static final int BUTTON_OUTPUT = 1;

    /**
     * On the client this is ContainerLevelAccess.NULL, so evaluate returns its default and execute
     * runs nothing there.
     */
    private final ContainerLevelAccess access;
    private final ContainerData data;

    public DreamCapacitorMenu(int containerId, Inventory inv, ContainerLevelAccess access, ContainerData data) {
        super(LorleFen.DREAM_CAPACITOR_MENU.get(), containerId);
        this.access = access;
        this.data = data;
        this.addDataSlots(data);
    }

    /** 客户端工厂：用空数据占位，等服务端同步覆盖 */
    public static DreamCapacitorMenu clientFactory(int id, Inventory inv) {
        return new DreamCapacitorMenu(id, inv, ContainerLevelAccess.NULL,
                new net.minecraft.world.inventory.SimpleContainerData(5));
    }

    /** 服务端工厂：把方块的实时值塞进 data，这样 broadcastChanges 就能同步出去 */
    public static DreamCapacitorMenu serverFactory(int id, Inventory inv, ContainerLevelAccess access) {
        // When access is NULL, evaluate yields null, network stays null and every slot then reads
        // 0.
        ServerLevel serverLevel = (ServerLevel) access.evaluate((l, p) -> l, null); // 仅做 level 缓存供 data 使用
        DreamCapacitorNetwork network = serverLevel == null ? null : DreamCapacitorNetwork.get(serverLevel);
        // The network is looked up once here, but get recomputes each value from it on every call;
        // set ignores writes, so nothing can overwrite these live values.
        ContainerData serverData = new net.minecraft.world.inventory.SimpleContainerData(5) {
            @Override public int get(int i) {
                if (network == null) return 0;
                return switch (i) {
                    // The mask keeps the low 32 bits and the cast stores them as a possibly
                    // negative int; the unsigned shift moves the high 32 bits down without sign
                    // fill.
                    case SLOT_ENERGY_LO -> (int) (network.getEnergy() & 0xFFFF_FFFFL);
                    case SLOT_ENERGY_HI -> (int) (network.getEnergy() >>> 32);
                    case SLOT_CAP_LO -> (int) (network.getCapacity() & 0xFFFF_FFFFL);
                    case SLOT_CAP_HI -> (int) (network.getCapacity() >>> 32);
                    case SLOT_FLAGS -> {
                        // 低16位: 入睡生物数(仅展示); 第16位: 输入开; 第17位: 输出开
                        DreamCapacitorArrayBlockEntity be = access.evaluate((l, p) -> {
                            BlockEntity b = l.getBlockEntity(p);
                            return b instanceof DreamCapacitorArrayBlockEntity c ? c : null;
                        }, null);
                        int flags = be == null ? 0 : be.getLastSleepers();
                        flags |= (be != null && be.isInputEnabled()) ? (1 << 16) : 0;
                        flags |= (be != null && be.isOutputEnabled()) ? (1 << 17) : 0;
                        yield flags;
                    }
                    default -> 0;
                };
            }
            @Override public void set(int i, int v) { /* 只读 */ }
            @Override public int getCount() { return 5; }
        };
        return new DreamCapacitorMenu(id, inv, access, serverData);
    }

    // ===== 解码 =====
    public long getEnergy() {
        // The low slot is masked before the OR so that a negative int doesn't sign-extend over the
        // high half. For example, 3,000,000,000 arrives as a negative low slot and a high slot of
        // 0, and decodes back to 3,000,000,000.
        return (long) data.get(SLOT_ENERGY_HI) << 32 | (data.get(SLOT_ENERGY_LO) & 0xFFFF_FFFFL);
    }

    public long getCapacity() {
        return (long) data.get(SLOT_CAP_HI) << 32 | (data.get(SLOT_CAP_LO) & 0xFFFF_FFFFL);
    }

    public int getSleepers() {
        // Reads only the low 16 bits, so the switch bits at 16 and 17 don't change the count.
        return data.get(SLOT_FLAGS) & 0xFFFF;
    }

    public boolean isInputEnabled() {
        return (data.get(SLOT_FLAGS) & (1 << 16)) != 0;
    }

    public boolean isOutputEnabled() {
        return (data.get(SLOT_FLAGS) & (1 << 17)) != 0;
    }

    // ===== 客户端点按钮 -> 服务端执行（MultiPlayerGameMode#handleInventoryButtonClick 会自动打包发包）=====
    @Override
    public boolean clickMenuButton(Player player, int id) {
        // On the client, access is NULL and this does nothing; on the server it toggles the
        // matching switch. An id other than the two buttons changes nothing but still returns
        // true.
        access.execute((level, pos) -> {
            BlockEntity be = level.getBlockEntity(pos);
            if (be instanceof DreamCapacitorArrayBlockEntity c) {
                if (id == BUTTON_INPUT) c.setInputEnabled(!c.isInputEnabled());
                else if (id == BUTTON_OUTPUT) c.setOutputEnabled(!c.isOutputEnabled());
            }
        });
        return true;
    }

    @Override
    public @NotNull ItemStack quickMoveStack(@NotNull Player player, int index) {
        // The menu has no item slots, so shift-clicking moves nothing.
        return ItemStack.EMPTY;
    }

    @Override
    public boolean stillValid(@NotNull Player player) {
        // On the server the menu closes once the block at the position is no longer the capacitor
        // array; on the client the default true keeps it open.
        return access.evaluate((level, pos) ->
                level.getBlockState(pos).is(LorleFen.DREAM_CAPACITOR_ARRAY.get()), true);
    }

    @Override
    public void removed(@NotNull Player player) {
        super.removed(player);
        // 关闭 GUI 时服务端不需额外处理
        access.execute((l, p) -> {});
    }
}

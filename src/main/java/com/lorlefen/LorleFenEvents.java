/*
 * Reacts to NeoForge game events for the mod. It covers wake-up and sleep messages,
 * crouch-clicking beds to turn dream nodules into dream crystals or ordinary beds into dream beds,
 * and a dream-sleep effect that blocks interaction and damage. It also covers a pickaxe that
 * builds drowsiness and raises fortune, item conversion near the dream-source fluid, zombie gear,
 * and several advancement triggers. Per-player counters live in static in-memory maps keyed by
 * UUID, or by bed foot position, while one-time flags live in each player's persistent data tag.
 * Several handlers share one event type (RightClickBlock, PlayerTickEvent.Post,
 * MobEffectEvent.Remove and Expired), and each filters for its own case, so their order does not
 * change the outcome.
 */
package com.lorlefen;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BedPart;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;
import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.entity.player.PlayerWakeUpEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(modid = "lorlefen")
public class LorleFenEvents {
    // 每日转化计数: UUID -> [count, lastDay]
    private static final java.util.Map<UUID, int[]> DAILY_CONVERSION = new java.util.HashMap<>();
    /**
     * Players already told about the daily conversion limit during the current in-game day;
     * convertNodule clears an entry when it sees a new day, so the message can appear once per
     * day.
     */
    private static final java.util.Set<UUID> LIMIT_MSG_SENT = new java.util.HashSet<>();
    /**
     * Players granted the geode advancement during this server run; held only in memory, so after
     * a restart the block scan in onPlayerTickPost runs again until it finds a crystal block.
     */
    private static final java.util.Set<UUID> GEODE_AWARDED = new java.util.HashSet<>();
    /**
     * Caps conversions only on ordinary beds; dream-bed conversions pass unlimited = true and skip
     * the check.
     */
    private static final int DAILY_LIMIT = 10;

    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        // Only server-side players get the greeting; the version comes from the mod's container,
        // or "?" when the container is not found.
        if (event.getEntity() instanceof ServerPlayer sp) {
            String version = ModList.get().getModContainerById("lorlefen")
                    .map(c -> c.getModInfo().getVersion().toString()).orElse("?");
            sp.sendSystemMessage(DreamText.gradient("欢迎使用 PasterRecall 模组（v" + version + "）！有一切问题联系本mod开发者qq123456789🤓"));
        }
    }

    /**
     * Runs on the server once per real wake-up. A charged dream nodule in either hand reveals the
     * nearest stronghold, and a separate 60% roll adds a random dream story.
     */
    @SubscribeEvent
    public static void onPlayerWakeUp(PlayerWakeUpEvent event) {
        // 立即唤醒的不算
        if (event.wakeImmediately()) return;

        Player player = event.getEntity();
        // Stops the client copy so messages and random rolls happen once, on the server.
        if (player.level().isClientSide()) return;

        // 持充能梦核醒来：告知要塞坐标
        boolean charged = player.getMainHandItem().is(LorleFen.CHARGED_DREAM_NODULE.get())
                || player.getOffhandItem().is(LorleFen.CHARGED_DREAM_NODULE.get());
        if (charged && player instanceof ServerPlayer sp) {
            sp.sendSystemMessage(DreamText.DRAGON_DREAM);
            ServerLevel level = sp.serverLevel();
            // Looks for the nearest structure tagged as an Eye of Ender target within a search
            // radius of 100; it returns null when none is found, which picks the "not found"
            // message.
            net.minecraft.core.BlockPos stronghold = level.findNearestMapStructure(
                    net.minecraft.tags.StructureTags.EYE_OF_ENDER_LOCATED, sp.blockPosition(), 100, false);
            if (stronghold != null) {
                sp.sendSystemMessage(DreamText.gradient("要塞坐标: X=" + stronghold.getX() +
                        " Y=" + stronghold.getY() + " Z=" + stronghold.getZ()));
            } else {
                sp.sendSystemMessage(DreamText.gradient("要塞坐标: 未找到（距离过远）"));
            }
        }

        // 60% 梦境物语
        if (player.level().random.nextFloat() < 0.6f) {
            // nextInt(length) gives an index from 0 to length - 1, so every story can be picked.
            String story = DreamStories.STORIES[player.level().random.nextInt(DreamStories.STORIES.length)];
            player.sendSystemMessage(DreamText.gradient(story));
        }
    }

    // 梦床激活/右键/温床创建
    private static final java.util.Map<net.minecraft.core.BlockPos, Integer> BED_INTERACTIONS = new java.util.HashMap<>(); // 普通床→温床计数

    // 梦床激活（纯粹的梦）
    @SubscribeEvent
    public static void onRightClickBed(PlayerInteractEvent.RightClickBlock event) {
        // Filters in order: not dream-sleeping, clicking a bed, crouching, then server only. Dream
        // beds take a pure dream to activate or a nodule to convert without limit, while ordinary
        // beds count nodule clicks toward becoming a dream bed.
        Player player = event.getEntity();
        if (player == null) return;
        // 正在睡觉时，所有互动被 onSleepRightClickBlock 取消
        if (player.hasEffect(LorleFen.DREAM_SLEEP)) return;
        Level level = event.getLevel();
        BlockPos pos = event.getPos();
        BlockState state = level.getBlockState(pos);
        if (!(state.getBlock() instanceof BedBlock)) return;
        // 必须蹲下
        if (!player.isCrouching()) return;
        ItemStack held = event.getItemStack();
        // Everything after this changes counters, items or blocks, so it runs only on the server.
        if (level.isClientSide()) return;

        boolean isDreamBed = state.getBlock() == LorleFen.DREAM_BED.get();

        // 找床实体（DreamBed 有 BlockEntity，普通床用 BED_INTERACTIONS）
        BlockPos foot = footOf(level, pos, state);

        // The block entity is read at the foot, so clicking either half of a dream bed reaches the
        // same one; it may be null, and activation is then skipped.
        if (isDreamBed) {
            // 梦床：持有纯粹的梦激活
            DreamBedBlockEntity be = (DreamBedBlockEntity) level.getBlockEntity(foot);
            if (held.is(LorleFen.PURE_DREAM.get())) {
                // Activation records the in-game day index, for example day time 50000 gives day
                // 2.
                if (be != null) be.activate(level.getDayTime() / 24000L);
                held.shrink(1);
                player.sendSystemMessage(DreamText.gradient("温床已激活！"));
                event.setCanceled(true);
                event.setCancellationResult(InteractionResult.CONSUME);
                return;
            }
            // 持梦核 → 转化
            if (held.is(LorleFen.DREAM_NODULE.get())) {
                // unlimited = true, so dream beds always convert, but convertNodule still raises
                // the player's daily count.
                convertNodule(player, level, pos, event, true);
                // 温床互动计数
                if (player instanceof ServerPlayer sp && !sp.getPersistentData().getBoolean("lorlefen.bedwetting_granted")) {
                    // Counts nodule conversions on dream beds per player in persistent data; the
                    // 20th grants no_bedwetting once and the flag stops further counting.
                    int count = sp.getPersistentData().getInt("lorlefen.bed_interactions") + 1;
                    sp.getPersistentData().putInt("lorlefen.bed_interactions", count);
                    if (count >= 20) {
                        sp.getPersistentData().putBoolean("lorlefen.bedwetting_granted", true);
                        grant(sp, "no_bedwetting");
                    }
                }
                return;
            }
        } else {
            // 普通床：持梦核右键，30次后变温床
            if (held.is(LorleFen.DREAM_NODULE.get())) {
                // Keyed by the foot so clicks on either half share one count; merge returns the
                // new total, for example the 30th click returns 30.
                int count = BED_INTERACTIONS.merge(foot, 1, Integer::sum);
                if (count >= 30) {
                    // Clears the entry so a bed later placed at the same spot starts from zero;
                    // the converting click neither consumes a nodule nor yields a crystal.
                    BED_INTERACTIONS.remove(foot);
                    convertToDreamBed(level, foot, state);
                    grantWarmBedCreation(player);
                    player.sendSystemMessage(DreamText.gradient("这张床变成了温床！需要纯粹的梦来激活（潜行右键）"));
                    event.setCanceled(true);
                    event.setCancellationResult(InteractionResult.CONSUME);
                    return;
                }
                // 普通床也给梦晶
                convertNodule(player, level, pos, event, false);
            }
        }
    }

    /**
     * Bed FACING points from foot to head, so a head block steps back against it, for example a
     * head facing north at z = 5 has its foot at z = 6; a foot block is returned as is.
     */
    private static net.minecraft.core.BlockPos footOf(Level level, BlockPos pos, BlockState state) {
        return state.getValue(net.minecraft.world.level.block.BedBlock.PART) == net.minecraft.world.level.block.state.properties.BedPart.HEAD
                ? pos.relative(state.getValue(net.minecraft.world.level.block.BedBlock.FACING).getOpposite())
                : pos;
    }

    /**
     * Builds both halves of a dream bed with the old bed's facing and unoccupied, replacing the
     * foot first so the new head finds a matching foot.
     */
    private static void convertToDreamBed(Level level, BlockPos foot, BlockState oldState) {
        net.minecraft.core.Direction facing = oldState.getValue(BedBlock.FACING);
        BlockPos head = foot.relative(facing);
        BlockState dreamFoot = LorleFen.DREAM_BED.get().defaultBlockState()
                .setValue(BedBlock.FACING, facing).setValue(BedBlock.PART, BedPart.FOOT).setValue(BedBlock.OCCUPIED, false);
        BlockState dreamHead = dreamFoot.setValue(BedBlock.PART, BedPart.HEAD);
        level.removeBlockEntity(foot);
        level.removeBlockEntity(head);
        // Flag 3 notifies neighbours and sends the change to clients. The foot adds 16 to skip
        // the neighbours' shape update: the old head would break against a foot of another
        // block, and take the new foot with it. The head's update then finds both halves paired.
        level.setBlock(foot, dreamFoot, 3 | 16);
        level.setBlock(head, dreamHead, 3);
    }

    private static void grantWarmBedCreation(Player player) {
        grant(player, "warm_bed_creation");
    }

    /**
     * Rolls the counter over on a new day, then either refuses (ordinary beds at the limit) or
     * consumes one held nodule and gives one dream crystal. Either way the click is cancelled.
     */
    private static void convertNodule(Player player, Level level, BlockPos pos, PlayerInteractEvent.RightClickBlock event, boolean unlimited) {
        // A new counter starts at {count 0, day -1}, so the first call always takes the reset
        // branch below; for example on day 3 it becomes {0, 3}.
        int[] counter = DAILY_CONVERSION.computeIfAbsent(player.getUUID(), k -> new int[]{0, -1});
        long day = level.getDayTime() / 24000L;
        if (counter[1] != day) {
            counter[0] = 0;
            counter[1] = (int) day;
            LIMIT_MSG_SENT.remove(player.getUUID());
        }
        // With DAILY_LIMIT 10, the 11th same-day ordinary-bed attempt lands here; dream-bed
        // conversions earlier that day count toward these 10.
        if (!unlimited && counter[0] >= DAILY_LIMIT) {
            // Set.add is true only for the first refusal of the day, so the limit message is sent
            // once while the advancement grant repeats.
            if (LIMIT_MSG_SENT.add(player.getUUID())) {
                player.sendSystemMessage(DreamText.LIMIT);
            }
            grant(player, "lucid_dream");
            event.setCanceled(true);
            event.setCancellationResult(InteractionResult.CONSUME);
            return;
        }
        event.getItemStack().shrink(1);
        ItemStack crystal = new ItemStack(LorleFen.DREAM_CRYSTAL.get());
        // When the inventory cannot take the crystal it is dropped at the player instead of being
        // lost.
        if (!player.getInventory().add(crystal)) {
            player.drop(crystal, false);
        }
        counter[0]++;
        // A null player argument plays the sound for everyone nearby, the clicking player
        // included.
        level.playSound(null, pos, net.minecraft.sounds.SoundEvents.AMETHYST_BLOCK_RESONATE,
                net.minecraft.sounds.SoundSource.PLAYERS, 1.0f, 1.5f);
        // Cancelling with CONSUME stops the bed's own use for this click, so the player does not
        // also try to sleep.
        event.setCanceled(true);
        event.setCancellationResult(InteractionResult.CONSUME);
    }

    // 判断该位置或其下方是否为梦源
    private static boolean isInDreamSource(Level level, BlockPos pos) {
        // The item's own block or the block below counts, covering items floating on the fluid
        // surface; both the source and the flowing fluid match.
        return level.getFluidState(pos).is(LorleFen.DREAM_SOURCE.get())
            || level.getFluidState(pos).is(LorleFen.DREAM_SOURCE_FLOWING.get())
            || level.getFluidState(pos.below()).is(LorleFen.DREAM_SOURCE.get())
            || level.getFluidState(pos.below()).is(LorleFen.DREAM_SOURCE_FLOWING.get());
    }

    /**
     * Only server players can be awarded; when no advancement with that id is loaded, the holder
     * is null and nothing happens.
     */
    private static void grant(Player player, String adv) {
        if (player instanceof ServerPlayer sp) {
            var holder = sp.getServer().getAdvancements()
                    .get(ResourceLocation.fromNamespaceAndPath("lorlefen", adv));
            if (holder != null) {
                // Awards the criterion named "trigger", which the advancement definitions have to
                // use for this to complete them.
                sp.getAdvancements().award(holder, "trigger");
            }
        }
    }

    // 梦系装备攻击效果
    @SubscribeEvent
    public static void onAttackEntity(AttackEntityEvent event) {
        Player player = event.getEntity();
        // 睡眠中禁止攻击
        if (player.hasEffect(LorleFen.DREAM_SLEEP)) { event.setCanceled(true); return; }
        if (isFullDreamArmor(player) && event.getTarget() instanceof LivingEntity target) {
            target.addEffect(new MobEffectInstance(MobEffects.LEVITATION, 10, 0));
        }
    }

    /**
     * True only when all four armour slots hold the matching dream piece.
     */
    private static boolean isFullDreamArmor(Player player) {
        return player.getItemBySlot(EquipmentSlot.HEAD).is(LorleFen.DREAM_HELMET.get())
            && player.getItemBySlot(EquipmentSlot.CHEST).is(LorleFen.DREAM_CHESTPLATE.get())
            && player.getItemBySlot(EquipmentSlot.LEGS).is(LorleFen.DREAM_LEGGINGS.get())
            && player.getItemBySlot(EquipmentSlot.FEET).is(LorleFen.DREAM_BOOTS.get());
    }

    // 睡眠中禁止所有交互动作
    @SubscribeEvent
    public static void onSleepRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        // This and the three handlers below cancel every kind of click while dream sleep lasts;
        // onRightClickBed also returns early in that state, so neither handler depends on running
        // first.
        if (event.getEntity().hasEffect(LorleFen.DREAM_SLEEP)) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onSleepRightClickItem(PlayerInteractEvent.RightClickItem event) {
        if (event.getEntity().hasEffect(LorleFen.DREAM_SLEEP)) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onSleepEntityInteract(PlayerInteractEvent.EntityInteract event) {
        if (event.getEntity().hasEffect(LorleFen.DREAM_SLEEP)) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onSleepLeftClickBlock(PlayerInteractEvent.LeftClickBlock event) {
        if (event.getEntity().hasEffect(LorleFen.DREAM_SLEEP)) {
            event.setCanceled(true);
        }
    }

    // 睡眠期间无敌
    @SubscribeEvent
    public static void onLivingIncomingDamage(LivingIncomingDamageEvent event) {
        // 睡眠中不会攻击别人
        if (event.getSource().getEntity() instanceof LivingEntity le && le.hasEffect(LorleFen.DREAM_SLEEP)) {
            // Damage whose responsible entity is dream-sleeping is cancelled, so a sleeper cannot
            // hurt anything even indirectly.
            event.setCanceled(true);
            return;
        }
        // A dream-sleeping target takes no damage, and a player attacker is told that the target
        // is asleep.
        if (event.getEntity().hasEffect(LorleFen.DREAM_SLEEP)) {
            event.setCanceled(true);
            if (event.getSource().getEntity() instanceof Player player) {
                player.sendSystemMessage(DreamText.gradient(event.getEntity().getDisplayName().getString() + " 正在睡觉呢，你去吵他这不闹吗？"));
            }
        }
    }

    // 睡眠姿态修改由 DREAM_SLEEP 效果存在性控制
    @SubscribeEvent
    public static void onEntitySize(net.neoforged.neoforge.event.entity.EntityEvent.Size event) {
        // While in the sleeping pose under dream sleep, the hitbox keeps the standing width but is
        // only 0.2 high.
        if (event.getPose() == Pose.SLEEPING && event.getEntity() instanceof LivingEntity le) {
            if (le.hasEffect(LorleFen.DREAM_SLEEP)) {
                var standing = le.getDimensions(Pose.STANDING);
                event.setNewSize(net.minecraft.world.entity.EntityDimensions.fixed(standing.width(), 0.2f));
            }
        }
    }

    /**
     * Removal and natural expiry both end dream sleep, so both events lead to the same restore.
     */
    @SubscribeEvent
    public static void onEffectRemoved(MobEffectEvent.Remove event) { restoreAfterSleep(event.getEntity(), event.getEffectInstance()); }

    @SubscribeEvent
    public static void onEffectExpired(MobEffectEvent.Expired event) {
        restoreAfterSleep(event.getEntity(), event.getEffectInstance());
    }

    @SubscribeEvent
    public static void onEffectAdded(MobEffectEvent.Added event) {
        // Only the dream sleep effect matters here; other effects return at once.
        if (!event.getEffectInstance().is(LorleFen.DREAM_SLEEP)) return;
        if (event.getEntity() instanceof Player player) {
            // 持梦境镐入睡时道晚安
            if (player.getMainHandItem().is(LorleFen.DREAM_PICKAXE.get())) {
                player.sendSystemMessage(DreamText.GOOD_NIGHT);
            }
            // 充能梦核睡眠提醒（不在此显示坐标，醒来时显示）
            boolean charged = player.getMainHandItem().is(LorleFen.CHARGED_DREAM_NODULE.get()) || player.getOffhandItem().is(LorleFen.CHARGED_DREAM_NODULE.get());
            if (charged) {
                // Sets the flag that restoreAfterSleep reads when this sleep ends, where the
                // stronghold coordinates are shown.
                player.getPersistentData().putBoolean("lorlefen.charged_sleep", true);
            }
        }
    }

    /**
     * Puts the entity back to standing and re-enables AI for mobs. A player flagged at sleep start
     * gets the stronghold message, and the flag is cleared first so it is shown once.
     */
    private static void restoreAfterSleep(LivingEntity entity, net.minecraft.world.effect.MobEffectInstance instance) {
        if (instance == null || !instance.is(LorleFen.DREAM_SLEEP)) return;
        entity.setPose(Pose.STANDING);
        if (entity instanceof net.minecraft.world.entity.Mob mob) mob.setNoAi(false);
        // 充能梦核醒来
        if (entity instanceof ServerPlayer sp && sp.getPersistentData().getBoolean("lorlefen.charged_sleep")) {
            sp.getPersistentData().putBoolean("lorlefen.charged_sleep", false);
            sp.sendSystemMessage(DreamText.DRAGON_DREAM);
            ServerLevel level = sp.serverLevel();
            net.minecraft.core.BlockPos stronghold = level.findNearestMapStructure(
                    net.minecraft.tags.StructureTags.EYE_OF_ENDER_LOCATED, sp.blockPosition(), 100, false);
            if (stronghold != null) {
                sp.sendSystemMessage(DreamText.gradient("要塞坐标: X=" + stronghold.getX() +
                        " Y=" + stronghold.getY() + " Z=" + stronghold.getZ()));
            } else {
                sp.sendSystemMessage(DreamText.gradient("要塞坐标: 未找到（距离过远）"));
            }
        }
    }

    // 梦境镐：嗜睡与时运
    private static final java.util.Map<UUID, Integer> PICKAXE_HOLD_TICKS = new java.util.HashMap<>();
    /**
     * Holds each boosted player's original fortune level while the boost lasts; absence means
     * fortune still needs boosting.
     */
    private static final java.util.Map<UUID, Integer> PICKAXE_FORTUNE_ORIGINAL = new java.util.HashMap<>();
    /**
     * Players whose drowsiness came from holding the pickaxe; only they lose the effect when they
     * stop holding it, so dream-source drowsiness is left alone.
     */
    private static final java.util.Set<UUID> PICKAXE_DROWSY = new java.util.HashSet<>();
    // The boosted stack's own record of its fortune level before the boost.
    private static final String FORTUNE_ORIGINAL = "lorlefen_fortune_original";

    /**
     * Only the main-hand dream pickaxe gets the bonus; layers = amplifier + 1, so amplifier 2
     * gives 3 layers and 1 + 0.2 × 3 = 1.6 times the speed.
     */
    @SubscribeEvent
    public static void onBreakSpeed(net.neoforged.neoforge.event.entity.player.PlayerEvent.BreakSpeed event) {
        // 只对持梦境镐的人生效
        Player player = event.getEntity();
        ItemStack stack = player.getMainHandItem();
        if (!stack.is(LorleFen.DREAM_PICKAXE.get())) return;
        // 每层嗜睡挖掘速度 +20%
        if (player.hasEffect(LorleFen.DROWSINESS)) {
            int layers = player.getEffect(LorleFen.DROWSINESS).getAmplifier() + 1;
            event.setNewSpeed(event.getOriginalSpeed() * (1.0f + 0.2f * layers));
        }
    }

    /**
     * Each server tick with the pickaxe in hand adds one to the player's count. At 1200 ticks (60
     * seconds at 20 ticks per second) drowsiness rises one level, to amplifier 4 at most, for 2400
     * ticks, and the count restarts.
     */
    @SubscribeEvent
    public static void onPlayerTickPickaxe(net.neoforged.neoforge.event.tick.PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        if (player.level().isClientSide()) return;
        ItemStack stack = player.getMainHandItem();
        boolean holding = stack.is(LorleFen.DREAM_PICKAXE.get());
        if (holding) {
            int ticks = PICKAXE_HOLD_TICKS.getOrDefault(player.getUUID(), 0) + 1;
            if (ticks >= 1200) {
                ticks = 0;
                // 嗜睡：当前等级+1（amplifier 上限4）
                net.minecraft.world.effect.MobEffectInstance cur = player.getEffect(LorleFen.DROWSINESS);
                // With no effect the amplifier is -1, so the first step gives 0; after three steps
                // it reaches 2 (3 layers), where the message fires and the fortune boost applies.
                int amp = cur == null ? -1 : cur.getAmplifier();
                int next = Math.min(amp + 1, 4);
                // Arguments are ambient false, particles hidden, icon shown.
                player.addEffect(new MobEffectInstance(
                        LorleFen.DROWSINESS, 2400, next, false, false, true));
                PICKAXE_DROWSY.add(player.getUUID());
                // 嗜睡3层提示
                if (next == 2) player.sendSystemMessage(DreamText.gradient("矿工受到了梦的恩赐（时运+1），梦镐时运 +100%！"));
            }
            PICKAXE_HOLD_TICKS.put(player.getUUID(), ticks);
        } else {
            // Letting go of the pickaxe discards the partial count, so the next minute starts
            // over.
            PICKAXE_HOLD_TICKS.remove(player.getUUID());
            if (PICKAXE_DROWSY.remove(player.getUUID())) {
                player.removeEffect(LorleFen.DROWSINESS);
            }
        }
        // Runs every server tick, whether or not the pickaxe is held, so a lost boost is undone
        // promptly.
        updatePickaxeFortune(player);
    }

    // 嗜睡3层及以上时梦境镐时运+1，否则还原背包中梦境镐的原时运
    private static void updatePickaxeFortune(Player player) {
        Holder<Enchantment> fortune = player.registryAccess().holderOrThrow(Enchantments.FORTUNE);
        // Drowsiness from any source counts, so standing in dream source (amplifier 2, 3 layers)
        // also qualifies.
        int layers = player.hasEffect(LorleFen.DROWSINESS) ? player.getEffect(LorleFen.DROWSINESS).getAmplifier() + 1 : 0;
        boolean shouldBuff = player.getMainHandItem().is(LorleFen.DREAM_PICKAXE.get()) && layers >= 3;
        UUID id = player.getUUID();
        if (shouldBuff) {
            ItemStack stack = player.getMainHandItem();
            // The original level is recorded once per boost period, so the boost is applied only
            // once. Fortune is capped at 3, so an original 3 stays 3. The stack keeps the original
            // in its custom data, so a stack still boosted from before is not boosted twice.
            if (!PICKAXE_FORTUNE_ORIGINAL.containsKey(id)) {
                CompoundTag mark = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
                int original = mark.contains(FORTUNE_ORIGINAL) ? mark.getInt(FORTUNE_ORIGINAL) : stack.getEnchantmentLevel(fortune);
                PICKAXE_FORTUNE_ORIGINAL.put(id, original);
                // Examples: original 0 becomes 1, original 2 becomes 3, original 3 stays 3.
                stack.enchant(fortune, Math.min(original + 1, 3));
                // Stores the original in the stack so it can be restored even if this in-memory
                // map was lost.
                CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> tag.putInt(FORTUNE_ORIGINAL, original));
            }
        } else {
            // The boosted stack may have moved (offhand, armour slots, or dropped or stored and
            // carried again), so each dream pickaxe the player has that still carries a boost is
            // reset to its own recorded level.
            PICKAXE_FORTUNE_ORIGINAL.remove(id);
            for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
                ItemStack s = player.getInventory().getItem(i);
                if (!s.is(LorleFen.DREAM_PICKAXE.get())) continue;
                CompoundTag mark = s.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
                // Only dream pickaxes that still carry the recorded original are reset; unboosted
                // ones are left untouched.
                if (mark.contains(FORTUNE_ORIGINAL)) restoreFortune(s, fortune, mark.getInt(FORTUNE_ORIGINAL));
            }
        }
    }

    /**
     * An original of 0 removes fortune entirely instead of enchanting at level 0. The stack's
     * record of the boost goes with it.
     */
    private static void restoreFortune(ItemStack stack, Holder<Enchantment> fortune, int original) {
        // Example: a pickaxe boosted from 2 to 3 is set back to 2, and one boosted from 0 loses
        // fortune.
        if (original == 0) EnchantmentHelper.updateEnchantments(stack, m -> m.removeIf(e -> e.is(fortune)));
        else EnchantmentHelper.updateEnchantments(stack, m -> m.set(fortune, original));
        // Removing the record keeps later inventory scans from resetting this stack again.
        CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> tag.remove(FORTUNE_ORIGINAL));
    }

    // 僵尸有 1% 概率穿梦装或持梦剑
    @SubscribeEvent
    public static void onMobSpawn(net.neoforged.neoforge.event.entity.living.FinalizeSpawnEvent event) {
        // 只对自然生成触发，刷怪笼/其他生成不管
        if (event.getSpawnType() != net.minecraft.world.entity.MobSpawnType.NATURAL) return;
        // For naturally spawned zombies only: a 1% roll, then an even split between a full dream
        // armour set and a dream sword, so each outcome is about 0.5% of spawns.
        if (event.getEntity() instanceof net.minecraft.world.entity.monster.Zombie zombie) {
            if (zombie.level().random.nextFloat() >= 0.01f) return;
            if (zombie.level().random.nextBoolean()) {
                zombie.setItemSlot(EquipmentSlot.HEAD, new ItemStack(LorleFen.DREAM_HELMET.get()));
                zombie.setItemSlot(EquipmentSlot.CHEST, new ItemStack(LorleFen.DREAM_CHESTPLATE.get()));
                zombie.setItemSlot(EquipmentSlot.LEGS, new ItemStack(LorleFen.DREAM_LEGGINGS.get()));
                zombie.setItemSlot(EquipmentSlot.FEET, new ItemStack(LorleFen.DREAM_BOOTS.get()));
            } else {
                zombie.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(LorleFen.DREAM_SWORD.get()));
            }
        }
    }

    // 梦源中持续嗜睡
    @SubscribeEvent
    public static void onPlayerTickPost(PlayerTickEvent.Post event) {
        // The sleeping pose is forced on both client and server every tick, before the client
        // check, so both sides agree on the pose and on the shrunken hitbox.
        Player player = event.getEntity();
        if (player.hasEffect(LorleFen.DREAM_SLEEP)) {
            player.setPose(Pose.SLEEPING);
        }
        if (player.level().isClientSide()) return;
        // 梦源转化掉落物：每10 tick 搜索附近 ItemEntity
        if (player.tickCount % 10 == 0) {
            for (ItemEntity ie : player.level().getEntitiesOfClass(ItemEntity.class,
                    player.getBoundingBox().inflate(8.0))) {
                // 只在梦源附近才转化
                if (isInDreamSource(player.level(), ie.blockPosition())) {
                    // Past the client check the level is a ServerLevel, which the conversion
                    // takes.
                    DreamSourceBlock.convertItems((net.minecraft.server.level.ServerLevel) player.level(), ie.blockPosition());
                }
            }
        }
        // Dream source at the feet or head block keeps Drowsiness at amplifier 2 (3 layers) for
        // 100 ticks, refreshed every tick, so it lasts 5 seconds after leaving.
        if (player.level().getFluidState(player.blockPosition()).is(LorleFen.DREAM_SOURCE.get())
            || player.level().getFluidState(player.blockPosition()).is(LorleFen.DREAM_SOURCE_FLOWING.get())
            || player.level().getFluidState(player.blockPosition().above()).is(LorleFen.DREAM_SOURCE.get())
            || player.level().getFluidState(player.blockPosition().above()).is(LorleFen.DREAM_SOURCE_FLOWING.get())) {
            player.addEffect(new MobEffectInstance(LorleFen.DROWSINESS, 100, 2, false, true, true));
            // 饥饿：每秒多消耗1.0
            if (player.tickCount % 20 == 0) {
                // 1.0 exhaustion every 20 ticks on top of normal hunger.
                player.getFoodData().addExhaustion(1.0f);
            }
        }
        // 梦幻之塔入口成就
        if (player.tickCount % 40 == 0 && player instanceof net.minecraft.server.level.ServerPlayer tsp) {
            net.minecraft.server.level.ServerLevel slevel = tsp.serverLevel();
            net.minecraft.core.Registry<net.minecraft.world.level.levelgen.structure.Structure> structureReg = slevel.registryAccess().registryOrThrow(net.minecraft.core.registries.Registries.STRUCTURE);
            net.minecraft.core.Holder.Reference<net.minecraft.world.level.levelgen.structure.Structure> tower = structureReg.getHolderOrThrow(
                    net.minecraft.resources.ResourceKey.create(net.minecraft.core.registries.Registries.STRUCTURE,
                            net.minecraft.resources.ResourceLocation.fromNamespaceAndPath("lorlefen", "dream_tower")));
            // Valid only when the player's block lies inside one of the tower's pieces, not merely
            // its bounding area.
            if (slevel.structureManager().getStructureWithPieceAt(tsp.blockPosition(), tower.value()).isValid()) {
                if (!tsp.getPersistentData().getBoolean("lorlefen.tower_granted")) {
                    tsp.getPersistentData().putBoolean("lorlefen.tower_granted", true);
                    grant(tsp, "tower_entrance");
                }
            }
        }
        // 主世界附近发现梦晶晶洞成就
        if (player.tickCount % 40 == 0 && !GEODE_AWARDED.contains(player.getUUID())
                && player.level().dimension() == Level.OVERWORLD) {
            BlockPos center = player.blockPosition();
            for (int dx = -8; dx <= 8; dx++) {
                for (int dy = -8; dy <= 8; dy++) {
                    for (int dz = -8; dz <= 8; dz++) {
                        BlockState s = player.level().getBlockState(center.offset(dx, dy, dz));
                        if (s.is(LorleFen.DREAM_CRYSTAL_BLOCK.get())
                                || s.is(LorleFen.BUDDING_DREAM_CRYSTAL.get())
                                || s.is(LorleFen.DREAM_CLUSTER.get())) {
                            grant(player, "geode_encounter");
                            GEODE_AWARDED.add(player.getUUID());
                            // Returning ends the whole handler, which is fine because the scan is
                            // its last step.
                            return;
                        }
                    }
                }
            }
        }
    }

    // 梦境方塔成就：杀梦魇
    @SubscribeEvent
    public static void onLivingDeath(net.neoforged.neoforge.event.entity.living.LivingDeathEvent event) {
        // Runs on the server. A player holding the dream sword at the moment a nitwit villager
        // dies gets a pure dream drop and nitwit_karma, while any player kill of a dream nightmare
        // grants black_curtain.
        LivingEntity victim = event.getEntity();
        if (victim.level().isClientSide()) return;
        var source = event.getSource();
        // 用梦剑击杀傻子村民 → 掉落纯粹的梦
        if (source.getEntity() instanceof Player player
                && player.getMainHandItem().is(LorleFen.DREAM_SWORD.get())
                && victim instanceof net.minecraft.world.entity.npc.Villager villager
                && villager.getVillagerData().getProfession() == net.minecraft.world.entity.npc.VillagerProfession.NITWIT) {
            victim.spawnAtLocation(new ItemStack(LorleFen.PURE_DREAM.get()));
            grant(player, "nitwit_karma");
        }
        if (victim instanceof DreamNightmareEntity
                && source.getEntity() instanceof Player player) {
            grant(player, "black_curtain");
        }
    }

    // 梦境方塔成就：放置4个电容板
    @SubscribeEvent
    public static void onCapacitorPlaced(net.neoforged.neoforge.event.level.BlockEvent.EntityPlaceEvent event) {
        // Counts every dream capacitor array a player places, kept in persistent data and never
        // lowered; the 4th placement grants dream_electricity once.
        if (event.getLevel().isClientSide()) return;
        if (!event.getState().is(LorleFen.DREAM_CAPACITOR_ARRAY.get())) return;
        if (event.getEntity() instanceof ServerPlayer sp) {
            CompoundTag data = sp.getPersistentData();
            int count = data.getInt("lorlefen.capacitors_placed") + 1;
            data.putInt("lorlefen.capacitors_placed", count);
            if (count >= 4 && !data.getBoolean("lorlefen.capacitor_4_granted")) {
                data.putBoolean("lorlefen.capacitor_4_granted", true);
                grant(sp, "dream_electricity");
            }
        }
    }

    // 失去理智效果结束后恢复生物 AI
    @SubscribeEvent
    public static void onLoseSanityRemoved(MobEffectEvent.Remove event) { restoreLoseSanity(event.getEntity(), event.getEffectInstance()); }
    @SubscribeEvent
    public static void onLoseSanityExpired(MobEffectEvent.Expired event) {
        restoreLoseSanity(event.getEntity(), event.getEffectInstance());
    }

    /**
     * Like restoreAfterSleep, both removal and expiry end up here, and only the lose-sanity effect
     * re-enables a mob's AI.
     */
    private static void restoreLoseSanity(LivingEntity entity, net.minecraft.world.effect.MobEffectInstance instance) {
        if (instance == null || !instance.is(LorleFen.LOSE_SANITY)) return;
        if (entity instanceof net.minecraft.world.entity.Mob mob) mob.setNoAi(false);
    }
}

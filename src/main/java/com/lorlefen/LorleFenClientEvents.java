/*
 * Handles client game-bus events that change what the local player can do under certain effects.
 * Dream sleep freezes movement and blocks attacks, lose sanity scrambles the camera, and the
 * screenshot key registered in LorleFenClient is polled every tick.
 */
package com.lorlefen;

import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.Input;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.client.event.MovementInputUpdateEvent;

@OnlyIn(Dist.CLIENT)
@EventBusSubscriber(modid = LorleFen.MODID, value = Dist.CLIENT)
public class LorleFenClientEvents
{

    @SubscribeEvent
    public static void onMovementInputUpdate(MovementInputUpdateEvent event)
    {
        Player player = event.getEntity();

        if (player.hasEffect(LorleFen.DREAM_SLEEP))
        {
            Input input = event.getInput();

            // Clearing these input fields stops jumping, strafing and walking while the effect
            // lasts; sneaking is not touched.
            input.jumping = false;
            input.leftImpulse = 0.0F;
            input.forwardImpulse = 0.0F;

            player.setJumping(false);
        }
    }

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event)
    {
        // 先拿到 Minecraft 实例
        net.minecraft.client.Minecraft mc = net.minecraft.client.Minecraft.getInstance();
        if (mc.player == null || mc.level == null) return;
        // 每次按下截图键都发送截图，放在失去理智的检查之前
        while (LorleFenClient.SCREENSHOT_KEY.consumeClick()) ChatImageHandler.sendScreenshot();

        // 只在玩家有这个效果时才执行
        if (!mc.player.hasEffect(LorleFen.LOSE_SANITY)) return;

        // 每 5 tick 随机切换一次视角
        if (mc.player.tickCount % 5 == 0)
        {
            // 随机选一个新的 CameraType（第一人称 / 第三人称背面 / 第三人称正面）
            CameraType[] types = { CameraType.FIRST_PERSON,
                    CameraType.THIRD_PERSON_BACK,
                    CameraType.THIRD_PERSON_FRONT };
            // At 20 ticks a second this switches four times a second, and the random pick may
            // repeat the current view.
            mc.options.setCameraType(types[mc.level.random.nextInt(types.length)]);
        }
    }

    /**
     * 交互按键触发时的拦截
     */
    @SubscribeEvent
    public static void onInteractionKeyMappingTriggered(InputEvent.InteractionKeyMappingTriggered event)
    {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null) return;

        // 玩家在睡梦中：禁止左键攻击
        if (mc.player.hasEffect(LorleFen.DREAM_SLEEP)
                && event.getKeyMapping() == mc.options.keyAttack)
        {
            // Only the attack key is cancelled; other interaction keys still pass while asleep.
            event.setCanceled(true);
        }
    }
}

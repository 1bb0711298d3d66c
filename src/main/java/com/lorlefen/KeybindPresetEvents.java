/*
 * Adds a preset button to the controls screen after each time that screen initialises, and the
 * button opens KeybindPresetScreen with the controls screen as its parent. A set with weak keys
 * records which screen instances already have the button. The pre-init handler removes a screen
 * from that set, so the post-init handler adds the button once per init.
 */
package com.lorlefen;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.options.controls.ControlsScreen;
import net.minecraft.network.chat.Component;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ScreenEvent;

/** 为控制屏添加"键位预设"按钮，打开键位预设界面。 */
@OnlyIn(Dist.CLIENT)
@EventBusSubscriber(modid = LorleFen.MODID, value = Dist.CLIENT)
public class KeybindPresetEvents {

    /**
     * Weak keys let closed screens be garbage-collected without any explicit removal.
     */
    private static final Set<Screen> HOOKED_SCREENS = Collections.newSetFromMap(new WeakHashMap<>());

    @SubscribeEvent
    public static void onScreenInitPre(ScreenEvent.Init.Pre event) {
        // 重新 init 会清空控件，按钮要再挂一次
        HOOKED_SCREENS.remove(event.getScreen());
    }

    @SubscribeEvent
    public static void onScreenInitPost(ScreenEvent.Init.Post event) {
        Screen screen = event.getScreen();
        if (!(screen instanceof ControlsScreen controlsScreen)) return;
        // add returns false when the screen is already in the set, so a second post-init event
        // without a pre-init in between adds no duplicate button.
        if (!HOOKED_SCREENS.add(controlsScreen)) return;

        int buttonWidth = 200;
        // The 200-wide button is centred: on a 480-wide screen centerX is 240 and the left edge is
        // at 140.
        int centerX = screen.width / 2;
        int y = 32;

        Button presetButton = Button.builder(
                Component.translatable("button.lorlefen.keybind_preset"),
                (button) -> Minecraft.getInstance().setScreen(new KeybindPresetScreen(controlsScreen))
        ).bounds(centerX - buttonWidth / 2, y, buttonWidth, 20).build();

        // 优先添加到可渲染列表，失败再回退到事件监听器列表
        if (!addRenderableWidget(controlsScreen, presetButton)) {
            event.addListener(presetButton);
        }
    }

    private static boolean addRenderableWidget(Screen screen, Button button) {
        try {
            // The protected Screen method is reached by reflection, and any lookup or invoke
            // exception makes this return false, which triggers the listener fallback.
            Method method = Screen.class.getDeclaredMethod("addRenderableWidget", GuiEventListener.class);
            method.setAccessible(true);
            method.invoke(screen, button);
            return true;
        } catch (Exception ignored) {
            return false;
        }
    }
}

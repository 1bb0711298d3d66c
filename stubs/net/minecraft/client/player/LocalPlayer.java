// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.client.event.MovementInputUpdateEvent;
import net.neoforged.neoforge.common.NeoForge;

public class LocalPlayer extends Player {
    protected final Minecraft minecraft;
    public Input input = new Input();

    public LocalPlayer(Minecraft minecraft, ClientLevel level, GameProfile profile) { super(level, BlockPos.ZERO, 0, profile); this.minecraft = minecraft; }

    public void tickInput() {
        Options o = minecraft.options;
        Input i = input;
        i.up = o.keyUp.isDown(); i.down = o.keyDown.isDown(); i.left = o.keyLeft.isDown(); i.right = o.keyRight.isDown();
        // No sneaking slowdown is applied to the impulses here, unlike Minecraft's keyboard input.
        i.forwardImpulse = i.up == i.down ? 0 : i.up ? 1 : -1;
        i.leftImpulse = i.left == i.right ? 0 : i.left ? 1 : -1;
        i.jumping = o.keyJump.isDown();
        i.shiftKeyDown = o.keyShift.isDown();
        NeoForge.EVENT_BUS.post(new MovementInputUpdateEvent(this, i));
        setJumping(i.jumping);
    }

    @Override public void sendSystemMessage(Component message) { super.sendSystemMessage(message); minecraft.gui.getChat().addMessage(message); }

    @Override
    public void closeContainer() {
        // Closes the server player's menu directly instead of sending a close packet.
        minecraft.serverPlayer.closeContainer();
        super.closeContainer();
    }
}

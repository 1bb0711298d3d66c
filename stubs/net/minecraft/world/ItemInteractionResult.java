// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.world;

public enum ItemInteractionResult {
    SUCCESS, CONSUME, PASS_TO_DEFAULT_BLOCK_INTERACTION;

    public boolean consumesAction() { return this != PASS_TO_DEFAULT_BLOCK_INTERACTION; }
    public InteractionResult result() { return this == SUCCESS ? InteractionResult.SUCCESS : this == CONSUME ? InteractionResult.CONSUME : InteractionResult.PASS; }
}

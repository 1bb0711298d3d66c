// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class PathNavigation {
    protected final Mob mob;
    protected final Level level;
    private BlockPos target;

    public PathNavigation(Mob mob, Level level) { this.mob = mob; this.level = level; }
    /**
     * Records the goal only; no path is built and the mob never moves.
     */
    public boolean moveTo(double x, double y, double z, double speed) { target = BlockPos.containing(x, y, z); return true; }
    public void stop() { target = null; }
    public boolean isDone() { return target == null; }
}

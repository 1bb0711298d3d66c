// Stand-in for Minecraft 1.21.1: plain replacement, not the real one.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityEvent;

public abstract class Entity {
    private final EntityType<?> type;
    private final Level level;
    private double x, y, z;
    private float yRot;
    private Vec3 deltaMovement = Vec3.ZERO;
    private EntityDimensions dimensions;
    private AABB bb;
    private Pose pose = Pose.STANDING;
    private boolean removed, shiftKeyDown, onGround;
    private CompoundTag persistentData;
    protected UUID uuid = UUID.randomUUID();
    public int tickCount;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        dimensions = type.getDimensions();
        setPos(0, 0, 0);
    }

    public EntityType<?> getType() { return type; }
    public Level level() { return level; }
    public RegistryAccess registryAccess() { return level.registryAccess(); }
    public DamageSources damageSources() { return level.damageSources(); }
    public UUID getUUID() { return uuid; }
    public Component getName() { return type.getDescription(); }
    public Component getDisplayName() { return getName(); }
    public void sendSystemMessage(Component message) {}
    public CompoundTag getPersistentData() { return persistentData == null ? persistentData = new CompoundTag() : persistentData; }

    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public double getEyeY() { return y + dimensions.height() * 0.85; }
    public BlockPos blockPosition() { return BlockPos.containing(x, y, z); }
    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; bb = dimensions.makeBoundingBox(x, y, z); }
    public double distanceToSqr(double px, double py, double pz) { return (x - px) * (x - px) + (y - py) * (y - py) + (z - pz) * (z - pz); }
    public void setYRot(float yRot) { this.yRot = yRot; }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 v) { deltaMovement = v; }
    public void setDeltaMovement(double dx, double dy, double dz) { deltaMovement = new Vec3(dx, dy, dz); }

    public void move(MoverType type, Vec3 d) {
        double ny = y + d.y;
        BlockPos p = BlockPos.containing(x + d.x, ny, z + d.z);
        // Only landing is modelled: a downward move into a block with any collision shape sets y
        // to that block's full top and zeroes vertical speed; horizontal moves never collide,
        // unlike the real collision code.
        onGround = d.y < 0 && !level.getBlockState(p).getCollisionShape(level, p).isEmpty();
        if (onGround) { ny = p.getY() + 1; deltaMovement = new Vec3(deltaMovement.x, 0, deltaMovement.z); }
        setPos(x + d.x, ny, z + d.z);
    }

    public AABB getBoundingBox() { return bb; }
    public float getBbHeight() { return dimensions.height(); }
    public EntityDimensions getDimensions(Pose pose) { return type.getDimensions(); }
    public Pose getPose() { return pose; }
    public void setPose(Pose p) { if (p != pose) { pose = p; refreshDimensions(); } }
    public void refreshDimensions() {
        dimensions = NeoForge.EVENT_BUS.post(new EntityEvent.Size(this, pose, getDimensions(pose))).getNewSize();
        bb = dimensions.makeBoundingBox(x, y, z);
    }

    public boolean isShiftKeyDown() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean down) { shiftKeyDown = down; }
    public boolean isCrouching() { return pose == Pose.CROUCHING; }
    public boolean isRemoved() { return removed; }
    public void discard() { removed = true; }
    public boolean hurt(DamageSource source, float amount) { return false; }

    public ItemEntity spawnAtLocation(ItemStack stack) {
        if (stack.isEmpty() || level.isClientSide()) return null;
        ItemEntity e = new ItemEntity(level, x, y, z, stack);
        level.addFreshEntity(e);
        return e;
    }

    public void tick() { tickCount++; baseTick(); }

    public void baseTick() {
        // Only notifies the blocks the slightly shrunk box overlaps; the real base tick also
        // handles fluids, fire and portals, and checks block insides during movement instead.
        AABB b = bb.inflate(-1.0E-7);
        for (int i = (int) Math.floor(b.minX); i <= (int) Math.floor(b.maxX); i++)
            for (int j = (int) Math.floor(b.minY); j <= (int) Math.floor(b.maxY); j++)
                for (int k = (int) Math.floor(b.minZ); k <= (int) Math.floor(b.maxZ); k++)
                    if (!removed) level.getBlockState(new BlockPos(i, j, k)).entityInside(level, new BlockPos(i, j, k), this);
    }
}

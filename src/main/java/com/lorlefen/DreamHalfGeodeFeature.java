/*
 * Carves a spherical geode of the configured radius around the origin during world generation, in
 * three passes over the level followed by a cut. The first pass fills the sphere with shells of
 * smooth basalt, calcite and a crystal layer around a hollow of cave air. It splits the crystal
 * layer between vanilla amethyst where x is negative and dream crystal elsewhere, and it records
 * the budding blocks. Later passes grow clusters into the hollow, first from those budding blocks
 * and then from random points near the crystal layer. Finally, a three-high horizontal tunnel is
 * cut straight through the sphere.
 */
package com.lorlefen;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.AmethystClusterBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public class DreamHalfGeodeFeature extends Feature<DreamHalfGeodeFeature.Config> {
    public DreamHalfGeodeFeature(Codec<Config> codec) {
        super(codec);
    }

    public record Config(int radius) implements FeatureConfiguration {
        public static final Codec<Config> CODEC = RecordCodecBuilder.create(i -> i.group(
                Codec.INT.fieldOf("radius").forGetter(Config::radius)
        ).apply(i, Config::new));
    }

    @Override
    public boolean place(FeaturePlaceContext<Config> ctx) {
        WorldGenLevel level = ctx.level();
        BlockPos pos = ctx.origin();
        RandomSource random = ctx.random();
        int r = ctx.config().radius();

        List<BlockPos> buddingBlocks = new ArrayList<>();
        for (int x = -r; x <= r; ++x) {
            for (int y = -r; y <= r; ++y) {
                for (int z = -r; z <= r; ++z) {
                    // Shells are chosen by distance from the centre. With radius 8, basalt fills
                    // distances above 6.5, calcite above 5.5 and crystal above 4.5, and everything
                    // nearer becomes cave air.
                    double d = Math.sqrt(x * x + y * y + z * z);
                    if (d > r) continue;
                    BlockPos p = pos.offset(x, y, z);
                    BlockState state;
                    if (d > r - 1.5)        state = Blocks.SMOOTH_BASALT.defaultBlockState();
                    else if (d > r - 2.5)   state = Blocks.CALCITE.defaultBlockState();
                    else if (d > r - 3.5) {
                        // About 4% of crystal-layer blocks become budding.
                        boolean budding = random.nextFloat() < 0.04f;
                        if (budding) {
                            state = (x < 0 ? Blocks.BUDDING_AMETHYST : LorleFen.BUDDING_DREAM_CRYSTAL.get()).defaultBlockState();
                            buddingBlocks.add(p);
                        } else {
                            state = x < 0 ? Blocks.AMETHYST_BLOCK.defaultBlockState() : LorleFen.DREAM_CRYSTAL_BLOCK.get().defaultBlockState();
                        }
                    } else state = Blocks.CAVE_AIR.defaultBlockState();
                    // Flag 3 updates neighbours and sends the change to clients.
                    level.setBlock(p, state, 3);
                }
            }
        }

        for (BlockPos bp : buddingBlocks) {
            int dx = bp.getX() - pos.getX(), dy = bp.getY() - pos.getY(), dz = bp.getZ() - pos.getZ();
            // Points the cluster toward the centre along the dominant axis; a budding block at
            // offset (5, 1, -2) gets WEST.
            Direction inward = Direction.getNearest(-dx, -dy, -dz);
            BlockPos air = bp.relative(inward);
            // Places a cluster only into an empty neighbour, and the cluster kind follows the
            // budding block actually placed there.
            if (level.isEmptyBlock(air)) {
                boolean isDream = level.getBlockState(bp).is(LorleFen.BUDDING_DREAM_CRYSTAL.get());
                BlockState cluster = (isDream ? LorleFen.DREAM_CLUSTER.get().defaultBlockState()
                        : Blocks.AMETHYST_CLUSTER.defaultBlockState())
                        .setValue(AmethystClusterBlock.FACING, inward);
                level.setBlock(air, cluster, 3);
            }
        }

        for (int i = 0; i < 24; i++) {
            // Offsets are drawn from -r+1 to r-1. With radius 8, the distance check keeps only
            // points between 4.6 and 5.6 from the centre, so only tries near the crystal layer
            // place anything.
            int x = random.nextInt(-r + 1, r);
            int y = random.nextInt(-r + 1, r);
            int z = random.nextInt(-r + 1, r);
            double d = Math.sqrt(x * x + y * y + z * z);
            // 只在晶体层附近放置晶簇
            if (d < r - 3.4 || d > r - 2.4) continue;

            BlockPos wall = pos.offset(x, y, z);
            Direction outward = Direction.getNearest(x, y, z);
            // The cluster goes one step toward the centre, facing inward, and is placed only if
            // that block is empty.
            BlockPos cave = wall.relative(outward.getOpposite());
            BlockState cluster = (x < 0 ? Blocks.AMETHYST_CLUSTER.defaultBlockState()
                    : LorleFen.DREAM_CLUSTER.get().defaultBlockState())
                    .setValue(AmethystClusterBlock.FACING, outward.getOpposite());
            if (level.isEmptyBlock(cave)) level.setBlock(cave, cluster, 3);
        }

        Direction axis;
        do {
            // Rejects up and down, leaving one of the four horizontal directions, so exactly one
            // of the two steps is ±1.
            axis = Direction.getRandom(random);
        } while (axis.getAxis() == Direction.Axis.Y);
        int sx = axis.getStepX(), sz = axis.getStepZ();
        int off = random.nextInt(-2, 3);
        // Runs from two blocks before the sphere to two blocks after it. The tunnel is one block
        // wide and three tall, starting at a height offset from -2 to 2, and it replaces whatever
        // the earlier passes put there.
        for (int t = -r - 2; t <= r + 2; ++t)
            for (int dy = 0; dy < 3; dy++)
                level.setBlock(pos.offset(sx * t, off + dy, sz * t), Blocks.CAVE_AIR.defaultBlockState(), 3);

        // Reports success in every case.
        return true;
    }
}

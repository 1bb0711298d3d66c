// Stand-in for Jade: plain replacement, not the real one.
package snownee.jade.api;

import java.util.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.neoforged.fml.ModLoader;

public class JadeStandIn implements IWailaCommonRegistration, IWailaClientRegistration {
    private final Map<IServerDataProvider<EntityAccessor>, Class<? extends Entity>> data = new LinkedHashMap<>();
    private final Map<IEntityComponentProvider, Class<? extends Entity>> components = new LinkedHashMap<>();

    public static JadeStandIn load() throws ReflectiveOperationException {
        JadeStandIn jade = new JadeStandIn();
        for (Class<?> c : ModLoader.findAnnotated(WailaPlugin.class)) {
            IWailaPlugin p = (IWailaPlugin) c.getConstructor().newInstance();
            p.register(jade);
            p.registerClient(jade);
        }
        return jade;
    }

    public void registerEntityDataProvider(IServerDataProvider<EntityAccessor> provider, Class<? extends Entity> type) { data.put(provider, type); }
    public void registerEntityComponent(IEntityComponentProvider provider, Class<? extends Entity> type) { components.put(provider, type); }

    /**
     * Fills server data in the same process right before tooltips, where Jade sends it from the
     * server.
     */
    public List<Component> lookAt(Entity entity) {
        CompoundTag tag = new CompoundTag();
        EntityAccessor accessor = new EntityAccessor() {
            public Entity getEntity() { return entity; }
            public CompoundTag getServerData() { return tag; }
        };
        data.forEach((p, t) -> { if (t.isInstance(entity)) p.appendServerData(tag, accessor); });
        List<Component> lines = new ArrayList<>();
        components.forEach((p, t) -> { if (t.isInstance(entity)) p.appendTooltip(lines::add, accessor, new snownee.jade.api.config.IPluginConfig() { }); });
        return lines;
    }
}

// Stand-in for NeoForge 21.1: plain replacement, not the real one.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final String namespace;
    private final Map<DeferredHolder<T, ? extends T>, Supplier<? extends T>> entries = new LinkedHashMap<>();
    private boolean seenRegisterEvent, registered;

    protected DeferredRegister(ResourceKey<? extends Registry<T>> key, String namespace) { this.key = key; this.namespace = namespace; }

    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> key, String namespace) { return new DeferredRegister<>(key, namespace); }
    public static Blocks createBlocks(String namespace) { return new Blocks(namespace); }
    public static Items createItems(String namespace) { return new Items(namespace); }

    /**
     * Only the supplier form exists here; NeoForge also accepts a function from the entry's id to
     * the value.
     */
    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> sup) {
        if (seenRegisterEvent) throw new IllegalStateException("Cannot register new entries to DeferredRegister after RegisterEvent has been fired.");
        DeferredHolder<T, I> h = holder(ResourceKey.create(key, ResourceLocation.fromNamespaceAndPath(namespace, name)));
        // A repeated name replaces the earlier supplier, and since the map keeps the first, equal
        // holder, the newly returned holder is never bound; NeoForge throws on duplicate
        // registration.
        entries.put(h, sup);
        return h;
    }

    protected <I extends T> DeferredHolder<T, I> holder(ResourceKey<T> k) { return new DeferredHolder<>(k); }

    public void register(IEventBus bus) {
        if (registered) throw new IllegalStateException("Cannot register DeferredRegister to more than one event bus.");
        registered = true;
        bus.addListener(RegisterEvent.class, e -> {
            if (!e.getRegistryKey().equals(key)) return;
            seenRegisterEvent = true;
            entries.forEach((h, s) -> e.register(key, h.getId(), () -> { T v = s.get(); h.bind(v); return v; }));
        });
    }

    public static class Blocks extends DeferredRegister<Block> {
        protected Blocks(String namespace) { super(Registries.BLOCK, namespace); }
        @Override public <B extends Block> DeferredBlock<B> register(String name, Supplier<? extends B> sup) { return (DeferredBlock<B>) super.register(name, sup); }
        @Override protected <I extends Block> DeferredHolder<Block, I> holder(ResourceKey<Block> k) { return new DeferredBlock<>(k); }
        public DeferredBlock<Block> registerSimpleBlock(String name, BlockBehaviour.Properties props) { return register(name, () -> new Block(props)); }
    }

    public static class Items extends DeferredRegister<Item> {
        protected Items(String namespace) { super(Registries.ITEM, namespace); }
        @Override public <I extends Item> DeferredItem<I> register(String name, Supplier<? extends I> sup) { return (DeferredItem<I>) super.register(name, sup); }
        @Override protected <I extends Item> DeferredHolder<Item, I> holder(ResourceKey<Item> k) { return new DeferredItem<>(k); }
        public DeferredItem<Item> registerSimpleItem(String name, Item.Properties props) { return register(name, () -> new Item(props)); }

        public DeferredItem<BlockItem> registerSimpleBlockItem(Holder<Block> block) {
            return register(block.unwrapKey().orElseThrow().location().getPath(), () -> new BlockItem(block.value(), new Item.Properties()));
        }
    }
}

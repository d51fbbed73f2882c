package hu.sellalix.temporalpouch.pouch;

import hu.sellalix.temporalpouch.config.TemporalPouchConfig;

import iskallia.vault.init.ModItems;

import java.util.List;
import java.util.Objects;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/** The modifier pool: the ids the pouch has a slot for, their names, and their shards. */
public final class TemporalPool {
    private TemporalPool() {}

    /** The pool ids from the server config, in order; malformed and repeated ids are left out. */
    public static List<ResourceLocation> poolIds() {
        return TemporalPouchConfig.POOL.get().stream()
                .map(id -> ResourceLocation.m_135820_(String.valueOf(id)))
                .filter(Objects::nonNull)
                .distinct()
                .toList();
    }

    /** The id's path as words: "coin_cascade" gives "Coin Cascade". */
    public static Component nameComponent(ResourceLocation id) {
        StringBuilder name = new StringBuilder();
        for (String word : id.m_135815_().split("_")) {
            if (word.isEmpty()) continue;
            if (name.length() > 0) name.append(' ');
            name.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return new TextComponent(name.toString());
    }

    /** An identified temporal shard stack of that modifier and duration. */
    public static ItemStack displayShard(ResourceLocation id, int duration, int count) {
        ItemStack shard = new ItemStack(ModItems.TEMPORAL_SHARD, count);
        CompoundTag tag = shard.m_41784_();
        tag.m_128359_("modifier", id.toString());
        tag.m_128405_("duration", duration);
        return shard;
    }
}

/*
 * Reads and writes the shards kept in a pouch stack's tag as a list of compounds, each holding a
 * modifier id, a duration and a count. entries decodes the whole list on every call. count and
 * duration take the first entry whose id matches, and overwrite replaces the list wholesale.
 * Callers therefore read, edit a copy and write it back.
 */
package hu.sellalix.temporalpouch.pouch;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/** The shards a pouch stores, kept in its own NBT as a list of modifier, duration and count. */
public final class TemporalPouchStorage {
    private static final String SHARDS = "Shards";

    public record Entry(ResourceLocation modifier, int duration, int count) {}

    private TemporalPouchStorage() {}

    /** The stored entries in stored order; empty for a pouch with no data. */
    public static List<Entry> entries(ItemStack pouch) {
        List<Entry> entries = new ArrayList<>();
        CompoundTag tag = pouch.m_41783_();
        if (tag == null) return entries;
        ListTag list = tag.m_128437_(SHARDS, 10);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag shard = list.m_128728_(i);
            // An entry whose id does not parse is dropped, so one bad entry does not stop the rest
            // from being read.
            ResourceLocation id = ResourceLocation.m_135820_(shard.m_128461_("Modifier"));
            if (id != null) entries.add(new Entry(id, shard.m_128451_("Duration"), shard.m_128451_("Count")));
        }
        return entries;
    }

    public static int count(ItemStack pouch, ResourceLocation id) {
        Entry entry = find(pouch, id);
        // An id with no entry reads as count 0, and duration below reads as 0 the same way.
        return entry == null ? 0 : entry.count();
    }

    public static int duration(ItemStack pouch, ResourceLocation id) {
        Entry entry = find(pouch, id);
        return entry == null ? 0 : entry.duration();
    }

    private static Entry find(ItemStack pouch, ResourceLocation id) {
        // If an id appears more than once, only the first entry's values are ever seen.
        for (Entry entry : entries(pouch)) if (entry.modifier().equals(id)) return entry;
        return null;
    }

    /** Replaces all stored data with the given entries. */
    public static void overwrite(ItemStack pouch, List<Entry> entries) {
        ListTag list = new ListTag();
        for (Entry entry : entries) {
            CompoundTag shard = new CompoundTag();
            shard.m_128359_("Modifier", entry.modifier().toString());
            shard.m_128405_("Duration", entry.duration());
            shard.m_128405_("Count", entry.count());
            list.add(shard);
        }
        // Only the Shards key is replaced. An empty list writes an empty Shards list rather than
        // removing the key.
        pouch.m_41784_().m_128365_(SHARDS, list);
    }
}

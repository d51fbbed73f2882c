/*
 * Defines the server config that the pouch code reads: a per-slot shard cap and an ordered list of
 * modifier ids, each of which gets one pouch slot. The spec is built once in the static
 * initializer, and the mod registers it as its server config.
 */
package hu.sellalix.temporalpouch.config;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.ForgeConfigSpec;

/** Server config: the per-slot cap and the modifier pool that the pouch has slots for. */
public final class TemporalPouchConfig {
    public static final ForgeConfigSpec SPEC;
    public static final ForgeConfigSpec.IntValue MAX_PER_SLOT;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> POOL;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        // The minimum of 1 keeps every slot able to hold at least one shard.
        MAX_PER_SLOT = builder.comment("Shards one pouch slot holds before capacity multipliers.")
                .defineInRange("maxPerSlot", 64, 1, Integer.MAX_VALUE);
        POOL = builder.comment("Temporal modifier ids, one pouch slot each, in slot order.")
                .defineList("pool", List.of("the_vault:coin_cascade", "the_vault:time_warp", "the_vault:soul_surge", "the_vault:ore_rush"),
                        id -> id instanceof String s && ResourceLocation.m_135820_(s) != null);
        SPEC = builder.build();
    }

    private TemporalPouchConfig() {}

    public static int maxPerSlot() {
        return MAX_PER_SLOT.get();
    }
}

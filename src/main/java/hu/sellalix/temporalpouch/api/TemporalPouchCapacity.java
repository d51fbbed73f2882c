/*
 * Works out how many items one pouch slot may hold. The base limit comes from ClientPouchBase when
 * the player's f_19853_.f_46443_ flag is set and ClientPouchBase.isKnown() is true, and otherwise
 * from TemporalPouchConfig. That base is multiplied by the highest factor any registered
 * MultiplierProvider returns.
 */
package hu.sellalix.temporalpouch.api;

import hu.sellalix.temporalpouch.TemporalPouchMod;
import hu.sellalix.temporalpouch.config.TemporalPouchConfig;
import hu.sellalix.temporalpouch.pouch.ClientPouchBase;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.world.entity.player.Player;

public final class TemporalPouchCapacity {

    @FunctionalInterface
    public interface MultiplierProvider {
        int multiplier(Player player);
    }

    /**
     * Copy-on-write, so providers can be registered while multiplier is iterating the list on
     * another thread.
     */
    private static final List<MultiplierProvider> PROVIDERS = new CopyOnWriteArrayList<>();

    private TemporalPouchCapacity() {}

    /**
     * Null providers are ignored. Registering the same one twice does no harm, because only the
     * maximum counts.
     */
    public static void registerMultiplier(MultiplierProvider provider) {
        if (provider != null) {
            PROVIDERS.add(provider);
        }
    }

    public static int baseMaxPerSlot() {
        return TemporalPouchConfig.maxPerSlot();
    }

    public static int baseMaxPerSlot(Player player) {
        if (player != null && player.f_19853_.f_46443_ && ClientPouchBase.isKnown()) {
            return ClientPouchBase.get();
        }
        return baseMaxPerSlot();
    }

    /** Highest multiplier reported by the registered providers, at least 1; failing providers are skipped. */
    public static int multiplier(Player player) {
        if (player == null) {
            return 1;
        }
        // Starting at 1 means providers that return zero or negative values can never lower the
        // limit.
        int best = 1;
        for (MultiplierProvider provider : PROVIDERS) {
            try {
                best = Math.max(best, provider.multiplier(player));
            } catch (Throwable t) {
                TemporalPouchMod.LOGGER.debug("Pouch capacity provider failed, ignoring it", t);
            }
        }
        return best;
    }

    public static int effectiveMaxPerSlot(Player player) {
        // The product is computed as a long so that it clamps instead of wrapping. Base 2^30 times
        // 4 gives 2^32, which is returned as Integer.MAX_VALUE; base 64 times 3 gives 192.
        long value = (long) baseMaxPerSlot(player) * multiplier(player);
        return (int) Math.min(value, Integer.MAX_VALUE);
    }
}

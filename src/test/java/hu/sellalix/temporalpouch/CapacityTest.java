/*
 * Checks the capacity rules through the public capacity API: multiplier providers, the server base
 * that the client keeps, and compact count labels. The config cap is set to non-default values and
 * restored to 64 in a finally block.
 */
package hu.sellalix.temporalpouch;

import static org.junit.jupiter.api.Assertions.assertEquals;

import hu.sellalix.temporalpouch.api.TemporalPouchCapacity;
import hu.sellalix.temporalpouch.config.TemporalPouchConfig;
import hu.sellalix.temporalpouch.pouch.TemporalCountFormat;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

class CapacityTest {
    @Test
    void multipliesTheBaseByTheHighestWorkingProviderClamped() throws Exception {
        ServerPlayer player = Game.start().serverPlayer;
        ServerPlayer other = new ServerPlayer(new Level(false));
        TemporalPouchCapacity.registerMultiplier(p -> p == player ? 3 : 1);
        TemporalPouchCapacity.registerMultiplier(p -> p == player ? 2 : -4);
        TemporalPouchCapacity.registerMultiplier(p -> {
            if (p == player) throw new IllegalStateException("broken provider");
            return 1;
        });
        // 192 is 64 × 3. The player's providers give 3, 2 and an exception, and the throwing
        // provider is passed over instead of failing the call.
        assertEquals(192, TemporalPouchCapacity.effectiveMaxPerSlot(player));
        // For another player the providers give 1, -4 and 1. The best is 1, so the base of 64
        // stays.
        assertEquals(64, TemporalPouchCapacity.effectiveMaxPerSlot(other));

        TemporalPouchCapacity.registerMultiplier(p -> p == player ? Integer.MAX_VALUE : 1);
        // 64 × Integer.MAX_VALUE would overflow an int, so the expected result is the int maximum.
        assertEquals(Integer.MAX_VALUE, TemporalPouchCapacity.effectiveMaxPerSlot(player));
    }

    @Test
    void theClientUsesTheServersBaseUntilLogout() throws Exception {
        // Set before start so the login message carries 100 to the client.
        TemporalPouchConfig.MAX_PER_SLOT.set(100);
        try {
            Minecraft minecraft = Game.start();
            Player client = minecraft.f_91074_;
            // Lowering the server value after login does not reach the client, which keeps the 100
            // it was sent.
            TemporalPouchConfig.MAX_PER_SLOT.set(5);
            assertEquals(100, TemporalPouchCapacity.effectiveMaxPerSlot(client));
            assertEquals(5, TemporalPouchCapacity.effectiveMaxPerSlot(minecraft.serverPlayer));

            minecraft.leaveWorld();
            // Once the client leaves the world it has no server base and reads its own config, now
            // 5.
            assertEquals(5, TemporalPouchCapacity.effectiveMaxPerSlot(client));
        } finally {
            TemporalPouchConfig.MAX_PER_SLOT.set(64);
        }
    }

    @Test
    void compactCountsKeepOneDecimalAndAUnit() {
        // 999950 divides to 999.95, which would print as 1000.0k, so it moves on to 1M.
        // Integer.MAX_VALUE becomes 2.147 and prints as 2.1B.
        assertEquals(List.of("999", "1k", "1.5k", "12k", "1M", "2.5M", "2.1B"),
                List.of(999, 1000, 1500, 12000, 999950, 2500000, Integer.MAX_VALUE).stream().map(TemporalCountFormat::compact).toList());
    }
}

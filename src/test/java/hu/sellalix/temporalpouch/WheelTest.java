/*
 * Exercises the wheel from key press to shard use. Each test puts a pouch holding 2 coin_cascade
 * shards and 1 time_warp shard in the inventory and makes the same vault active on both client and
 * server. Holding V and ticking opens the wheel. Releasing V or clicking over a shard applies one
 * shard through the server handler, and opening is refused outside a vault or when every pouch is
 * empty.
 */
package hu.sellalix.temporalpouch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.vertex.PoseStack;

import hu.sellalix.temporalpouch.client.TemporalWheelScreen;
import hu.sellalix.temporalpouch.pouch.TemporalPool;
import hu.sellalix.temporalpouch.pouch.TemporalPouchStorage;
import hu.sellalix.temporalpouch.pouch.TemporalPouchStorage.Entry;

import iskallia.vault.core.vault.ClientVaults;
import iskallia.vault.core.vault.ServerVaults;
import iskallia.vault.core.vault.Vault;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class WheelTest {
    private final List<ResourceLocation> pool = TemporalPool.poolIds();
    private final Vault vault = new Vault();
    private final ItemStack pouch = Game.pouch();
    private Minecraft minecraft;

    @BeforeEach
    void enterVault() throws Exception {
        minecraft = Game.start();
        // The pouch sits in slot 3 rather than a hand, and the wheel still finds it.
        minecraft.serverPlayer.m_150109_().f_35974_.set(3, pouch);
        TemporalPouchStorage.overwrite(pouch, List.of(new Entry(pool.get(0), 1200, 2), new Entry(pool.get(1), 600, 1)));
        ClientVaults.setActive(vault);
        // Both sides need the vault. The client check decides whether the wheel opens, and the
        // server handler does nothing without one.
        ServerVaults.set(minecraft.serverPlayer.f_19853_, vault);
    }

    @AfterEach
    void leaveVault() {
        // Releases V and clears the client vault so that a held key or an active vault does not
        // leak into the next test.
        InputConstants.setKey(GLFW.GLFW_KEY_V, false);
        ClientVaults.setActive(null);
    }

    private TemporalWheelScreen holdV() {
        InputConstants.setKey(GLFW.GLFW_KEY_V, true);
        minecraft.m_91398_();
        return (TemporalWheelScreen) minecraft.f_91080_;
    }

    @Test
    void releasingVOrTheLeftButtonOnAShardAppliesOneOfIt() {
        TemporalWheelScreen wheel = assertInstanceOf(TemporalWheelScreen.class, holdV());
        // With two entries, 70 pixels above the centre hovers the first entry, so releasing V
        // applies one coin_cascade shard at 1200 and leaves 1.
        wheel.m_94757_(wheel.f_96543_ / 2.0, wheel.f_96544_ / 2.0 - 70);
        InputConstants.setKey(GLFW.GLFW_KEY_V, false);
        minecraft.m_91398_();
        assertNull(minecraft.f_91080_);
        assertEquals(List.of(new Vault.Applied(pool.get(0), 1200)), vault.applied);
        assertEquals(1, TemporalPouchStorage.count(pouch, pool.get(0)));

        wheel = holdV();
        // 70 pixels below the centre is the second entry. Its single shard is used up, so its
        // entry is removed.
        wheel.m_6348_(wheel.f_96543_ / 2.0, wheel.f_96544_ / 2.0 + 70, 0);
        assertEquals(new Vault.Applied(pool.get(1), 600), vault.applied.get(1));
        assertEquals(List.of(new Entry(pool.get(0), 1200, 1)), TemporalPouchStorage.entries(pouch));
    }

    @Test
    void releasingWithNothingHoveredClosesAndSendsNothing() {
        TemporalWheelScreen wheel = holdV();
        // The centre hovers nothing, so closing applies no shard.
        wheel.m_94757_(wheel.f_96543_ / 2.0, wheel.f_96544_ / 2.0);
        InputConstants.setKey(GLFW.GLFW_KEY_V, false);
        minecraft.m_91398_();
        assertNull(minecraft.f_91080_);
        assertEquals(List.of(), vault.applied);
    }

    @Test
    void doesNotOpenOutsideAVaultOrWithOnlyEmptyPouches() {
        ClientVaults.setActive(null);
        assertNull(holdV());
        ClientVaults.setActive(vault);
        TemporalPouchStorage.overwrite(pouch, List.of());
        // Storage with no entries counts as empty, so holding V opens no screen.
        assertNull(holdV());
    }

    @Test
    void anEmptyWheelDrawsTheCancelHintAndADash() {
        TemporalWheelScreen wheel = new TemporalWheelScreen(List.of());
        minecraft.m_91152_(wheel);
        minecraft.f_91062_.drawn.clear();
        wheel.m_6305_(new PoseStack(), 0, 0, 0f);
        // An empty wheel still draws the cancel hint plus one dash in place of entries.
        assertEquals(List.of("Cancel", "\u2014"), minecraft.f_91062_.drawn);
    }
}

/*
 * Client-only Forge hooks: logging out resets ClientPouchBase, and localPlayer returns the
 * client's f_91074_ player, which can be null.
 */
package hu.sellalix.temporalpouch.client;

import hu.sellalix.temporalpouch.pouch.ClientPouchBase;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Clears client-side Temporal Pouch view on disconnect.
 */
@Mod.EventBusSubscriber(modid = "temporalpouch", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public final class ClientConnectionEvents {

    private ClientConnectionEvents() {
    }

    @SubscribeEvent
    public static void onLoggedOut(ClientPlayerNetworkEvent.LoggedOutEvent event) {
        // TemporalPouchCapacity reads ClientPouchBase for client-side players, so this reset keeps
        // its state from carrying into the next connection.
        ClientPouchBase.clear();
    }

    public static Player localPlayer() {
        return Minecraft.m_91087_().f_91074_;
    }
}

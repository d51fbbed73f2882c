/*
 * Owns the one channel for both messages and sends each player the server's per-slot base as they
 * log in. register() runs during mod construction, before any message is sent. On the client, the
 * login message fills ClientPouchBase.
 */
package hu.sellalix.temporalpouch.network;

import hu.sellalix.temporalpouch.config.TemporalPouchConfig;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

/** The mod's channel; each player is sent the server's pouch base as it logs in. */
@Mod.EventBusSubscriber(modid = "temporalpouch", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class TemporalPouchNetwork {
    private static final String VERSION = "1";

    /**
     * Both sides must report the same version string. A peer with a different one fails the
     * equality checks.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("temporalpouch", "main"), () -> VERSION, VERSION::equals, VERSION::equals);

    private TemporalPouchNetwork() {}

    public static void register() {
        // Discriminators 0 and 1 identify the messages on the wire, so both sides must register
        // the same ids for the same classes.
        CHANNEL.registerMessage(0, ServerboundApplyPouchTemporalMessage.class, ServerboundApplyPouchTemporalMessage::encode,
                ServerboundApplyPouchTemporalMessage::decode, ServerboundApplyPouchTemporalMessage::handle);
        CHANNEL.registerMessage(1, ClientboundPouchBaseMessage.class, ClientboundPouchBaseMessage::encode,
                ClientboundPouchBaseMessage::decode, ClientboundPouchBaseMessage::handle);
    }

    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getPlayer() instanceof ServerPlayer player) {
            // Sends the configured base as it stands, before any capacity multiplier.
            CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new ClientboundPouchBaseMessage(TemporalPouchConfig.maxPerSlot()));
        }
    }
}

// Stand-in for Forge (see README).
package net.minecraftforge.network.simple;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/** Each message goes through its encoder and decoder before its handler runs on the other side. */
public class SimpleChannel {
    private final Map<Class<?>, Codec<?>> codecs = new ConcurrentHashMap<>();

    private record Codec<M>(BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                            BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        @SuppressWarnings("unchecked")
        void deliver(Object message, ServerPlayer sender) {
            FriendlyByteBuf buf = new FriendlyByteBuf();
            encoder.accept((M) message, buf);
            NetworkEvent.Context context = new NetworkEvent.Context(sender);
            handler.accept(decoder.apply(buf), () -> context);
        }
    }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        codecs.put(type, new Codec<>(encoder, decoder, handler));
    }

    /** Reaches the server with the client's player as sender. */
    public <M> void sendToServer(M message) { codecs.get(message.getClass()).deliver(message, Minecraft.m_91087_().serverPlayer); }

    /** Reaches the client when the target is its player. */
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        if (target.player() == Minecraft.m_91087_().serverPlayer) codecs.get(message.getClass()).deliver(message, null);
    }
}

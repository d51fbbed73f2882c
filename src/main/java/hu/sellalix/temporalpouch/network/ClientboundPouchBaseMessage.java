/*
 * Carries the server's per-slot base to one client as a single int and stores it in
 * ClientPouchBase on the client's main thread.
 */
package hu.sellalix.temporalpouch.network;

import hu.sellalix.temporalpouch.pouch.ClientPouchBase;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/** The server's per-slot base, which replaces the client's own config while connected. */
public record ClientboundPouchBaseMessage(int base) {

    public void encode(FriendlyByteBuf buf) {
        buf.writeInt(base);
    }

    public static ClientboundPouchBaseMessage decode(FriendlyByteBuf buf) {
        return new ClientboundPouchBaseMessage(buf.readInt());
    }

    public void handle(Supplier<NetworkEvent.Context> context) {
        // The value is set through enqueueWork, not on the network thread that delivered the
        // packet.
        context.get().enqueueWork(() -> ClientPouchBase.set(base));
        context.get().setPacketHandled(true);
    }
}

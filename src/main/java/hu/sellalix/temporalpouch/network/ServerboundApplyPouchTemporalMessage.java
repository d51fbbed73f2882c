/*
 * Handles the wheel's choice on the server. The client sends only a modifier id. On the main
 * thread the server finds the vault for the sender's level and scans the sender's pouches in
 * inventory order. It removes one shard of that modifier from the first pouch that has any, writes
 * that pouch back, and applies a one-count shard with the stored duration to the vault. If the
 * sender is in no vault, or no pouch holds the modifier, nothing changes.
 */
package hu.sellalix.temporalpouch.network;

import hu.sellalix.temporalpouch.pouch.TemporalPool;
import hu.sellalix.temporalpouch.pouch.TemporalPouchStorage;
import hu.sellalix.temporalpouch.pouch.TemporalPouches;

import iskallia.vault.core.vault.ServerVaults;
import iskallia.vault.core.vault.Vault;
import iskallia.vault.item.gear.TemporalShardItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

/** The wheel's pick: apply one stored shard of this modifier to the vault the sender is in. */
public record ServerboundApplyPouchTemporalMessage(ResourceLocation modifier) {

    public static ServerboundApplyPouchTemporalMessage of(ResourceLocation modifier) {
        return new ServerboundApplyPouchTemporalMessage(modifier);
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130085_(modifier);
    }

    public static ServerboundApplyPouchTemporalMessage decode(FriendlyByteBuf buf) {
        return new ServerboundApplyPouchTemporalMessage(buf.m_130281_());
    }

    public void handle(Supplier<NetworkEvent.Context> context) {
        // The sender is read before queuing. When there is no sending player the queued work does
        // nothing.
        ServerPlayer sender = context.get().getSender();
        context.get().enqueueWork(() -> {
            if (sender != null) apply(sender);
        });
        context.get().setPacketHandled(true);
    }

    /** Takes one shard out of the first pouch that holds the modifier; at 0 its entry is gone. */
    private void apply(ServerPlayer player) {
        // Outside a vault the message is ignored and no shard is spent.
        Optional<Vault> vault = ServerVaults.get(player.f_19853_);
        if (vault.isEmpty()) return;
        for (ItemStack pouch : TemporalPouches.pouches(player)) {
            // Copies the entries into a mutable list so one entry can be changed before the list
            // is written back.
            List<TemporalPouchStorage.Entry> entries = new ArrayList<>(TemporalPouchStorage.entries(pouch));
            for (int i = 0; i < entries.size(); i++) {
                TemporalPouchStorage.Entry entry = entries.get(i);
                if (!entry.modifier().equals(modifier) || entry.count() <= 0) continue;
                // A count of 1 removes the entry. A count of 5 becomes 4 with the same duration.
                if (entry.count() == 1) {
                    entries.remove(i);
                } else {
                    entries.set(i, new TemporalPouchStorage.Entry(modifier, entry.duration(), entry.count() - 1));
                }
                // The pouch is written before the vault is touched, and the method returns after
                // one shard. A single message therefore spends at most one shard, even when
                // several pouches match.
                TemporalPouchStorage.overwrite(pouch, entries);
                TemporalShardItem.applyToVault(vault.get(), TemporalPool.displayShard(modifier, entry.duration(), 1));
                return;
            }
        }
    }
}

// Stand-in for Vault Hunters, so the mod builds and runs here (see README).
package iskallia.vault.init;

import iskallia.vault.item.gear.TemporalShardItem;

public final class ModItems {
    public static final TemporalShardItem TEMPORAL_SHARD = new TemporalShardItem();

    private ModItems() {}
}

// Stand-in for Vault Hunters (see README).
package iskallia.vault.init;

import iskallia.vault.item.gear.TemporalShardItem;

public final class ModItems {
    public static final TemporalShardItem TEMPORAL_SHARD = new TemporalShardItem();

    private ModItems() {}
}

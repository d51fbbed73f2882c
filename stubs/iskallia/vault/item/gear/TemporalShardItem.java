// Stand-in for Vault Hunters (see README).
package iskallia.vault.item.gear;

import iskallia.vault.core.vault.Vault;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** A temporal shard; an identified one names its modifier ("modifier") and duration ("duration") in its tag. */
public class TemporalShardItem extends Item {
    public TemporalShardItem() { super(new Item.Properties()); }

    public static boolean isIdentified(ItemStack stack) { return getModifier(stack) != null; }

    public static ResourceLocation getModifier(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        return tag == null || !tag.m_128441_("modifier") ? null : ResourceLocation.m_135820_(tag.m_128461_("modifier"));
    }

    public static int getDuration(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        return tag == null ? 0 : tag.m_128451_("duration");
    }

    /** What using the shard inside a vault does: the vault takes its modifier for its duration. */
    public static void applyToVault(Vault vault, ItemStack shard) {
        vault.applied.add(new Vault.Applied(getModifier(shard), getDuration(shard)));
    }
}

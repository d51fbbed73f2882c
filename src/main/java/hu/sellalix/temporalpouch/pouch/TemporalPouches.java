/*
 * Collects pouch stacks from two of the player's inventory lists by item type, keeping inventory
 * order. The apply handler and the wheel both work from this list, so both see the pouches in the
 * same order.
 */
package hu.sellalix.temporalpouch.pouch;

import hu.sellalix.temporalpouch.item.TemporalPouchItem;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** Finds the pouches in a player's inventory (main, then off hand). */
public final class TemporalPouches {
    private TemporalPouches() {}

    public static List<ItemStack> pouches(Player player) {
        Inventory inventory = player.m_150109_();
        return Stream.concat(inventory.f_35974_.stream(), inventory.f_35976_.stream())
                .filter(stack -> stack.m_41720_() instanceof TemporalPouchItem)
                .toList();
    }

    /**
     * A pouch counts as empty when it has no entries or when every entry's count is 0 or less.
     */
    public static boolean hasNonEmptyPouch(Player player) {
        return pouches(player).stream()
                .anyMatch(pouch -> TemporalPouchStorage.entries(pouch).stream().anyMatch(entry -> entry.count() > 0));
    }

    /** The first pouch in the inventory, or an empty stack. */
    public static ItemStack firstPouch(Player player) {
        return pouches(player).stream().findFirst().orElse(ItemStack.f_41583_);
    }
}

/*
 * Drives the pouch menu through the server-side calls a client click causes. It then checks the
 * stored data, the leftover stack, the screen and the tooltip. Each test starts on a pouch in the
 * first main inventory slot, with one grid slot per pool modifier in pool order.
 */
package hu.sellalix.temporalpouch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.PoseStack;

import hu.sellalix.temporalpouch.client.TemporalPouchScreen;
import hu.sellalix.temporalpouch.config.TemporalPouchConfig;
import hu.sellalix.temporalpouch.menu.TemporalPouchMenu;
import hu.sellalix.temporalpouch.pouch.TemporalPool;
import hu.sellalix.temporalpouch.pouch.TemporalPouchStorage;
import hu.sellalix.temporalpouch.pouch.TemporalPouchStorage.Entry;

import iskallia.vault.init.ModItems;

import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PouchMenuTest {
    /**
     * Under the default config this list starts with coin_cascade and time_warp, and the tooltip
     * names expected below depend on that order.
     */
    private final List<ResourceLocation> pool = TemporalPool.poolIds();
    private Minecraft minecraft;
    private List<ItemStack> inventory;
    /**
     * This is the very stack placed in the inventory, so storage reads on this field see what the
     * menu wrote.
     */
    private final ItemStack pouch = Game.pouch();

    @BeforeEach
    void start() throws Exception {
        minecraft = Game.start();
        inventory = minecraft.serverPlayer.m_150109_().f_35974_;
        inventory.set(0, pouch);
    }

    @AfterEach
    void resetConfig() {
        TemporalPouchConfig.MAX_PER_SLOT.set(64);
    }

    private TemporalPouchMenu open() {
        return (TemporalPouchMenu) Game.use(minecraft, InteractionHand.MAIN_HAND);
    }

    @Test
    void opensFromEitherHandWithOneSlotPerPoolModifier() {
        assertEquals(pool.size(), open().gridCount());
        assertEquals(pool.size(), ((TemporalPouchMenu) minecraft.f_91074_.f_36096_).gridCount());

        inventory.set(0, ItemStack.f_41583_);
        minecraft.serverPlayer.m_150109_().f_35976_.set(0, pouch);
        // With the main slot emptied and the pouch in the off-hand list, an off-hand use must
        // still open a menu that m_6875_ accepts for the player.
        assertTrue(Game.use(minecraft, InteractionHand.OFF_HAND).m_6875_(minecraft.serverPlayer));
    }

    @Test
    void storesOnlyIdentifiedShardsOfTheSlotsModifierUpToTheCap() {
        TemporalPouchMenu menu = open();
        // 70 shards at duration 1200 clicked onto slot 0 store up to the cap of 64 and keep the
        // duration. 70 - 64 = 6 are left over.
        menu.m_142503_(TemporalPool.displayShard(pool.get(0), 1200, 70));
        Game.click(minecraft, 0, 0, ClickType.PICKUP);
        assertEquals(64, TemporalPouchStorage.count(pouch, pool.get(0)));
        assertEquals(1200, TemporalPouchStorage.duration(pouch, pool.get(0)));
        assertEquals(6, menu.m_142621_().m_41613_());

        Game.click(minecraft, 1, 0, ClickType.PICKUP);
        menu.m_142503_(new ItemStack(ModItems.TEMPORAL_SHARD, 5));
        // Shards of another slot's modifier and shards with no modifier tag are both refused, so
        // slot 1 stays at 0.
        Game.click(minecraft, 1, 0, ClickType.PICKUP);
        assertEquals(0, TemporalPouchStorage.count(pouch, pool.get(1)));

        menu.m_142503_(TemporalPool.displayShard(pool.get(1), 600, 5));
        // Button 1 stores a single shard, so 5 becomes 1 stored and 4 left over.
        Game.click(minecraft, 1, 1, ClickType.PICKUP);
        assertEquals(1, TemporalPouchStorage.count(pouch, pool.get(1)));
        assertEquals(4, menu.m_142621_().m_41613_());
    }

    @Test
    void takesOneByClickAndAllThatFitByShiftClick() {
        TemporalPouchStorage.overwrite(pouch, List.of(new Entry(pool.get(0), 1200, 5)));
        TemporalPouchMenu menu = open();
        Game.click(minecraft, 0, 0, ClickType.PICKUP);
        assertEquals(1, menu.m_142621_().m_41613_());
        assertEquals(4, TemporalPouchStorage.count(pouch, pool.get(0)));
        menu.m_142503_(ItemStack.f_41583_);

        // Filling slots 2 to 35 leaves slot 1, which holds 62 matching shards, as the only place
        // shards can go.
        Collections.fill(inventory.subList(2, 36), new ItemStack(new Item(new Item.Properties())));
        inventory.set(1, TemporalPool.displayShard(pool.get(0), 1200, 62));
        // Shift-click moves only what fits. 64 - 62 = 2 go to slot 1, and 4 - 2 = 2 stay in the
        // pouch.
        Game.click(minecraft, 0, 0, ClickType.QUICK_MOVE);
        assertEquals(64, inventory.get(1).m_41613_());
        assertEquals(2, TemporalPouchStorage.count(pouch, pool.get(0)));
    }

    @Test
    void shiftClickInTheInventoryStoresInTheMatchingSlot() {
        inventory.set(1, TemporalPool.displayShard(pool.get(2), 300, 10));
        TemporalPouchMenu menu = open();
        // Counting 8 back from the end of the slot list reaches the slot that shows inventory
        // index 1. All 10 of its shards must move into pool slot 2.
        Game.click(minecraft, menu.f_38839_.size() - 8, 0, ClickType.QUICK_MOVE);
        assertEquals(10, TemporalPouchStorage.count(pouch, pool.get(2)));
        assertTrue(inventory.get(1).m_41619_());
    }

    @Test
    void largeCountsReachTheScreenCompactWithTheirCap() {
        TemporalPouchConfig.MAX_PER_SLOT.set(100000);
        TemporalPouchStorage.overwrite(pouch, List.of(new Entry(pool.get(0), 1200, 70000)));
        TemporalPouchMenu menu = open();
        assertEquals(70000, ((TemporalPouchMenu) minecraft.f_91074_.f_36096_).storedCount(0));

        TemporalPouchScreen screen = (TemporalPouchScreen) minecraft.f_91080_;
        minecraft.f_91062_.drawn.clear();
        // Points the mouse 2 pixels inside grid slot 0, so both the slot label and the tooltip are
        // produced.
        screen.m_6305_(new PoseStack(), screen.getGuiLeft() + menu.gridSlotX(0) + 2, screen.getGuiTop() + menu.gridSlotY(0) + 2, 0f);
        // 70000 / 1000 gives 70.0, and dropping the trailing .0 leaves 70k.
        assertEquals(List.of("70k"), minecraft.f_91062_.drawn);
        assertEquals("Stored: 70000/100000", screen.tooltip.get(screen.tooltip.size() - 1).getString());
    }

    @Test
    void tooltipShowsTheTotalThenEachModifierOrEmpty() {
        assertEquals(List.of("Temporal Pouch", "Stored: 0", "Empty"), tooltip());
        TemporalPouchStorage.overwrite(pouch, List.of(new Entry(pool.get(0), 1200, 12), new Entry(pool.get(1), 600, 3)));
        // The total line sums 12 + 3 = 15. Each entry line shows the name built from the id path
        // and the count over the cap of 64.
        assertEquals(List.of("Temporal Pouch", "Stored: 15", " • Coin Cascade ×12/64", " • Time Warp ×3/64"), tooltip());
    }

    private List<String> tooltip() {
        return pouch.m_41651_(minecraft.f_91074_, TooltipFlag.Default.NORMAL).stream().map(Component::getString).toList();
    }
}

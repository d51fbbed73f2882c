package hu.sellalix.temporalpouch.menu;

import hu.sellalix.temporalpouch.api.TemporalPouchCapacity;
import hu.sellalix.temporalpouch.init.ModMenuTypes;
import hu.sellalix.temporalpouch.item.TemporalPouchItem;
import hu.sellalix.temporalpouch.pouch.TemporalPool;
import hu.sellalix.temporalpouch.pouch.TemporalPouchStorage;

import iskallia.vault.item.gear.TemporalShardItem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.DataSlot;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkHooks;

/**
 * Temporal Pouch container: one temporal-shard slot per pool modifier, capped at
 * {@link TemporalPouchCapacity#effectiveMaxPerSlot(Player)}, whose stored counts live in the pouch
 * item's own NBT ({@link TemporalPouchStorage}). Each slot shows a single display shard carrying
 * the stored duration; the true count is kept separately and synced via {@link DataSlot}s. The
 * pouch's NBT is rewritten after every change and when the menu closes.
 *
 * <p>Only identified shards matching the slot's modifier are accepted.
 */
public class TemporalPouchMenu extends AbstractContainerMenu {
    private final Player owner;
    private final InteractionHand hand;
    private final List<ResourceLocation> poolIds;
    private final SimpleContainer content;
    private final int gridCount;
    private final int effectiveMax;
    /** True stored count per slot, synced to the client (the slot itself shows a single display shard). */
    private final int[] counts;

    /**
     * The grid uses 9 columns of 18-pixel cells, the same spacing as the player inventory below
     * it.
     */
    public static final int COLS = 9;
    public static final int SLOT = 18;
    public static final int GRID_X = 8;
    public static final int GRID_Y = 18;

    /** Server-side open. */
    public static void open(ServerPlayer player, InteractionHand hand) {
        if (player == null) return;
        List<ResourceLocation> ids = TemporalPool.poolIds();
        int effectiveMax = TemporalPouchCapacity.effectiveMaxPerSlot(player);
        Component title = new TranslatableComponent("item.temporalpouch.temporal_pouch");
        // The buffer written here must match fromNetwork field for field and in the same order, or
        // the client menu gets the wrong ids or cap.
        NetworkHooks.openGui(player,
                new SimpleMenuProvider((wid, inv, p) -> new TemporalPouchMenu(wid, inv, hand, ids, effectiveMax), title),
                buf -> {
                    buf.writeBoolean(hand == InteractionHand.MAIN_HAND);
                    buf.m_130130_(ids.size());
                    for (ResourceLocation id : ids) buf.m_130085_(id);
                    buf.m_130130_(effectiveMax);
                });
    }

    /** Client-side factory via the menu-type extension. */
    public static TemporalPouchMenu fromNetwork(int wid, Inventory inv, FriendlyByteBuf buf) {
        // Only true selects the main hand, mirroring the boolean written by open.
        InteractionHand hand = buf.readBoolean() ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND;
        int n = buf.m_130242_();
        List<ResourceLocation> ids = new ArrayList<>(n);
        for (int i = 0; i < n; i++) ids.add(buf.m_130281_());
        int effectiveMax = buf.m_130242_();
        return new TemporalPouchMenu(wid, inv, hand, ids, effectiveMax);
    }

    /**
     * Runs on both sides. Only the server reads the pouch NBT; the client starts with zero counts
     * and empty slots until the data slots and slot stacks sync.
     */
    public TemporalPouchMenu(int wid, Inventory inv, InteractionHand hand, List<ResourceLocation> poolIds, int effectiveMax) {
        super(ModMenuTypes.TEMPORAL_POUCH_CONTAINER.get(), wid);
        this.owner = inv.f_35978_;
        this.hand = hand;
        // A null list becomes empty, giving gridCount 0.
        this.poolIds = (poolIds == null) ? new ArrayList<>() : poolIds;
        this.gridCount = this.poolIds.size();
        // The container has at least one slot so an empty pool still builds, but no grid slot is
        // added for it.
        this.content = new SimpleContainer(Math.max(1, gridCount));
        this.counts = new int[gridCount];
        // Clamped to at least 1, so a zero or negative cap from the network or the capacity call
        // still allows one shard per slot.
        this.effectiveMax = Math.max(1, effectiveMax);

        if (!owner.f_19853_.f_46443_) {
            // Filled before layout so the grid slots are created over an already populated
            // container.
            populateFromPouch(pouch());
        }
        layout(inv);
        // Two data slots per grid slot, added after all item slots and in slot order; both sides
        // build them the same way so their indices line up.
        for (int i = 0; i < gridCount; i++) addCountSlots(i);
    }

    /** Sync slot {@code i}'s true count as two 16-bit data slots (low and high half). */
    private void addCountSlots(int i) {
        // A data slot carries only 16 bits, so each count is split. For example, 70000 is 0x11170,
        // giving low half 0x1170 (4464) and high half 0x1 (1).
        this.m_38895_(new DataSlot() {
            @Override public int m_6501_() { return counts[i] & 0xFFFF; }
            // Each setter replaces only its own half, so the two halves can arrive in either
            // order.
            @Override public void m_6422_(int v) { counts[i] = (counts[i] & ~0xFFFF) | (v & 0xFFFF); }
        });
        this.m_38895_(new DataSlot() {
            @Override public int m_6501_() { return (counts[i] >>> 16) & 0xFFFF; }
            @Override public void m_6422_(int v) { counts[i] = (counts[i] & 0xFFFF) | ((v & 0xFFFF) << 16); }
        });
    }

    /**
     * Out-of-range indices give 0 instead of throwing.
     */
    public int storedCount(int i) { return (i >= 0 && i < gridCount) ? counts[i] : 0; }
    /** The effective per-slot cap this screen shows. */
    public int effectiveMax() { return effectiveMax; }

    // ---- layout ----
    public int gridRows() { return Math.max(1, (gridCount + COLS - 1) / COLS); }
    public int gridCount() { return gridCount; }
    /**
     * The last row may be partial. Rows past the end give 0.
     */
    public int slotsInRow(int row) { return Math.max(0, Math.min(COLS, gridCount - row * COLS)); }
    public int gridSlotX(int i) {
        int row = i / COLS, col = i % COLS;
        // Partial rows are centred. With 4 slots in a row, the offset is (9-4)*18/2 = 45 pixels.
        int off = (COLS - slotsInRow(row)) * SLOT / 2;
        return GRID_X + off + col * SLOT;
    }
    public int gridSlotY(int i) { return GRID_Y + (i / COLS) * SLOT; }
    /**
     * The player inventory starts 14 pixels below the last grid row. With 10 ids there are 2 rows,
     * so it starts at 18+36+14 = 68.
     */
    private int playerInvY() { return GRID_Y + gridRows() * SLOT + 14; }

    private void layout(Inventory inv) {
        // Grid slots are added first so menu indices 0..gridCount-1 are the grid; the click and
        // shift-click handlers rely on this.
        for (int i = 0; i < gridCount; i++) {
            this.m_38897_(new ModifierSlot(content, i, poolIds.get(i), gridSlotX(i), gridSlotY(i), effectiveMax));
        }
        int invY = playerInvY();
        // Main inventory indices 9..35 come first. The hotbar (0..8) sits at invY+58, which is
        // three rows of 18 plus a 4-pixel gap.
        for (int r = 0; r < 3; r++)
            for (int c = 0; c < COLS; c++)
                this.m_38897_(new Slot(inv, c + r * COLS + 9, 8 + c * SLOT, invY + r * SLOT));
        for (int c = 0; c < COLS; c++)
            this.m_38897_(new Slot(inv, c, 8 + c * SLOT, invY + 58));
    }

    /**
     * The stack is re-read from the hand each time. If the hand no longer holds a pouch, the
     * result is empty, writes are skipped and the menu stops being valid.
     */
    private ItemStack pouch() {
        ItemStack s = owner.m_21120_(hand);
        return (s.m_41720_() instanceof TemporalPouchItem) ? s : ItemStack.f_41583_;
    }

    // ---- display sync ----
    /** Server populate from the pouch NBT — guarded so the shard sets don't trigger re-entrant writes. */
    private void populateFromPouch(ItemStack pouch) {
        populating = true;
        try {
            for (int i = 0; i < gridCount; i++) {
                ResourceLocation id = poolIds.get(i);
                // Negative stored counts are treated as 0.
                int n = Math.max(0, TemporalPouchStorage.count(pouch, id));
                int dur = TemporalPouchStorage.duration(pouch, id);
                counts[i] = n;
                // The slot holds a single display shard whatever n is; counts[i] keeps the real
                // number.
                content.m_6836_(i, n <= 0 ? ItemStack.f_41583_ : TemporalPool.displayShard(id, dur, 1));
            }
        } finally { populating = false; }
    }

    /** Re-sync the grid + slot counts from the pouch's NBT. */
    public void refreshFromPouch() {
        if (owner.f_19853_.f_46443_) return;
        ItemStack pouch = pouch();
        if (pouch.m_41619_()) return;
        populateFromPouch(pouch);
        m_38946_(); // push the fresh slot stacks and count data slots to the client
    }

    /** Persist the current grid to the pouch's NBT. Source of truth for every mutation. */
    private void writeBack() {
        // Only slots with a shard and a positive count are written, so a slot emptied here is
        // absent from what overwrite receives.
        ItemStack pouch = pouch();
        if (pouch.m_41619_()) return;
        List<TemporalPouchStorage.Entry> entries = new ArrayList<>();
        for (int i = 0; i < gridCount; i++) {
            ItemStack s = content.m_8020_(i);
            if (s.m_41619_() || !(s.m_41720_() instanceof TemporalShardItem)) continue;
            int count = counts[i];
            if (count <= 0) continue;
            // The duration comes from the display shard, so every unit in the slot is saved with
            // one duration.
            entries.add(new TemporalPouchStorage.Entry(poolIds.get(i), TemporalShardItem.getDuration(s), count));
        }
        TemporalPouchStorage.overwrite(pouch, entries);
    }

    /** True while populateFromPouch() is laying out the display shards — makes setChanged a no-op. */
    private boolean populating = false;

    @Override
    public void m_6199_(Container container) {
        super.m_6199_(container);
        // Skipped while populating, so reading the NBT never immediately writes it back.
        if (!owner.f_19853_.f_46443_ && !populating) writeBack();
    }

    @Override
    public void m_6877_(Player player) {
        // A final write on close, done only where f_46443_ is false.
        if (!owner.f_19853_.f_46443_) writeBack();
        super.m_6877_(player);
    }

    @Override public boolean m_6875_(Player player) { return !pouch().m_41619_(); }

    // ---- click handling ----
    @Override
    public void m_150399_(int slotId, int dragType, ClickType clickType, Player player) {
        // Indices outside the grid, including player inventory slots, get the default handling.
        if (slotId < 0 || slotId >= gridCount) { super.m_150399_(slotId, dragType, clickType, player); return; }

        ItemStack carried = m_142621_();

        if (carried.m_41619_()) {
            // An empty-handed click on an empty grid slot does nothing.
            if (!this.f_38839_.get(slotId).m_6657_()) return; // nothing stored to take
            if (clickType == ClickType.QUICK_MOVE) {
                ItemStack one;
                // Shards move one at a time. The first one that does not fit is put back and the
                // loop stops, so no unit is lost.
                while (!(one = takeOne(slotId)).m_41619_()) {
                    if (!player.m_150109_().m_36054_(one)) { putBack(slotId, one); break; }
                }
                persist(); return;
            }
            // Takes one unit per click, whichever button was used.
            if (clickType == ClickType.PICKUP) {
                ItemStack one = takeOne(slotId);
                if (!one.m_41619_()) m_142503_(one);
                persist(); return;
            }
            return;
        }

        // With a carried stack only PICKUP inserts: dragType 1 offers one shard, anything else
        // offers the whole carried count. Other click types are ignored.
        if (clickType == ClickType.PICKUP) {
            int want = (dragType == 1) ? 1 : carried.m_41613_();
            int inserted = insertInto(slotId, carried, want);
            if (inserted > 0) {
                // Whatever did not fit stays on the cursor.
                carried.m_41774_(inserted);
                m_142503_(carried.m_41619_() ? ItemStack.f_41583_ : carried);
                persist();
            }
        }
    }

    /** Take one stored shard as a fresh count-1 stack with the stored duration. Empty if none. */
    private ItemStack takeOne(int slotIndex) {
        ItemStack rep = content.m_8020_(slotIndex);
        if (counts[slotIndex] <= 0 || rep.m_41619_() || !(rep.m_41720_() instanceof TemporalShardItem)) return ItemStack.f_41583_;
        int dur = TemporalShardItem.getDuration(rep);
        ItemStack single = TemporalPool.displayShard(poolIds.get(slotIndex), dur, 1);
        if (single.m_41619_()) return ItemStack.f_41583_;
        // The count is lowered only after the shard to hand out has been built. When it reaches 0
        // the display shard is cleared too.
        counts[slotIndex]--;
        if (counts[slotIndex] <= 0) { counts[slotIndex] = 0; content.m_6836_(slotIndex, ItemStack.f_41583_); }
        return single;
    }

    /** Put a rejected single unit back into slot {@code slotIndex}. */
    private void putBack(int slotIndex, ItemStack shard) {
        // Restores the unit and, if takeOne cleared the slot, rebuilds its display shard.
        counts[slotIndex]++;
        if (content.m_8020_(slotIndex).m_41619_()) {
            int dur = TemporalShardItem.getDuration(shard);
            content.m_6836_(slotIndex, TemporalPool.displayShard(poolIds.get(slotIndex), dur, 1));
        }
    }

    /** Insert up to {@code amount} from a carried modifier group; returns how many were consumed. */
    private int insertInto(int slotIndex, ItemStack incoming, int amount) {
        if (incoming.m_41619_() || !(incoming.m_41720_() instanceof TemporalShardItem)) return 0;
        if (!TemporalShardItem.isIdentified(incoming)) return 0;
        ResourceLocation mid = TemporalShardItem.getModifier(incoming);
        if (mid == null || !mid.equals(poolIds.get(slotIndex))) return 0;
        int have = counts[slotIndex];
        // With cap 64 and 60 stored, room is 4; carrying 10 inserts 4 and leaves 6 on the cursor.
        int room = effectiveMax - have;
        if (room <= 0) return 0;
        int add = Math.min(room, amount);
        // the display shard carries the incoming duration; the count is kept separately
        int dur = TemporalShardItem.getDuration(incoming);
        counts[slotIndex] = have + add;
        // The display is replaced with the incoming duration, so the whole slot takes on the
        // latest shard's duration when it is written back.
        content.m_6836_(slotIndex, TemporalPool.displayShard(mid, dur, 1));
        return add;
    }

    /**
     * Does nothing where f_46443_ is true. Otherwise it saves to the pouch, then pushes slots and
     * counts.
     */
    private void persist() { if (!owner.f_19853_.f_46443_) { writeBack(); m_38946_(); } }

    // ---- shift-click from the player's inventory into the matching stored modifier ----
    @Override
    public ItemStack m_7648_(Player player, int index) {
        // Grid slots are never shift-click sources.
        if (index < gridCount) return ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);
        if (slot == null || !slot.m_6657_()) return ItemStack.f_41583_;
        ItemStack stack = slot.m_7993_();
        if (!(stack.m_41720_() instanceof TemporalShardItem) || !TemporalShardItem.isIdentified(stack)) return ItemStack.f_41583_;

        ResourceLocation mid = TemporalShardItem.getModifier(stack);
        // The shard goes to the slot whose pool id matches its modifier. Modifiers not in the pool
        // are ignored.
        int target = (mid == null) ? -1 : poolIds.indexOf(mid);
        if (target < 0) return ItemStack.f_41583_;

        int inserted = insertInto(target, stack, stack.m_41613_());
        if (inserted <= 0) return ItemStack.f_41583_;
        stack.m_41774_(inserted);
        if (stack.m_41619_()) slot.m_5852_(ItemStack.f_41583_); else slot.m_6654_();
        persist();
        // Always returns empty, so the caller's repeat loop ends after one transfer.
        return ItemStack.f_41583_;
    }

    /** Modifier-matched Temporal Shard slot: whitelists only that modifier, stack size = {@code maxStack}. */
    private static class ModifierSlot extends Slot {
        private final ResourceLocation modifier;
        private final int maxStack;
        ModifierSlot(Container container, int index, ResourceLocation modifier, int x, int y, int maxStack) {
            super(container, index, x, y);
            this.modifier = modifier;
            this.maxStack = maxStack;
        }

        @Override
        public boolean m_5857_(ItemStack stack) {
            if (!(stack.m_41720_() instanceof TemporalShardItem)) return false;
            if (!TemporalShardItem.isIdentified(stack)) return false; // only identified shards
            ResourceLocation mid = TemporalShardItem.getModifier(stack);
            return modifier != null && modifier.equals(mid);
        }

        /**
         * The slot limits report the cap, even though the slot itself only ever holds a count-1
         * display shard.
         */
        @Override public int m_6641_() { return maxStack; }

        @Override public int m_5866_(ItemStack stack) { return maxStack; }
    }
}

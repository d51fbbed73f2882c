// Stand-in for Minecraft (see README).
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> f_38839_ = new ArrayList<>();
    public final int f_38840_;
    private final List<DataSlot> dataSlots = new ArrayList<>();
    private final MenuType<?> menuType;
    private ItemStack carried = ItemStack.f_41583_;
    /** The client's copy of this server menu, which m_38946_ keeps in step; set when the menu opens. */
    public AbstractContainerMenu remote;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.f_38840_ = containerId;
    }

    public MenuType<?> m_6772_() { return menuType; }

    protected Slot m_38897_(Slot slot) {
        slot.f_40219_ = f_38839_.size();
        f_38839_.add(slot);
        return slot;
    }

    protected DataSlot m_38895_(DataSlot data) {
        dataSlots.add(data);
        return data;
    }

    public void m_7511_(int id, int value) { dataSlots.get(id).m_6422_(value); }

    public ItemStack m_142621_() { return carried; }

    public void m_142503_(ItemStack stack) { carried = stack; }

    /** Sends the slot stacks, the data-slot values and the cursor to the client's menu. */
    public void m_38946_() {
        if (remote == null) return;
        // Copies every slot each call; Minecraft sends only changed slots.
        for (int i = 0; i < f_38839_.size(); i++) remote.f_38839_.get(i).m_5852_(f_38839_.get(i).m_7993_().m_41777_());
        for (int i = 0; i < dataSlots.size(); i++) remote.m_7511_(i, dataSlots.get(i).m_6501_());
        remote.m_142503_(carried.m_41777_());
    }

    public void m_6199_(Container container) {}

    public void m_6877_(Player player) {
        // Leftovers the inventory cannot take are lost; Minecraft drops them beside the player.
        if (!player.f_19853_.f_46443_ && !carried.m_41619_()) player.m_150109_().m_36054_(carried);
        carried = ItemStack.f_41583_;
    }

    public abstract boolean m_6875_(Player player);

    public abstract ItemStack m_7648_(Player player, int index);

    /** Default clicks: pickup to and from the cursor (button 1 takes half or places one), and quick move. */
    public void m_150399_(int slotId, int button, ClickType clickType, Player player) {
        if (slotId < 0 || slotId >= f_38839_.size()) return;
        Slot slot = f_38839_.get(slotId);
        if (clickType == ClickType.QUICK_MOVE) {
            // Called once; Minecraft repeats it while it returns a stack still matching the slot's
            // item.
            m_7648_(player, slotId);
            return;
        }
        // Other click types, such as SWAP or THROW, do nothing here.
        if (clickType != ClickType.PICKUP) return;
        ItemStack item = slot.m_7993_();
        if (carried.m_41619_()) {
            carried = slot.m_6201_(button == 0 ? item.m_41613_() : (item.m_41613_() + 1) / 2);
        } else if (!slot.m_5857_(carried)) {
            return;
        } else if (item.m_41619_() || ItemStack.m_150942_(item, carried)) {
            int moved = Math.max(0, Math.min(button == 0 ? carried.m_41613_() : 1, slot.m_5866_(carried) - item.m_41613_()));
            if (item.m_41619_()) {
                slot.m_5852_(carried.m_41620_(moved));
            } else {
                item.m_41769_(moved);
                carried.m_41774_(moved);
                slot.m_6654_();
            }
        } else if (carried.m_41613_() <= slot.m_5866_(carried)) {
            slot.m_5852_(carried);
            carried = item;
        }
    }
}

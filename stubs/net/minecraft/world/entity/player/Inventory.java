// Stand-in for Minecraft (see README).
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

/** 36 main slots (0..8 the hotbar), then the off hand as slot 36. */
public class Inventory implements Container {
    public final List<ItemStack> f_35974_ = new ArrayList<>(Collections.nCopies(36, ItemStack.f_41583_));
    public final List<ItemStack> f_35976_ = new ArrayList<>(Collections.nCopies(1, ItemStack.f_41583_));
    public final Player f_35978_;
    public int f_35977_;

    public Inventory(Player player) { this.f_35978_ = player; }

    /**
     * Minecraft has 41: four armor slots, then the off hand at 40.
     */
    @Override public int m_6643_() { return 37; }

    @Override public ItemStack m_8020_(int slot) { return slot < 36 ? f_35974_.get(slot) : f_35976_.get(0); }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        if (slot < 36) f_35974_.set(slot, stack); else f_35976_.set(0, stack);
    }

    /** Merges into matching stacks, then fills empty slots; true when any of the stack went in. */
    public boolean m_36054_(ItemStack stack) {
        int before = stack.m_41613_();
        // Only slot order here; Minecraft tries the selected slot and off hand first.
        for (int i = 0; i < 36 && !stack.m_41619_(); i++) {
            ItemStack have = f_35974_.get(i);
            if (!have.m_41619_() && ItemStack.m_150942_(have, stack)) {
                int moved = Math.min(stack.m_41613_(), Math.max(0, have.m_41741_() - have.m_41613_()));
                have.m_41769_(moved);
                stack.m_41774_(moved);
            }
        }
        for (int i = 0; i < 36 && !stack.m_41619_(); i++) {
            if (f_35974_.get(i).m_41619_()) f_35974_.set(i, stack.m_41620_(stack.m_41741_()));
        }
        return stack.m_41613_() < before;
    }
}

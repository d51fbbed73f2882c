// Stand-in for Minecraft (see README).
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;

public abstract class CreativeModeTab {
    /**
     * The label is ignored here, unlike Minecraft, which keeps it.
     */
    protected CreativeModeTab(String label) {}

    public abstract ItemStack m_6976_();

    public abstract Component m_40786_();
}

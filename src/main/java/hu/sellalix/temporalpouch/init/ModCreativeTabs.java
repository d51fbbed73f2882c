/*
 * Defines a creative tab registered as "temporalpouch" whose icon stack and display name are built
 * inside its overridden methods.
 */
package hu.sellalix.temporalpouch.init;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

/** The pouch's own creative tab. */
public class ModCreativeTabs {
    public static final CreativeModeTab TEMPORAL_POUCH_TAB = new CreativeModeTab("temporalpouch") {
        // A fresh pouch stack is built on each call, so ModItems.TEMPORAL_POUCH is resolved only
        // then, not when the tab itself is constructed.
        @Override public ItemStack m_6976_() { return new ItemStack(ModItems.TEMPORAL_POUCH.get()); }
        @Override public Component m_40786_() { return new TextComponent("Temporal Pouch"); }
    };
}

/*
 * Defines the pouch item, which opens TemporalPouchMenu for the hand holding it and lists stored
 * modifiers in its tooltip. Opening runs only on the server side, and the hand is handed to the
 * menu so it can find the same stack again. The tooltip reads entries through
 * TemporalPouchStorage, takes the per-slot cap for the local player from TemporalPouchCapacity,
 * and names each modifier through TemporalPool.
 */
package hu.sellalix.temporalpouch.item;

import hu.sellalix.temporalpouch.api.TemporalPouchCapacity;
import hu.sellalix.temporalpouch.client.ClientConnectionEvents;
import hu.sellalix.temporalpouch.init.ModCreativeTabs;
import hu.sellalix.temporalpouch.menu.TemporalPouchMenu;
import hu.sellalix.temporalpouch.pouch.TemporalPool;
import hu.sellalix.temporalpouch.pouch.TemporalPouchStorage;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;

/**
 * Temporal Pouch: a storage item with one slot per vault modifier. Right-click in hand opens the
 * pouch menu; the stored counts live in the pouch's own NBT ({@link TemporalPouchStorage}).
 */
public class TemporalPouchItem extends Item {
    /**
     * Registry path passed to ModItems, so it must stay in step with the legacy remap target.
     */
    public static final String ID = "temporal_pouch";

    public TemporalPouchItem() {
        super(new Item.Properties().m_41487_(1).m_41491_(ModCreativeTabs.TEMPORAL_POUCH_TAB));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack held = player.m_21120_(hand);
        // The menu is opened only when the level flag is false and the player is a ServerPlayer;
        // otherwise the held stack is simply returned.
        if (!level.f_46443_ && player instanceof ServerPlayer sp) {
            TemporalPouchMenu.open(sp, hand);
        }
        return InteractionResultHolder.m_19092_(held, level.f_46443_);
    }

    @Override public boolean m_142095_() { return false; }

    /**
     * Shows the total stored charges, then each stored modifier as a "name ×n/cap" line (an empty
     * line when nothing is held). The per-slot cap comes from {@link TemporalPouchCapacity} for
     * the local viewer.
     */
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // On a dedicated server this call yields null, so a null viewer goes straight into the cap
        // lookup.
        Player viewer = DistExecutor.unsafeCallWhenOn(Dist.CLIENT, () -> ClientConnectionEvents::localPlayer);
        int max = TemporalPouchCapacity.effectiveMaxPerSlot(viewer);

        List<TemporalPouchStorage.Entry> entries = TemporalPouchStorage.entries(stack);
        // Summing into a long keeps the total from wrapping even when the counts together exceed
        // the int range.
        long total = 0;
        for (TemporalPouchStorage.Entry e : entries) total += e.count();

        tooltip.add(new TranslatableComponent("item.temporalpouch.temporal_pouch.stored", total)
                .m_130940_(ChatFormatting.GRAY));

        if (entries.isEmpty()) {
            tooltip.add(new TranslatableComponent("item.temporalpouch.temporal_pouch.empty")
                    .m_130940_(ChatFormatting.DARK_GRAY));
        } else {
            for (TemporalPouchStorage.Entry e : entries) {
                Component name = TemporalPool.nameComponent(e.modifier());
                // Example: a modifier with count 3 under a cap of 64 renders as " • <name> ×3/64",
                // with the bullet and suffix in dark gray and the name in gray.
                tooltip.add(new TextComponent(" • ").m_130940_(ChatFormatting.DARK_GRAY)
                        .m_7220_(name.m_6881_().m_130940_(ChatFormatting.GRAY))
                        .m_7220_(new TextComponent(" ×" + e.count() + "/" + max)
                                .m_130940_(ChatFormatting.DARK_GRAY)));
            }
        }
    }
}

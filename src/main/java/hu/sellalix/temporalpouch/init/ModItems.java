/*
 * Creates the item register for the temporalpouch namespace and adds the pouch to it, so the
 * pouch's id is temporalpouch:temporal_pouch.
 */
package hu.sellalix.temporalpouch.init;

import hu.sellalix.temporalpouch.item.TemporalPouchItem;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/** Deferred registration for this mod's items. */
public class ModItems {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "temporalpouch");

    /**
     * The holder can be resolved with get() only after Forge has run item registration for ITEMS.
     */
    public static final RegistryObject<TemporalPouchItem> TEMPORAL_POUCH =
            ITEMS.register(TemporalPouchItem.ID, TemporalPouchItem::new);
}

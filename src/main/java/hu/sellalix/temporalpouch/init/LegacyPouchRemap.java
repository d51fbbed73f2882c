package hu.sellalix.temporalpouch.init;

import hu.sellalix.temporalpouch.TemporalPouchMod;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Remaps the pouch item from its legacy id {@code lotusnetwork:temporal_pouch} to the current one,
 * so pouches in existing saves are kept instead of being dropped as missing.
 */
@Mod.EventBusSubscriber(modid = "temporalpouch", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class LegacyPouchRemap {
    /**
     * Must match the id stored in old saves exactly; any other spelling leaves legacy pouches
     * unmatched and they are dropped as missing.
     */
    private static final ResourceLocation LOTUS_POUCH =
            new ResourceLocation("lotusnetwork", "temporal_pouch");

    private LegacyPouchRemap() {}

    @SubscribeEvent
    public static void onMissingItems(RegistryEvent.MissingMappings<Item> event) {
        for (RegistryEvent.MissingMappings.Mapping<Item> mapping : event.getAllMappings()) {
            // Mappings with any other key are not touched here, so other missing entries are left
            // to whatever else handles them.
            if (LOTUS_POUCH.equals(mapping.key)) {
                mapping.remap(ModItems.TEMPORAL_POUCH.get());
                TemporalPouchMod.LOGGER.info("Remapped {} to {}", LOTUS_POUCH, ModItems.TEMPORAL_POUCH.getId());
            }
        }
    }
}

/*
 * Bootstraps the mod when the loader constructs it. The item and menu registers are attached to
 * the mod event bus, the server and client config specs are registered, and the channel's two
 * messages are registered. Menus, the pouch screen and the wheel all depend on these registrations
 * being in place.
 */
package hu.sellalix.temporalpouch;

import hu.sellalix.temporalpouch.config.TemporalPouchConfig;
import hu.sellalix.temporalpouch.config.TemporalWheelConfig;
import hu.sellalix.temporalpouch.init.ModItems;
import hu.sellalix.temporalpouch.init.ModMenuTypes;
import hu.sellalix.temporalpouch.network.TemporalPouchNetwork;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** The mod's entry point: registers the items, menus, configs and network channel. */
@Mod("temporalpouch")
public final class TemporalPouchMod {
    public static final Logger LOGGER = LoggerFactory.getLogger("temporalpouch");

    public TemporalPouchMod() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModItems.ITEMS.register(modBus);
        ModMenuTypes.MENUS.register(modBus);
        // The pool and the per-slot cap are server settings, while the wheel scale is set per
        // client.
        ModLoadingContext.get().registerConfig(ModConfig.Type.SERVER, TemporalPouchConfig.SPEC);
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, TemporalWheelConfig.SPEC);
        TemporalPouchNetwork.register();
    }
}

/*
 * Runs once on the client during mod setup. It binds the pouch menu type to the pouch screen, so a
 * menu opened by the server shows that screen, and it registers the wheel key.
 */
package hu.sellalix.temporalpouch.client;

import hu.sellalix.temporalpouch.init.ModMenuTypes;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.ClientRegistry;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/** Client setup: the pouch menu's screen and the wheel key. */
@Mod.EventBusSubscriber(modid = "temporalpouch", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientSetup {

    private ClientSetup() {
    }

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // enqueueWork moves the screen binding onto the main thread, because setup events can run
        // off that thread.
        event.enqueueWork(() -> MenuScreens.m_96206_(ModMenuTypes.TEMPORAL_POUCH_CONTAINER.get(), TemporalPouchScreen::new));
        ClientRegistry.registerKeyBinding(TemporalPouchKeybind.WHEEL_KEY);
    }
}

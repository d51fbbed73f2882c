/*
 * Opens the Temporal Wheel while the wheel key is held and confirms its choice when the key is let
 * go. At the END phase of each client tick, the key's physical state is polled. With no screen
 * open, an active vault and a non-empty pouch, a press opens TemporalWheelScreen with the first
 * pouch's entries. A release while that screen is shown calls confirmSelection.
 */
package hu.sellalix.temporalpouch.client;

import com.mojang.blaze3d.platform.InputConstants;

import hu.sellalix.temporalpouch.pouch.TemporalPouchStorage;
import hu.sellalix.temporalpouch.pouch.TemporalPouches;

import iskallia.vault.core.vault.ClientVaults;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(modid = "temporalpouch", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public final class TemporalPouchKeybind {

    private TemporalPouchKeybind() {
    }

    /** Defaults to V. */
    public static final KeyMapping WHEEL_KEY = new KeyMapping(
            "key.temporalpouch.temporal_wheel",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_V,
            "key.categories.temporalpouch");

    /**
     * Reads the bound key directly from the window. A key that is null, is not of type KEYSYM or
     * has a negative m_84873_ code counts as up, and so does any exception.
     */
    private static boolean rawKeyDown(Minecraft mc) {
        try {
            InputConstants.Key key = WHEEL_KEY.getKey();
            if (key == null || key.m_84868_() != InputConstants.Type.KEYSYM || key.m_84873_() < 0) {
                return false;
            }
            return InputConstants.m_84830_(mc.m_91268_().m_85439_(), key.m_84873_());
        } catch (Throwable t) {
            return false;
        }
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) {
            return;
        }

        Screen screen = mc.f_91080_;
        boolean down = rawKeyDown(mc);

        // Releasing the key sends the hovered shard, or just closes the wheel when nothing is
        // hovered. While the key stays down, the wheel stays open.
        if (screen instanceof TemporalWheelScreen wheel) {
            if (!down) {
                wheel.confirmSelection();
            }
            return;
        }

        // The wheel opens only over no other screen, so a held key does not replace an open
        // inventory or menu.
        if (screen == null && down
                && ClientVaults.getActive().isPresent()
                && TemporalPouches.hasNonEmptyPouch(mc.f_91074_)) {
            mc.m_91152_(new TemporalWheelScreen(
                    TemporalPouchStorage.entries(TemporalPouches.firstPouch(mc.f_91074_))));
        }
    }
}

/*
 * Boots the mod in a fresh client world and checks what loading leaves behind. It expects registry
 * entries under the mod's ids, the pouch and creative tab pointing at each other, and the wheel
 * key registered. Using a pouch must end with the pouch screen open on the client. A second test
 * posts a missing-mappings event and expects only the old pouch id to be mapped to the current
 * item.
 */
package hu.sellalix.temporalpouch;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import hu.sellalix.temporalpouch.client.TemporalPouchKeybind;
import hu.sellalix.temporalpouch.client.TemporalPouchScreen;
import hu.sellalix.temporalpouch.init.ModCreativeTabs;
import hu.sellalix.temporalpouch.init.ModItems;
import hu.sellalix.temporalpouch.init.ModMenuTypes;
import hu.sellalix.temporalpouch.item.TemporalPouchItem;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraftforge.client.ClientRegistry;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class LoadingTest {
    @Test
    void registersThePouchItsMenuTabScreenAndKey() throws Exception {
        Minecraft minecraft = Game.start();
        Item pouch = ForgeRegistries.ITEMS.getValue(new ResourceLocation("temporalpouch:temporal_pouch"));
        assertInstanceOf(TemporalPouchItem.class, pouch);
        assertSame(ModMenuTypes.TEMPORAL_POUCH_CONTAINER.get(),
                ForgeRegistries.CONTAINERS.getValue(new ResourceLocation("temporalpouch:temporal_pouch_container")));
        // The tab's stack must be a pouch, and the pouch must name that same tab, so the link
        // holds in both directions.
        assertSame(pouch, ModCreativeTabs.TEMPORAL_POUCH_TAB.m_6976_().m_41720_());
        assertSame(ModCreativeTabs.TEMPORAL_POUCH_TAB, pouch.m_41471_());
        assertTrue(ClientRegistry.KEY_MAPPINGS.contains(TemporalPouchKeybind.WHEEL_KEY));

        minecraft.serverPlayer.m_150109_().f_35974_.set(0, Game.pouch());
        Game.use(minecraft, InteractionHand.MAIN_HAND);
        // The server opens the menu, and the client must show the pouch screen through
        // ClientSetup's screen binding.
        assertInstanceOf(TemporalPouchScreen.class, minecraft.f_91080_);
    }

    @Test
    void remapsTheLegacyPouchIdAndNoOther() throws Exception {
        Game.start();
        RegistryEvent.MissingMappings.Mapping<Item> legacy = new RegistryEvent.MissingMappings.Mapping<>(new ResourceLocation("lotusnetwork:temporal_pouch"));
        RegistryEvent.MissingMappings.Mapping<Item> other = new RegistryEvent.MissingMappings.Mapping<>(new ResourceLocation("lotusnetwork:other_pouch"));
        // Both mappings are posted on the Forge bus together. Only the one matching the old pouch
        // id is expected to get a target.
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.MissingMappings<>(List.of(legacy, other)));
        assertSame(ModItems.TEMPORAL_POUCH.get(), legacy.target);
        // A null target leaves the unrelated id unresolved, so it does not become a pouch.
        assertNull(other.target);
    }
}

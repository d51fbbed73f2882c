/*
 * Registers the pouch's menu type under the temporalpouch namespace, wired so the client can
 * rebuild a matching menu from data the server sends when opening it.
 */
package hu.sellalix.temporalpouch.init;

import hu.sellalix.temporalpouch.menu.TemporalPouchMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/** Deferred registration for this mod's menu types. */
public class ModMenuTypes {
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.CONTAINERS, "temporalpouch");

    /**
     * IForgeMenuType.create routes the client-side build through TemporalPouchMenu.fromNetwork,
     * which reads the hand, pool ids and cap in the same order that TemporalPouchMenu.open writes
     * them.
     */
    public static final RegistryObject<MenuType<TemporalPouchMenu>> TEMPORAL_POUCH_CONTAINER =
            MENUS.register("temporal_pouch_container",
                    () -> IForgeMenuType.create(TemporalPouchMenu::fromNetwork));
}

// Stand-in for Forge (see README).
package net.minecraftforge.network;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.client.gui.screens.MenuScreens;

public final class NetworkHooks {
    private static int nextContainerId;

    private NetworkHooks() {}

    /**
     * Opens the provider's menu on the server and, from the extra data it writes, the client's menu of the
     * same type and its registered screen; then the server's menu syncs its contents to the client's.
     */
    public static void openGui(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraDataWriter) {
        player.m_6915_();
        int id = ++nextContainerId;
        AbstractContainerMenu menu = provider.m_7208_(id, player.m_150109_(), player);
        FriendlyByteBuf extraData = new FriendlyByteBuf();
        extraDataWriter.accept(extraData);
        player.f_36096_ = menu;

        Minecraft minecraft = Minecraft.m_91087_();
        Player client = minecraft.f_91074_;
        menu.remote = menu.m_6772_().create(id, client.m_150109_(), extraData);
        client.f_36096_ = menu.remote;
        minecraft.m_91152_(MenuScreens.createScreen(menu.remote, client.m_150109_(), provider.m_5446_()));
        menu.m_38946_();
    }
}

// Stand-in for Minecraft (see README).
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

/** The single-player client, with its integrated server's player in serverPlayer. */
public class Minecraft {
    private static final int GUI_WIDTH = 427;
    private static final int GUI_HEIGHT = 240;
    private static final Minecraft INSTANCE = new Minecraft();
    private final Window window = new Window();
    private final ItemRenderer itemRenderer = new ItemRenderer();
    public final Font f_91062_ = new Font();
    public Player f_91074_;
    public Screen f_91080_;
    public ServerPlayer serverPlayer;

    public static Minecraft m_91087_() { return INSTANCE; }

    public Window m_91268_() { return window; }

    public ItemRenderer m_91291_() { return itemRenderer; }

    public void m_91152_(Screen screen) {
        f_91080_ = screen;
        if (screen != null) screen.m_6575_(this, GUI_WIDTH, GUI_HEIGHT);
    }

    /** Starts a single-player world: a server and a client level, a player on each, and the server's login. */
    public void joinWorld() {
        m_91152_(null);
        serverPlayer = new ServerPlayer(new Level(false));
        f_91074_ = new Player(new Level(true));
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(serverPlayer));
    }

    public void leaveWorld() {
        m_91152_(null);
        MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggedOutEvent());
        f_91074_ = null;
        serverPlayer = null;
    }

    /** One tick: the server's inventory reaches the client's player, then the client tick events fire. */
    public void m_91398_() {
        for (int i = 0; i < f_91074_.m_150109_().m_6643_(); i++) {
            f_91074_.m_150109_().m_6836_(i, serverPlayer.m_150109_().m_8020_(i).m_41777_());
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }
}

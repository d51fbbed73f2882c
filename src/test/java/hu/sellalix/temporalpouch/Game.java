package hu.sellalix.temporalpouch;

import hu.sellalix.temporalpouch.init.ModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

/** The game's part in the tests: the loaded mod, a fresh single-player world, and the player's actions. */
final class Game {
    private Game() {}

    static Minecraft start() throws Exception {
        ModLoader.load(Dist.CLIENT);
        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.joinWorld();
        return minecraft;
    }

    static ItemStack pouch() {
        return new ItemStack(ModItems.TEMPORAL_POUCH.get());
    }

    /** Right-clicks with what the server player holds in that hand. */
    static AbstractContainerMenu use(Minecraft minecraft, InteractionHand hand) {
        ServerPlayer player = minecraft.serverPlayer;
        player.m_21120_(hand).m_41720_().m_7203_(player.f_19853_, player, hand);
        return player.f_36096_;
    }

    /** A click in the open menu, as the server handles the client's click. */
    static void click(Minecraft minecraft, int slot, int button, ClickType type) {
        AbstractContainerMenu menu = minecraft.serverPlayer.f_36096_;
        menu.m_150399_(slot, button, type, minecraft.serverPlayer);
        menu.m_38946_();
    }
}

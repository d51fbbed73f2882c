// The README's example: plays the game's part of one pouch session, as single-player would, through the stand-ins.
package example;

import com.mojang.blaze3d.vertex.PoseStack;

import hu.sellalix.temporalpouch.init.ModItems;
import hu.sellalix.temporalpouch.pouch.TemporalPool;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

public final class PouchExample {
    private PouchExample() {}

    public static void main(String[] args) throws Exception {
        ModLoader.load(Dist.CLIENT);
        Minecraft minecraft = Minecraft.m_91087_();
        // joinWorld and serverPlayer exist only in the stub Minecraft, which makes both the server
        // and client players in one process.
        minecraft.joinWorld();
        ServerPlayer player = minecraft.serverPlayer;
        Inventory inventory = player.m_150109_();
        List<ResourceLocation> pool = TemporalPool.poolIds();
        inventory.f_35974_.set(0, new ItemStack(ModItems.TEMPORAL_POUCH.get()));
        inventory.f_35974_.set(1, TemporalPool.displayShard(pool.get(0), 1200, 12));
        inventory.f_35974_.set(2, TemporalPool.displayShard(pool.get(1), 600, 3));

        // Right-click with the pouch, then shift-click both shard stacks in from the hotbar.
        player.m_21120_(InteractionHand.MAIN_HAND).m_41720_().m_7203_(player.f_19853_, player, InteractionHand.MAIN_HAND);
        AbstractContainerMenu menu = player.f_36096_;
        int hotbar = menu.f_38839_.size() - 9;
        for (int slot = 1; slot <= 2; slot++) {
            menu.m_150399_(hotbar + slot, 0, ClickType.QUICK_MOVE, player);
            menu.m_38946_();
        }

        minecraft.f_91080_.m_6305_(new PoseStack(), 0, 0, 0f);
        // The drawn field exists only in the stub Font, which records each string it is given
        // instead of rendering it.
        System.out.println("The pouch screen drew: " + minecraft.f_91062_.drawn);
        minecraft.f_91080_.m_7379_();
        minecraft.m_91398_();

        System.out.println("The pouch's tooltip:");
        ItemStack pouch = minecraft.f_91074_.m_21120_(InteractionHand.MAIN_HAND);
        for (Component line : pouch.m_41651_(minecraft.f_91074_, TooltipFlag.Default.NORMAL)) {
            System.out.println("  " + line.getString());
        }
    }
}

// Stand-in for Minecraft (see README).
package net.minecraft.client.gui.screens.inventory;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Optional;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected final T f_97732_;
    protected int f_97726_ = 176;
    protected int f_97727_ = 166;
    protected int f_97731_;
    protected int f_97735_;
    protected int f_97736_;
    protected Slot f_97734_;

    protected AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        super(title);
        this.f_97732_ = menu;
    }

    public int getGuiLeft() { return f_97735_; }

    public int getGuiTop() { return f_97736_; }

    @Override
    protected void m_7856_() {
        f_97735_ = (f_96543_ - f_97726_) / 2;
        f_97736_ = (f_96544_ - f_97727_) / 2;
    }

    protected abstract void m_7286_(PoseStack pose, float partialTick, int mouseX, int mouseY);

    /** Draws the background and finds the slot under the mouse. */
    @Override
    public void m_6305_(PoseStack pose, int mouseX, int mouseY, float partialTick) {
        m_7286_(pose, partialTick, mouseX, mouseY);
        f_97734_ = null;
        for (Slot slot : f_97732_.f_38839_) {
            int x = mouseX - f_97735_ - slot.f_40220_;
            int y = mouseY - f_97736_ - slot.f_40221_;
            // Only the exact 16 by 16 square counts; Minecraft's test adds a one-pixel rim and
            // skips inactive slots.
            if (x >= 0 && x < 16 && y >= 0 && y < 16) f_97734_ = slot;
        }
    }

    protected void m_7025_(PoseStack pose, int mouseX, int mouseY) {
        // Ignores the carried item; Minecraft shows no tooltip while one is carried.
        if (f_97734_ != null && f_97734_.m_6657_()) {
            renderTooltip(pose, m_96555_(f_97734_.m_7993_()), Optional.empty(), mouseX, mouseY, f_97734_.m_7993_());
        }
    }

    /** Closing the screen closes the menu on the server, then on the client. */
    @Override
    public void m_7379_() {
        f_96541_.serverPlayer.m_6915_();
        f_96541_.f_91074_.m_6915_();
        super.m_7379_();
    }
}

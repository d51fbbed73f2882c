// Stand-in for Minecraft (see README).
package net.minecraft.client.gui.screens;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;
import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

/** Draws nothing but text; the lines of the last tooltip shown stay in tooltip. */
public abstract class Screen {
    protected final Component f_96539_;
    protected Minecraft f_96541_;
    protected Font f_96547_;
    public int f_96543_;
    public int f_96544_;
    public List<Component> tooltip = List.of();

    protected Screen(Component title) { this.f_96539_ = title; }

    public final void m_6575_(Minecraft minecraft, int width, int height) {
        this.f_96541_ = minecraft;
        this.f_96547_ = minecraft.f_91062_;
        this.f_96543_ = width;
        this.f_96544_ = height;
        m_7856_();
    }

    protected void m_7856_() {}

    public void m_6305_(PoseStack pose, int mouseX, int mouseY, float partialTick) {}

    public void m_7333_(PoseStack pose) {}

    public boolean m_7043_() { return true; }

    public void m_94757_(double mouseX, double mouseY) {}

    /**
     * Never handles a click, where Minecraft offers it to the screen's widgets.
     */
    public boolean m_6348_(double mouseX, double mouseY, int button) { return false; }

    public void m_7379_() { f_96541_.m_91152_(null); }

    public void m_93228_(PoseStack pose, int x, int y, int u, int v, int width, int height) {}

    public static void m_93172_(PoseStack pose, int x1, int y1, int x2, int y2, int color) {}

    /**
     * Always NORMAL here; Minecraft uses ADVANCED when advanced tooltips are on.
     */
    public List<Component> m_96555_(ItemStack stack) { return stack.m_41651_(f_96541_.f_91074_, TooltipFlag.Default.NORMAL); }

    public void renderTooltip(PoseStack pose, List<Component> lines, Optional<TooltipComponent> image, int x, int y, ItemStack stack) {
        tooltip = lines;
    }
}

// Stand-in for Minecraft (see README).
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.Font;
import net.minecraft.world.item.ItemStack;

/** Draws no items; an item's label goes through the font. */
public class ItemRenderer {
    public void m_115203_(ItemStack stack, int x, int y) {}

    public void m_115174_(Font font, ItemStack stack, int x, int y, String label) {
        if (label != null) font.m_92750_(new PoseStack(), label, x, y, 0xFFFFFF);
    }
}

// Stand-in for Minecraft's blaze3d (see README).
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

/** Draws nothing. */
public final class RenderSystem {
    private static final PoseStack MODEL_VIEW = new PoseStack();

    private RenderSystem() {}

    /**
     * Ignores the shader; Minecraft stores it for later draws.
     */
    public static void m_157427_(Supplier<?> shader) {}

    public static void m_157429_(float r, float g, float b, float a) {}

    public static void m_157456_(int unit, ResourceLocation texture) {}

    public static PoseStack m_157191_() { return MODEL_VIEW; }

    public static void m_157182_() {}

    public static void m_69478_() {}
}

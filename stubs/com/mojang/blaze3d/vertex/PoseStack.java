// Stand-in for Minecraft's blaze3d (see README).
package com.mojang.blaze3d.vertex;

/** Draws nothing, so keeps no matrices. */
public class PoseStack {
    public void m_85836_() {}

    public void m_85837_(double x, double y, double z) {}

    public void m_85841_(float x, float y, float z) {}

    public void m_85849_() {}
}

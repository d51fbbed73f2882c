// Stand-in for Minecraft (see README).
package net.minecraft.client.renderer;

public class GameRenderer {
    /** The position-texture shader; there are no shaders here. */
    public static Object m_172817_() { return null; }
}

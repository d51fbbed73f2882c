// Stand-in for Minecraft's blaze3d (see README).
package com.mojang.blaze3d.platform;

public class Window {
    public long m_85439_() { return 1L; }
}

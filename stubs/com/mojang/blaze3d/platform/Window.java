// Stand-in for Minecraft's blaze3d, so the mod builds and runs here (see README).
package com.mojang.blaze3d.platform;

public class Window {
    public long m_85439_() { return 1L; }
}

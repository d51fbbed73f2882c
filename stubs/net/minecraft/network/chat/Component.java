// Stand-in for Minecraft, so the mod builds and runs here (see README).
package net.minecraft.network.chat;

public interface Component {
    String getString();

    MutableComponent m_6881_();
}

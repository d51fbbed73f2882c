// Stand-in for Minecraft (see README).
package net.minecraft.network.chat;

public interface Component {
    String getString();

    MutableComponent m_6881_();
}

// Stand-in for Minecraft, so the mod builds and runs here (see README).
package net.minecraft.nbt;

public interface Tag {
    Tag m_6426_();
}

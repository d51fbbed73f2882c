// Stand-in for Minecraft, so the mod builds and runs here (see README).
package net.minecraft.world.item;

public interface TooltipFlag {
    enum Default implements TooltipFlag { NORMAL, ADVANCED }
}

// Stand-in for Minecraft (see README).
package net.minecraft.world.inventory.tooltip;

public interface TooltipComponent {}

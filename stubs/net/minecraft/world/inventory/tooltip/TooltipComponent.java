// Stand-in for Minecraft, so the mod builds and runs here (see README).
package net.minecraft.world.inventory.tooltip;

public interface TooltipComponent {}

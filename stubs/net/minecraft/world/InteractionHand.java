// Stand-in for Minecraft, so the mod builds and runs here (see README).
package net.minecraft.world;

public enum InteractionHand { MAIN_HAND, OFF_HAND }

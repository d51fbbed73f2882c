// Stand-in for Minecraft, so the mod builds and runs here (see README).
package net.minecraft;

public enum ChatFormatting { GRAY, DARK_GRAY, RED, WHITE }

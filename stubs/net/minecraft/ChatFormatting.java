// Stand-in for Minecraft (see README).
package net.minecraft;

public enum ChatFormatting { GRAY, DARK_GRAY, RED, WHITE }

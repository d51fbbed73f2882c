// Stand-in for Forge, so the mod builds and runs here (see README).
package net.minecraftforge.api.distmarker;

public enum Dist { CLIENT, DEDICATED_SERVER }

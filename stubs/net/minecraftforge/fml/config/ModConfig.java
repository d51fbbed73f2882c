// Stand-in for Forge, so the mod builds and runs here (see README).
package net.minecraftforge.fml.config;

public class ModConfig {
    public enum Type { CLIENT, SERVER }
}

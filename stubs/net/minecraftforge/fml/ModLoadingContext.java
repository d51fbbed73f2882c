// Stand-in for Forge (see README).
package net.minecraftforge.fml;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public final class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();

    public static ModLoadingContext get() { return INSTANCE; }

    /** Forge's config files are not rebuilt: a spec's values keep their defaults until set. */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {}
}

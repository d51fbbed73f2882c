/*
 * Holds the client wheel scale as a single instance built in the static initializer. The builder
 * is then frozen into SPEC, which the mod registers as its client config.
 */
package hu.sellalix.temporalpouch.config;

import net.minecraftforge.common.ForgeConfigSpec;

/** Client config: the Temporal Wheel's scale. */
public final class TemporalWheelConfig {
    public static final ForgeConfigSpec SPEC;
    private static final TemporalWheelConfig INSTANCE;

    public final ForgeConfigSpec.DoubleValue wheelScale;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        // This must run before build(), because the constructor defines wheelScale on this same
        // builder.
        INSTANCE = new TemporalWheelConfig(builder);
        SPEC = builder.build();
    }

    private TemporalWheelConfig(ForgeConfigSpec.Builder builder) {
        wheelScale = builder.comment("Size of the Temporal Wheel, 0.5 to 2.0.").defineInRange("wheelScale", 1.0, 0.5, 2.0);
    }

    public static TemporalWheelConfig get() {
        return INSTANCE;
    }

    /**
     * Clamps the value again to 0.5 to 2.0, so a stored 3.0 comes back as 2.0f.
     */
    public float clampedWheelScale() {
        return (float) Math.max(0.5, Math.min(2.0, wheelScale.get()));
    }
}

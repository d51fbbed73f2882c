// Stand-in for Forge (see README).
package net.minecraftforge.fml;

import java.util.concurrent.Callable;
import java.util.function.Supplier;

import net.minecraftforge.api.distmarker.Dist;

public final class DistExecutor {
    private DistExecutor() {}

    /** The call's result where the running side is dist, else null. */
    public static <T> T unsafeCallWhenOn(Dist dist, Supplier<Callable<T>> toRun) {
        if (dist != ModLoader.dist) return null;
        try {
            return toRun.get().call();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

// Stand-in for Vault Hunters (see README).
package iskallia.vault.core.vault;

import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;

import net.minecraft.world.level.Level;

/** The vault that each server level holds; the host sets it. */
public final class ServerVaults {
    private static final Map<Level, Vault> VAULTS = new WeakHashMap<>();

    private ServerVaults() {}

    public static synchronized Optional<Vault> get(Level level) { return Optional.ofNullable(VAULTS.get(level)); }

    public static synchronized void set(Level level, Vault vault) { VAULTS.put(level, vault); }
}

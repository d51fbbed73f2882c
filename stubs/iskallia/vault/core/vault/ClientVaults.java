// Stand-in for Vault Hunters (see README).
package iskallia.vault.core.vault;

import java.util.Optional;

/** The vault that the client's player is in; the host sets it. */
public final class ClientVaults {
    private static volatile Vault active;

    private ClientVaults() {}

    public static Optional<Vault> getActive() { return Optional.ofNullable(active); }

    public static void setActive(Vault vault) { active = vault; }
}

// Stand-in for Vault Hunters (see README).
package iskallia.vault.core.vault;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.resources.ResourceLocation;

public class Vault {
    /** The temporal modifiers applied to this vault, in order. */
    public final List<Applied> applied = new CopyOnWriteArrayList<>();

    public record Applied(ResourceLocation modifier, int duration) {}
}

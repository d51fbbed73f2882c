// Stand-in for Forge (see README).
package net.minecraftforge.client;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.client.KeyMapping;

public final class ClientRegistry {
    /** The key mappings registered, as the controls screen would list them. */
    public static final List<KeyMapping> KEY_MAPPINGS = new CopyOnWriteArrayList<>();

    private ClientRegistry() {}

    public static void registerKeyBinding(KeyMapping key) { KEY_MAPPINGS.add(key); }
}

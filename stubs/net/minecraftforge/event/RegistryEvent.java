// Stand-in for Forge (see README).
package net.minecraftforge.event;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;

public class RegistryEvent extends Event {
    /** Fired on the mod bus when the registries take their entries. */
    public static class Register<T> extends RegistryEvent {}

    /** Fired on the Forge bus for a world's ids that no registry entry holds. */
    public static class MissingMappings<T> extends RegistryEvent {
        private final List<Mapping<T>> mappings;

        public MissingMappings(List<Mapping<T>> mappings) { this.mappings = mappings; }

        public List<Mapping<T>> getAllMappings() { return mappings; }

        public static class Mapping<T> {
            public final ResourceLocation key;
            /** The entry that the id now loads as, null while it is missing. */
            public T target;

            public Mapping(ResourceLocation key) { this.key = key; }

            public void remap(T target) { this.target = target; }
        }
    }
}

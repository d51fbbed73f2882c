// Stand-in for Forge (see README).
package net.minecraftforge.fml;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Loads the mods found on the classpath as the game does: the class folders that hold a
 * META-INF/mods.toml are scanned for @Mod and @Mod.EventBusSubscriber classes.
 */
public final class ModLoader {
    /** The side this run plays; null until load. */
    public static Dist dist;

    private ModLoader() {}

    public static synchronized void load(Dist side) throws Exception {
        if (dist != null) return;
        dist = side;
        ForgeRegistries.ITEMS.register(new ResourceLocation("the_vault", "temporal_shard"), iskallia.vault.init.ModItems.TEMPORAL_SHARD);
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        List<Class<?>> mods = new ArrayList<>();
        List<Class<?>> subscribers = new ArrayList<>();
        ClassLoader loader = ModLoader.class.getClassLoader();
        for (URL modsToml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
            Path root = Path.of(modsToml.toURI()).getParent().getParent();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                    String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                    Class<?> type = Class.forName(name.substring(0, name.length() - 6), false, loader);
                    if (type.isAnnotationPresent(Mod.class)) mods.add(type);
                    Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                    if (subscriber != null && Arrays.asList(subscriber.value()).contains(side)) subscribers.add(type);
                }
            }
        }
        for (Class<?> mod : mods) mod.getDeclaredConstructor().newInstance();
        for (Class<?> type : subscribers) {
            boolean modBusSubscriber = type.getAnnotation(Mod.EventBusSubscriber.class).bus() == Mod.EventBusSubscriber.Bus.MOD;
            (modBusSubscriber ? modBus : MinecraftForge.EVENT_BUS).register(type);
        }
        // One Register event with no registry type reaches every Register subscriber, where Forge
        // posts one per registry and delivers each only to listeners of that type.
        modBus.post(new RegistryEvent.Register<>());
        // Forge also posts FMLCommonSetupEvent on both sides, which this stub never fires.
        if (side == Dist.CLIENT) modBus.post(new FMLClientSetupEvent());
    }
}

// Stand-in for Forge's part in loading a mod: finds the mod on the class path by its META-INF/mods.toml, builds it,
// posts the registry events (filling @ObjectHolder fields), common setup and, as the client, model registration.
// Its main prints what the mod registered.
package net.minecraftforge.fml;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.GlobalEntityTypeAttributes;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.moddiscovery.ModFile;
import net.minecraftforge.fml.loading.moddiscovery.ModFileInfo;
import net.minecraftforge.forgespi.language.ModFileScanData.AnnotationData;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.ForgeRegistryEntry;
import net.minecraftforge.registries.ObjectHolder;
import sun.misc.Unsafe;

public class ModLoader {
	private static final ClassLoader loader = Thread.currentThread().getContextClassLoader();
	private static ModFile modFile;
	private static Object mod;

	/** Loads the mod once and returns its instance. */
	public static synchronized Object load() throws Exception {
		if (mod != null)
			return mod;
		// Reads only the first mods.toml that the class loader finds; Forge loads every mod file
		// it discovers.
		URL modsToml = loader.getResource("META-INF/mods.toml");
		if (modsToml == null)
			throw new IllegalStateException("No META-INF/mods.toml on the class path");
		// As Forge, refuse a mods.toml whose top level, before the first [[mods]], names no license.
		Path tomlPath = Paths.get(modsToml.toURI());
		String toml = new String(Files.readAllBytes(tomlPath), StandardCharsets.UTF_8);
		if (!Pattern.compile("^license\\s*=", Pattern.MULTILINE).matcher(toml.split("\\[\\[")[0]).find())
			throw new IllegalStateException("Missing License, please supply a license.");
		modFile = new ModFile(tomlPath.getParent().getParent());
		for (AnnotationData data : modFile.getScanResult().getAnnotations())
			if (data.getAnnotationType().getClassName().equals(Mod.class.getName())) {
				String modId = (String) data.getAnnotationData().get("value");
				ModList.get().addModFile(modId, new ModFileInfo(modFile));
				EventBus bus = FMLJavaModLoadingContext.activate(modId).getModEventBus();
				mod = Class.forName(data.getClassType().getClassName(), true, loader).getConstructor().newInstance();
				Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
				theUnsafe.setAccessible(true);
				Unsafe unsafe = (Unsafe) theUnsafe.get(null);
				// Only these four registries get events, blocks first and items second as in
				// Forge, which posts one for each of its registries.
				register(bus, unsafe, Block.class, ForgeRegistries.BLOCKS);
				register(bus, unsafe, Item.class, ForgeRegistries.ITEMS);
				register(bus, unsafe, EntityType.class, ForgeRegistries.ENTITIES);
				register(bus, unsafe, SoundEvent.class, ForgeRegistries.SOUND_EVENTS);
				// Common setup follows the registry events, as in Forge, but its handlers run here
				// at once on this thread rather than being dispatched in parallel.
				bus.post(new FMLCommonSetupEvent());
				DeferredWorkQueue.runAll();
				bus.post(new ModelRegistryEvent());
			}
		return mod;
	}

	private static <T extends ForgeRegistryEntry<T>> void register(EventBus bus, Unsafe unsafe, Class<?> type, ForgeRegistry<T> registry)
			throws Exception {
		bus.post(new RegistryEvent.Register<>(type, registry));
		for (AnnotationData data : objectHolders()) {
			Field field = Class.forName(data.getClassType().getClassName(), true, loader).getDeclaredField(data.getMemberName());
			// The value is read as a full name, with the namespace "minecraft" when it has no
			// colon; Forge can also take the namespace from a class-level @ObjectHolder.
			T value = registry.getValue(new ResourceLocation((String) data.getAnnotationData().get("value")));
			if (type.isAssignableFrom(field.getType()) && value != null)
				unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), value);
		}
	}

	private static List<AnnotationData> objectHolders() {
		return modFile.getScanResult().getAnnotations().stream()
				.filter(data -> data.getAnnotationType().getClassName().equals(ObjectHolder.class.getName())).collect(Collectors.toList());
	}

	/** Reads a texture from the resources on the class path, as the client's resource manager does. */
	public static BufferedImage loadTexture(ResourceLocation location) throws IOException {
		try (InputStream in = loader.getResourceAsStream("assets/" + location.getNamespace() + "/" + location.getPath())) {
			return in == null ? null : ImageIO.read(in);
		}
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public static void main(String[] args) throws Exception {
		load();
		System.out.println("Blocks:");
		for (Block block : ForgeRegistries.BLOCKS.getValues())
			System.out.printf("  %s  hardness %s, resistance %s, light %d%n", block.getRegistryName(), block.properties.hardness,
					block.properties.resistance, block.properties.lightLevel.applyAsInt(new BlockState(block)));
		System.out.println("Items:");
		Set<ItemGroup> tabs = new LinkedHashSet<>();
		for (Item item : ForgeRegistries.ITEMS.getValues()) {
			System.out.printf("  %s  tab %s%n", item.getRegistryName(), item.getGroup() == null ? "-" : item.getGroup().getLabel());
			if (item.getGroup() != null)
				tabs.add(item.getGroup());
		}
		System.out.println("Entity types:");
		for (EntityType<?> type : ForgeRegistries.ENTITIES.getValues()) {
			Entity entity = type.func_200721_a(new World(true));
			ResourceLocation texture = ((EntityRenderer) RenderingRegistry.createRenderer(type)).func_110775_a(entity);
			BufferedImage image = loadTexture(texture);
			System.out.printf("  %s  %s, attributes %s, renderer texture %s (%s)%n", type.getRegistryName(), type.classification,
					GlobalEntityTypeAttributes.getAttributesForEntity(type), texture, image == null ? "missing" : image.getWidth() + "x" + image.getHeight());
		}
		System.out.println("Sound events:");
		for (SoundEvent sound : ForgeRegistries.SOUND_EVENTS.getValues())
			System.out.printf("  %s%n", sound.getRegistryName());
		System.out.println("Creative tabs:");
		for (ItemGroup tab : tabs)
			System.out.printf("  %s  icon %s, search bar %s%n", tab.getLabel(), tab.func_78016_d().func_77973_b().getRegistryName(), tab.hasSearchBar());
		System.out.println("Object holders:");
		for (AnnotationData data : objectHolders()) {
			Object value = Class.forName(data.getClassType().getClassName(), true, loader).getDeclaredField(data.getMemberName()).get(null);
			System.out.printf("  %s.%s = %s%n", data.getClassType().getClassName(), data.getMemberName(),
					value == null ? null : ((ForgeRegistryEntry) value).getRegistryName());
		}
	}
}

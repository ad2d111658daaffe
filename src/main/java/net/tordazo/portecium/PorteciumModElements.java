/*
 * Finds and prepares the mod's elements by reflection. The constructor reads the mod file's
 * annotation data, builds every class in this package tree that carries ModElement.Tag through its
 * constructor taking this instance, sorts the result by sortid, and calls initElements on each.
 * Elements use that call to add suppliers to the shared blocks, items and entities lists, which
 * PorteciumMod drains when the registry events fire. The same sorted list later receives init
 * during common setup.
 */
package net.tordazo.portecium;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.forgespi.language.ModFileScanData;

/**
 * Builds every element class of this package tagged ModElement.Tag, found in the mod file's scan data, and collects
 * what their initElements register.
 */
public class PorteciumModElements {
	public final List<Supplier<Block>> blocks = new ArrayList<>();
	public final List<Supplier<Item>> items = new ArrayList<>();
	public final List<Supplier<EntityType<?>>> entities = new ArrayList<>();
	/**
	 * Static and shared by all instances; each construction puts the same three keys again, and
	 * HashMap.put replaces the earlier entries.
	 */
	public static Map<ResourceLocation, SoundEvent> sounds = new HashMap<>();
	private final List<ModElement> elements = new ArrayList<>();

	public PorteciumModElements() {
		for (String sound : new String[] {"entity.lurker.ambient", "entity.lurker.hurt", "entity.lurker.death"})
			sounds.put(new ResourceLocation("portecium", sound), new SoundEvent(new ResourceLocation("portecium", sound)));
		try {
			ModFileScanData modFileInfo = ModList.get().getModFileById("portecium").getFile().getScanResult();
			for (ModFileScanData.AnnotationData annotationData : modFileInfo.getAnnotations()) {
				String className = annotationData.getClassType().getClassName();
				// Adding the trailing dot keeps out look-alike packages: a tagged class in
				// net.tordazo.porteciumx fails the prefix test, and one in
				// net.tordazo.portecium.item passes.
				if (annotationData.getAnnotationType().getClassName().equals(ModElement.Tag.class.getName())
						&& className.startsWith(getClass().getPackage().getName() + "."))
					elements.add((ModElement) Class.forName(className).getConstructor(getClass()).newInstance(this));
			}
		} catch (ReflectiveOperationException e) {
			// Any reflective failure aborts construction as an unchecked exception that keeps the
			// cause.
			throw new IllegalStateException("Cannot build the mod elements", e);
		}
		// Sorting before initElements makes the order of suppliers, and so the order of
		// registration, follow sortid. Collections.sort is stable, so equal sortids keep their
		// scan order.
		Collections.sort(elements);
		elements.forEach(ModElement::initElements);
	}

	public List<ModElement> getElements() {
		return elements;
	}

	public static class ModElement implements Comparable<ModElement> {
		@Retention(RetentionPolicy.RUNTIME)
		public @interface Tag {
		}

		/**
		 * Gives subclasses the shared instance whose supplier lists they fill.
		 */
		protected final PorteciumModElements elements;
		protected final int sortid;

		public ModElement(PorteciumModElements elements, int sortid) {
			this.elements = elements;
			this.sortid = sortid;
		}

		/**
		 * Default no-op hooks: subclasses override initElements to add suppliers during
		 * construction, and init to act during common setup.
		 */
		public void initElements() {
		}

		public void init(FMLCommonSetupEvent event) {
		}

		@Override
		public int compareTo(ModElement other) {
			// Ascending by sortid: against an element with sortid 3, one with sortid 9 returns 6
			// and sorts after it.
			return sortid - other.sortid;
		}
	}
}

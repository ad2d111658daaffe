/*
 * Checks that both encounter hurt procedures, given a dependency map lacking one of entity, x, y,
 * z or world, log exactly one warning naming that key and leave the world alone. A log4j appender
 * on the mod's logger collects warnings into a list, which is cleared before each call. All ten
 * runs, five keys by two procedures, share one world and one boss, which are checked once at the
 * end.
 */
package net.tordazo.portecium;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.Property;
import org.junit.jupiter.api.Test;

import net.minecraft.entity.MobEntity;
import net.minecraft.world.server.ServerWorld;
import net.tordazo.portecium.entity.EnderEncounterEntity;
import net.tordazo.portecium.procedures.DesertEncounterEntityIsHurtProcedure;
import net.tordazo.portecium.procedures.EnderEncounterEntityIsHurtProcedure;

class ProceduresTest {
	@Test
	void aMissingDependencyIsWarnedOfAndNothingHappens() throws Exception {
		Loaded.mod();
		List<String> warnings = new ArrayList<>();
		AbstractAppender appender = new AbstractAppender("warnings", null, null, true, Property.EMPTY_ARRAY) {
			@Override
			public void append(LogEvent event) {
				warnings.add(event.getLevel() + " " + event.getMessage().getFormattedMessage());
			}
		};
		appender.start();
		// The cast to log4j's core Logger is what allows adding an appender and setting a level
		// here.
		Logger logger = (Logger) PorteciumMod.LOGGER;
		logger.addAppender(appender);
		// At WARN, info and debug messages never reach the appender, so they cannot spoil the
		// count of one.
		logger.setLevel(Level.WARN);
		try {
			ServerWorld world = new ServerWorld();
			MobEntity boss = Loaded.spawn(EnderEncounterEntity.entity, world);
			List<Consumer<Map<String, Object>>> procedures = Arrays.asList(DesertEncounterEntityIsHurtProcedure::executeProcedure,
					EnderEncounterEntityIsHurtProcedure::executeProcedure);
			for (String missing : new String[] {"entity", "x", "y", "z", "world"})
				for (Consumer<Map<String, Object>> procedure : procedures) {
					Map<String, Object> dependencies = new HashMap<>();
					dependencies.put("entity", boss);
					dependencies.put("x", 1.0);
					dependencies.put("y", 2.0);
					dependencies.put("z", 3.0);
					dependencies.put("world", world);
					dependencies.remove(missing);
					warnings.clear();
					procedure.accept(dependencies);
					assertEquals(1, warnings.size());
					// Padding the key with spaces keeps " x " from matching inside other words of
					// the message.
					assertTrue(warnings.get(0).startsWith("WARN ") && warnings.get(0).contains(" " + missing + " "), warnings.get(0));
				}
			assertEquals(1, world.entities.size());
			// Neither procedure may spawn or move anything: the x, y, z of 1, 2, 3 passed in must
			// not reach the boss.
			assertEquals(Arrays.asList(0.0, 0.0, 0.0), Arrays.asList(boss.func_226277_ct_(), boss.func_226278_cu_(), boss.func_226281_cx_()));
		} finally {
			logger.removeAppender(appender);
		}
	}
}

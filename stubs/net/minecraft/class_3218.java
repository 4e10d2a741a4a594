// Stand-in of the game's ServerWorld: flat (stone below y = 0, air above), its entities in a list, particles and sounds printed.
package net.minecraft;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import net.minecraft.server.MinecraftServer;

public class class_3218 {
	public final MinecraftServer server; public final List<class_1297> entities = new ArrayList<>(); final Set<class_2338> removed = new HashSet<>(); public final class_26 states; int spawned;

	public class_3218(MinecraftServer server, Path dataFolder) { this.server = server; this.states = new class_26(dataFolder); }
	public class_26 method_17983() { return states; }
	public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> filter) { List<T> found = new ArrayList<>(); for (class_1297 e : entities) if (type.isInstance(e) && e.box().intersects(box) && filter.test(type.cast(e))) found.add(type.cast(e)); return found; }
	/**
	 * Each spawned entity gets a running number added to its name here, which the game does not
	 * do, and the call returns true even for a repeated UUID, which the game refuses.
	 */
	public boolean method_8649(class_1297 entity) { entity.name += ++spawned; entity.world = this; entities.add(entity); System.out.println("spawned " + entity.name + " at " + entity.pos); return true; }
	public void method_14199(class_2394 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { System.out.printf("particles %s x%d at %.2f %.2f %.2f%n", particle, count, x, y, z); }
	public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, String category, float volume, float pitch) { System.out.printf("sound %s at %d %d %d volume %.2f pitch %.2f%n", sound, pos.x(), pos.y(), pos.z(), volume, pitch); }
	public class_2680 method_8320(class_2338 pos) { return pos.y() < 0 && !removed.contains(pos) ? class_2680.STONE : class_2680.AIR; }
	/** The flat world has no block entities. */
	public Object method_8321(class_2338 pos) { return null; }
	public class_8109 method_48963() { return new class_8109(); }
	/** The ray meets the ground's top face at y = 0, or misses at the full distance. */
	public class_239 raycast(class_243 from, class_243 direction, double distance) { double t = direction.field_1351 < 0 ? -from.field_1351 / direction.field_1351 : -1; return t >= 0 && t <= distance ? new class_239(class_239.class_240.field_1332, from.method_1019(direction.method_1021(t))) : new class_239(class_239.class_240.field_1333, from.method_1019(direction.method_1021(distance))); }
}

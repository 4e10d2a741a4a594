// Stand-in of the game's EntityType: creates plain stand-in entities, found by name for the host example.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public final class class_1299<T extends class_1297> {
	public static final Map<String, class_1299<?>> BY_NAME = new HashMap<>();
	public static final class_1299<class_1309> field_6055 = mob("wolf", 0.85), field_6137 = mob("skeleton", 1.99), field_6051 = mob("zombie", 1.95), field_6147 = mob("iron_golem", 2.7), field_38384 = mob("allay", 0.6);
	public static final class_1299<class_1538> field_6112 = new class_1299<>("lightning_bolt", world -> new class_1538("lightning_bolt", world, 0));
	final Function<class_3218, T> factory;

	class_1299(String id, Function<class_3218, T> factory) { this.factory = factory; BY_NAME.put(id, this); }
	/**
	 * Every mob type makes a plain living entity here, while the game builds each mob's own class.
	 */
	static class_1299<class_1309> mob(String id, double height) { return new class_1299<>(id, world -> new class_1309(id, world, height)); }
	public T method_5883(class_3218 world) { return factory.apply(world); }
}

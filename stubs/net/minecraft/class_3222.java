// Stand-in of the game's ServerPlayerEntity; connection carries packets to its client, if it has one.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.function.BiConsumer;

public class class_3222 extends class_1657 {
	public BiConsumer<class_2960, class_2540> connection;

	public class_3222(class_3218 world, String name) { super(world); this.name = name; uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)); }
	public class_3218 method_51469() { return world; }
	public void method_14251(class_3218 world, double x, double y, double z, float yaw, float pitch) { this.world = world; method_5808(x, y, z, yaw, pitch); System.out.println(name + " teleported to " + pos); }
}

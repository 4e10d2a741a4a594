// Stand-in of the game's Entity: a plain in-memory entity of the flat stand-in world.
package net.minecraft;

import java.util.UUID;
import net.minecraft.server.MinecraftServer;

public class class_1297 {
	public final String type; public String name; public UUID uuid = UUID.randomUUID(); public class_3218 world; public final double height;
	public class_243 pos = new class_243(0, 0, 0), velocity = pos; public float yaw, pitch; public boolean field_5960, field_6037;

	public class_1297(String type, class_3218 world, double height) { this.type = type; this.name = type; this.world = world; this.height = height; }
	public UUID method_5667() { return uuid; }
	public class_2561 method_5477() { return class_2561.method_43470(name); }
	public MinecraftServer method_5682() { return world == null ? null : world.server; }
	public class_243 method_19538() { return pos; }
	public class_243 method_33571() { return pos.method_1031(0, height * 0.9, 0); }
	public class_2338 method_24515() { return class_2338.method_49638(pos); }
	public double method_23317() { return pos.field_1352; }
	public double method_23318() { return pos.field_1351; }
	public double method_23321() { return pos.field_1350; }
	public double method_23323(double scale) { return pos.field_1351 + height * scale; }
	public float method_17682() { return (float) height; }
	public float method_36454() { return yaw; }
	public float method_36455() { return pitch; }
	public class_243 method_5828(float tickDelta) { double y = Math.toRadians(yaw), p = Math.toRadians(pitch); return new class_243(-Math.sin(y) * Math.cos(p), -Math.sin(p), Math.cos(y) * Math.cos(p)); }
	/**
	 * Both tickDelta and includeFluids are ignored here, and the ray can only meet the flat
	 * ground.
	 */
	public class_239 method_5745(double maxDistance, float tickDelta, boolean includeFluids) { return world.raycast(method_33571(), method_5828(tickDelta), maxDistance); }
	public void method_18799(class_243 velocity) { this.velocity = velocity; }
	public void method_18800(double x, double y, double z) { velocity = new class_243(x, y, z); }
	public void method_5762(double x, double y, double z) { velocity = velocity.method_1031(x, y, z); }
	public void method_5808(double x, double y, double z, float yaw, float pitch) { pos = new class_243(x, y, z); this.yaw = yaw; this.pitch = pitch; }
	public void method_29495(class_243 pos) { this.pos = pos; }
	/**
	 * Every entity gets a fixed 0.6-wide box here, while the game takes the width from the entity
	 * type's dimensions.
	 */
	public class_238 box() { return new class_238(pos.method_1031(-0.3, 0, -0.3), pos.method_1031(0.3, height, 0.3)); }
}

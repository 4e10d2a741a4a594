// Stand-in of the game's Box.
package net.minecraft;

public class class_238 {
	final class_243 min, max;

	public class_238(class_243 a, class_243 b) { min = new class_243(Math.min(a.field_1352, b.field_1352), Math.min(a.field_1351, b.field_1351), Math.min(a.field_1350, b.field_1350)); max = new class_243(Math.max(a.field_1352, b.field_1352), Math.max(a.field_1351, b.field_1351), Math.max(a.field_1350, b.field_1350)); }
	public class_238 method_1014(double d) { return new class_238(min.method_1031(-d, -d, -d), max.method_1031(d, d, d)); }
	public boolean intersects(class_238 o) { return min.field_1352 < o.max.field_1352 && max.field_1352 > o.min.field_1352 && min.field_1351 < o.max.field_1351 && max.field_1351 > o.min.field_1351 && min.field_1350 < o.max.field_1350 && max.field_1350 > o.min.field_1350; }
}

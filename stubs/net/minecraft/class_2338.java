// Stand-in of the game's BlockPos.
package net.minecraft;

public record class_2338(int x, int y, int z) {
	public static class_2338 method_49638(class_243 pos) { return new class_2338((int) Math.floor(pos.field_1352), (int) Math.floor(pos.field_1351), (int) Math.floor(pos.field_1350)); }
	public class_2338 method_10084() { return new class_2338(x, y + 1, z); }
	public class_2338 method_10074() { return new class_2338(x, y - 1, z); }
}

// Stand-in of the game's BlockState: the flat world holds stone and air only.
package net.minecraft;

public enum class_2680 {
	STONE, AIR;

	public class_265 method_26220(class_3218 world, class_2338 pos) { return new class_265(this == AIR); }
	public boolean method_26215() { return this == AIR; }
	public float method_26214(class_3218 world, class_2338 pos) { return this == AIR ? 0 : 1.5f; }
}

// Stand-in of the game's KeyBinding: counts queued presses.
package net.minecraft;

public class class_304 {
	public final String translationKey, category; public final int code; public int timesPressed;

	/**
	 * The key type is ignored here.
	 */
	public class_304(String translationKey, class_3675.class_307 type, int code, String category) { this.translationKey = translationKey; this.code = code; this.category = category; }
	public boolean method_1436() { if (timesPressed == 0) return false; timesPressed--; return true; }
}

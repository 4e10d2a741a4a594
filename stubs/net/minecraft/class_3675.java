// Stand-in of the game's InputUtil: keyboard keys by translation key, with GLFW codes.
package net.minecraft;

public final class class_3675 {
	public static final class_306 field_16237 = new class_306(-1);

	/** A one-character key has its upper-case code point as GLFW code. */
	public static class_306 method_15981(String translationKey) { String name = translationKey.substring(translationKey.lastIndexOf('.') + 1); return name.length() == 1 ? new class_306(Character.toUpperCase(name.charAt(0))) : field_16237; }
	public enum class_307 { field_1668 }
	public record class_306(int method_1444) {}
}

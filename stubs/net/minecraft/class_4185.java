// Stand-in of the game's ButtonWidget: a box with its label; an inactive one cannot be pressed.
package net.minecraft;

public class class_4185 {
	public final class_2561 message; final class_4241 onPress; final int x, y, width, height; public boolean field_22763 = true;

	class_4185(class_2561 message, class_4241 onPress, int x, int y, int width, int height) { this.message = message; this.onPress = onPress; this.x = x; this.y = y; this.width = width; this.height = height; }
	public static class_7840 method_46430(class_2561 message, class_4241 onPress) { return new class_7840(message, onPress); }
	public boolean press() { if (field_22763) onPress.onPress(this); return field_22763; }
	/**
	 * This draws a flat grey rectangle, while the game draws a textured sprite.
	 */
	void render(class_332 context, class_327 textRenderer) { context.method_25294(x, y, x + width, y + height, field_22763 ? 0xFF707070 : 0xFF303030); context.method_27534(textRenderer, message, x + width / 2, y + (height - 8) / 2, field_22763 ? 0xFFFFFFFF : 0xFFA0A0A0); }

	public interface class_4241 { void onPress(class_4185 button); }
	public static class class_7840 {
		final class_2561 message; final class_4241 onPress; int x, y, width = 150, height = 20;

		class_7840(class_2561 message, class_4241 onPress) { this.message = message; this.onPress = onPress; }
		public class_7840 method_46434(int x, int y, int width, int height) { this.x = x; this.y = y; this.width = width; this.height = height; return this; }
		public class_4185 method_46431() { return new class_4185(message, onPress, x, y, width, height); }
	}
}

// Stand-in of the game's Screen: its buttons, drawn over a background.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
	public final class_2561 field_22785; public int field_22789, field_22790; protected class_327 field_22793; public final List<class_4185> children = new ArrayList<>();

	protected class_437(class_2561 title) { field_22785 = title; }
	public void init(int width, int height) { field_22789 = width; field_22790 = height; field_22793 = new class_327(); children.clear(); method_25426(); }
	protected void method_25426() {}
	protected <T extends class_4185> T method_37063(T widget) { children.add(widget); return widget; }
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) { for (class_4185 child : children) child.render(context, field_22793); }
	/**
	 * Fills the whole screen with one fixed colour, where the game's screen draws its own
	 * background instead.
	 */
	public void method_25420(class_332 context) { context.method_25294(0, 0, field_22789, field_22790, 0xFF101018); }
}

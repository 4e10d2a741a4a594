// Stand-in of the game's DrawContext, drawing with java.awt.
package net.minecraft;

import java.awt.Color;
import java.awt.Graphics2D;

public class class_332 {
	final Graphics2D graphics;

	public class_332(Graphics2D graphics) { this.graphics = graphics; }
	public void method_25294(int x1, int y1, int x2, int y2, int color) { graphics.setColor(new Color(color, true)); graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1)); }
	public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) { graphics.setFont(textRenderer.font); method_27535(textRenderer, text, centerX - graphics.getFontMetrics().stringWidth(text.getString()) / 2, y, color); }
	/**
	 * Returns nothing; the game's version returns an int.
	 */
	public void method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) {
		graphics.setFont(textRenderer.font); int baseline = y + graphics.getFontMetrics().getAscent();
		graphics.setColor(new Color((color & 0xFCFCFC) >> 2 | color & 0xFF000000, true)); graphics.drawString(text.getString(), x + 1, baseline + 1);
		graphics.setColor(new Color(color, true)); graphics.drawString(text.getString(), x, baseline);
	}
}

// Stand-in of the game's TextRenderer: the font that DrawContext draws text with.
package net.minecraft;

import java.awt.Font;

public class class_327 { public final Font font = new Font(Font.SANS_SERIF, Font.PLAIN, 9); }

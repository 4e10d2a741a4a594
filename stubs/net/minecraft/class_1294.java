// Stand-in of the game's StatusEffects.
package net.minecraft;

public final class class_1294 {
	public static final class_1291 field_5904 = new class_1291("speed"), field_5909 = new class_1291("slowness"), field_5917 = new class_1291("haste"), field_5924 = new class_1291("regeneration"),
		field_5907 = new class_1291("resistance"), field_5898 = new class_1291("absorption"), field_5899 = new class_1291("poison"), field_5920 = new class_1291("wither");
}

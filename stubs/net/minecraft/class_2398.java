// Stand-in of the game's ParticleTypes.
package net.minecraft;

public final class class_2398 {
	public static final class_2394 field_11215 = new class_2394("field_11215"), field_22246 = new class_2394("field_22246"), field_29644 = new class_2394("field_29644"), field_11207 = new class_2394("field_11207"), field_23190 = new class_2394("field_23190"),
		field_28013 = new class_2394("field_28013"), field_11223 = new class_2394("field_11223"), field_11249 = new class_2394("field_11249"), field_11221 = new class_2394("field_11221"), field_11204 = new class_2394("field_11204");
}

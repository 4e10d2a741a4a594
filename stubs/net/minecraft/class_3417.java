// Stand-in of the game's SoundEvents.
package net.minecraft;

public final class class_3417 {
	public static final class_3414 field_14879 = new class_3414("field_14879"), field_15152 = new class_3414("field_15152"), field_14858 = new class_3414("field_14858"), field_14970 = new class_3414("field_14970"), field_26980 = new class_3414("field_26980"),
		field_14545 = new class_3414("field_14545"), field_14869 = new class_3414("field_14869"), field_38830 = new class_3414("field_38830"), field_14956 = new class_3414("field_14956");
	public static final class_6880<class_3414> field_23117 = new class_6880<>(new class_3414("field_23117"));
}

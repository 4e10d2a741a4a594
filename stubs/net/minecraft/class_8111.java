// Stand-in of the game's DamageTypes: the keys are plain names.
package net.minecraft;

public final class class_8111 { public static final String field_42345 = "fall", MAGIC = "magic"; }

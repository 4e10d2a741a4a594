// Stand-in of the game's PlayerEntity.
package net.minecraft;

public class class_1657 extends class_1309 {
	public class_1657(class_3218 world) { super("player", world, 1.8); }
	/**
	 * The overlay flag is ignored here.
	 */
	public void method_7353(class_2561 message, boolean overlay) { System.out.println("[" + name + "] " + message.getString()); }
	public String method_5634() { return "players"; }
}

// Stand-in of the game's ServerCommandSource: who runs a command, and at which permission level.
package net.minecraft;

import java.util.function.Supplier;
import net.minecraft.server.MinecraftServer;

public class class_2168 {
	final MinecraftServer server; final int level; final String name;

	public class_2168(MinecraftServer server, int level, String name) { this.server = server; this.level = level; this.name = name; }
	public boolean method_9259(int level) { return this.level >= level; }
	public void method_9213(class_2561 message) { System.out.println("[" + name + "] error: " + message.getString()); }
	/**
	 * The toOps flag is ignored here, while the game also informs operators when it is true.
	 */
	public void method_9226(Supplier<class_2561> message, boolean toOps) { System.out.println("[" + name + "] " + message.get().getString()); }
	public MinecraftServer method_9211() { return server; }
}

// Stand-in of the game's EntityArgumentType for one player, by name.
package net.minecraft;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class class_2186 implements ArgumentType<String> {
	public static class_2186 method_9305() { return new class_2186(); }
	@Override public String parse(String word) { return word; }
	/**
	 * Only an exact player name matches here; the game also accepts selectors.
	 */
	public static class_3222 method_9315(CommandContext<class_2168> context, String name) throws CommandSyntaxException {
		String player = context.getArgument(name, String.class);
		for (class_3222 online : context.getSource().method_9211().method_3760().method_14571()) if (online.name.equals(player)) return online;
		throw new CommandSyntaxException("No player was found");
	}
}

// Stand-in of Brigadier's ArgumentBuilder; the dispatcher walks the builders themselves.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
	/**
	 * Fields are public and walked directly; Brigadier keeps them behind getters and builds
	 * CommandNode trees.
	 */
	public final String name; public final List<ArgumentBuilder<S, ?>> children = new ArrayList<>(); public Predicate<S> requirement = source -> true; public Command<S> command;

	ArgumentBuilder(String name) { this.name = name; }
	@SuppressWarnings("unchecked") T self() { return (T) this; }
	public T then(ArgumentBuilder<S, ?> child) { children.add(child); return self(); }
	public T requires(Predicate<S> requirement) { this.requirement = requirement; return self(); }
	public T executes(Command<S> command) { this.command = command; return self(); }
}

// Stand-in of Brigadier's CommandDispatcher: walks a typed line down the registered tree, word by word.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.ArrayList;
import java.util.List;

public class CommandDispatcher<S> {
	final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

	/**
	 * Nothing is returned here, while Brigadier's register returns the built LiteralCommandNode.
	 */
	public void register(LiteralArgumentBuilder<S> command) { roots.add(command); }
	/** A literal matches its word, else an argument parses it; a node that fails requires is hidden. */
	ArgumentBuilder<S, ?> match(List<ArgumentBuilder<S, ?>> nodes, String word, CommandContext<S> context) throws CommandSyntaxException {
		for (ArgumentBuilder<S, ?> node : nodes) if (node.requirement.test(context.getSource()) && node instanceof LiteralArgumentBuilder && node.name.equals(word)) return node;
		for (ArgumentBuilder<S, ?> node : nodes) if (node.requirement.test(context.getSource()) && node instanceof RequiredArgumentBuilder<?, ?> argument) { context.arguments.put(node.name, argument.type.parse(word)); return node; }
		throw new CommandSyntaxException("Unknown or incomplete command at '" + word + "'");
	}
	public int execute(String line, S source) throws CommandSyntaxException {
		CommandContext<S> context = new CommandContext<>(source); List<ArgumentBuilder<S, ?>> nodes = roots; ArgumentBuilder<S, ?> node = null;
		// Each node takes exactly one space-separated word; Brigadier reads with a StringReader,
		// so its arguments can span several words.
		for (String word : line.trim().split(" +")) { node = match(nodes, word, context); nodes = node.children; }
		if (node == null || node.command == null) throw new CommandSyntaxException("Unknown or incomplete command");
		return node.command.run(context);
	}
	/** What the node that the last word falls in offers for it. */
	public List<String> suggest(String line, S source) throws CommandSyntaxException {
		// Brigadier answers through getCompletionSuggestions on parse results, as a future; this
		// returns the list directly.
		String[] words = line.split(" ", -1); CommandContext<S> context = new CommandContext<>(source); List<ArgumentBuilder<S, ?>> nodes = roots;
		for (int i = 0; i < words.length - 1; i++) nodes = match(nodes, words[i], context).children;
		SuggestionsBuilder builder = new SuggestionsBuilder(words[words.length - 1]);
		for (ArgumentBuilder<S, ?> node : nodes) if (node.requirement.test(source)) { if (node instanceof RequiredArgumentBuilder<?, ?> argument) { if (argument.suggestions != null) ((RequiredArgumentBuilder<S, ?>) argument).suggestions.getSuggestions(context, builder); } else builder.suggest(node.name); }
		return builder.suggestions;
	}
}

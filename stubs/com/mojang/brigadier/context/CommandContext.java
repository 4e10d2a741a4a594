// Stand-in of Brigadier's CommandContext: the source and the parsed arguments.
package com.mojang.brigadier.context;

import java.util.HashMap;
import java.util.Map;

public class CommandContext<S> {
	final S source; public final Map<String, Object> arguments = new HashMap<>();

	public CommandContext(S source) { this.source = source; }
	public S getSource() { return source; }
	/**
	 * Wrong types throw ClassCastException here; Brigadier throws IllegalArgumentException.
	 */
	public <V> V getArgument(String name, Class<V> type) { if (!arguments.containsKey(name)) throw new IllegalArgumentException("No such argument '" + name + "'"); return type.cast(arguments.get(name)); }
}

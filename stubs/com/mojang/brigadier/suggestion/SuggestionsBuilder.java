// Stand-in of Brigadier's SuggestionsBuilder: keeps the suggestions that start with the word typed so far.
package com.mojang.brigadier.suggestion;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public class SuggestionsBuilder {
	final String remaining; public final List<String> suggestions = new ArrayList<>();

	public SuggestionsBuilder(String remaining) { this.remaining = remaining; }
	public SuggestionsBuilder suggest(String text) { if (text.startsWith(remaining)) suggestions.add(text); return this; }
	public CompletableFuture<List<String>> buildFuture() { return CompletableFuture.completedFuture(suggestions); }
}

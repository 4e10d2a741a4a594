// Stand-in of the game's PersistentStateManager: one state per id, kept as JSON files in the world's data folder.
package net.minecraft;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

public class class_26 {
	final Path folder; final Map<String, class_18> states = new HashMap<>();

	public class_26(Path folder) { this.folder = folder; }
	@SuppressWarnings("unchecked")
	public <T extends class_18> T method_17924(Function<class_2487, T> read, Supplier<T> create, String id) {
		// States are read from id.json as JSON text here, where the game reads compressed NBT from
		// id.dat.
		return (T) states.computeIfAbsent(id, key -> { Path file = folder.resolve(id + ".json"); try { return Files.exists(file) ? read.apply(class_2487.parse(Files.readString(file))) : create.get(); } catch (IOException e) { throw new UncheckedIOException(e); } });
	}
	public void save() throws IOException { Files.createDirectories(folder); for (Map.Entry<String, class_18> e : states.entrySet()) if (e.getValue().dirty) { Files.writeString(folder.resolve(e.getKey() + ".json"), e.getValue().method_75(new class_2487()).toString()); e.getValue().dirty = false; } }
}

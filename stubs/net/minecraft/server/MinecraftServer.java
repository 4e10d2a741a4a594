// Stand-in of the game's MinecraftServer: one world, its online players, queued tasks and the tick.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_3218;
import net.minecraft.class_3324;

public class MinecraftServer {
	final class_3218 overworld; final class_3324 players = new class_3324(); int ticks; final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

	public MinecraftServer(Path worldFolder) { overworld = new class_3218(this, worldFolder.resolve("data")); }
	public class_3218 method_30002() { return overworld; }
	public class_3324 method_3760() { return players; }
	public int method_3780() { return ticks; }
	public void execute(Runnable task) { tasks.add(task); }
	public void tick() {
		for (Runnable task; (task = tasks.poll()) != null;) task.run();
		ticks++;
		// Only living entities of the one world are ticked here, with no other entity or block
		// updates, unlike the game's server.
		for (class_1297 entity : new ArrayList<>(overworld.entities)) if (entity instanceof class_1309 living) living.tick();
		for (ServerTickEvents.EndTick handler : ServerTickEvents.END_SERVER_TICK.handlers) handler.onEndTick(this);
	}
}

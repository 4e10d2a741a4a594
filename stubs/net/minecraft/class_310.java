// Stand-in of the game's MinecraftClient: its player, the open screen, key bindings, queued tasks, music and the tick.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
	static class_310 instance; public class_1297 field_1724; public class_437 field_1755; public final List<class_304> keys = new ArrayList<>(); public final class_1142 music = new class_1142(); final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

	public class_310() { instance = this; }
	public static class_310 method_1551() { return instance; }
	/**
	 * A null screen just closes here; the game opens the title screen instead when no world is
	 * loaded.
	 */
	public void method_1507(class_437 screen) { field_1755 = screen; if (screen != null) screen.init(320, 240); System.out.println(screen == null ? "screen closed" : "screen opened: " + screen.field_22785.getString()); }
	public void execute(Runnable task) { tasks.add(task); }
	public void tick() {
		for (Runnable task; (task = tasks.poll()) != null;) task.run();
		for (ClientTickEvents.EndTick handler : ClientTickEvents.END_CLIENT_TICK.handlers) handler.onEndTick(this);
		music.tick();
	}
}

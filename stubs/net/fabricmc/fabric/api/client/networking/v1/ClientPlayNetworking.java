// Stand-in of Fabric API's ClientPlayNetworking: packets go to and come from the server in memory.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;

public final class ClientPlayNetworking {
	static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>(); public static BiConsumer<class_2960, class_2540> connection;

	public static boolean registerGlobalReceiver(class_2960 id, PlayChannelHandler handler) { return RECEIVERS.putIfAbsent(id, handler) == null; }
	public static void send(class_2960 id, class_2540 buf) { if (connection == null) throw new IllegalStateException("Cannot send packets when not in game"); connection.accept(id, buf); }
	/**
	 * Handlers run at once on the sender's thread, with null handler and response sender, where
	 * Fabric API passes real ones.
	 */
	public static void receive(class_2960 id, class_2540 buf) { PlayChannelHandler handler = RECEIVERS.get(id); if (handler != null) handler.receive(class_310.method_1551(), null, buf, null); }
	public interface PlayChannelHandler { void receive(class_310 client, Object handler, class_2540 buf, Object responseSender); }
}

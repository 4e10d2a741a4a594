// Stand-in of Fabric API's ServerPlayNetworking: packets go to and come from a player's connection in memory.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
	static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();

	public static boolean registerGlobalReceiver(class_2960 id, PlayChannelHandler handler) { return RECEIVERS.putIfAbsent(id, handler) == null; }
	/** A player without a client here has no connection. */
	public static void send(class_3222 player, class_2960 id, class_2540 buf) { if (player.connection != null) player.connection.accept(id, buf); }
	public static void receive(class_3222 player, class_2960 id, class_2540 buf) { PlayChannelHandler handler = RECEIVERS.get(id); if (handler != null) handler.receive(player.method_5682(), player, new class_3244(player), buf, null); }
	public interface PlayChannelHandler { void receive(MinecraftServer server, class_3222 player, class_3244 handler, class_2540 buf, Object responseSender); }
}

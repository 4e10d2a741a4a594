// The host example, a stand-in of the game's part: starts the mod from fabric.mod.json and runs one server and its one local client, driven by lines on standard input.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import javax.imageio.ImageIO;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_2168;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.server.MinecraftServer;

public class Host {
	final MinecraftServer server; final class_3218 world; final class_310 client = new class_310(); final CommandDispatcher<class_2168> commands = new CommandDispatcher<>();

	public static void main(String[] args) throws Exception {
		System.setProperty("java.awt.headless", "true");
		Host host = new Host(Path.of(args.length > 0 ? args[0] : "world"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null && !line.strip().equals("stop");) if (!line.isBlank()) try { host.run(line.stripLeading()); } catch (Exception e) { System.out.println("error: " + e.getMessage()); }
		// World state is saved only here, after input ends or a stop line, whereas the game also
		// saves on its own while running.
		host.world.method_17983().save();
	}

	Host(Path worldFolder) throws Exception {
		server = new MinecraftServer(worldFolder); world = server.method_30002();
		JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(Host.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("entrypoints");
		for (JsonElement main : entrypoints.getAsJsonArray("main")) ((ModInitializer) Class.forName(main.getAsString()).getConstructor().newInstance()).onInitialize();
		for (JsonElement main : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) Class.forName(main.getAsString()).getConstructor().newInstance()).onInitializeClient();
		// Each callback gets null registry access and environment, where Fabric API passes real
		// objects.
		for (CommandRegistrationCallback callback : CommandRegistrationCallback.EVENT.handlers) callback.register(commands, null, null);
	}

	void run(String line) throws Exception {
		String[] w = line.split(" ");
		switch (w[0]) {
			case "join" -> join(w[1]);
			case "as" -> System.out.println("result " + commands.execute(line.substring(line.indexOf('/') + 1), new class_2168(server, 0, entity(w[1]).name)));
			case "suggest" -> System.out.println("suggestions: " + String.join(" ", commands.suggest(line.substring(9), new class_2168(server, 4, "Server"))));
			case "move" -> { class_1297 e = entity(w[1]); e.method_5808(num(w[2]), num(w[3]), num(w[4]), w.length > 5 ? (float) num(w[5]) : e.yaw, w.length > 6 ? (float) num(w[6]) : e.pitch); }
			case "spawn" -> { class_1297 e = class_1299.BY_NAME.get(w[1]).method_5883(world); e.method_5808(num(w[2]), num(w[3]), num(w[4]), 0, 0); world.method_8649(e); }
			case "damage" -> ((class_1309) entity(w[1])).method_5643(new class_1282(w[2]), (float) num(w[3]));
			case "key" -> { for (class_304 key : client.keys) if (key.translationKey.equals(w[1])) { key.timesPressed++; return; } throw new IllegalArgumentException("no key binding " + w[1]); }
			case "click" -> { String label = line.substring(6); if (client.field_1755 != null) for (class_4185 button : client.field_1755.children) if (button.message.getString().equals(label)) { System.out.println(button.press() ? "clicked " + label : label + " is inactive"); return; } throw new IllegalArgumentException("no button " + label); }
			case "screen" -> { if (client.field_1755 == null) throw new IllegalStateException("no screen is open");
				BufferedImage image = new BufferedImage(320, 240, BufferedImage.TYPE_INT_ARGB); Graphics2D graphics = image.createGraphics();
				client.field_1755.method_25394(new class_332(graphics), 0, 0, 0); ImageIO.write(image, "png", new File(w[1])); System.out.println("drew " + w[1]); }
			// The server and the client tick one after the other on this one thread, whereas in
			// the game the integrated server ticks on its own thread.
			case "tick" -> { for (int i = w.length > 1 ? Integer.parseInt(w[1]) : 1; i > 0; i--) { server.tick(); client.tick(); } }
			case "status" -> status(entity(w[1]));
			default -> { if (!line.startsWith("/")) throw new IllegalArgumentException("unknown line: " + line); System.out.println("result " + commands.execute(line.substring(1), new class_2168(server, 4, "Server"))); }
		}
	}

	/** A player who is online already reconnects. The first player who joins is the client's player, and gets its connection. */
	void join(String name) {
		server.method_3760().players.removeIf(p -> p.name.equals(name)); world.entities.removeIf(e -> e.name.equals(name));
		class_3222 player = new class_3222(world, name); server.method_3760().players.add(player); world.entities.add(player);
		// Every other player has no client of their own, unlike a game server where each player
		// connects from one.
		if (client.field_1724 == null || client.field_1724.name.equals(name)) {
			client.field_1724 = new class_1297("player", null, 1.8); client.field_1724.name = name;
			player.connection = ClientPlayNetworking::receive; ClientPlayNetworking.connection = (id, buf) -> ServerPlayNetworking.receive(player, id, buf);
		}
		System.out.println(name + " joined");
		for (ServerPlayConnectionEvents.Join handler : ServerPlayConnectionEvents.JOIN.handlers) handler.onPlayReady(new class_3244(player), null, server);
	}

	void status(class_1297 e) {
		String status = e.name + ": position " + e.pos + ", velocity " + e.velocity;
		if (e instanceof class_1309 living) status += ", health " + living.method_6032() + "/" + living.method_6063() + ", effects " + living.effects.values();
		status += ", noClip " + e.field_5960;
		if (client.field_1724 != null && client.field_1724.name.equals(e.name)) status += ", client noClip " + client.field_1724.field_5960 + ", screen " + (client.field_1755 == null ? "none" : client.field_1755.field_22785.getString());
		System.out.println(status);
	}

	class_1297 entity(String name) { for (class_1297 e : world.entities) if (e.name.equals(name)) return e; throw new IllegalArgumentException("no entity " + name); }
	static double num(String text) { return Double.parseDouble(text); }
}

/*
 * Tracks a per-player race for a Fabric server, stores it in a world-attached state object, and
 * turns client ability packets into server-side effects. When a player joins, a race record is
 * created if missing and the lock and race status is sent to the client. Chat commands and the
 * choose-race packet change that record, while the ability packet goes through cast. A per-tick
 * handler reapplies race passives and toggle effects every fifth tick. ACTIVE_TOGGLES is in-memory
 * only, so toggles are not saved with the race record and are reset whenever a race is set or
 * chosen.
 */
package dalrara;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1538;
import net.minecraft.class_1540;
import net.minecraft.class_1657;
import net.minecraft.class_18;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_5134;
import net.minecraft.class_8111;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class KorenyaBloodlines implements ModInitializer {
	public static final String MOD_ID = "korenya-bloodlines-46fyqyws";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
	public static final class_2960 ABILITY_PACKET = new class_2960(MOD_ID, "cast_ability");
	public static final class_2960 CHOOSE_RACE_PACKET = new class_2960(MOD_ID, "choose_race");
	public static final class_2960 RACE_STATUS_PACKET = new class_2960(MOD_ID, "race_status");
	public static final UUID FOUNDER = UUID.fromString("00000000-0000-4000-8000-000000000001");
	/**
	 * Maps each player UUID to the names of toggle abilities that player has switched on. cast
	 * flips entries, while the tick handler, applyPassives and sendRaceStatus read them. setRace
	 * and chooseRace remove the whole entry.
	 */
	private static final Map<UUID, Set<String>> ACTIVE_TOGGLES = new HashMap<>();
	/**
	 * A fixed modifier UUID lets applyPassives remove the modifier before adding it again, so
	 * repeated calls every fifth tick never stack more than one -4.0 modifier.
	 */
	private static final UUID MEIFWA_HEALTH_MODIFIER = UUID.fromString("52c9b17b-3c72-449c-a5c0-9e415d06dd06");

	/**
	 * Every hook is registered here. The two packet receivers hand their work to the server thread
	 * through server.execute, so cast and chooseRace run on the same thread as the tick handler
	 * that reads ACTIVE_TOGGLES.
	 */
	@Override public void onInitialize() {
		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> dispatcher.register(root()));
		ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
			BloodlineState data = state(server.method_30002());
			// A player with no stored race is given HUMAN. The assigned flag records that this
			// happened on this join, so the welcome message below can only go to a player who had
			// no record before.
			boolean assigned = !data.races.containsKey(handler.field_14140.method_5667()); if (assigned) { data.races.put(handler.field_14140.method_5667(), Race.HUMAN.name()); data.method_80(); }
			if (assigned && !data.hasReceivedWelcome(handler.field_14140)) { handler.field_14140.method_7353(class_2561.method_43470("§6Korenya Bloodlines §7— You are currently Human. Press your assigned §fChoose Race§7 key to choose a race."), false); data.markWelcomed(handler.field_14140); data.method_80(); }
			sendRaceStatus(handler.field_14140, data.isLocked(handler.field_14140));
		});
		// Example: on tick 100 (100 % 5 == 0) passives are applied, and on ticks 101 to 104 they
		// are not. The 10-duration effects from applyPassives therefore overlap each refresh. The
		// field_5960 flag is written every tick, so Phasing stops having effect as soon as the
		// race is HUMAN.
		ServerTickEvents.END_SERVER_TICK.register(server -> { BloodlineState data = state(server.method_30002()); for (class_3222 player : server.method_3760().method_14571()) { Set<String> toggles = ACTIVE_TOGGLES.getOrDefault(player.method_5667(), Set.of()); player.field_5960 = toggles.contains("Phasing") && data.raceOf(player) != Race.HUMAN; if (server.method_3780() % 5 == 0) applyPassives(player, data.raceOf(player)); } });
		// The callback returns false, which blocks the damage, only when the target is a MEIFWA
		// player and the source matches the class_8111.field_42345 key. Any other damage is
		// allowed.
		ServerLivingEntityEvents.ALLOW_DAMAGE.register((entity, source, amount) -> !(entity instanceof class_3222 player && player.method_5682() != null && state(player.method_5682().method_30002()).raceOf(player) == Race.MEIFWA && source.method_49708(class_8111.field_42345)));
		ServerPlayNetworking.registerGlobalReceiver(ABILITY_PACKET, (server, player, handler, buf, responseSender) -> { String ability = buf.method_10800(64); server.execute(() -> cast(player, ability)); });
		// Race.from returns null for an unknown id, and chooseRace treats null as a refusal.
		ServerPlayNetworking.registerGlobalReceiver(CHOOSE_RACE_PACKET, (server, player, handler, buf, responseSender) -> { String race = buf.method_10800(16); server.execute(() -> chooseRace(player, Race.from(race))); });
		LOGGER.info("Korenya Bloodlines ready");
	}

	/**
	 * The command tree needs permission level 2. The race argument is checked by Race.from, so an
	 * invalid word sends an error and returns 0 instead of changing state.
	 */
	private static LiteralArgumentBuilder<class_2168> root() {
		LiteralArgumentBuilder<class_2168> root = class_2170.method_9247("korenya").requires(source -> source.method_9259(2));
		root.then(class_2170.method_9247("set").then(class_2170.method_9244("player", class_2186.method_9305()).then(class_2170.method_9244("race", StringArgumentType.word()).suggests((c, b) -> { for (Race race : Race.values()) b.suggest(race.id); return b.buildFuture(); }).executes(c -> { class_3222 target = class_2186.method_9315(c, "player"); Race race = Race.from(StringArgumentType.getString(c, "race")); if (race == null) { c.getSource().method_9213(class_2561.method_43470("Race must be human, meifwa, witch, or warlock.")); return 0; } setRace(target, race); c.getSource().method_9226(() -> class_2561.method_43470(target.method_5477().getString() + " is now " + race.label + "."), true); return 1; }))));
		root.then(class_2170.method_9247("remove").then(class_2170.method_9244("player", class_2186.method_9305()).executes(c -> { class_3222 target = class_2186.method_9315(c, "player"); setRace(target, Race.HUMAN); c.getSource().method_9226(() -> class_2561.method_43470("Removed " + target.method_5477().getString() + "'s bloodline."), true); return 1; })));
		root.then(class_2170.method_9247("get").then(class_2170.method_9244("player", class_2186.method_9305()).executes(c -> { class_3222 target = class_2186.method_9315(c, "player"); c.getSource().method_9226(() -> class_2561.method_43470(target.method_5477().getString() + ": " + state(target.method_5682().method_30002()).raceOf(target).label), false); return 1; })));
		root.then(class_2170.method_9247("list").executes(c -> { BloodlineState data = state(c.getSource().method_9211().method_30002()); for (class_3222 player : c.getSource().method_9211().method_3760().method_14571()) c.getSource().method_9226(() -> class_2561.method_43470(player.method_5477().getString() + " — " + data.raceOf(player).label), false); return 1; }));
		root.then(class_2170.method_9247("reload").executes(c -> { c.getSource().method_9226(() -> class_2561.method_43470("Korenya Bloodlines state reloaded."), true); return 1; }));
		root.then(class_2170.method_9247("help").executes(c -> { c.getSource().method_9226(() -> class_2561.method_43470("/korenya set <player> <human|meifwa|witch|warlock>, remove, get, list, reload"), false); return 1; }));
		return root;
	}

	/**
	 * This is the operator path. Unlike chooseRace, it ignores the lock, then locks the player and
	 * applies passives at once, so the health modifier changes before the next fifth tick.
	 */
	private static void setRace(class_3222 player, Race race) { BloodlineState data = state(player.method_5682().method_30002()); data.races.put(player.method_5667(), race.name()); ACTIVE_TOGGLES.remove(player.method_5667()); data.lock(player); data.method_80(); applyPassives(player, race); sendRaceStatus(player, true); }
	/**
	 * This is the player's one-time choice. A null race or an already locked player is refused,
	 * but the current status is still sent back so the client stays in sync. On success the player
	 * is locked, so any later choice is refused.
	 */
	private static void chooseRace(class_3222 player, Race race) { BloodlineState data = state(player.method_5682().method_30002()); if (race == null || data.isLocked(player)) { sendRaceStatus(player, data.isLocked(player)); return; } data.races.put(player.method_5667(), race.name()); ACTIVE_TOGGLES.remove(player.method_5667()); data.lock(player); data.method_80(); sendRaceStatus(player, true); player.method_7353(class_2561.method_43470("You have selected " + race.label + "."), false); }
	/**
	 * The packet holds three booleans in this order: locked, race is MEIFWA, and Phasing toggle
	 * on. The client has to read them in the same order.
	 */
	private static void sendRaceStatus(class_3222 player, boolean locked) { class_2540 buf = new class_2540(Unpooled.buffer()); buf.writeBoolean(locked); buf.writeBoolean(state(player.method_5682().method_30002()).raceOf(player) == Race.MEIFWA); buf.writeBoolean(ACTIVE_TOGGLES.getOrDefault(player.method_5667(), Set.of()).contains("Phasing")); ServerPlayNetworking.send(player, RACE_STATUS_PACKET, buf); }
	/**
	 * Fetches the state stored under the key "korenya_bloodlines" in the given world's storage.
	 * BloodlineState::fromNbt is used when saved data exists and the constructor when it does not.
	 * Each caller passes server.method_30002(), so all of them share one instance.
	 */
	public static BloodlineState state(class_3218 world) { return world.method_17983().method_17924(BloodlineState::fromNbt, BloodlineState::new, "korenya_bloodlines"); }

	/**
	 * The health modifier is removed for every race before being re-added only for MEIFWA. This
	 * way a race change clears it on the next call. Health is then capped at the new maximum.
	 * Toggle effects apply only to non-HUMAN races. Regeneration is added only when absent,
	 * because reapplying it every fifth tick with a 50 duration would keep restarting it.
	 */
	private static void applyPassives(class_3222 player, Race race) { class_1324 health = player.method_5996(class_5134.field_23716); if (health != null) { health.method_6200(MEIFWA_HEALTH_MODIFIER); if (race == Race.MEIFWA) health.method_26835(new class_1322(MEIFWA_HEALTH_MODIFIER, "Korenya Meif'wa heart balance", -4.0D, class_1322.class_1323.field_6328)); }
	if (race == Race.MEIFWA) { player.method_6092(hiddenEffect(class_1294.field_5907, 10, 3)); if (player.method_6032() > player.method_6063()) player.method_6033(player.method_6063()); } Set<String> enabled = ACTIVE_TOGGLES.getOrDefault(player.method_5667(), Set.of()); if (race != Race.HUMAN && enabled.contains("Toggle Regeneration") && !player.method_6059(class_1294.field_5924)) player.method_6092(hiddenEffect(class_1294.field_5924, 50, 1)); if (race != Race.HUMAN && enabled.contains("Toggle Haste")) player.method_6092(hiddenEffect(class_1294.field_5917, 10, 1)); if (race != Race.HUMAN && enabled.contains("Toggle Speed")) player.method_6092(hiddenEffect(class_1294.field_5904, 10, 1)); }

	/**
	 * Durations are short, for example 10, and are meant to be refreshed by the fifth-tick call to
	 * applyPassives before they run out.
	 */
	private static class_1293 hiddenEffect(class_1291 effect, int duration, int amplifier) {
		// Ambient effect with particles and icon hidden.
		return new class_1293(effect, duration, amplifier, true, false, false);
	}

	/**
	 * Nothing happens unless AbilityBook.canUse allows this race and ability. A toggle only flips
	 * its membership in ACTIVE_TOGGLES. Phasing also updates field_5960, resends the status and
	 * plays an on or off sound. Other abilities are matched by substring in a fixed order, and the
	 * first match wins. For example, "Shadow Form Lightning" reaches the Barrier branch before the
	 * Lightning branch. Dash-like abilities set a velocity of min(18, distance to aim): an aim 30
	 * blocks away gives 18, and one 5 away gives 5. Summons pick a type by substring and fall back
	 * to field_38384. Healing restores 6 within 8 blocks to the caster and to entities that pass
	 * method_5722. castVisuals runs for every non-toggle cast.
	 */
	private static void cast(class_3222 player, String ability) { Race race = state(player.method_5682().method_30002()).raceOf(player); if (!AbilityBook.canUse(race, ability)) return; if (AbilityBook.isToggle(ability)) { Set<String> active = ACTIVE_TOGGLES.computeIfAbsent(player.method_5667(), ignored -> new HashSet<>()); if (active.contains(ability)) active.remove(ability); else active.add(ability); if (ability.equals("Phasing")) { player.field_5960 = active.contains("Phasing"); sendRaceStatus(player, state(player.method_5682().method_30002()).isLocked(player)); if (active.contains("Phasing")) player.method_51469().method_8396(null, player.method_24515(), class_3417.field_14879, player.method_5634(), 0.7f, 1.5f); else player.method_51469().method_8396(null, player.method_24515(), class_3417.field_23117.comp_349(), player.method_5634(), 0.7f, 0.7f); } return; } class_3218 world = player.method_51469(); class_243 origin = player.method_19538(); class_243 aim = aimedPoint(player, 700.0D); if (ability.equals("Blink")) { blink(player, aim); } else if (ability.contains("Teleport") || ability.contains("Dash") || ability.contains("Step") || ability.contains("Leap") || ability.contains("Pounce") || ability.contains("Sprint")) { player.method_18799(player.method_5828(1).method_1021(Math.min(18.0D, origin.method_1022(aim)))); player.field_6037 = true; } else if (ability.equals("Earthquake")) { earthquake(player, aim); } else if (ability.startsWith("Summon")) { class_1299<?> type = ability.contains("Wol") ? class_1299.field_6055 : ability.contains("Skeleton") ? class_1299.field_6137 : ability.contains("Zombie") ? class_1299.field_6051 : ability.contains("Golem") ? class_1299.field_6147 : class_1299.field_38384; class_1297 entity = type.method_5883(world); if (entity != null) { entity.method_5808(origin.field_1352 + 2, origin.field_1351, origin.field_1350 + 2, 0, 0); world.method_8649(entity); } } else if (ability.contains("Healing") || ability.contains("Regeneration") || ability.contains("Blessing") || ability.contains("Aura")) { for (class_1309 e : world.method_8390(class_1309.class, new class_238(origin, origin).method_1014(8), e -> e == player || e.method_5722(player))) e.method_6025(6); } else if (ability.contains("Barrier") || ability.contains("Cloak") || ability.contains("Form") || ability.contains("Guardian")) { player.method_6092(hiddenEffect(class_1294.field_5898, 200, 2)); player.method_6092(hiddenEffect(class_1294.field_5907, 200, 1)); } else if (ability.contains("Lightning") || ability.contains("Thunder")) { class_1538 bolt = class_1299.field_6112.method_5883(world); if (bolt != null) { bolt.method_29495(aim); world.method_8649(bolt); } } else { damageAlongAim(player, ability, aim); } castVisuals(world, player, ability, aim); }

	/**
	 * Casts a ray up to distance. When the result type is field_1333, the point distance blocks
	 * along the look vector from method_33571() is used instead of the hit location, so the caller
	 * always gets a point.
	 */
	private static class_243 aimedPoint(class_3222 player, double distance) { class_239 hit = player.method_5745(distance, 1, false); return hit.method_17783() == class_239.class_240.field_1333 ? player.method_33571().method_1019(player.method_5828(1).method_1021(distance)) : hit.method_17784(); }
	/**
	 * A second ray finds a surface, and when something is hit the destination is pulled back 1.25
	 * along the aim direction so the player does not land inside it. The teleport happens only if
	 * method_1025 to the origin exceeds 0.5 and both the destination block and the one above it
	 * have empty collision shapes. Facing angles are kept.
	 */
	private static void blink(class_3222 player, class_243 aimPoint) { class_3218 world = player.method_51469(); class_243 origin = player.method_19538(); class_243 direction = aimPoint.method_1020(player.method_33571()).method_1029(); class_239 surface = player.method_5745(700.0D, 1, false); class_243 destination = surface.method_17783() == class_239.class_240.field_1333 ? aimPoint : aimPoint.method_1020(direction.method_1021(1.25D)); class_2338 bottom = class_2338.method_49638(destination); if (destination.method_1025(origin) > 0.5D && world.method_8320(bottom).method_26220(world, bottom).method_1110() && world.method_8320(bottom.method_10084()).method_26220(world, bottom.method_10084()).method_1110()) player.method_14251(world, destination.field_1352, destination.field_1351, destination.field_1350, player.method_36454(), player.method_36455()); }
	/**
	 * The center is up to 18 along the look direction from the player's position. Every other
	 * living entity within 14 takes 9 damage and is pushed outward by 0.8 and up by 0.65.
	 */
	private static void earthquake(class_3222 player, class_243 aimPoint) { class_3218 world = player.method_51469(); class_243 center = player.method_19538().method_1019(player.method_5828(1).method_1021(Math.min(18.0D, player.method_19538().method_1022(aimPoint)))); world.method_14199(class_2398.field_11221, center.field_1352, center.field_1351, center.field_1350, 1, 0, 0, 0, 0); int raisedBlocks = 0;
	// raisedBlocks++ is evaluated first, so it counts every target, not only raised blocks. With
	// 10 targets, only the first 8 can lift a block. A block is lifted only if it has no block
	// entity, is not air, and has a non-negative value from method_26214.
	for (class_1309 target : world.method_8390(class_1309.class, new class_238(center, center).method_1014(14), e -> e != player && e.method_5805())) { target.method_5643(world.method_48963().method_48831(), 9.0F); class_243 lift = target.method_19538().method_1020(center).method_1029().method_1021(0.8D).method_1031(0, 0.65D, 0); target.method_5762(lift.field_1352, lift.field_1351, lift.field_1350); class_2338 blockUnder = target.method_24515().method_10074(); if (raisedBlocks++ < 8 && world.method_8321(blockUnder) == null && !world.method_8320(blockUnder).method_26215() && world.method_8320(blockUnder).method_26214(world, blockUnder) >= 0) { class_1540 raised = class_1540.method_40005(world, blockUnder, world.method_8320(blockUnder)); raised.method_18800(lift.field_1352 * 0.3, 0.75D, lift.field_1350 * 0.3); } world.method_14199(class_2398.field_11204, target.method_23317(), target.method_23318(), target.method_23321(), 18, 0.4D, 0.7D, 0.4D, 0.12D); } world.method_8396(null, class_2338.method_49638(center), class_3417.field_15152, player.method_5634(), 1.1f, 0.55f); }

	/**
	 * Treats the aim as a beam from method_33571() with radius 2. Each candidate's mid-height
	 * point is projected onto the direction. Targets behind the origin or beyond the aim point are
	 * skipped. So is any target whose squared perpendicular offset is over 4: an offset of 1.5
	 * gives 2.25 and is hit, while 2.5 gives 6.25 and is missed. Damage is 12 for "Ultimate" names
	 * and 5 otherwise. Effect substrings are checked one by one, so a name can add several
	 * effects. A beam shorter than 0.01 does nothing.
	 */
	private static void damageAlongAim(class_3222 player, String ability, class_243 aimPoint) { class_3218 world = player.method_51469(); class_243 origin = player.method_33571(); class_243 travel = aimPoint.method_1020(origin); double maximumDistance = travel.method_1033(); if (maximumDistance < 0.01D) return; class_243 travelDirection = travel.method_1029(); for (class_1309 target : world.method_8390(class_1309.class, new class_238(origin, aimPoint).method_1014(2), e -> e != player && e.method_5805())) { class_243 relative = target.method_19538().method_1031(0, target.method_17682() * 0.5D, 0).method_1020(origin); double along = relative.method_1026(travelDirection); if (along < 0 || along > Math.min(700.0D, maximumDistance)) continue; if (relative.method_1020(travelDirection.method_1021(along)).method_1027() > 4.0D) continue; target.method_5643(world.method_48963().method_48831(), ability.contains("Ultimate") ? 12.0F : 5.0F); if (ability.contains("Frost") || ability.contains("Ice")) target.method_6092(new class_1293(class_1294.field_5909, 80, 2)); if (ability.contains("Poison") || ability.contains("Decay")) target.method_6092(new class_1293(class_1294.field_5899, 100, 0)); if (ability.contains("Wither") || ability.contains("Dark")) target.method_6092(new class_1293(class_1294.field_5920, 80, 0)); } }
	/**
	 * floorMod keeps kind in 0 to 7 even for negative hash codes, so a given ability name always
	 * gets the same particle and sound. The midpoint particle uses index (kind + 3) % 8. For kind
	 * 7, the caster gets 19 particles and the sound pitch is 0.72 + 7 × 0.09 = 1.35.
	 */
	private static void castVisuals(class_3218 world, class_3222 player, String ability, class_243 aimPoint) { int kind = Math.floorMod(ability.hashCode(), 8); class_2394[] particles = { class_2398.field_11215, class_2398.field_22246, class_2398.field_29644, class_2398.field_11207, class_2398.field_23190, class_2398.field_28013, class_2398.field_11223, class_2398.field_11249 }; class_3414[] sounds = { class_3417.field_14858, class_3417.field_14970, class_3417.field_14879, class_3417.field_26980, class_3417.field_14545, class_3417.field_14869, class_3417.field_38830, class_3417.field_14956 }; class_243 midpoint = aimPoint.method_1020(player.method_33571()).method_1029().method_1021(Math.min(18.0D, player.method_33571().method_1022(aimPoint))).method_1019(player.method_33571()); world.method_14199(particles[kind], player.method_23317(), player.method_23323(0.6D), player.method_23321(), 12 + kind, 0.35D, 0.55D, 0.35D, 0.02D + kind * 0.005D); world.method_14199(particles[(kind + 3) % particles.length], midpoint.field_1352, midpoint.field_1351, midpoint.field_1350, 8 + kind, 0.25D, 0.25D, 0.25D, 0.03D); world.method_8396(null, player.method_24515(), sounds[kind], player.method_5634(), 0.7f, 0.72f + kind * 0.09f); }

	/**
	 * Stored values are enum names such as "MEIFWA", while from compares against the ids. This
	 * still resolves because the comparison ignores case: "MEIFWA" matches "meifwa". from returns
	 * null when nothing matches.
	 */
	public enum Race { HUMAN("human", "Human"), MEIFWA("meifwa", "Meif'wa"), WITCH("witch", "Witch"), WARLOCK("warlock", "Warlock"); final String id, label; Race(String id, String label) { this.id = id; this.label = label; } static Race from(String value) { for (Race race : values()) if (race.id.equalsIgnoreCase(value)) return race; return null; } }

	/**
	 * Keeps races, locks and welcome flags in three maps keyed by player UUID. Only the races map
	 * can hold a false-equivalent default, because the lock and welcome getters treat a missing
	 * key as false.
	 */
	public static class BloodlineState extends class_18 { final Map<UUID, String> races = new HashMap<>(); final Map<UUID, Boolean> lockedRaces = new HashMap<>(); final Map<UUID, Boolean> welcomedPlayers = new HashMap<>();
		/**
		 * If there is no "races" compound, the root compound itself is read as the race map. Keys
		 * that are not UUIDs, such as "locked" and "welcomed", throw IllegalArgumentException and
		 * are skipped. Only true lock and welcome entries are loaded.
		 */
		static BloodlineState fromNbt(class_2487 nbt) { BloodlineState data = new BloodlineState(); class_2487 races = nbt.method_10545("races") ? nbt.method_10562("races") : nbt; for (String key : races.method_10541()) { try { data.races.put(UUID.fromString(key), races.method_10558(key)); } catch (IllegalArgumentException ignored) {} } if (nbt.method_10545("locked")) for (String key : nbt.method_10562("locked").method_10541()) { try { if (nbt.method_10562("locked").method_10577(key)) data.lockedRaces.put(UUID.fromString(key), true); } catch (IllegalArgumentException ignored) {} } if (nbt.method_10545("welcomed")) for (String key : nbt.method_10562("welcomed").method_10541()) { try { if (nbt.method_10562("welcomed").method_10577(key)) data.welcomedPlayers.put(UUID.fromString(key), true); } catch (IllegalArgumentException ignored) {} } return data; }
		/**
		 * Writes the three maps as separate compounds that fromNbt reads back. Entries that are
		 * not TRUE are dropped, which matches the way fromNbt loads only true flags.
		 */
		@Override public class_2487 method_75(class_2487 nbt) { class_2487 races = new class_2487(), locked = new class_2487(), welcomed = new class_2487(); this.races.forEach((id, race) -> races.method_10582(id.toString(), race)); this.lockedRaces.forEach((id, value) -> { if (Boolean.TRUE.equals(value)) locked.method_10556(id.toString(), true); }); this.welcomedPlayers.forEach((id, value) -> { if (Boolean.TRUE.equals(value)) welcomed.method_10556(id.toString(), true); }); nbt.method_10566("races", races); nbt.method_10566("locked", locked); nbt.method_10566("welcomed", welcomed); return nbt; }
		/**
		 * A missing entry defaults to HUMAN's id. A stored string that matches no race also falls
		 * back to HUMAN, so callers never get null.
		 */
		Race raceOf(class_1657 player) { Race race = Race.from(this.races.getOrDefault(player.method_5667(), Race.HUMAN.id)); return race == null ? Race.HUMAN : race; }
		boolean isLocked(class_1657 player) { return this.lockedRaces.getOrDefault(player.method_5667(), false); }
		void lock(class_1657 player) { this.lockedRaces.put(player.method_5667(), true); }
		boolean hasReceivedWelcome(class_1657 player) { return this.welcomedPlayers.getOrDefault(player.method_5667(), false); }
		void markWelcomed(class_1657 player) { this.welcomedPlayers.put(player.method_5667(), true); } }
}

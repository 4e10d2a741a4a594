/*
 * Runs the mod end to end through the host launcher and checks what it prints. Each test feeds
 * lines to standard input as a console user or player would type them, then searches the captured
 * output. run swaps the standard streams around one Launch.run on the test's temporary world
 * folder. A test that calls run twice therefore sees the state the first launch saved. count
 * tallies exact occurrences, so tests can demand that something happens once, or in a given order.
 */
package dalrara;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.launch.Launch;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each job through the host example's start, as a person types it. */
class BloodlinesTest {
	/**
	 * A fresh folder for each test, given to Launch.run as its only argument; every run call
	 * within one test shares it.
	 */
	@TempDir Path world;

	/**
	 * The lines are joined with newlines and no trailing one; the host reads until input ends or a
	 * line reads stop.
	 */
	String run(String... lines) throws Exception {
		// Output and error go to one autoflushing UTF-8 buffer, so error lines stay in printed
		// order among normal output.
		InputStream in = System.in; PrintStream out = System.out, err = System.err; ByteArrayOutputStream buffer = new ByteArrayOutputStream(); PrintStream capture = new PrintStream(buffer, true, StandardCharsets.UTF_8);
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes(StandardCharsets.UTF_8))); System.setOut(capture); System.setErr(capture);
		// The finally block puts back the real streams even when the launch throws, so later tests
		// and JUnit print normally.
		try { Launch.run(world.toString()); } finally { System.setIn(in); System.setOut(out); System.setErr(err); }
		return buffer.toString(StandardCharsets.UTF_8);
	}

	/**
	 * Splitting with limit -1 keeps trailing empty pieces, so n occurrences give n+1 pieces, and
	 * quoting makes part literal; for example count("a b a", "a") splits into "", " b ", "" and
	 * returns 2.
	 */
	static int count(String text, String part) { return text.split(java.util.regex.Pattern.quote(part), -1).length - 1; }

	@Test void loadsAndWelcomesANewPlayerOnce() throws Exception {
		String out = run("join Alex", "join Alex");
		// The mod's ready message must come before the first join line.
		assertTrue(out.indexOf("Korenya Bloodlines ready") < out.indexOf("Alex joined"));
		// The second join of the same name must not repeat the welcome.
		assertEquals(1, count(out, "You are currently Human."));
	}

	@Test void setChecksTheRaceAndThePlayer() throws Exception {
		// After the trailing space the last word is empty, so every race is offered; with "w" only
		// races starting with w remain.
		String out = run("join Bea", "/korenya set Bea meifwa", "status Bea", "/korenya set Bea elf", "/korenya set Zed witch", "suggest /korenya set Bea ", "suggest /korenya set Bea w");
		// The result 1 is the command's return value, printed by the host right after the
		// command's own message.
		assertTrue(out.contains("[Server] Bea is now Meif'wa.\nresult 1\nBea: position 0.00 0.00 0.00, velocity 0.00 0.00 0.00, health 16.0/16.0, effects [resistance 4 (10)]"));
		assertTrue(out.contains("[Server] error: Race must be human, meifwa, witch, or warlock.\nresult 0"));
		assertTrue(out.contains("error: No player was found"));
		assertTrue(out.contains("suggestions: human meifwa witch warlock\nsuggestions: witch warlock"));
	}

	@Test void adminCommandsAnswerAndNeedLevelTwo() throws Exception {
		// The "as Alex" line runs at permission level 0, and the bare /korenya has no command of
		// its own.
		String out = run("join Alex", "join Bea", "/korenya set Bea witch", "/korenya get Bea", "/korenya remove Bea", "/korenya list", "/korenya reload", "/korenya help", "as Alex /korenya list", "/korenya");
		assertTrue(out.contains("[Server] Bea: Witch"));
		assertTrue(out.contains("[Server] Removed Bea's bloodline."));
		// After remove, Bea is listed as Human again.
		assertTrue(out.contains("[Server] Alex — Human\n[Server] Bea — Human"));
		assertTrue(out.contains("[Server] Korenya Bloodlines state reloaded."));
		assertTrue(out.contains("[Server] /korenya set <player>"));
		// The first error comes from Alex's level-0 source, for which the korenya node is hidden;
		// the second comes from the bare /korenya, whose node has no command.
		assertTrue(out.contains("error: Unknown or incomplete command at 'korenya'\nerror: Unknown or incomplete command\n"));
	}

	@Test void meifwaPassivesAndFallDamage() throws Exception {
		String out = run("join Cai", "/korenya set Cai meifwa", "damage Cai fall 5", "damage Cai magic 3", "/korenya set Cai warlock", "damage Cai fall 2", "status Cai");
		// As Meif'wa, fall damage is cancelled but magic damage applies: 16 minus 3 leaves 13 of
		// 16.
		assertTrue(out.contains("Cai: fall damage cancelled\nCai took 3.0 magic damage, health 13.0/16.0"));
		// As warlock, fall damage applies and the maximum is 20: 13 minus 2 leaves 11 of 20.
		assertTrue(out.contains("Cai took 2.0 fall damage, health 11.0/20.0"));
	}

	@Test void racesLocksAndWelcomesOutliveARestart() throws Exception {
		// The stop line ends the first launch, so its state is saved for the second launch in the
		// same folder.
		run("join Dee", "/korenya set Dee meifwa", "stop");
		// Five ticks separate the two status lines, and the choose_race press with its tick must
		// not open the screen for a player whose race was set before the restart.
		String out = run("join Dee", "/korenya get Dee", "status Dee", "tick 5", "status Dee", "key key.korenya_bloodlines.choose_race", "tick");
		assertFalse(out.contains("You are currently Human."));
		assertTrue(out.contains("[Server] Dee: Meif'wa"));
		assertTrue(out.contains("health 20.0/20.0"));
		assertTrue(out.contains("health 16.0/16.0, effects [resistance 4 (10)]"));
		assertFalse(out.contains("screen opened"));
	}

	@Test void keysOpenTheScreenOnlyWhileUnlocked() throws Exception {
		String out = run("join Alex", "key key.korenya_bloodlines.meifwa.toggle_speed", "key key.korenya_bloodlines.witch.toggle_speed", "key key.korenya_bloodlines.warlock.shadow_step",
			"key key.korenya_bloodlines.choose_race", "key key.korenya_bloodlines.choose_race", "tick", "/korenya set Alex witch", "tick", "key key.korenya_bloodlines.choose_race", "tick", "status Alex");
		assertFalse(out.contains("no key binding"));
		// The choose_race key is pressed twice before one tick, yet the screen opens only once.
		assertEquals(1, count(out, "screen opened: Choose Your Race"));
		assertTrue(out.contains("screen closed"));
		// The last line is the final status; it must show no screen after the choose_race press
		// that followed setting the race.
		assertTrue(out.endsWith("screen none\n"));
	}

	@Test void confirmSendsTheRaceOnceAndTheStatusClosesTheScreen() throws Exception {
		Path png = world.resolve("screen.png");
		String out = run("join Alex", "key key.korenya_bloodlines.choose_race", "tick", "click Confirm Choice", "click Witch", "screen " + png, "click Confirm Choice", "click Warlock", "click Confirm Choice", "tick", "/korenya get Alex", "status Alex");
		// Confirm Choice is pressed before any race is picked and must report itself inactive.
		assertTrue(out.contains("Confirm Choice is inactive"));
		// The drawn screen must produce a PNG larger than 1000 bytes.
		assertTrue(java.nio.file.Files.size(png) > 1000);
		assertTrue(out.contains("[Alex] You have selected Witch.\nscreen closed"));
		// The Warlock click and the second confirm after Witch was sent must not send another
		// race.
		assertFalse(out.contains("You have selected Warlock."));
		assertTrue(out.contains("[Server] Alex: Witch"));
	}

	/**
	 * Prefix of a key line for the mod's own bindings.
	 */
	static final String K = "key key.korenya_bloodlines.";

	@Test void raceRuleTogglesAndPressOrder() throws Exception {
		String out = run("join Alex", "/korenya set Alex witch", "damage Alex magic 10", K + "meifwa.blink", K + "witch.toggle_speed", K + "witch.toggle_regeneration", "tick 5", "status Alex", "/korenya set Alex warlock", "tick 10", "status Alex",
			"/korenya set Alex human", K + "meifwa.blink", "tick 2", "/korenya set Alex meifwa", K + "warlock.summon_zombies", K + "meifwa.summon_wolves", K + "meifwa.summon_wolves", "tick 2");
		// No blink may teleport, whether pressed as witch or as human.
		assertFalse(out.contains("teleported"));
		// The witch speed toggle is pressed once, and speed level 2 must appear exactly once.
		assertEquals(1, count(out, "speed 2"));
		assertTrue(out.contains("health 11.0/20.0"));
		assertEquals(2, count(out, "spawned wolf"));
		// The zombie key is pressed before the wolf keys, yet a wolf must be spawned first.
		assertTrue(out.indexOf("spawned wolf") < out.indexOf("spawned zombie"));
	}

	@Test void phasingTurnsOnAndOff() throws Exception {
		String out = run("join Alex", "/korenya set Alex witch", K + "witch.phasing", "tick 2", "status Alex", K + "witch.phasing", "tick 2", "status Alex");
		// Phasing on and phasing off each print a sound, and noClip must match on the server and
		// client entities.
		assertTrue(out.contains("sound field_14879"));
		assertTrue(out.contains("noClip true, client noClip true"));
		assertTrue(out.contains("sound field_23117"));
		assertTrue(out.endsWith("noClip false, client noClip false, screen none\n"));
	}

	@Test void blinkAndMovement() throws Exception {
		String out = run("join Alex", "/korenya set Alex meifwa", "move Alex 0 0 0 0 20", K + "meifwa.blink", "tick 2", "move Alex 0 -5 0 0 20", K + "meifwa.blink", "tick 2",
			"move Alex 0 0 0 0 20", K + "meifwa.pounce", "tick 2", "status Alex", "move Alex 0 0 0 0 0", K + "witch.teleport", "tick 2", "status Alex");
		// Of the two blinks, only one may teleport.
		assertEquals(1, count(out, "teleported"));
		assertTrue(out.contains("Alex teleported to 0.00 0.43 3.28"));
		assertTrue(out.contains("velocity -0.00 -1.52 4.18"));
		assertTrue(out.contains("velocity -0.00 -0.00 18.00"));
	}

	@Test void earthquakeAndLightningStrikeTheAimedPoint() throws Exception {
		String out = run("join Alex", "/korenya set Alex meifwa", "spawn zombie 0 0 6", "spawn zombie 0 0 30", "move Alex 0 0 0 0 20", K + "meifwa.earthquake", K + "meifwa.lightning_strike", "tick 2", "status zombie1");
		// The zombie at z 6 takes 9 magic damage, from 20 down to 11, and the one at z 30 takes
		// none.
		assertTrue(out.contains("zombie1 took 9.0 magic damage, health 11.0/20.0\nspawned falling_block3 at 0.50 -1.00 6.50"));
		assertFalse(out.contains("zombie2 took"));
		// The spawn suffixes count up in order: zombies 1 and 2, then the falling block 3 and the
		// lightning bolt 4.
		assertTrue(out.contains("spawned lightning_bolt4 at 0.00 0.00 4.45"));
		assertTrue(out.contains("zombie1: position 0.00 0.00 6.00, velocity 0.00 1.16 0.61"));
	}

	@Test void healingBarrierAndAimedDamage() throws Exception {
		String out = run("join Alex", "/korenya set Alex meifwa", "damage Alex magic 10", "spawn zombie 0 0 10", "spawn zombie 5 0 10",
			K + "meifwa.healing_aura", K + "warlock.wither_blast", K + "meifwa.protective_barrier", "tick 2", "status Alex", "status zombie1");
		// Damage of 10 brings Meif'wa's 16 down to 6, so the 12 shown means the healing aura
		// restored 6.
		assertTrue(out.contains("health 12.0/16.0, effects [resistance 2 (199), absorption 3 (199)]"));
		assertTrue(out.contains("zombie1 took 5.0 magic damage"));
		// zombie1 stands straight ahead at z 10 and is hit; zombie2, 5 blocks to the side, is not.
		assertFalse(out.contains("zombie2 took"));
		assertTrue(out.contains("effects [wither 1 (79)]"));
		// The three abilities must give exactly three sound lines and six particle lines.
		assertEquals(3, count(out, "sound "));
		assertEquals(6, count(out, "particles "));
	}

	@Test void theMixinMutesMusic() throws Exception {
		// Three client ticks must not print a music start.
		assertFalse(run("join Alex", "tick 3").contains("music started"));
	}
}

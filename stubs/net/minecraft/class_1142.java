// Stand-in of the game's MusicTracker: starts a track when none plays.
package net.minecraft;

public class class_1142 {
	String playing; int started;

	public void tick() { if (playing == null) { playing = "track " + ++started; System.out.println("music started: " + playing); } }
	public void method_4859() { if (playing != null) { System.out.println("music stopped: " + playing); playing = null; } }
}

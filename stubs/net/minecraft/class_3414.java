// Stand-in of the game's SoundEvent, named by its constant's id.
package net.minecraft;

public record class_3414(String id) { @Override public String toString() { return id; } }

// Stand-in of the game's ParticleEffect, named by its constant's id.
package net.minecraft;

public record class_2394(String id) { @Override public String toString() { return id; } }

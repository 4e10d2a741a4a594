// Stand-in of the game's StatusEffect.
package net.minecraft;

public record class_1291(String id) { @Override public String toString() { return id; } }

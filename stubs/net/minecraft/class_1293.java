// Stand-in of the game's StatusEffectInstance.
package net.minecraft;

public class class_1293 {
	public final class_1291 effect; public int duration; public final int amplifier;

	public class_1293(class_1291 effect, int duration, int amplifier) { this.effect = effect; this.duration = duration; this.amplifier = amplifier; }
	/**
	 * The ambient, particle and icon flags are dropped here, while the game's StatusEffectInstance
	 * keeps them.
	 */
	public class_1293(class_1291 effect, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) { this(effect, duration, amplifier); }
	@Override public String toString() { return effect + " " + (amplifier + 1) + " (" + duration + ")"; }
}

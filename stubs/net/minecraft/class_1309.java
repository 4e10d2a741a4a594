// Stand-in of the game's LivingEntity: health, the max-health attribute, status effects that count down, damage.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

public class class_1309 extends class_1297 {
	final class_1324 maxHealth = new class_1324(class_5134.field_23716); float health = 20; public final Map<class_1291, class_1293> effects = new LinkedHashMap<>();

	public class_1309(String type, class_3218 world, double height) { super(type, world, height); }
	public class_1324 method_5996(class_1320 attribute) { return attribute == class_5134.field_23716 ? maxHealth : null; }
	public float method_6063() { return (float) maxHealth.value(); }
	public float method_6032() { return health; }
	public void method_6033(float health) { this.health = Math.max(0, Math.min(health, method_6063())); }
	public void method_6025(float amount) { if (method_5805()) method_6033(health + amount); }
	public boolean method_6092(class_1293 effect) { effects.put(effect.effect, effect); return true; }
	public boolean method_6059(class_1291 effect) { return effects.containsKey(effect); }
	public boolean method_5805() { return health > 0; }
	/** The stand-in world has no scoreboard teams. */
	public boolean method_5722(class_1297 other) { return false; }
	/** Asks ALLOW_DAMAGE first, as Fabric API hooks it; a false answer cancels the damage. */
	public boolean method_5643(class_1282 source, float amount) {
		if (!method_5805()) return false;
		for (ServerLivingEntityEvents.AllowDamage handler : ServerLivingEntityEvents.ALLOW_DAMAGE.handlers) if (!handler.allowDamage(this, source, amount)) { System.out.println(name + ": " + source.type() + " damage cancelled"); return false; }
		method_6033(health - amount); System.out.println(name + " took " + amount + " " + source.type() + " damage, health " + health + "/" + method_6063()); return true;
	}
	/** Regeneration heals 1 whenever the remaining duration is a multiple of 50 >> amplifier, as the game does. */
	public void tick() { effects.values().removeIf(effect -> { if (effect.effect == class_1294.field_5924 && effect.duration % Math.max(1, 50 >> effect.amplifier) == 0) method_6025(1); return --effect.duration <= 0; }); }
}

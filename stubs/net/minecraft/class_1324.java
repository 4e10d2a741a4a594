// Stand-in of the game's EntityAttributeInstance: the base plus the ADDITION modifiers.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class class_1324 {
	final class_1320 attribute; final Map<UUID, class_1322> modifiers = new LinkedHashMap<>();

	public class_1324(class_1320 attribute) { this.attribute = attribute; }
	public void method_6200(UUID id) { modifiers.remove(id); }
	/**
	 * A repeated id replaces the old modifier here, where the game throws.
	 */
	public void method_26835(class_1322 modifier) { modifiers.put(modifier.id(), modifier); }
	public double value() { double value = attribute.base(); for (class_1322 modifier : modifiers.values()) if (modifier.operation() == class_1322.class_1323.field_6328) value += modifier.value(); return value; }
}

// Stand-in of the game's NbtCompound, kept as a Gson JSON object.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.util.Set;

public class class_2487 {
	final JsonObject json;

	public class_2487() { this(new JsonObject()); }
	class_2487(JsonObject json) { this.json = json; }
	static class_2487 parse(String text) { return new class_2487(JsonParser.parseString(text).getAsJsonObject()); }
	public boolean method_10545(String key) { return json.has(key); }
	public class_2487 method_10562(String key) { return json.get(key) instanceof JsonObject o ? new class_2487(o) : new class_2487(); }
	public Set<String> method_10541() { return json.keySet(); }
	public String method_10558(String key) { return json.get(key) instanceof JsonPrimitive p && p.isString() ? p.getAsString() : ""; }
	/**
	 * Only JSON booleans count; the game reads any nonzero numeric tag as true.
	 */
	public boolean method_10577(String key) { return json.get(key) instanceof JsonPrimitive p && p.isBoolean() && p.getAsBoolean(); }
	public void method_10582(String key, String value) { json.addProperty(key, value); }
	public void method_10556(String key, boolean value) { json.addProperty(key, value); }
	public void method_10566(String key, class_2487 value) { json.add(key, value.json); }
	/**
	 * Prints JSON, where the game's NbtCompound prints SNBT.
	 */
	@Override public String toString() { return json.toString(); }
}

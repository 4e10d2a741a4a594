/*
 * Registers key bindings for opening the race picker and for every bloodline ability, then on each
 * client tick sends one ability packet per queued key press and opens the picker when asked. A
 * race-status packet from the server updates the shared raceLocked and phasing fields that the
 * tick handler reads. The receiver defers its writes through client.execute, so both fields are
 * read and written on the client thread.
 */
package dalrara;

import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

@Environment(EnvType.CLIENT)
public class KorenyaBloodlinesClient implements ClientModInitializer {
	private final List<BoundAbility> abilities = new ArrayList<>();
	private class_304 chooseRace;
	private boolean raceLocked;
	private boolean phasing;

	@Override
	public void onInitializeClient() {
		// The default key is looked up by its name, key.keyboard.0, and method_1444 turns it into
		// the key code.
		chooseRace = KeyBindingHelper.registerKeyBinding(new class_304(
			"key.korenya_bloodlines.choose_race",
			class_3675.class_307.field_1668,
			class_3675.method_15981("key.keyboard.0").method_1444(),
			"category.korenya_bloodlines.races"
		));

		add(AbilityBook.MEIFWA, "meifwa");
		add(AbilityBook.MEIFWA_TOGGLES, "meifwa");
		add(AbilityBook.WITCH, "witch");
		// TOGGLES is registered under both witch and warlock, so the same ability names get
		// separate key ids and categories for each bloodline.
		add(AbilityBook.TOGGLES, "witch");
		add(AbilityBook.WARLOCK, "warlock");
		add(AbilityBook.TOGGLES, "warlock");

		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// The player's field_5960 is set from phasing on every tick; the null check covers
			// ticks with no player, such as on the title screen.
			if (client.field_1724 != null) client.field_1724.field_5960 = phasing;
			// Every queued press is consumed even when the race is locked, so presses do not pile
			// up and fire later.
			while (chooseRace.method_1436()) {
				if (!raceLocked && client.field_1755 == null) client.method_1507(new RaceSelectionScreen());
			}
			// Drain every queued press so no ability activation is lost
			while (true) {
				boolean sent = false;
				for (BoundAbility ability : abilities) {
					if (!ability.key.method_1436()) continue;
					class_2540 data = new class_2540(Unpooled.buffer());
					data.method_10814(ability.name);
					ClientPlayNetworking.send(KorenyaBloodlines.ABILITY_PACKET, data);
					sent = true;
				}
				// The loop stops only after a full pass finds no press; a key pressed twice sends
				// on pass one and pass two, and pass three exits.
				if (!sent) break;
			}
		});

		ClientPlayNetworking.registerGlobalReceiver(KorenyaBloodlines.RACE_STATUS_PACKET, (client, handler, buf, responseSender) -> {
			boolean locked = buf.readBoolean();
			// The second boolean is read and discarded so the reader reaches the optional phasing
			// flag.
			buf.readBoolean();
			// A payload with only two bytes leaves phasing false.
			boolean phaseActive = buf.readableBytes() > 0 && buf.readBoolean();
			client.execute(() -> {
				raceLocked = locked;
				phasing = phaseActive;
				// Once the race is locked, an open selection screen is closed.
				if (locked && class_310.method_1551().field_1755 instanceof RaceSelectionScreen) {
					class_310.method_1551().method_1507(null);
				}
			});
		});
	}

	private void add(List<String> names, String bloodline) {
		String category = "category.korenya_bloodlines." + bloodline;
		for (String name : names) {
			// Example: "Blood Drain!" becomes "blood_drain_" and then "blood_drain", giving
			// key.korenya_bloodlines.witch.blood_drain under the witch bloodline.
			String keyId = "key.korenya_bloodlines." + bloodline + "." + name.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "_").replaceAll("(^_|_$)", "");
			class_304 key = new class_304(keyId, class_3675.class_307.field_1668, class_3675.field_16237.method_1444(), category);
			abilities.add(new BoundAbility(name, KeyBindingHelper.registerKeyBinding(key)));
		}
	}

	@Environment(EnvType.CLIENT)
	private record BoundAbility(String name, class_304 key) {
	}
}

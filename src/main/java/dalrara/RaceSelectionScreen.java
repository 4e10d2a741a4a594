/*
 * Shows four race buttons in a two-by-two grid plus a confirm button. Picking a race stores it in
 * selected and enables confirm, which sends that race's id string to the server. Confirming does
 * not close the screen; the client closes it when a status packet reports the race locked.
 */
package dalrara;

import io.netty.buffer.Unpooled;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public final class RaceSelectionScreen extends class_437 {
	private KorenyaBloodlines.Race selected;
	private class_4185 confirmButton;

	public RaceSelectionScreen() {
		super(class_2561.method_43470("Choose Your Race"));
	}

	@Override
	protected void method_25426() {
		// The grid has two columns, each 98 wide, with an 8-pixel gap, so it spans 204 pixels
		// centred on the screen; at width 320 the columns start at x 58 and 164.
		int left = this.field_22789 / 2 - 102;
		this.method_37063(class_4185.method_46430(class_2561.method_43470("Human"), button -> select(KorenyaBloodlines.Race.HUMAN))
			.method_46434(left, this.field_22790 / 2 - 42, 98, 20)
			.method_46431());
		this.method_37063(class_4185.method_46430(class_2561.method_43470("Meif'wa"), button -> select(KorenyaBloodlines.Race.MEIFWA))
			.method_46434(left + 106, this.field_22790 / 2 - 42, 98, 20)
			.method_46431());
		this.method_37063(class_4185.method_46430(class_2561.method_43470("Witch"), button -> select(KorenyaBloodlines.Race.WITCH))
			.method_46434(left, this.field_22790 / 2 - 16, 98, 20)
			.method_46431());
		this.method_37063(class_4185.method_46430(class_2561.method_43470("Warlock"), button -> select(KorenyaBloodlines.Race.WARLOCK))
			.method_46434(left + 106, this.field_22790 / 2 - 16, 98, 20)
			.method_46431());
		this.confirmButton = this.method_37063(class_4185.method_46430(class_2561.method_43470("Confirm Choice"), button -> confirm())
			.method_46434(this.field_22789 / 2 - 76, this.field_22790 / 2 + 25, 152, 20)
			.method_46431());
		// Init runs again on resize and rebuilds the buttons, but selected persists, so confirm
		// stays enabled if a race was already chosen.
		this.confirmButton.field_22763 = this.selected != null;
	}

	private void select(KorenyaBloodlines.Race race) {
		this.selected = race;
		this.confirmButton.field_22763 = true;
	}

	private void confirm() {
		if (this.selected == null) return;
		class_2540 data = new class_2540(Unpooled.buffer());
		data.method_10814(this.selected.id);
		ClientPlayNetworking.send(KorenyaBloodlines.CHOOSE_RACE_PACKET, data);
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		this.method_25420(context);
		// The panel is 232 wide and centred, and it runs from height/2-82 to height/2+57.
		int left = this.field_22789 / 2 - 116;
		context.method_25294(left, this.field_22790 / 2 - 82, left + 232, this.field_22790 / 2 + 57, 0xD0201238);
		context.method_25294(left, this.field_22790 / 2 - 82, left + 232, this.field_22790 / 2 - 80, 0xFFB75CFF);
		context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, this.field_22790 / 2 - 70, 0xFFF3D5FF);
		// Sine over a 2000 ms period gives 0 to 64; at 500 ms, sin(π/2)=1 yields 64.
		int shimmer = (int) (32 * (1 + Math.sin((System.currentTimeMillis() % 2000L) / 1000.0 * Math.PI)));
		// The shimmer is added to the green byte: 0x4D plus at most 64 is 0x8D, so it never
		// carries into red.
		context.method_25294(left, this.field_22790 / 2 + 55, left + 232, this.field_22790 / 2 + 57, 0xFF8B4DCC + (shimmer << 8));
		// Decorative stars beside the race buttons
		context.method_27535(this.field_22793, class_2561.method_43470("\u2726"), left + 10, this.field_22790 / 2 - 39, 0xFFF6D36A);
		context.method_27535(this.field_22793, class_2561.method_43470("\u2727"), left + 116, this.field_22790 / 2 - 39, 0xFFFF91E8);
		context.method_27535(this.field_22793, class_2561.method_43470("\u2726"), left + 10, this.field_22790 / 2 - 13, 0xFF8FC8FF);
		context.method_27535(this.field_22793, class_2561.method_43470("\u2727"), left + 116, this.field_22790 / 2 - 13, 0xFFB794FF);
		if (this.selected != null)
			context.method_27534(this.field_22793, class_2561.method_43470("Selected: " + selected.label), this.field_22789 / 2, this.field_22790 / 2 + 9, 0xFFF3D5FF);
		// The widgets are drawn last, so they sit on top of the panel.
		super.method_25394(context, mouseX, mouseY, delta);
	}
}

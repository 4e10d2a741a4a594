/*
 * At the head of each tick of class_1142, method_4859 is called and the tick is cancelled, so the
 * original tick body never runs.
 */
package dalrara.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1142;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_1142.class)
public abstract class MusicTrackerMixin {
	@Shadow
	public abstract void method_4859();

	@Inject(method = "tick", at = @At("HEAD"), cancellable = true)
	private void korenya$muteVanillaBackgroundMusic(CallbackInfo callback) {
		method_4859();
		// Without the cancel, the original tick would run after the stop call.
		callback.cancel();
	}
}

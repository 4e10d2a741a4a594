// Stand-in of the game's FallingBlockEntity.
package net.minecraft;

public class class_1540 extends class_1297 {
	public final class_2680 state;

	class_1540(class_3218 world, class_2680 state) { super("falling_block", world, 0.98); this.state = state; }
	public static class_1540 method_40005(class_3218 world, class_2338 pos, class_2680 state) { class_1540 entity = new class_1540(world, state); world.removed.add(pos); entity.method_5808(pos.x() + 0.5, pos.y(), pos.z() + 0.5, 0, 0); world.method_8649(entity); return entity; }
}

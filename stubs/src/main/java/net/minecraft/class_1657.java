// Stand-in for Minecraft's PlayerEntity: game mode, inventory, cooldowns, messages and the player's own actions.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1657 extends class_1309 {
	private final class_1661 inventory = new class_1661();
	private final class_1796 cooldowns = new class_1796();
	public boolean creative, spectator;
	public final List<class_2561> messages = new ArrayList<>();

	protected class_1657(class_1937 world) { super(class_1299.PLAYER, world); }

	public boolean method_7337() { return creative; }
	@Override public boolean method_7325() { return spectator; }
	public class_1661 method_31548() { return inventory; }
	public class_1796 method_7357() { return cooldowns; }

	/**
	 * The off hand is index 36 in this stub's 37-slot inventory, while Minecraft's player
	 * inventory keeps armor slots before it and puts the off hand at 40.
	 */
	@Override
	public class_1799 method_5998(class_1268 hand) { return inventory.stacks[hand == class_1268.MAIN_HAND ? inventory.selectedSlot : 36]; }

	@Override
	public void setStackInHand(class_1268 hand, class_1799 stack) { inventory.stacks[hand == class_1268.MAIN_HAND ? inventory.selectedSlot : 36] = stack; }

	public void method_7353(class_2561 message, boolean overlay) {
		messages.add(message);
		System.out.println((overlay ? "[action bar] " : "[chat] ") + message.getString());
	}

	public void aim(float yaw, float pitch) {
		method_36456(yaw);
		setPitch(pitch);
	}

	/** Uses the stack in the main hand, as a right click does. */
	public class_1271<class_1799> useItem() {
		return method_5998(class_1268.MAIN_HAND).getItem().method_7836(method_37908(), this, class_1268.MAIN_HAND);
	}

	public class_1269 interact(class_1297 entity) {
		return entity instanceof class_1308 mob ? mob.method_5992(this, class_1268.MAIN_HAND) : class_1269.field_5814;
	}

	@Override
	protected void tickMovement() {
		cooldowns.tick();
		super.tickMovement();
	}
}

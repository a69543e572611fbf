// Stand-in for Minecraft's LivingEntity: health, hands, item use, line of sight and travel.
package net.minecraft;

public abstract class class_1309 extends class_1297 {
	private float health = 20.0F;
	private final class_1799[] hands = {class_1799.field_8037, class_1799.field_8037};
	private class_1268 activeHand;
	private int useTimeLeft;
	protected float bodyYaw, headYaw;

	protected class_1309(class_1299<?> type, class_1937 world) { super(type, world); }

	public static class_1304 method_56079(class_1268 hand) { return hand == class_1268.MAIN_HAND ? class_1304.MAINHAND : class_1304.OFFHAND; }
	public class_1799 method_5998(class_1268 hand) { return hands[hand.ordinal()]; }
	public void setStackInHand(class_1268 hand, class_1799 stack) { hands[hand.ordinal()] = stack; }
	public float getHealth() { return health; }
	@Override public boolean method_5805() { return super.method_5805() && health > 0; }
	@Override protected double method_7490() { return 0.08; }
	public void method_5636(float yaw) { bodyYaw = yaw; }
	public void method_5847(float yaw) { headYaw = yaw; }
	public class_1268 method_6058() { return activeHand; }

	public void method_6019(class_1268 hand) {
		class_1799 stack = method_5998(hand);
		activeHand = hand;
		useTimeLeft = stack.getItem().method_7881(stack, this);
	}

	/** Releases the item in use, as letting go of the use button does. */
	public void stopUsingItem() {
		if (activeHand == null) return;
		class_1799 stack = method_5998(activeHand);
		stack.getItem().method_7840(stack, method_37908(), this, useTimeLeft);
		activeHand = null;
	}

	/**
	 * There is no distance limit here, whereas the game's check gives false beyond 128 blocks.
	 */
	public boolean method_6057(class_1297 other) {
		return other.method_37908() == method_37908() && method_37908().method_17742(new class_3959(method_33571(), other.method_33571(),
				class_3959.class_3960.field_17558, class_3959.class_242.field_1348, this)).method_17783() == class_239.class_240.field_1333;
	}

	/**
	 * Damage comes straight off health, skipping the armor and damage handling that the game's
	 * living entity applies.
	 */
	@Override
	public boolean method_5747(float distance, float multiplier, class_1282 source) {
		int damage = (int) Math.ceil((distance - 3.0F) * multiplier);
		if (damage <= 0) return false;
		health = Math.max(0, health - damage);
		return true;
	}

	@Override
	protected void tickMovement() {
		if (activeHand != null) {
			class_1799 stack = method_5998(activeHand);
			stack.getItem().method_7852(method_37908(), this, stack, useTimeLeft--);
		}
		method_6091(class_243.field_1353);
	}

	/**
	 * The input is ignored, whereas the game's travel turns it into motion.
	 */
	public void method_6091(class_243 input) {
		if (!method_5787()) return;
		if (!method_5740()) method_18799(method_18798().method_1031(0, -method_7490(), 0));
		method_5784(class_1313.field_6308, method_18798());
		method_18799(method_18798().method_18805(0.91, 0.98, 0.91));
	}
}

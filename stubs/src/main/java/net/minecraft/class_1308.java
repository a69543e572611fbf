// Stand-in for Minecraft's MobEntity: goals, target, navigation, look control and interaction.
package net.minecraft;

public abstract class class_1308 extends class_1309 {
	protected final class_1355 field_6201;
	private final class_1408 navigation = new class_1408();
	private final class_1333 lookControl = new class_1333(this);
	private class_1309 target;
	private boolean aiDisabled;

	protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
		super(type, world);
		field_6201 = new class_1355();
		// Goals are set up here for any world, client worlds included, whereas Minecraft's
		// MobEntity sets them up only on the server.
		method_5959();
	}

	protected void method_5959() { }
	public class_1408 method_5942() { return navigation; }
	public class_1333 method_5988() { return lookControl; }
	public void method_5980(class_1309 target) { this.target = target; }
	public void method_5977(boolean disabled) { aiDisabled = disabled; }
	// Nothing despawns here, so persistence needs no flag.
	public void method_5971() { }
	protected class_1269 method_5992(class_1657 player, class_1268 hand) { return class_1269.field_5814; }
	@Override public boolean method_6034() { return super.method_6034() && !aiDisabled; }

	@Override
	protected void tickMovement() {
		if (!aiDisabled && !method_37908().field_9236) field_6201.tick();
		super.tickMovement();
	}
}

/*
 * A handheld jammer that acts only on the server world. On use it jams, through JammerLogic, every
 * active and unjammed drone within 8 blocks of the player. It then starts a 100-tick cooldown,
 * costs one durability unless the player is in creative mode, plays a sound and reports the number
 * of drones jammed.
 */
package dev.talleria.content;

import dev.talleria.drone.JammerLogic;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public final class PortableJammerItem extends class_1792 {
	public PortableJammerItem(class_1792.class_1793 properties) {
		super(properties);
	}

	@Override
	public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
		class_1799 stack = player.method_5998(hand);
		if (player.method_7357().method_7904(this)) return class_1271.method_22431(stack);
		// On the client nothing is jammed, and the result is built with the world's client flag,
		// as it is at the end of the server path.
		if (!(level instanceof class_3218 server)) return class_1271.method_29237(stack, level.field_9236);

		// The radius of 8 is measured from the player's position, and the returned count feeds the
		// status message.
		int jammed = JammerLogic.suppressDrones(server, player.method_19538(), 8.0);
		player.method_7357().method_7906(this, 100);
		// The durability damage is charged to the hand that was used.
		if (!player.method_7337()) stack.method_7970(1, player, class_1309.method_56079(hand));
		level.method_8396(null, player.method_24515(), class_3417.field_19344, class_3419.field_15248, 0.8F, 1.7F);
		player.method_7353(class_2561.method_43469("message.fpv_creepers.suppressed", jammed), true);
		return class_1271.method_29237(stack, level.field_9236);
	}

	@Override
	public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 flag) {
		tooltip.add(class_2561.method_43471("tooltip.fpv_creepers.portable_jammer"));
	}
}

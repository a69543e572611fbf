// Stand-in for Minecraft's ClientWorld: holds the client's copies of the server's entities and blocks.
package net.minecraft;

import java.util.List;

public final class class_638 extends class_1937 {
	public class_638() { super(true, 0L); }

	public Iterable<class_1297> method_18112() { return List.copyOf(entities); }
	@Override public List<class_1657> method_18456() { return List.of(); }
}

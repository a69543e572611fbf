// Stand-in for Minecraft's ClientPlayNetworkHandler.
package net.minecraft;

public final class class_634 { }

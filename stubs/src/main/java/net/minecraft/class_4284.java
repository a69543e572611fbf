// Stand-in for Minecraft's DataFixTypes; no data is fixed here.
package net.minecraft;

public enum class_4284 { }

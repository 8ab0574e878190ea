// Stand-in for Minecraft's ComponentType (not the game's code).
package net.minecraft;

public interface class_9331<T> {
}

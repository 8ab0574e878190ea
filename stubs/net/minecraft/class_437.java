// Stand-in for Minecraft's Screen (not the game's code).
package net.minecraft;

public abstract class class_437 {
}

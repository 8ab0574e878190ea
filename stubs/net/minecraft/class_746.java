// Stand-in for Minecraft's ClientPlayerEntity (not the game's code).
package net.minecraft;

public class class_746 extends class_1657 {
}

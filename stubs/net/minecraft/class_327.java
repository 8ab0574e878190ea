// Stand-in for Minecraft's TextRenderer (not the game's code).
package net.minecraft;

public class class_327 {
    /** A fixed 6 pixels a character. */
    public int method_1727(String text) { return 6 * text.length(); }
}

// Stand-in for Minecraft's InGameHud (not the game's code).
package net.minecraft;

public class class_329 {
    /** The vanilla hearts, which HeartMixin replaces. */
    private void method_37298(class_332 context, class_1657 player, int x, int y, int lines,
            int regeneratingHeartIndex, float maxHealth, int lastHealth, int health, int absorption,
            boolean blinking) {
    }
}

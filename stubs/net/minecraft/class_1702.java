// Stand-in for Minecraft's HungerManager (not the game's code).
package net.minecraft;

public class class_1702 {
    /**
     * Starts at 0 and 0f; the game starts at 20 and 5.
     */
    private int foodLevel;
    private float saturationLevel;

    public int method_7586() { return foodLevel; }

    public float method_7589() { return saturationLevel; }

    public void method_7580(int foodLevel) { this.foodLevel = foodLevel; }

    public void method_7581(float saturationLevel) { this.saturationLevel = saturationLevel; }
}

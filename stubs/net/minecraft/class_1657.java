// Stand-in for Minecraft's PlayerEntity (not the game's code).
package net.minecraft;

public abstract class class_1657 extends class_1309 {
    /**
     * Set directly; the game reads spectating from game mode.
     */
    public boolean spectator;
    private final class_1656 abilities = new class_1656();
    private final class_1702 hungerManager = new class_1702();

    public boolean method_7325() { return spectator; }

    public class_1656 method_31549() { return abilities; }

    public class_1702 method_7344() { return hungerManager; }
}

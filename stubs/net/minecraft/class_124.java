// Stand-in for Minecraft's Formatting (not the game's code).
package net.minecraft;

public enum class_124 {
    field_1065("gold");

    private final String name;

    class_124(String name) { this.name = name; }

    @Override
    public String toString() { return name; }
}

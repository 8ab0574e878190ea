// Stand-in for Minecraft's MinecraftClient (not the game's code).
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public class_746 field_1724;
    public final class_315 field_1690 = new class_315();
    public class_437 field_1755;
    public final class_327 field_1772 = new class_327();

    public static class_310 method_1551() { return INSTANCE; }
}

// Stand-in for Minecraft's StatusEffectInstance (not the game's code).
package net.minecraft;

public class class_1293 implements Comparable<class_1293> {
    private final class_6880<class_1291> type;
    private final int duration;
    private final boolean showIcon;

    /** A duration of -1 is infinite, as in the game. */
    public class_1293(class_6880<class_1291> type, int duration, boolean showIcon) {
        this.type = type;
        this.duration = duration;
        this.showIcon = showIcon;
    }

    public class_6880<class_1291> method_5579() { return type; }

    public int method_5584() { return duration; }

    public boolean method_48559() { return duration == -1; }

    public boolean method_5592() { return showIcon; }

    /**
     * Orders by duration alone, infinite last; the game's compareTo also weighs ambience and
     * colour.
     */
    @Override
    public int compareTo(class_1293 other) {
        return Integer.compare(method_48559() ? Integer.MAX_VALUE : duration,
                other.method_48559() ? Integer.MAX_VALUE : other.duration);
    }
}

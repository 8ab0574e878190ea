package com.example.betterinfo.client;

import net.minecraft.class_2960;

/** Maps heart-color indices to their overlay sprite ids. */
public final class HeartColors {
    /** Number of color levels included per state (full, half). */
    public static final int COUNT = 10;

    private HeartColors() {}

    /**
     * @return the overlay sprite for the given color index and state.
     */
    public static class_2960 sprite(int colorIndex, boolean half) {
        // Builds ids such as betterinfo:hearts/half_c3. The index is not range-checked here, so it
        // must name an existing sprite.
        String kind = half ? "half" : "full";
        return class_2960.method_60655("betterinfo", "hearts/" + kind + "_c" + colorIndex);
    }
}

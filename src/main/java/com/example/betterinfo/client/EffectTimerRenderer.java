/*
 * Draws a countdown under each status effect icon in the top-right corner: effects are sorted in
 * reverse order, split by category into two rows, and each takes a slot 25 pixels left of the
 * previous one in its row.
 */
package com.example.betterinfo.client;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_4081;
import net.minecraft.class_746;

/**
 * Draws the remaining duration below the beneficial and harmful status effect icons on the HUD.
 */
public final class EffectTimerRenderer {
    private EffectTimerRenderer() {}

    public static void render(class_332 guiGraphics) {
        class_310 mc = class_310.method_1551();
        class_746 player = mc.field_1724;
        // Nothing is drawn without a player, when the field_1842 option is set, or while
        // field_1755 is non-null.
        if (player == null || mc.field_1690.field_1842 || mc.field_1755 != null) {
            return;
        }
        if (player.method_6026().isEmpty()) {
            return;
        }

        List<class_1293> effects = new ArrayList<>(player.method_6026());
        effects.sort(Collections.reverseOrder());

        class_327 font = mc.field_1772;
        int width = guiGraphics.method_51421();
        int beneficialCount = 0;
        int harmfulCount = 0;

        for (class_1293 instance : effects) {
            // Skipped effects take no slot, so later icons in the same row close the gap.
            if (!instance.method_5592()) {
                continue;
            }

            int x = width;
            int y = 1;
            // Beneficial effects fill the top row at y 1, all others sit 26 pixels lower; the
            // second harmful effect lands at width - 50, y 27.
            if (instance.method_5579().comp_349().method_18792() == class_4081.field_18271) {
                beneficialCount++;
                x -= 25 * beneficialCount;
            } else {
                harmfulCount++;
                x -= 25 * harmfulCount;
                y += 26;
            }

            String text = instance.method_48559() ? "\u221e"
                    : formatTime(instance.method_5584());
            int textX = x + 12 - font.method_1727(text) / 2;
            int textY = y + 15;

            guiGraphics.method_51433(font, text, textX, textY, 0xFFFFFFFF, true);
        }
    }

    /** m:ss, seconds padded to two digits. */
    private static String formatTime(int ticks) {
        // 1250 ticks is 62 seconds, giving "1:02"; partial seconds are dropped.
        int totalSeconds = ticks / 20;
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;
        return minutes + ":" + (seconds < 10 ? "0" + seconds : Integer.toString(seconds));
    }
}

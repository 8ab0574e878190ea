package com.example.betterinfo.client;

import net.minecraft.class_10799;
import net.minecraft.class_1657;
import net.minecraft.class_1702;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4174;
import net.minecraft.class_746;

/**
 * Two jobs:
 * 1. Saturation icons drawn over the hunger bar.
 * 2. When the player is holding food, pulsing ghost icons on the hunger
 *    bar show the hunger and saturation that would be restored if the
 *    player starts eating.
 */
public final class FoodOverlayRenderer {

    private static final class_2960 FOOD_FULL =
            class_2960.method_60655("minecraft", "hud/food_full");
    private static final class_2960 FOOD_HALF =
            class_2960.method_60655("minecraft", "hud/food_half");
    // Saturation icons use custom overlays from this mod
    private static final class_2960 SAT_FULL =
            class_2960.method_60655("betterinfo", "hunger/saturation_full");
    private static final class_2960 SAT_HALF =
            class_2960.method_60655("betterinfo", "hunger/saturation_half");

    private FoodOverlayRenderer() {}

    public static void render(class_332 gui) {
        class_310 mc = class_310.method_1551();
        class_746 player = mc.field_1724;
        if (player == null || mc.field_1690.field_1842 || mc.field_1755 != null) {
            return;
        }
        // Either check skips the whole overlay, including the saturation row.
        if (player.method_7325() || player.method_31549().field_7477) {
            return;
        }

        // The hunger bar ends at centerX + 91, on the row y = guiHeight - 39
        int centerX = gui.method_51421() / 2;
        int top = gui.method_51443() - 39;

        class_1702 foodData = player.method_7344();
        int foodLevel = foodData.method_7586();
        float saturation = foodData.method_7589();

        // Saturation row right-aligned with the hunger bar, one icon per
        // two points of saturation.
        for (int i = 0; i < 10; i++) {
            float covered = saturation - i * 2.0f;
            if (covered <= 0) break;
            // Each icon sits 8 px left of the one before, and icon 0 starts 9 px inside the bar's
            // right end.
            int iconX = centerX + 91 - i * 8 - 9;
            class_2960 sprite = covered >= 2.0f ? SAT_FULL : SAT_HALF;
            gui.method_52706(class_10799.field_56883, sprite, iconX, top, 9, 9);
        }

        class_1799 held = heldFood(player);
        if (held == null) return;
        class_4174 food = FoodHelper.getFood(held);
        if (food == null) return;

        // White ghost icons in the hunger bar - "the hunger level this food item will fill"
        int restoredHunger = Math.min(foodLevel + food.comp_2491(), 20);
        int hungerAlpha = whiteAlpha(0.25f + 0.2f * pulse());

        for (int i = 0; i < 10; i++) {
            int iconX = centerX + 91 - i * 8 - 9;
            // Slot i covers hunger points 2i+1 and 2i+2. With foodLevel 7 and a food that restores
            // 4 (so restored is 11), slots 0-2 are skipped because they are already full, slots
            // 3-4 get full ghosts, slot 5 gets a half ghost, and slots from 6 on are skipped.
            int rightHunger = i * 2 + 1;
            boolean currentlyFull = rightHunger < foodLevel;
            boolean wouldFull = rightHunger < restoredHunger;
            boolean wouldHalf = rightHunger == restoredHunger;
            if (currentlyFull || !(wouldFull || wouldHalf)) {
                continue;
            }
            gui.method_52707(class_10799.field_56883, wouldFull ? FOOD_FULL : FOOD_HALF,
                    iconX, top, 9, 9, hungerAlpha);
        }

        // The saturation the game would actually apply - capped by the hunger food restores
        float foodSat = FoodHelper.saturationGained(food);
        float newFoodLevel = foodLevel + food.comp_2491();
        float newSaturation = saturation + foodSat;
        // Keeps saturation from passing the new hunger level: hunger 6 + 4 = 10 and saturation 8 +
        // 6 = 14 > 10, so gained is 2. If saturation is already past the new level, gained is 0
        // and no ghost row is drawn.
        float gained = newSaturation > newFoodLevel
                ? Math.max(newFoodLevel - saturation, 0f)
                : foodSat;
        if (gained <= 0f) {
            return;
        }

        int satAlpha = whiteAlpha(0.3f + 0.3f * pulse());
        // Capped at 20, the most the ten icons can show.
        float projected = Math.min(saturation + gained, 20f);
        for (int i = 0; i < 10; i++) {
            float coveredNew = projected - i * 2.0f;
            if (coveredNew <= 0) {
                break;
            }
            // A slot holding only a half icon still gets a ghost drawn over it.
            if (saturation - i * 2.0f >= 2.0f) {
                continue;   // already drawn opaque by the loop above
            }
            int iconX = centerX + 91 - i * 8 - 9;
            class_2960 sprite = coveredNew >= 2.0f ? SAT_FULL : SAT_HALF;
            gui.method_52707(class_10799.field_56883, sprite, iconX, top, 9, 9, satAlpha);
        }
    }

    /** @return the food item to preview — main hand first, then off hand. */
    private static class_1799 heldFood(class_1657 player) {
        class_1799 main = player.method_6047();
        if (FoodHelper.isFood(main)) {
            return main;
        }
        class_1799 off = player.method_6079();
        if (FoodHelper.isFood(off)) {
            return off;
        }
        return null;
    }

    private static float pulse() {
        // Swings between 0 and 1 about every 1.26 s (2π × 200 ms), following wall-clock time.
        return (float) ((Math.sin(System.currentTimeMillis() / 200.0) + 1.0) / 2.0);
    }

    /** A white sprite tint carrying the given alpha (0..1). */
    private static int whiteAlpha(float alpha) {
        // Alpha goes in the top byte of an ARGB int: 0.5 rounds to 128, giving 0x80FFFFFF. Callers
        // pass at most 0.6.
        return Math.round(alpha * 255) << 24 | 0xFFFFFF;
    }
}

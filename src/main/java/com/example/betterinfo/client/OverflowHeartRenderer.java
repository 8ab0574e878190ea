/*
 * Draws the heart row in layers: health is split into 20-point layers, the layer below fills all
 * ten slots and the partial top layer is painted over it, each tinted by its index. Absorption is
 * drawn as uncoloured hearts on the row above.
 */
package com.example.betterinfo.client;

import net.minecraft.class_10799;
import net.minecraft.class_2960;
import net.minecraft.class_332;

/**
 * Draws health above 20 as stacked, colored heart layers of 20 points each.
 */
public final class OverflowHeartRenderer {

    private static final int SLOTS = 10;
    private static final int LAYER_HP = 20;

    private static final class_2960 V_FULL = mc("hud/heart/full");
    private static final class_2960 V_HALF = mc("hud/heart/half");
    private static final class_2960 V_CONTAINER = mc("hud/heart/container");
    private static final class_2960 ABS_FULL = mc("hud/heart/absorbing_full");
    private static final class_2960 ABS_HALF = mc("hud/heart/absorbing_half");

    private OverflowHeartRenderer() {}

    /**
     * Draws both the health hearts and the absorption hearts,
     * replacing the vanilla heart rendering.
     */
    public static void render(class_332 guiGraphics, int x, int y,
            int currentHealth, int maxHealth, int absorption) {
        drawHealth(guiGraphics, x, y, currentHealth, maxHealth);

        if (absorption > 0) {
            int ay = y - 10;    // row one above
            // Absorption is not layered and stops at ten slots; 5 points gives ceil(2.5) = 3
            // slots, the last one half.
            int slots = Math.min(SLOTS, (int) Math.ceil(absorption / 2.0));
            for (int slot = 0; slot < slots; slot++) {
                int sx = x + slot * 8;
                int sh = absorption - slot * 2;
                blit(guiGraphics, sx, ay, V_CONTAINER);
                blit(guiGraphics, sx, ay, sh >= 2 ? ABS_FULL : ABS_HALF);
            }
        }
    }

    private static void drawHealth(class_332 guiGraphics, int x, int y,
            int currentHealth, int maxHealth) {
        int hp = Math.max(0, currentHealth);
        // For 45 HP, level is 2, background colour 1, foreground colour 2 and fgHp 5, so slots 0
        // and 1 are full and slot 2 half in colour 2 over a full row of colour 1. Exactly 20 HP
        // stays at level 0 with fgHp 20.
        int level = hp <= 0 ? 0 : (hp - 1) / LAYER_HP;     // 0 = vanilla
        int fgColor = level;
        int bgColor = level - 1;
        int fgHp = hp - level * LAYER_HP;   // value of the top layer

        // Slots that get a container while no layer is stacked
        int containerSlots = Math.min(SLOTS, (int) Math.ceil(Math.max(maxHealth, hp) / 2.0));

        for (int slot = 0; slot < SLOTS; slot++) {
            int sx = x + slot * 8;
            boolean inRow = level >= 1 || slot < containerSlots;
            if (!inRow) {
                continue;   // empty slot beyond the containers
            }

            blit(guiGraphics, sx, y, V_CONTAINER);

            // Background layer fills this whole row
            if (level >= 1) {
                blit(guiGraphics, sx, y, fullSprite(bgColor));
            }

            // Foreground layer over the first `fgHp` units
            int slotHp = fgHp - slot * 2;
            if (slotHp >= 2) {
                blit(guiGraphics, sx, y, fullSprite(fgColor));
            } else if (slotHp == 1) {
                blit(guiGraphics, sx, y, halfSprite(fgColor));
            }
        }
    }

    private static class_2960 fullSprite(int colour) {
        // floorMod wraps colours every COUNT levels, so level 10 returns to the vanilla sprite,
        // and maps the level-0 background colour -1 to 9 instead of a negative index.
        int i = Math.floorMod(colour, HeartColors.COUNT);
        return i == 0 ? V_FULL : HeartColors.sprite(i, false);
    }

    private static class_2960 halfSprite(int colour) {
        int i = Math.floorMod(colour, HeartColors.COUNT);
        return i == 0 ? V_HALF : HeartColors.sprite(i, true);
    }

    private static void blit(class_332 guiGraphics, int x, int y, class_2960 sprite) {
        guiGraphics.method_52706(class_10799.field_56883, sprite, x, y, 9, 9);
    }

    private static class_2960 mc(String path) {
        return class_2960.method_60655("minecraft", path);
    }
}

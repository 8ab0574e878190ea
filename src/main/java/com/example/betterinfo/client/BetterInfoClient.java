/*
 * Registers the mod's client hooks once at startup: a tooltip listener that appends hunger and
 * saturation lines to food stacks, and two HUD layers that call FoodOverlayRenderer and
 * EffectTimerRenderer every frame.
 */
package com.example.betterinfo.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_4174;

public class BetterInfoClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        registerFoodTooltips();

        // addLast appends each element after those already registered, so the food overlay draws
        // before the effect timer; the tick counter is ignored.
        HudElementRegistry.addLast(class_2960.method_60655("betterinfo", "food_overlay"),
                (guiGraphics, tickCounter) -> FoodOverlayRenderer.render(guiGraphics));

        HudElementRegistry.addLast(class_2960.method_60655("betterinfo", "effect_timer"),
                (guiGraphics, tickCounter) -> EffectTimerRenderer.render(guiGraphics));
    }

    private static void registerFoodTooltips() {
        ItemTooltipCallback.EVENT.register((stack, context, type, lines) -> {
            if (!FoodHelper.isFood(stack)) {
                return;
            }
            class_4174 food = FoodHelper.getFood(stack);
            // isFood checks two components but getFood reads only one, so a null result is still
            // guarded.
            if (food == null) {
                return;
            }

            lines.add(class_2561.method_43470("Hunger: " + food.comp_2491())
                    .method_27692(class_124.field_1065));
            lines.add(class_2561.method_43470(String.format("Saturation: %.1f",
                            FoodHelper.saturationGained(food)))
                    .method_27692(class_124.field_1065));
        });
    }
}

package com.example.betterinfo.client;

import net.minecraft.class_1799;
import net.minecraft.class_4174;
import net.minecraft.class_9334;

/** Shared logic for deciding if an item is food and how much it restores. */
public final class FoodHelper {
    private FoodHelper() {}

    /** @return {@code true} if the stack reads as food. */
    public static boolean isFood(class_1799 stack) {
        // Both components are required, so a stack with only the food component is not treated as
        // food.
        return stack.method_57826(class_9334.field_50075)
                && stack.method_57826(class_9334.field_53964);
    }

    /** @return the food component, or {@code null} if the stack isn't food. */
    public static class_4174 getFood(class_1799 stack) {
        return stack.method_58694(class_9334.field_50075);
    }

    /**
     * @return the saturation the given food restores.
     */
    public static float saturationGained(class_4174 food) {
        // Returns the raw value; the overlay caps it against the new hunger level itself, while
        // the tooltip shows it uncapped.
        return food.comp_2492();
    }
}

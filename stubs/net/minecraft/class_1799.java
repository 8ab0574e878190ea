// Stand-in for Minecraft's ItemStack (not the game's code).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unchecked")
public final class class_1799 {
    /**
     * Starts empty; a real stack also has its item's default components.
     */
    private final Map<class_9331<?>, Object> components = new HashMap<>();

    public boolean method_57826(class_9331<?> type) { return components.containsKey(type); }

    public <T> T method_58694(class_9331<? extends T> type) { return (T) components.get(type); }

    public <T> T method_57379(class_9331<T> type, T value) { return (T) components.put(type, value); }
}

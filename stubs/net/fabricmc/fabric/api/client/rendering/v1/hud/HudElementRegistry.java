// Stand-in for Fabric API's HudElementRegistry (not Fabric's code).
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_9779;

public interface HudElementRegistry {
    List<HudElement> ELEMENTS = new ArrayList<>();

    static void addLast(class_2960 id, HudElement element) { ELEMENTS.add(element); }

    /** Renders every added element in order, as the game's HUD does each frame. */
    static void render(class_332 context, class_9779 tickCounter) { ELEMENTS.forEach(e -> e.render(context, tickCounter)); }
}

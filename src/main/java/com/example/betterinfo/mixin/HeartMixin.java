/*
 * Takes over heart drawing by running OverflowHeartRenderer at the start of class_329.method_37298
 * and cancelling the rest of that method.
 */
package com.example.betterinfo.mixin;

import com.example.betterinfo.client.OverflowHeartRenderer;

import net.minecraft.class_1657;
import net.minecraft.class_329;
import net.minecraft.class_332;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/*
 * Replaces the vanilla heart rendering with layered hearts for health above 20:
 *
 * HP Layer = floor[(HP - 1) / 20]
 * for 0 < HP <= 20, HP Layer = 0, (base case)
 */

@Mixin(class_329.class)
public class HeartMixin {

    /**
     * Because the injection cancels at HEAD, the vanilla body never runs; the float max health is
     * rounded up, so 19.5 is passed as 20.
     */
    @Inject(method = "method_37298", at = @At("HEAD"), cancellable = true)
    private void betterinfo$overflowHearts(class_332 guiGraphics,
            class_1657 player, int x, int y, int height,
            int offsetHeartIndex, float maxHealth, int currentHealth,
            int displayHealth, int absorptionAmount, boolean renderHighlight,
            CallbackInfo ci) {
        OverflowHeartRenderer.render(guiGraphics, x, y, currentHealth,
                (int) Math.ceil(maxHealth), absorptionAmount);
        ci.cancel();
    }
}

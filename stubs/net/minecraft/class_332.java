// Stand-in for Minecraft's DrawContext (not the game's code).
package net.minecraft;

import com.mojang.blaze3d.pipeline.RenderPipeline;
import java.util.ArrayList;
import java.util.List;

public class class_332 {
    /** One draw call: a sprite id or a text; w and h are 0 for a text, color -1 for an untinted sprite. */
    public record Call(String what, int x, int y, int w, int h, int color) {
    }

    /**
     * Draws are only recorded here; the game's DrawContext renders them.
     */
    public final List<Call> calls = new ArrayList<>();
    private final int width;
    private final int height;

    public class_332(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int method_51421() { return width; }

    public int method_51443() { return height; }

    public void method_51433(class_327 font, String text, int x, int y, int color, boolean shadow) {
        calls.add(new Call(text, x, y, 0, 0, color));
    }

    public void method_52706(RenderPipeline pipeline, class_2960 sprite, int x, int y, int w, int h) {
        method_52707(pipeline, sprite, x, y, w, h, -1);
    }

    public void method_52707(RenderPipeline pipeline, class_2960 sprite, int x, int y, int w, int h, int color) {
        calls.add(new Call(sprite.toString(), x, y, w, h, color));
    }
}

// Example host: plays Fabric Loader and the game on the stand-ins in stubs/, and prints what the mod does.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.*;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public final class ExampleHost {
    /**
     * Runs in an order that must hold: the entrypoints register the mod's listeners and HUD
     * elements, the scene fills the client and player, and only then are the tooltips, HUD and
     * hearts driven.
     */
    public static void main(String[] args) throws Exception {
        // As Fabric Loader does: each client entrypoint, then the client mixins of each config.
        JsonObject mod = json("fabric.mod.json");
        // Each string under entrypoints.client is a class name built with its no-argument
        // constructor; a class that is not a ClientModInitializer fails the cast with
        // ClassCastException.
        for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
            System.out.println("entrypoint " + entrypoint.getAsString());
            ((ClientModInitializer) Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance())
                    .onInitializeClient();
        }
        List<Class<?>> mixins = new ArrayList<>();
        for (JsonElement config : mod.getAsJsonArray("mixins")) {
            JsonObject mixinConfig = json(config.getAsString());
            for (JsonElement name : mixinConfig.getAsJsonArray("client")) {
                // A mixin's class name is the config's package plus the listed name; the classes
                // are only loaded here, and their handlers are called by hand below.
                mixins.add(Class.forName(mixinConfig.get("package").getAsString() + "." + name.getAsString()));
                System.out.println("mixin " + name.getAsString());
            }
        }

        class_746 player = new class_746();
        class_310.method_1551().field_1724 = player;
        // Food 14 and saturation 3.5, while the bread carries nutrition 5 and saturation 6.0; the
        // consumable key's null value still makes method_57826 report it.
        player.method_7344().method_7580(14);
        player.method_7344().method_7581(3.5f);
        class_1799 bread = new class_1799();
        bread.method_57379(class_9334.field_50075, new class_4174(5, 6.0f, false));
        bread.method_57379(class_9334.field_53964, null);
        player.mainHand = bread;
        // Two effects have shown icons and fixed durations, one has -1, which class_1293 treats as
        // infinite, and one hides its icon.
        player.effects.add(effect(class_4081.field_18271, 1800, true));
        player.effects.add(effect(class_4081.field_18272, 900, true));
        player.effects.add(effect(class_4081.field_18273, -1, true));
        player.effects.add(effect(class_4081.field_18271, 600, false));

        // As the game does: the tooltips, one HUD frame, then the hearts.
        for (class_1799 stack : List.of(bread, new class_1799())) {
            List<class_2561> lines = new ArrayList<>();
            ItemTooltipCallback.EVENT.invoker().getTooltip(stack, null, null, lines);
            System.out.println("tooltip of " + (stack == bread ? "bread" : "a stack that is not food") + ":");
            // The cast holds because the stub's class_2561.method_43470 returns a class_5250; a
            // listener adding any other class_2561 would throw ClassCastException here.
            lines.forEach(line -> System.out.println("  " + ((class_5250) line).string + " [" + ((class_5250) line).formatting + "]"));
        }
        class_332 hud = new class_332(427, 240);
        HudElementRegistry.render(hud, null);
        print("HUD frame", hud);

        class_332 hearts = new class_332(427, 240);
        CallbackInfo ci = new CallbackInfo("method_37298", true);
        for (Class<?> mixin : mixins) {
            for (Method handler : mixin.getDeclaredMethods()) {
                Inject inject = handler.getAnnotation(Inject.class);
                // Only @Inject handlers naming method_37298 run; other methods of a mixin are
                // skipped.
                if (inject != null && List.of(inject.method()).contains("method_37298")) {
                    handler.setAccessible(true);
                    // Arguments follow class_329.method_37298 with ci appended: x = 427 / 2 - 91 =
                    // 213 - 91 = 122, y = 240 - 39 = 201, then 4 lines, index -1, max health 60,
                    // health 47 twice, absorption 5 and no blinking.
                    handler.invoke(mixin.getDeclaredConstructor().newInstance(), hearts, player,
                            427 / 2 - 91, 240 - 39, 4, -1, 60f, 47, 47, 5, false, ci);
                }
            }
        }
        print("hearts", hearts);
        // A handler that cancels ci marks the vanilla hearts as skipped.
        System.out.println("vanilla hearts cancelled: " + ci.isCancelled());
    }

    private static JsonObject json(String resource) throws Exception {
        // A missing resource makes getResourceAsStream return null, and the InputStreamReader
        // constructor then throws NullPointerException.
        try (InputStreamReader reader = new InputStreamReader(ExampleHost.class.getResourceAsStream("/" + resource), "UTF-8")) {
            return new JsonParser().parse(reader).getAsJsonObject();
        }
    }

    private static class_1293 effect(class_4081 category, int duration, boolean showIcon) {
        // The type is made once and captured, so every method_5579().comp_349() call returns the
        // same instance.
        class_1291 type = new class_1291(category);
        return new class_1293(() -> type, duration, showIcon);
    }

    private static void print(String title, class_332 context) {
        System.out.println(title + ":");
        for (class_332.Call c : context.calls) {
            // The sprite or text is padded to 34 characters, and the colour is printed as eight
            // hex digits, so an untinted sprite's -1 prints FFFFFFFF.
            System.out.printf("  %-34s at %d,%d size %dx%d colour %08X%n", c.what(), c.x(), c.y(), c.w(), c.h(), c.color());
        }
    }
}

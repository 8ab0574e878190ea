/*
 * Runs the mod's client entrypoint once against the stub game and checks what it records in
 * class_332.calls: tooltip lines added through ItemTooltipCallback, HUD elements rendered through
 * HudElementRegistry, and the HeartMixin handler invoked directly by reflection. The client
 * singleton and the listener and element lists are static and outlive each test. So scene() resets
 * the client's player, field_1842 and screen before every test, and JUnit's per-test instances
 * give each test a fresh player. drawn() flattens calls into "sprite@x,y" strings, which frame()
 * and hearts() return for the assertions.
 */
package com.example.betterinfo;

import static org.junit.jupiter.api.Assertions.*;

import com.example.betterinfo.client.BetterInfoClient;
import com.example.betterinfo.mixin.HeartMixin;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

class BetterInfoTest {
    /**
     * One instance shared by every test, so anything a test sets on it stays set unless scene()
     * resets it.
     */
    static final class_310 CLIENT = class_310.method_1551();
    static final String VANILLA_HEART = "minecraft:hud/heart/";
    static final String MOD_HEART = "betterinfo:hearts/";
    final class_746 player = new class_746();

    /**
     * Runs once for the whole class; what it registers stays in the static event and element lists
     * for every test.
     */
    @BeforeAll
    static void init() {
        new BetterInfoClient().onInitializeClient();
    }

    @BeforeEach
    void scene() {
        // Points the client at this test's own player and undoes field_1842 and screen changes
        // that a test makes inline.
        CLIENT.field_1724 = player;
        CLIENT.field_1690.field_1842 = false;
        CLIENT.field_1755 = null;
    }

    static class_1799 food(int nutrition, float saturation, boolean consumable) {
        class_1799 stack = new class_1799();
        stack.method_57379(class_9334.field_50075, new class_4174(nutrition, saturation, false));
        // The consumable key is stored with a null value; method_57826 only checks that the key is
        // present, so the null still counts.
        if (consumable) {
            stack.method_57379(class_9334.field_53964, null);
        }
        return stack;
    }

    /** What was drawn, as "sprite-or-text@x,y", a tinted (ghost) sprite marked "~". */
    static List<String> drawn(class_332 context) {
        // For example, an untinted saturation sprite gives
        // "betterinfo:hunger/saturation_full@295,201", and the same sprite tinted gives
        // "~betterinfo:hunger/saturation_full@295,201".
        return context.calls.stream().map(c -> (c.color() == -1 ? "" : "~") + c.what() + "@" + c.x() + "," + c.y()).toList();
    }

    /**
     * Sets hunger on the current player, then renders every registered HUD element in order onto a
     * fresh 427 by 240 context, with a null tick counter.
     */
    List<String> frame(int foodLevel, float saturation) {
        player.method_7344().method_7580(foodLevel);
        player.method_7344().method_7581(saturation);
        class_332 context = new class_332(427, 240);
        HudElementRegistry.render(context, null);
        return drawn(context);
    }

    static Method handler() {
        return Arrays.stream(HeartMixin.class.getDeclaredMethods())
                .filter(m -> m.isAnnotationPresent(Inject.class)).findFirst().orElseThrow();
    }

    /** The hearts, as InGameHud.method_37298 at x 100, y 200 runs with HeartMixin applied. */
    static List<String> hearts(int health, float maxHealth, int absorption) throws Exception {
        class_332 context = new class_332(427, 240);
        CallbackInfo ci = new CallbackInfo("method_37298", true);
        Method handler = handler();
        handler.setAccessible(true);
        // Uses a fresh player, 1 line, no regenerating heart, last health equal to health, and no
        // blinking, so only health, max health and absorption vary.
        handler.invoke(new HeartMixin(), context, new class_746(), 100, 200, 1, -1, maxHealth, health, health, absorption, false, ci);
        assertTrue(ci.isCancelled());
        return drawn(context);
    }

    /**
     * The "@" makes the sprite id match whole, so "…/heart/full" does not also count
     * "…/heart/full_c1" or longer ids.
     */
    static long count(List<String> calls, String sprite) {
        return calls.stream().filter(c -> c.startsWith(sprite + "@")).count();
    }

    static JsonObject json(String resource) {
        return new JsonParser().parse(new InputStreamReader(BetterInfoTest.class.getResourceAsStream("/" + resource)))
                .getAsJsonObject();
    }

    @Test
    void foodTooltipShowsHungerAndSaturationInGold() {
        List<String> lines = new ArrayList<>();
        // Consumable food, non-consumable food and an empty stack: only two lines are expected in
        // total, so the last two stacks must add nothing.
        for (class_1799 stack : List.of(food(5, 6.0f, true), food(5, 6.0f, false), new class_1799())) {
            List<class_2561> tooltip = new ArrayList<>();
            ItemTooltipCallback.EVENT.invoker().getTooltip(stack, null, null, tooltip);
            tooltip.forEach(l -> lines.add(((class_5250) l).string + " " + ((class_5250) l).formatting));
        }
        assertEquals(List.of("Hunger: 5 gold", "Saturation: 6.0 gold"), lines);
    }

    @Test
    void saturationIconsFillTheHungerBarFromTheRightUnlessHidden() {
        // With food 20 and saturation 5.0, the icons are two full and one half, stepping 8 pixels
        // left from x 295 (295, 287, 279) on row y 201.
        assertEquals(List.of("betterinfo:hunger/saturation_full@295,201", "betterinfo:hunger/saturation_full@287,201",
                "betterinfo:hunger/saturation_half@279,201"), frame(20, 5.0f));
        // Each of these four cases must draw nothing: field_1842 set, a screen open, spectating,
        // then field_7477 set. Each case is undone before the next.
        player.mainHand = food(5, 6.0f, true);
        CLIENT.field_1690.field_1842 = true;
        assertEquals(List.of(), frame(10, 5.0f));
        CLIENT.field_1690.field_1842 = false;
        CLIENT.field_1755 = new class_437() {};
        assertEquals(List.of(), frame(10, 5.0f));
        CLIENT.field_1755 = null;
        player.spectator = true;
        assertEquals(List.of(), frame(10, 5.0f));
        player.spectator = false;
        player.method_31549().field_7477 = true;
        assertEquals(List.of(), frame(10, 5.0f));
    }

    @Test
    void heldFoodPreviewsTheHungerAndSaturationItWouldRestore() {
        // The main-hand food is not consumable, so only the off-hand food may be previewed; the
        // filter keeps only tinted vanilla hunger sprites.
        player.mainHand = food(5, 6.0f, false);
        player.offHand = food(5, 6.0f, true);
        assertEquals(List.of("~minecraft:hud/food_full@239,201", "~minecraft:hud/food_full@231,201",
                "~minecraft:hud/food_half@223,201"), frame(14, 3.5f).stream().filter(s -> s.startsWith("~minecraft")).toList());
        player.offHand = food(1, 6.0f, true);
        // With food 2 and saturation 1.0, the current half saturation icon is drawn first, then
        // the tinted hunger and saturation previews for nutrition 1.
        assertEquals(List.of("betterinfo:hunger/saturation_half@295,201", "~minecraft:hud/food_half@287,201",
                "~betterinfo:hunger/saturation_full@295,201", "~betterinfo:hunger/saturation_half@287,201"), frame(2, 1.0f));
        player.offHand = new class_1799();
        // With nothing in the off hand, only the current saturation icon remains.
        assertEquals(List.of("betterinfo:hunger/saturation_half@295,201"), frame(2, 1.0f));
    }

    @Test
    void effectTimersSitUnderTheirIconsAndSkipHiddenOnes() {
        class_1291 beneficial = new class_1291(class_4081.field_18271);
        class_1291 harmful = new class_1291(class_4081.field_18272);
        player.effects.addAll(List.of(new class_1293(() -> beneficial, 1800, true),
                new class_1293(() -> harmful, 1300, true), new class_1293(() -> beneficial, -1, true),
                new class_1293(() -> beneficial, 2000, false)));
        // The fourth effect hides its icon and draws no timer; for the rest, 1800 shows as "1:30",
        // 1300 as "1:05" and -1 as the infinity sign.
        assertEquals(List.of("\u221e@411,16", "1:30@377,16", "1:05@402,42"), frame(0, 0f));
    }

    @Test
    void heartsStackColouredLayersPast20AndWrapAfterTen() throws Exception {
        List<String> calls = hearts(15, 18f, 0);
        // Max 18 gives 9 containers, and health 15 gives 7 full hearts plus one half at x 100 + 7
        // * 8 = 156, so 17 calls in all.
        assertEquals(List.of(9L, 7L, 17),
                List.of(count(calls, VANILLA_HEART + "container"), count(calls, VANILLA_HEART + "full"), calls.size()));
        assertTrue(calls.contains(VANILLA_HEART + "half@156,200"));
        calls = hearts(47, 60f, 0);
        assertEquals(List.of(10L, 3L),
                List.of(count(calls, MOD_HEART + "full_c1"), count(calls, MOD_HEART + "full_c2")));
        // Calls 9 to 11 are the fourth heart at x 100 + 3 * 8 = 124: its container, a first-layer
        // full sprite, then a second-layer half sprite drawn over it.
        assertEquals(List.of(VANILLA_HEART + "container@124,200", MOD_HEART + "full_c1@124,200", MOD_HEART + "half_c2@124,200"),
                calls.subList(9, 12));
        calls = hearts(205, 220f, 0);
        assertEquals(List.of(10L, 2L, 1L),
                List.of(count(calls, MOD_HEART + "full_c9"), count(calls, VANILLA_HEART + "full"), count(calls, VANILLA_HEART + "half")));
        // Calls 20 to 25: with absorption 5, each absorbing heart follows its container, two full
        // and one half at x 100, 108, 116, on y 190, ten above the health row.
        assertEquals(List.of(VANILLA_HEART + "container@100,190", VANILLA_HEART + "absorbing_full@100,190",
                VANILLA_HEART + "container@108,190", VANILLA_HEART + "absorbing_full@108,190",
                VANILLA_HEART + "container@116,190", VANILLA_HEART + "absorbing_half@116,190"),
                hearts(20, 20f, 5).subList(20, 26));
    }

    @Test
    void heartHandlerMatchesTheVanillaMethodItReplaces() throws Exception {
        Class<?>[] params = handler().getParameterTypes();
        // Dropping the trailing CallbackInfo must leave exactly class_329.method_37298's parameter
        // types; otherwise getDeclaredMethod throws NoSuchMethodException and the test fails.
        class_329.class.getDeclaredMethod("method_37298", Arrays.copyOf(params, params.length - 1));
        assertEquals(CallbackInfo.class, params[params.length - 1]);
        assertArrayEquals(new String[] {"method_37298"}, handler().getAnnotation(Inject.class).method());
    }

    @Test
    void fabricReachesTheModAndEverySpriteItDrawsExists() throws Exception {
        JsonObject mod = json("fabric.mod.json");
        // Checks that the first client entrypoint and the first mixin named in the configs resolve
        // to this mod's classes.
        assertEquals(BetterInfoClient.class.getName(), mod.getAsJsonObject("entrypoints").getAsJsonArray("client").get(0).getAsString());
        JsonObject mixins = json(mod.getAsJsonArray("mixins").get(0).getAsString());
        assertEquals(HeartMixin.class, Class.forName(mixins.get("package").getAsString() + "."
                + mixins.getAsJsonArray("client").get(0).getAsString()));

        // Gathers calls from one HUD frame and ten heart calls with health layer * 20 + 1 over max
        // 20 (21, 41, … 201). Together these are expected to reach 20 distinct mod sprites.
        List<String> calls = new ArrayList<>(frame(0, 3f));
        for (int layer = 1; layer <= 10; layer++) {
            calls.addAll(hearts(layer * 20 + 1, 20f, 0));
        }
        // substring(11, …) drops the 11-character "betterinfo:" prefix and keeps the id up to the
        // "@".
        List<String> sprites = calls.stream().filter(c -> c.startsWith("betterinfo:")).map(c -> c.substring(11, c.indexOf('@'))).distinct().toList();
        assertEquals(20, sprites.size());
        for (String sprite : sprites) {
            assertNotNull(getClass().getResource("/assets/betterinfo/textures/gui/sprites/" + sprite + ".png"), sprite);
        }
    }
}

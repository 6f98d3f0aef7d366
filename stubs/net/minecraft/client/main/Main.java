// Stand-in for the game's start: it loads the mods through fabric.mod.json, as the loader does,
// then plays one short session with the quarry on the stand-in's world, player and client.
package net.minecraft.client.main;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.*;

public class Main {
    private static boolean loaded;

    // The lang file, then each main entrypoint, then each client entrypoint.
    public static synchronized void loadMods() throws Exception {
        if (loaded) return;
        loaded = true;
        JsonObject mod = read("/fabric.mod.json");
        read("/assets/" + mod.get("id").getAsString() + "/lang/en_us.json").entrySet().forEach(e -> class_5250.LANG.put(e.getKey(), e.getValue().getAsString()));
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        for (JsonElement name : entrypoints.getAsJsonArray("main")) ((ModInitializer) Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
        for (JsonElement name : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()).onInitializeClient();
    }

    private static JsonObject read(String resource) throws Exception {
        try (Reader reader = new InputStreamReader(Main.class.getResourceAsStream(resource), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    public static void main(String[] args) throws Exception {
        loadMods();
        int ticks = args.length > 1 ? Integer.parseInt(args[1]) : 300;

        // Bedrock at y 0, stone at 1 to 3, dirt at 4, and the quarry on top at 5.
        class_3218 world = new class_3218(0);
        for (int i = 0; i < 17 * 17 * 5; i++) {
            class_2248 block = i < 289 ? class_2246.field_9987 : i < 289 * 4 ? class_2246.field_10340 : class_2246.field_10566;
            world.setBlockState(new class_2338(i % 17 - 8, i / 289, i / 17 % 17 - 8), block.method_9564());
        }
        class_2338 pos = new class_2338(0, 5, 0);
        world.setBlockState(pos, class_7923.field_41175.get(id("lethysquarry:quarry")).method_9564());

        // The player uses the quarry and shift-clicks coal and the bit from hotbar slots 0 and 1.
        class_1657 player = new class_1657();
        player.field_7514.method_5447(0, new class_1799(class_1802.field_8713, 8));
        player.field_7514.method_5447(1, new class_1799(class_7923.field_41178.get(id(args.length > 0 ? args[0] : "lethysquarry:iron_drill_bit")), 1));
        world.method_8320(pos).onUse(world, pos, player);
        class_1703 server = player.field_7512;
        class_465<?> screen = class_3929.open(server.type, server.field_7763, new class_1657().field_7514, ((class_3908) world.method_8321(pos)).method_5476());
        screen.init(new class_310(new class_636(player)), 427, 240);
        server.method_7601(player, 47);
        server.method_7601(player, 48);

        // The player's handler syncs before the block entities tick, as in the game.
        for (int i = 0; i < ticks; i++) {
            sync(server, screen.getHandler());
            world.tick();
        }
        render(screen).forEach(System.out::println);
        System.out.println("outputs:");
        for (int slot = 2; slot <= 10; slot++) {
            class_1799 stack = ((class_1263) world.method_8321(pos)).method_5438(slot);
            if (!stack.method_7960()) System.out.println("  " + class_7923.field_41178.getId(stack.method_7909()) + " x" + stack.method_7947());
        }
    }

    private static class_2960 id(String id) {
        return class_2960.method_60655(id.substring(0, id.indexOf(':')), id.substring(id.indexOf(':') + 1));
    }

    private static void sync(class_1703 server, class_1703 client) {
        for (int i = 0; i < server.properties.method_17389(); i++) client.method_7606(i, server.properties.method_17390(i));
    }

    public static List<String> render(class_465<?> screen) {
        class_332 context = new class_332();
        screen.method_25394(context, 0, 0, 0);
        return context.lines;
    }
}

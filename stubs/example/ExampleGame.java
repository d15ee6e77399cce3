// Stand-in for the game and Fabric Loader: it plays the host's part only. It loads the mod from
// fabric.mod.json, gives the player the totems named as SLOT:COUNT arguments (slot 40 is the
// offhand), draws one HUD frame and the config screen, closes it, and runs the data generator.
package example;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_746;
import net.minecraft.class_9779;

public class ExampleGame {
    public static void main(String[] args) throws Exception {
        JsonObject entrypoints;
        try (Reader reader = new InputStreamReader(ExampleGame.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        ((ModInitializer) create(entrypoints, "main")).onInitialize();
        ((ClientModInitializer) create(entrypoints, "client")).onInitializeClient();

        class_310 client = class_310.method_1551();
        client.method_22683().scaledWidth = 640;
        client.method_22683().scaledHeight = 360;
        client.field_1724 = new class_746();
        for (String arg : args) {
            String[] slotAndCount = arg.split(":");
            client.field_1724.method_31548().set(Integer.parseInt(slotAndCount[0]),
                    new class_1799(class_1802.field_8288, Integer.parseInt(slotAndCount[1])));
        }

        class_332 hud = new class_332();
        HudRenderCallback.EVENT.invoker().onHudRender(hud, new class_9779() {});
        print("HUD", hud.lines);

        // Passes null as the parent, whereas Mod Menu passes its own mods screen.
        class_437 screen = ((ModMenuApi) create(entrypoints, "modmenu")).getModConfigScreenFactory().create(null);
        client.method_1507(screen);
        class_332 gui = new class_332();
        screen.method_25394(gui, 0, 0, 0f);
        print("Config screen", gui.lines);

        // Esc closes the screen, which saves.
        screen.method_25419();
        try (Stream<Path> files = Files.list(FabricLoader.getInstance().getConfigDir())) {
            files.forEach(file -> System.out.println("Config saved: " + file));
        }

        FabricDataGenerator generator = new FabricDataGenerator();
        ((DataGeneratorEntrypoint) create(entrypoints, "fabric-datagen")).onInitializeDataGenerator(generator);
        System.out.println("Data packs: " + generator.packs.size());
    }

    private static Object create(JsonObject entrypoints, String key) throws ReflectiveOperationException {
        // Only the first class under each key is made, by its no-argument constructor, whereas
        // Fabric Loader runs every entrypoint listed.
        String className = entrypoints.getAsJsonArray(key).get(0).getAsString();
        return Class.forName(className).getConstructor().newInstance();
    }

    private static void print(String heading, List<String> lines) {
        System.out.println(heading + ":");
        lines.forEach(line -> System.out.println("  " + line));
    }
}

/*
 * Checks the mod's start-up: every class named in fabric.mod.json's entrypoints must exist and
 * implement the interface for its key, initialising the main entrypoint must read the JSON config
 * or write the defaults when there is none, and the data generator entrypoint must make exactly
 * one pack. Each test starts with no config file on disk, so the path that writes the defaults is
 * the first one taken.
 */
package net.belvivik;

import static org.junit.jupiter.api.Assertions.*;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.belvivik.client.MainDataGenerator;
import net.belvivik.config.ConfigManager;
import net.belvivik.config.ModConfig;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.loader.api.FabricLoader;

class StartTest {
    private final Path file = FabricLoader.getInstance().getConfigDir().resolve("totemcounter.json");

    @BeforeEach
    void noConfigFile() throws Exception {
        Files.deleteIfExists(file);
    }

    @Test
    void entrypointsImplementTheirInterfaces() throws Exception {
        JsonObject entrypoints;
        try (Reader reader = new InputStreamReader(getClass().getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        Map<String, Class<?>> interfaces = Map.of("main", ModInitializer.class, "client", ClientModInitializer.class,
                "fabric-datagen", DataGeneratorEntrypoint.class, "modmenu", ModMenuApi.class);
        // Exactly these four keys must appear, so an extra or missing entrypoint kind fails here
        // before any class is checked.
        assertEquals(interfaces.keySet(), entrypoints.keySet());
        interfaces.forEach((key, type) -> entrypoints.getAsJsonArray(key).forEach(name -> {
            try {
                // Each class listed under a key is loaded by name and must be assignable to that
                // key's interface; the key is the failure message.
                assertTrue(type.isAssignableFrom(Class.forName(name.getAsString())), key);
            } catch (ClassNotFoundException e) {
                fail(e);
            }
        }));
    }

    @Test
    void initializeTakesTheFileOrWritesTheDefaults() throws Exception {
        new Main().onInitialize();
        assertEquals(new ModConfig().lowTotems, ConfigManager.getConfig().lowTotems);
        // Pretty printing puts a space after the colon, and this match relies on it.
        assertTrue(Files.readString(file).contains("\"position\": \"TOP_HOTBAR\""));

        Files.writeString(file, "{\"lowTotems\": 3, \"position\": \"TOP_LEFT\", \"countOffhand\": false}");
        new Main().onInitialize();
        ModConfig config = ConfigManager.getConfig();
        assertEquals(3, config.lowTotems);
        assertEquals(ModConfig.Position.TOP_LEFT, config.position);
        assertFalse(config.countOffhand);
        // size is absent from the file, so it keeps what the no-argument ModConfig constructor
        // gave, since Gson fills fields on an instance built that way.
        assertEquals(1.0f, config.size);
    }

    @Test
    void brokenFileKeepsTheDefaults() throws Exception {
        // The folder may not exist yet when this test runs first, and writeString does not create
        // it.
        Files.createDirectories(file.getParent());
        Files.writeString(file, "{\"lowTotems\": \"many\"");
        new Main().onInitialize();
        assertEquals(9, ConfigManager.getConfig().lowTotems);
        // A failed read leaves the file as it was; only a missing file gets the defaults written.
        assertEquals("{\"lowTotems\": \"many\"", Files.readString(file));
    }

    @Test
    void dataGeneratorMakesOnePack() {
        FabricDataGenerator generator = new FabricDataGenerator();
        new MainDataGenerator().onInitializeDataGenerator(generator);
        assertEquals(1, generator.packs.size());
    }
}

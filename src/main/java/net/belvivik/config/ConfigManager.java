package net.belvivik.config;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Holds the one config object that the HUD and the config screen share, kept as JSON in the
 * game's config folder.
 */
public class ConfigManager {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static ModConfig config = new ModConfig();

    private static Path file() {
        return FabricLoader.getInstance().getConfigDir().resolve("totemcounter.json");
    }

    /**
     * A missing file is written with the defaults. An unreadable one leaves the defaults in use
     * and untouched on disk.
     */
    public static void load() {
        config = new ModConfig();
        Path file = file();
        if (Files.notExists(file)) {
            save();
            return;
        }
        try (Reader reader = Files.newBufferedReader(file)) {
            ModConfig read = GSON.fromJson(reader, ModConfig.class);
            // An empty file reads as null.
            if (read != null) config = read;
        } catch (IOException | JsonParseException e) {
            System.err.println("Totem Counter: cannot read " + file + ", using defaults: " + e.getMessage());
        }
    }

    public static void save() {
        Path file = file();
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, GSON.toJson(config));
        } catch (IOException e) {
            System.err.println("Totem Counter: cannot write " + file + ": " + e.getMessage());
        }
    }

    public static ModConfig getConfig() {
        return config;
    }

    public static void setConfig(ModConfig config) {
        ConfigManager.config = config;
    }
}

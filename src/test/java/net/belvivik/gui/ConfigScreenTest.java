/*
 * Exercises the config screen the way Mod Menu opens it: the factory builds it with a parent, the
 * client installs it and initialises it at 640 by 360, and the tests press its widgets, type into
 * its fields, and read back both the recorded drawing and the shared ConfigManager object. Edits
 * reach that shared object at once, and the file is written when the screen closes by Esc or Done.
 */
package net.belvivik.gui;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.belvivik.client.MainClient;
import net.belvivik.config.ConfigManager;
import net.belvivik.config.ModConfig;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_437;
import net.minecraft.class_746;

/** The screen opened as Mod Menu does it, on a 640 x 360 scaled window. */
class ConfigScreenTest {
    private static final class_310 client = class_310.method_1551();
    private static final Path file = FabricLoader.getInstance().getConfigDir().resolve("totemcounter.json");
    /**
     * An empty anonymous screen, kept so the tests can check that closing returns to this exact
     * instance.
     */
    private final class_437 parent = new class_437(class_2561.method_43470("Mods")) {};
    private class_437 screen;

    @BeforeAll
    static void startClient() {
        client.method_22683().scaledWidth = 640;
        client.method_22683().scaledHeight = 360;
        new MainClient().onInitializeClient();
    }

    @BeforeEach
    void openWithDefaults() throws Exception {
        Files.deleteIfExists(file);
        ConfigManager.setConfig(new ModConfig());
        open();
    }

    private void open() {
        screen = new ModMenuApiImpl().getModConfigScreenFactory().create(parent);
        // method_1507 also calls init with the window's scaled size, so the widgets exist only
        // after this.
        client.method_1507(screen);
    }

    private class_339 control(String name) {
        // Matches by message prefix, so "Count Offhand" finds the button whatever its ON or OFF
        // suffix; the first match wins, and no match throws NoSuchElementException.
        return screen.children.stream().filter(c -> c.getMessage().getString().startsWith(name)).findFirst().orElseThrow();
    }

    private List<String> render() {
        class_332 context = new class_332();
        screen.method_25394(context, 0, 0, 0f);
        return context.lines;
    }

    private String line(String drawn) {
        return render().stream().filter(l -> l.startsWith(drawn)).findFirst().orElseThrow(() -> new AssertionError(drawn));
    }

    @Test
    void drawsLabelsControlsAndTooltips() {
        for (String drawn : List.of("text \"Totem Counter Configuration\"", "text \"Low Totems Threshold:\"",
                "text \"HUD Scale (0.1 - 10.0):\"", "button \"Count Offhand: ON\"", "button \"Hide on Zero: OFF\"",
                "field \"9\"", "button \"Position: top hotbar\"", "field \"1.0\"", "button \"Show Totem Icon: ON\"",
                "button \"Color Mode: dynamic\"", "button \"Text Shadow: ON\"", "button \"Restore Defaults\"", "button \"Done\"")) {
            line(drawn);
        }
        // Each header sits 15 above its section's first row.
        Map.of("HUD Behavior", "Count Offhand", "HUD Appearance", "Position", "Text Styling", "Color Mode").forEach((header, first) ->
                assertTrue(line("text \"" + header + "\"").contains("," + (control(first).y - 15) + ".0 "), header));
        // Each of the first eight children must carry a tooltip, and subList throws if there are
        // fewer than eight.
        screen.children.subList(0, 8).forEach(c -> assertNotNull(c.getTooltip(), c.getMessage().getString()));
    }

    @Test
    void togglesFlipTheirSettings() {
        Map<String, Predicate<ModConfig>> toggles = Map.of("Count Offhand", c -> c.countOffhand,
                "Hide on Zero", c -> c.hideOnZero, "Show Totem Icon", c -> c.showTotemIcon, "Text Shadow", c -> c.showTextShadow);
        toggles.forEach((name, setting) -> {
            boolean before = setting.test(ConfigManager.getConfig());
            control(name).press();
            assertEquals(!before, setting.test(ConfigManager.getConfig()), name);
            // The label flips too, so a setting that was on now reads OFF.
            assertEquals(name + (before ? ": OFF" : ": ON"), control(name).getMessage().getString());
        });
    }

    @Test
    void positionAndColorModeCycleAndWrap() {
        class_339 position = control("Position");
        position.press();
        assertEquals(ModConfig.Position.LEFT_HOTBAR, ConfigManager.getConfig().position);
        assertEquals("Position: left hotbar", position.getMessage().getString());
        // One press plus length minus one more makes a full cycle, so the label must come back to
        // the start; the seven positions listed in the HUD test, for example, take seven presses.
        for (int i = 1; i < ModConfig.Position.values().length; i++) position.press();
        assertEquals("Position: top hotbar", position.getMessage().getString());

        class_339 colorMode = control("Color Mode");
        colorMode.press();
        assertEquals("Color Mode: white", colorMode.getMessage().getString());
        for (int i = 1; i < ModConfig.ColorMode.values().length; i++) colorMode.press();
        assertEquals(ModConfig.ColorMode.DYNAMIC, ConfigManager.getConfig().colorMode);
    }

    @Test
    void fieldsKeepTheLastGoodValue() {
        class_342 lowTotems = (class_342) control("Low Totems Threshold");
        // A negative number is accepted, and the empty text that follows is rejected without
        // clearing it, so -2 stays.
        lowTotems.method_1852("-2");
        lowTotems.method_1852("");
        assertEquals(-2, ConfigManager.getConfig().lowTotems);

        class_342 size = (class_342) control("Size");
        size.method_1852("2.5");
        // 0.05 and 10.5 lie outside the 0.1 to 10.0 range shown in the label, and "big" is not a
        // number, so none of them replaces 2.5.
        for (String rejected : List.of("0.05", "10.5", "big")) size.method_1852(rejected);
        assertEquals(2.5f, ConfigManager.getConfig().size);
    }

    @Test
    void changeReachesTheHudBeforeAnySave() {
        client.field_1724 = new class_746();
        client.field_1724.method_31548().set(0, new class_1799(class_1802.field_8288, 2));
        control("Color Mode").press();
        class_332 hud = new class_332();
        HudRenderCallback.EVENT.invoker().onHudRender(hud, null);
        // Index 1 is the count line after the icon; white after one press shows that the HUD reads
        // the live object.
        assertTrue(hud.lines.get(1).startsWith("text \"2\" ffffffff "), hud.lines.get(1));
        // The file was deleted before the test, so its absence proves the press did not save.
        assertFalse(Files.exists(file));
    }

    @Test
    void restoreDefaultsShowsThemAndKeepsLaterEdits() {
        ModConfig edited = new ModConfig();
        edited.countOffhand = false;
        edited.lowTotems = 3;
        ConfigManager.setConfig(edited);
        open();
        // The defaults must show in the widgets at once, not only in the config.
        control("Restore Defaults").press();
        line("button \"Count Offhand: ON\"");
        line("field \"9\"");

        control("Hide on Zero").press();
        control("Done").press();
        // Reloading from disk shows that Done saved both the restored defaults and the edit made
        // after them.
        ConfigManager.load();
        ModConfig saved = ConfigManager.getConfig();
        assertTrue(saved.hideOnZero);
        assertTrue(saved.countOffhand);
        assertEquals(9, saved.lowTotems);
    }

    @Test
    void doneAndEscSaveAndReturnToTheParent() {
        ((class_342) control("Low Totems Threshold")).method_1852("4");
        // method_25419 is the close path Esc takes; it must save and put the parent back.
        screen.method_25419();
        assertSame(parent, client.currentScreen);
        ConfigManager.load();
        assertEquals(4, ConfigManager.getConfig().lowTotems);

        open();
        ((class_342) control("Low Totems Threshold")).method_1852("5");
        control("Done").press();
        assertSame(parent, client.currentScreen);
        ConfigManager.load();
        assertEquals(5, ConfigManager.getConfig().lowTotems);
    }
}

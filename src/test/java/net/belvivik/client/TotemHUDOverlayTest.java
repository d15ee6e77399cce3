/*
 * Drives the HUD overlay frame by frame through the registered HudRenderCallback listeners and
 * compares the recorded draw lines with exact strings, each giving what was drawn, its colour as
 * ARGB hex, its position after the matrix, and the scale. The config object is shared through
 * ConfigManager, so tests change its fields between frames and the next frame picks them up. Each
 * test begins with default settings, an empty inventory and the HUD shown.
 */
package net.belvivik.client;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;

import org.joml.Matrix3x2f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.belvivik.config.ConfigManager;
import net.belvivik.config.ModConfig;
import net.belvivik.config.ModConfig.ColorMode;
import net.belvivik.config.ModConfig.Position;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_746;

/** 640 x 360 scaled window; with the icon, the box is 16 x 26 at size 1. */
class TotemHUDOverlayTest {
    private static final class_310 client = class_310.method_1551();
    private static final String ICON = "item 1 totem_of_undying at ";
    private ModConfig config;

    @BeforeAll
    static void registerOverlay() {
        client.method_22683().scaledWidth = 640;
        client.method_22683().scaledHeight = 360;
        // Runs once per class, because each further run appends listeners to the static EVENT and
        // would repeat the drawing in every frame.
        new MainClient().onInitializeClient();
    }

    @BeforeEach
    void reset() {
        config = new ModConfig();
        ConfigManager.setConfig(config);
        client.field_1724 = new class_746();
        client.field_1690.field_1842 = false;
    }

    private void give(int slot, class_1792 item, int count) {
        client.field_1724.method_31548().set(slot, new class_1799(item, count));
    }

    /** One HUD frame as the game fires it; every frame must leave the matrix stack as it was. */
    private List<String> frame() {
        class_332 context = new class_332();
        HudRenderCallback.EVENT.invoker().onHudRender(context, null);
        // JOML throws when popping past the bottom of the stack, so this passes only if every push
        // in the frame was popped; the next line also requires the base matrix to be back at
        // identity.
        assertThrows(IllegalStateException.class, context.method_51448()::popMatrix, "unpaired push");
        assertEquals(new Matrix3x2f(), new Matrix3x2f(context.method_51448()));
        return context.lines;
    }

    private String count() {
        List<String> lines = frame();
        // The count text is drawn after the icon, so it is the last line.
        return lines.get(lines.size() - 1);
    }

    @Test
    void countsEveryTotemStack() {
        give(0, class_1802.field_8288, 2);
        give(1, new class_1792("stone"), 4);
        give(35, class_1802.field_8288, 3);
        give(40, class_1802.field_8288, 1);
        // 2 + 3 + 1 totems from slots 0, 35 and 40 make 6, the stone is not counted, and without
        // slot 40 it drops to 5; 317 equals 320, the middle of the 640-wide window, less half of
        // the 6 that class_327 gives one character.
        assertEquals("text \"6\" ffff5555 shadow at 317.0,311.0 scale 1.00", count());
        config.countOffhand = false;
        assertEquals("text \"5\" ffff5555 shadow at 317.0,311.0 scale 1.00", count());
    }

    @Test
    void zeroIsHiddenOrGray() {
        config.hideOnZero = true;
        assertEquals(List.of(), frame());
        config.hideOnZero = false;
        assertEquals("text \"0\" ffaaaaaa shadow at 317.0,311.0 scale 1.00", count());
    }

    @Test
    void colourFollowsModeAndLowTotems() {
        give(0, class_1802.field_8288, 9);
        assertTrue(count().startsWith("text \"9\" ffff5555 "));
        give(1, class_1802.field_8288, 1);
        // 9 equals the default threshold and stays red; 10 is above it and turns green.
        assertTrue(count().startsWith("text \"10\" ff55ff55 "));
        Map.of(ColorMode.WHITE, "ffffffff", ColorMode.GOLD, "ffffd700", ColorMode.AQUA, "ff55ffff").forEach((mode, hex) -> {
            config.colorMode = mode;
            assertTrue(count().startsWith("text \"10\" " + hex + " "), mode.name());
        });
    }

    @Test
    void layoutFollowsPositionIconSizeAndShadow() {
        give(40, class_1802.field_8288, 1);
        Map<Position, String> places = Map.of(Position.TOP_HOTBAR, "312.0,294.0", Position.LEFT_HOTBAR, "208.0,332.0",
                Position.RIGHT_HOTBAR, "416.0,332.0", Position.TOP_LEFT, "5.0,5.0", Position.TOP_RIGHT, "619.0,5.0",
                Position.BOTTOM_LEFT, "5.0,329.0", Position.BOTTOM_RIGHT, "619.0,329.0");
        places.forEach((position, at) -> {
            config.position = position;
            assertEquals(ICON + at + " scale 1.00", frame().get(0), position.name());
        });

        config.position = Position.TOP_HOTBAR;
        config.size = 1.5f;
        assertEquals(List.of(ICON + "308.0,281.0 scale 1.50",
                "text \"1\" ffff5555 shadow at 315.5,306.5 scale 1.50"), frame());

        config.size = 1.0f;
        config.position = Position.LEFT_HOTBAR;
        config.showTotemIcon = false;
        config.showTextShadow = false;
        // With no icon there is a single line, and it carries no shadow flag.
        assertEquals(List.of("text \"1\" ffff5555 at 218.0,349.0 scale 1.00"), frame());
    }

    @Test
    void nothingWhileHudHiddenOrWithoutPlayer() {
        client.field_1690.field_1842 = true;
        assertEquals(List.of(), frame());
        client.field_1690.field_1842 = false;
        // A missing player must skip the frame rather than fail.
        client.field_1724 = null;
        assertEquals(List.of(), frame());
    }
}

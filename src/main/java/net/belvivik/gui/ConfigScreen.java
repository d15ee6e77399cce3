/*
 * Settings screen that edits ModConfig in place: toggles, cycling buttons and text fields write
 * straight into the config object fetched in method_25426. On Done or method_25419 the screen
 * calls ConfigManager.save and returns to parent. Section headings and field labels are drawn in
 * method_25394 at fixed y values that line up with the widget rows laid out in method_25426.
 * Background and text drawing go through reflection, trying one signature and then another, and
 * any failure skips that piece.
 */
package net.belvivik.gui;

import java.lang.reflect.Method;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.belvivik.config.ConfigManager;
import net.belvivik.config.ModConfig;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5676;
import net.minecraft.class_7919;

@Environment(EnvType.CLIENT)
public class ConfigScreen extends class_437 {
    /**
     * Made the current screen again on Done and on close.
     */
    private final class_437 parent;
    private ModConfig config;
    private class_342 lowTotemsField;
    private class_342 sizeField;

    public ConfigScreen(class_437 parent) {
        super(class_2561.method_43470("Totem Counter Configuration").method_27692(class_124.field_1067));
        this.parent = parent;
        // Read again at the start of method_25426, so this value matters only until the first
        // init.
        this.config = ConfigManager.getConfig();
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // Taken anew on each init, since Restore Defaults installs a new instance.
        this.config = ConfigManager.getConfig();
        int centerX = this.field_22789 / 2;
        int btnWidth = 200;
        int fieldWidth = 50;
        
        // Row y values are 60 Count Offhand, 84 Hide on Zero, 108 threshold field, 153 Position,
        // 177 size field, 201 Show Totem Icon, 246 Color Mode and 270 Text Shadow. The headings at
        // 45, 138 and 231 and the labels at 113 and 182 in method_25394 are hard-coded to match,
        // so changing an increment means moving those too.
        int y = 45;
        
        // --- HUD BEHAVIOR ---
        y += 15;
        // Each toggle callback assigns the new value straight to config, so edits live in memory
        // at once and are written only by the save on Done or close.
        this.method_37063(class_5676.method_32614(config.countOffhand)
            .method_32618(value -> class_7919.method_47407(class_2561.method_43470("Whether to include the totem held in your offhand in the total count.")))
            .method_32617(centerX - btnWidth / 2, y, btnWidth, 20, class_2561.method_43470("Count Offhand"), 
                (button, value) -> config.countOffhand = value));
        
        y += 24;
        this.method_37063(class_5676.method_32614(config.hideOnZero)
            .method_32618(value -> class_7919.method_47407(class_2561.method_43470("Don't show the counter when you have zero totems in your inventory.")))
            .method_32617(centerX - btnWidth / 2, y, btnWidth, 20, class_2561.method_43470("Hide on Zero"), 
                (button, value) -> config.hideOnZero = value));

        y += 24;
        this.lowTotemsField = new class_342(this.field_22793, centerX + 40, y, fieldWidth, 20, class_2561.method_43470("Low Totems Threshold"));
        this.lowTotemsField.method_1852(String.valueOf(config.lowTotems));
        this.lowTotemsField.method_47400(class_7919.method_47407(class_2561.method_43470("The number of totems at which the counter text will turn red.")));
        // Text that is not a whole number, including empty text, leaves lowTotems at its last
        // parsed value. Any int is accepted, so 0 or a negative threshold means DYNAMIC mode never
        // shows red for a nonzero count.
        this.lowTotemsField.method_1863(s -> {
            try { config.lowTotems = Integer.parseInt(s); } catch (NumberFormatException ignored) {}
        });
        this.method_37063(this.lowTotemsField);

        // --- HUD APPEARANCE ---
        y += 45;
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Position: " + config.position.toString()), button -> {
            // Wraps past the last constant: from BOTTOM_RIGHT, ordinal 6, (6 + 1) % 7 gives 0,
            // which is TOP_HOTBAR. The label is rewritten in place because the button is not
            // rebuilt.
            int next = (config.position.ordinal() + 1) % ModConfig.Position.values().length;
            config.position = ModConfig.Position.values()[next];
            button.method_25355(class_2561.method_43470("Position: " + config.position.toString()));
        }).method_46434(centerX - btnWidth / 2, y, btnWidth, 20)
          .method_46436(class_7919.method_47407(class_2561.method_43470("Change where the totem counter is displayed on your screen.")))
          .method_46431());

        y += 24;
        this.sizeField = new class_342(this.field_22793, centerX + 40, y, fieldWidth, 20, class_2561.method_43470("Size"));
        this.sizeField.method_1852(String.valueOf(config.size));
        this.sizeField.method_47400(class_7919.method_47407(class_2561.method_43470("Adjust the scale of the totem counter HUD (Recommended: 0.5 - 2.5).")));
        // Only values from 0.1 to 10 inclusive are applied; 0.05 or 12 parse but leave size
        // unchanged, as does unparsable text, so the field can show a value the config does not
        // hold.
        this.sizeField.method_1863(s -> {
            try {
                float val = Float.parseFloat(s);
                if (val >= 0.1f && val <= 10.0f) config.size = val;
            } catch (NumberFormatException ignored) {}
        });
        this.method_37063(this.sizeField);

        y += 24;
        this.method_37063(class_5676.method_32614(config.showTotemIcon)
            .method_32618(value -> class_7919.method_47407(class_2561.method_43470("Toggle visibility of the Totem of Undying icon next to the count.")))
            .method_32617(centerX - btnWidth / 2, y, btnWidth, 20, class_2561.method_43470("Show Totem Icon"), 
                (button, value) -> config.showTotemIcon = value));

        // --- TEXT CONFIG ---
        y += 45;
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Color Mode: " + config.colorMode.toString()), button -> {
            // Same wrap-around cycling as Position, over four modes, so AQUA goes back to DYNAMIC.
            int next = (config.colorMode.ordinal() + 1) % ModConfig.ColorMode.values().length;
            config.colorMode = ModConfig.ColorMode.values()[next];
            button.method_25355(class_2561.method_43470("Color Mode: " + config.colorMode.toString()));
        }).method_46434(centerX - btnWidth / 2, y, btnWidth, 20)
          .method_46436(class_7919.method_47407(class_2561.method_43470("Choose between dynamic colors (based on count) or fixed colors.")))
          .method_46431());

        y += 24;
        this.method_37063(class_5676.method_32614(config.showTextShadow)
            .method_32618(value -> class_7919.method_47407(class_2561.method_43470("Toggle the shadow effect behind the counter text for better readability.")))
            .method_32617(centerX - btnWidth / 2, y, btnWidth, 20, class_2561.method_43470("Text Shadow"), 
                (button, value) -> config.showTextShadow = value));

        // --- BOTTOM BUTTONS ---
        y = this.field_22790 - 30;
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Restore Defaults"), button -> {
            // Defaults are installed but not saved here; they persist only through Done or
            // closing.
            ConfigManager.setConfig(new ModConfig());
            this.method_41843(); // Refresh screen
        }).method_46434(centerX - 100 - 2, y, 100, 20).method_46431());
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Done"), button -> {
            // Saves before switching back; method_25419 repeats the same pair for the other way of
            // leaving.
            ConfigManager.save();
            this.field_22787.method_1507(this.parent);
        }).method_46434(centerX + 2, y, 100, 20).method_46431());
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Background first, then super draws the widgets, then headings go on top so nothing
        // covers them.
        this.renderBackgroundSafe(context, mouseX, mouseY, delta);
        super.method_25394(context, mouseX, mouseY, delta);
        
        this.drawCenteredTextSafe(context, this.field_22785, this.field_22789 / 2, 12, 0xFFFFFFFF);
        
        int centerX = this.field_22789 / 2;
        this.drawCenteredTextSafe(context, class_2561.method_43470("HUD Behavior").method_27695(class_124.field_1054, class_124.field_1067), centerX, 45, 0xFFFFFFFF);
        // Labels sit 5 below their field rows at 108 and 177, and left of the fields placed at
        // centerX + 40.
        this.drawTextSafe(context, class_2561.method_43470("Low Totems Threshold:"), centerX - 95, 113, 0xFFFFFFFF);
        
        this.drawCenteredTextSafe(context, class_2561.method_43470("HUD Appearance").method_27695(class_124.field_1054, class_124.field_1067), centerX, 138, 0xFFFFFFFF);
        this.drawTextSafe(context, class_2561.method_43470("HUD Scale (0.1 - 10.0):"), centerX - 95, 182, 0xFFFFFFFF);

        this.drawCenteredTextSafe(context, class_2561.method_43470("Text Styling").method_27695(class_124.field_1054, class_124.field_1067), centerX, 231, 0xFFFFFFFF);
    }

    /**
     * Tries a four-argument renderBackground first and then a one-argument one, both looked up by
     * name on class_437; if neither exists or the call throws, no background is drawn.
     */
    private void renderBackgroundSafe(class_332 context, int mouseX, int mouseY, float delta) {
        try {
            Method m = findMethod(class_437.class, "renderBackground", 4);
            if (m != null) {
                m.invoke(this, context, mouseX, mouseY, delta);
            } else {
                m = findMethod(class_437.class, "renderBackground", 1);
                if (m != null) m.invoke(this, context);
            }
        } catch (Exception ignored) {}
    }

    /**
     * Prefers the 5-argument shadowed call, looked up by its runtime (intermediary) name, and falls
     * back to the 6-argument form with shadow set to true. Any failure draws nothing.
     */
    private void drawCenteredTextSafe(class_332 context, class_2561 text, int x, int y, int color) {
        try {
            Method m = findMethod(class_332.class, "method_27534", 5);
            if (m != null) {
                m.invoke(context, this.field_22793, text, x, y, color);
            } else {
                m = findMethod(class_332.class, "drawCenteredText", 6);
                if (m != null) m.invoke(context, this.field_22793, text, x, y, color, true);
            }
        } catch (Exception ignored) {}
    }

    /**
     * Same two-step lookup as drawCenteredTextSafe, using method_27535 and then a six-argument
     * drawText with shadow true; nothing is drawn on failure.
     */
    private void drawTextSafe(class_332 context, class_2561 text, int x, int y, int color) {
        try {
            Method m = findMethod(class_332.class, "method_27535", 5);
            if (m != null) {
                m.invoke(context, this.field_22793, text, x, y, color);
            } else {
                m = findMethod(class_332.class, "drawText", 6);
                if (m != null) m.invoke(context, this.field_22793, text, x, y, color, true);
            }
        } catch (Exception ignored) {}
    }

    /**
     * Returns the first public method, inherited ones included, that matches the name and
     * parameter count. Parameter types are not checked, so when several overloads share that
     * count, the one returned depends on the unspecified order of getMethods.
     */
    private Method findMethod(Class<?> clazz, String name, int paramCount) {
        for (Method m : clazz.getMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == paramCount) {
                return m;
            }
        }
        return null;
    }

    @Override
    public void method_25419() {
        ConfigManager.save();
        this.field_22787.method_1507(this.parent);
    }
}

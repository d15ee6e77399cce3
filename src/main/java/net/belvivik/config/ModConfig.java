/*
 * Plain mutable settings object whose field initializers are the defaults; the config screen edits
 * its public fields in place and the HUD overlay reads them.
 */
package net.belvivik.config;

public class ModConfig {
    public boolean countOffhand = true;
    public int lowTotems = 9;
    public boolean hideOnZero = false;
    public float size = 1.0f;
    public Position position = Position.TOP_HOTBAR;
    public boolean showTotemIcon = true;
    public boolean showTextShadow = true;
    public ColorMode colorMode = ColorMode.DYNAMIC;

    public enum Position {
        TOP_HOTBAR, LEFT_HOTBAR, RIGHT_HOTBAR, TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT;

        /**
         * Used for button labels: TOP_HOTBAR shows as "top hotbar".
         */
        @Override
        public String toString() {
            return name().toLowerCase().replace("_", " ");
        }
    }

    public enum ColorMode {
        DYNAMIC, WHITE, GOLD, AQUA;

        @Override
        public String toString() {
            return name().toLowerCase();
        }
    }
}

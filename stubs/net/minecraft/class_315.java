// Stand-in for Minecraft's game options (class_315), not the real one.
package net.minecraft;

public class class_315 {
    /** The HUD is hidden (F1). */
    public boolean field_1842;
}

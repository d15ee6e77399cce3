// Stand-in for Minecraft's text renderer (class_327), not the real one.
package net.minecraft;

public class class_327 {
    /** Every character is 6 wide, which is enough for layout. */
    public int method_1727(String text) {
        return 6 * text.length();
    }
}

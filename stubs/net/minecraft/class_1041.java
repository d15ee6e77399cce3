// Stand-in for Minecraft's window (class_1041), not the real one. The host sets the scaled size.
package net.minecraft;

public class class_1041 {
    public int scaledWidth;
    public int scaledHeight;

    public int method_4486() {
        return scaledWidth;
    }

    public int method_4502() {
        return scaledHeight;
    }
}

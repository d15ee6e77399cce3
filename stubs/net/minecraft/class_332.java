// Stand-in for Minecraft's draw context (class_332), not the real one: it records each draw call
// as a line instead of drawing.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

public class class_332 {
    /** One line per draw call, for the host to read. */
    public final List<String> lines = new ArrayList<>();
    private final Matrix3x2fStack matrices = new Matrix3x2fStack(16);

    public Matrix3x2fStack method_51448() {
        return matrices;
    }

    public void method_51427(class_1799 stack, int x, int y) {
        record("item " + stack, x, y);
    }

    public void method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        record("text \"" + text + "\" " + Integer.toHexString(color) + (shadow ? " shadow" : ""), x, y);
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        method_27535(textRenderer, text, centerX - textRenderer.method_1727(text.getString()) / 2, y, color);
    }

    public void method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) {
        method_51433(textRenderer, text.getString(), x, y, color, true);
    }

    /** Where (x, y) lands after the current matrix, and the matrix's scale. */
    public void record(String what, int x, int y) {
        Vector2f at = matrices.transformPosition(x, y, new Vector2f());
        lines.add(String.format(Locale.ROOT, "%s at %.1f,%.1f scale %.2f", what, at.x, at.y, matrices.m00()));
    }
}

// Stand-in for Minecraft's screen (class_437), not the real one.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Stub screen: init stores client, font and size, then clears the widget list and refills it
 * through the empty hook; render draws the background, then the widgets.
 */
public class class_437 {
    public final class_2561 field_22785;
    public class_310 field_22787;
    public int field_22789;
    public int field_22790;
    public class_327 field_22793;
    public final List<class_339> children = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    /** Called by the client when the screen is set. */
    public void init(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22793 = client.field_1772;
        this.field_22789 = width;
        this.field_22790 = height;
        method_41843();
    }

    protected void method_25426() {
    }

    protected <T extends class_339> T method_37063(T child) {
        children.add(child);
        return child;
    }

    protected void method_41843() {
        children.clear();
        method_25426();
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context, mouseX, mouseY, delta);
        for (class_339 child : children) child.render(context);
    }

    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        context.record("background", 0, 0);
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }
}

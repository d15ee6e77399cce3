// Stand-in for Minecraft's widget base class (class_339), not the real one.
package net.minecraft;

public class class_339 {
    public final int x, y, width, height;
    private class_2561 message;
    private class_7919 tooltip;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public class_2561 getMessage() {
        return message;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    public class_7919 getTooltip() {
        return tooltip;
    }

    public void method_47400(class_7919 tooltip) {
        this.tooltip = tooltip;
    }

    /** A click, as the host sends it. */
    public void press() {
    }

    public void render(class_332 context) {
        context.record("button \"" + message.getString() + "\"", x, y);
    }
}

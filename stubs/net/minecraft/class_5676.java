// Stand-in for Minecraft's cycling button (class_5676), not the real one: on/off values only.
package net.minecraft;

import java.util.function.BiConsumer;
import java.util.function.Function;

/**
 * Stub on/off toggle: construction and each press run show, which sets the message to the label
 * plus ON or OFF and the matching tooltip; press then calls back with the new value.
 */
public class class_5676 extends class_339 {
    private final class_2561 label;
    private final Function<Boolean, class_7919> tooltips;
    private final BiConsumer<class_5676, Boolean> callback;
    private boolean value;

    private class_5676(int x, int y, int width, int height, class_2561 label, boolean value,
            Function<Boolean, class_7919> tooltips, BiConsumer<class_5676, Boolean> callback) {
        super(x, y, width, height, label);
        this.label = label;
        this.tooltips = tooltips;
        this.callback = callback;
        show(value);
    }

    public static Builder method_32614(boolean initial) {
        return new Builder(initial);
    }

    private void show(boolean value) {
        this.value = value;
        method_25355(class_2561.method_43470(label.getString() + ": " + (value ? "ON" : "OFF")));
        method_47400(tooltips.apply(value));
    }

    @Override
    public void press() {
        show(!value);
        callback.accept(this, value);
    }

    public static class Builder {
        private final boolean initial;
        private Function<Boolean, class_7919> tooltips = value -> null;

        private Builder(boolean initial) {
            this.initial = initial;
        }

        public Builder method_32618(Function<Boolean, class_7919> tooltips) {
            this.tooltips = tooltips;
            return this;
        }

        public class_5676 method_32617(int x, int y, int width, int height, class_2561 label,
                BiConsumer<class_5676, Boolean> callback) {
            return new class_5676(x, y, width, height, label, initial, tooltips, callback);
        }
    }
}

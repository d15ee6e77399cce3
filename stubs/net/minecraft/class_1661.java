// Stand-in for Minecraft's player inventory (class_1661), not the real one.
package net.minecraft;

import java.util.Arrays;

/** Slots 0-35 main, 36-39 armour, 40 offhand. */
public class class_1661 {
    private final class_1799[] slots = new class_1799[41];

    public class_1661() {
        Arrays.fill(slots, class_1799.EMPTY);
    }

    public int method_5439() {
        return slots.length;
    }

    public class_1799 method_5438(int slot) {
        return slots[slot];
    }

    public void set(int slot, class_1799 stack) {
        slots[slot] = stack;
    }
}

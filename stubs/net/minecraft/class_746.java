// Stand-in for Minecraft's client player (class_746), not the real one.
package net.minecraft;

public class class_746 {
    private final class_1661 inventory = new class_1661();

    public class_1661 method_31548() {
        return inventory;
    }

    /** The offhand stack is inventory slot 40. */
    public class_1799 method_6079() {
        return inventory.method_5438(40);
    }
}

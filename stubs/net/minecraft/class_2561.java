// Stand-in for Minecraft's text (class_2561), not the real one.
package net.minecraft;

public interface class_2561 {
    static class_5250 method_43470(String literal) {
        return new class_5250(literal);
    }

    String getString();
}

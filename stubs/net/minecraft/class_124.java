// Stand-in for Minecraft's text formatting (class_124), not the real one.
package net.minecraft;

public enum class_124 {
    /** Bold. */
    field_1067,
    /** Yellow. */
    field_1054
}

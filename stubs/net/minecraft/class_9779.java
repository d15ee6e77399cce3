// Stand-in for Minecraft's render tick counter (class_9779), not the real one. Nothing reads it.
package net.minecraft;

public interface class_9779 {
}

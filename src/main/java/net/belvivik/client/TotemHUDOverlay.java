/*
 * Draws a HUD counter of class_1802.field_8288 stacks across the slots of field_1724, optionally
 * with that item's icon above the number. onHudRender reads the config from ConfigManager each
 * frame, counts matching stacks, picks a color and a screen anchor, then wraps the drawing in
 * push, translate and scale followed by a pop. The transform methods are found by reflection on
 * the first frame and kept in a static helper shared by every instance. All drawing happens at
 * origin (0, 0) and is moved into place by the transform.
 */
package net.belvivik.client;

import java.lang.reflect.Method;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.belvivik.config.ConfigManager;
import net.belvivik.config.ModConfig;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_746;
import net.minecraft.class_9779;

@Environment(EnvType.CLIENT)
public class TotemHUDOverlay implements HudRenderCallback {

    /**
     * Hides which transform API the class_332 context offers; each apply must be matched by a
     * later pop on the same context to keep the stack balanced.
     */
    @Environment(EnvType.CLIENT)
    private interface TransformHelper {
        void apply(class_332 context, float x, float y, float size);
        void pop(class_332 context);
    }

    /**
     * Resolves transform methods by reflection against the runtime class of the first context it
     * sees. It picks one of three shapes: methods on the context itself (isDirect), a stack whose
     * return type is named Matrix3x2fStack with two-argument translate and scale (isJOML), or any
     * other stack with three-argument forms. Methods left null are skipped at call time.
     */
    @Environment(EnvType.CLIENT)
    private static class DynamicTransformHelper implements TransformHelper {
        private Method getMatrices;
        private Method push;
        private Method pop;
        private Method translate;
        private Method scale;
        private boolean isDirect;
        private boolean isJOML;

        DynamicTransformHelper(class_332 context) {
            // 1. Check if the context itself has the transform methods
            try {
                push = context.getClass().getMethod("push");
                pop = context.getClass().getMethod("pop");
                translate = context.getClass().getMethod("translate", float.class, float.class, float.class);
                scale = context.getClass().getMethod("scale", float.class, float.class, float.class);
                isDirect = true;
                return;
            } catch (NoSuchMethodException e) {
                // Continue to check matrices
            }

            // 2. Look up the matrix stack getter
            try {
                // Tries the readable name first, then method_51448; if both are missing,
                // getMatrices stays null, no stack methods are looked up, and apply and pop do
                // nothing.
                getMatrices = context.getClass().getMethod("getMatrices");
            } catch (NoSuchMethodException e1) {
                // Try intermediary name as fallback
                try {
                    getMatrices = context.getClass().getMethod("method_51448");
                } catch (NoSuchMethodException e2) {
                    // Neither found
                }
            }

            if (getMatrices != null) {
                Class<?> stackClass = getMatrices.getReturnType();
                // Compared by simple name alone, with no compile-time reference to the class;
                // pushMatrix and popMatrix serve as its push and pop.
                if (stackClass.getSimpleName().equals("Matrix3x2fStack")) {
                    isJOML = true;
                    try {
                        // A missing method stops the remaining lookups in this block, leaving that
                        // field and the later ones null.
                        push = stackClass.getMethod("pushMatrix");
                        pop = stackClass.getMethod("popMatrix");
                        translate = stackClass.getMethod("translate", float.class, float.class);
                        scale = stackClass.getMethod("scale", float.class, float.class);
                    } catch (NoSuchMethodException e) {
                        // Fail safe
                    }
                } else {
                    try {
                        push = stackClass.getMethod("push");
                        pop = stackClass.getMethod("pop");
                        translate = stackClass.getMethod("translate", float.class, float.class, float.class);
                        scale = stackClass.getMethod("scale", float.class, float.class, float.class);
                    } catch (NoSuchMethodException e) {
                        // Fail safe
                    }
                }
            }
        }

        @Override
        public void apply(class_332 context, float x, float y, float size) {
            try {
                // The stack is fetched again on every call rather than cached, so apply and pop
                // each act on whatever getMatrices returns at that moment.
                Object target = isDirect ? context : (getMatrices != null ? getMatrices.invoke(context) : null);
                if (target != null) {
                    if (push != null) push.invoke(target);
                    if (translate != null) {
                        // Translate comes before scale, so content drawn at (0, 0) lands at (x, y)
                        // and grows from that corner; with size 2 the 16-pixel icon spans x to x +
                        // 32. The three-argument forms pass 0 for depth translation and 1 for
                        // depth scale.
                        if (isJOML) translate.invoke(target, x, y);
                        else translate.invoke(target, x, y, 0.0f);
                    }
                    if (scale != null) {
                        if (isJOML) scale.invoke(target, size, size);
                        else scale.invoke(target, size, size, 1.0f);
                    }
                }
            } catch (Exception e) {
                // Silent fail
            }
        }

        @Override
        public void pop(class_332 context) {
            try {
                Object target = isDirect ? context : (getMatrices != null ? getMatrices.invoke(context) : null);
                if (target != null && pop != null) {
                    pop.invoke(target);
                }
            } catch (Exception e) {
                // Silent fail
            }
        }
    }

    /**
     * Built lazily on the first frame and never rebuilt afterwards, so later frames reuse the
     * first lookup.
     */
    private static TransformHelper helper = null;

    @Override
    public void onHudRender(class_332 drawContext, class_9779 tickCounter) {
        class_310 client = class_310.method_1551();
        // countTotems reads field_1724, so its null check must come before the count.
        if (client == null || client.field_1724 == null || client.field_1690.field_1842) return;

        ModConfig config = ConfigManager.getConfig();
        int count = countTotems(client.field_1724, config.countOffhand);

        // With hideOnZero off, a zero count is still drawn, in gray under DYNAMIC mode.
        if (count == 0 && config.hideOnZero) return;

        int color;
        // DYNAMIC compares against lowTotems inclusively: with the default 9, counts 1 to 9 are
        // red and 10 or more are green; zero is caught first and stays gray.
        if (config.colorMode == ModConfig.ColorMode.DYNAMIC) {
            if (count == 0) {
                color = 0xFFAAAAAA; // Gray
            } else if (count <= config.lowTotems) {
                color = 0xFFFF5555; // Red
            } else {
                color = 0xFF55FF55; // Green
            }
        } else {
            color = switch (config.colorMode) {
                case WHITE -> 0xFFFFFFFF;
                case GOLD -> 0xFFFFD700;
                case AQUA -> 0xFF55FFFF;
                default -> 0xFFFFFFFF;
            };
        }

        String countText = String.valueOf(count);
        int textWidth = client.field_1772.method_1727(countText);

        int scaledWidth = client.method_22683().method_4486();
        int scaledHeight = client.method_22683().method_4502();

        float size = config.size;
        // This footprint is used only for placement. The icon layout is 16 by 26, plain text is
        // textWidth by 9, and both are scaled and then truncated: size 1.5 with the icon gives 24
        // by 39.
        int guiWidth = (int)((config.showTotemIcon ? 16 : textWidth) * size);
        int guiHeight = (int)((config.showTotemIcon ? 26 : 9) * size);

        int x = 0, y = 0;
        // x and y mark the top-left corner of the footprint. With scaledWidth 480 and guiWidth 16,
        // TOP_HOTBAR gives x 232 and LEFT_HOTBAR gives 128, putting its right edge 5 left of
        // center minus 91. RIGHT_HOTBAR gives 336 whatever the width.
        switch (config.position) {
            case TOP_HOTBAR -> {
                x = scaledWidth / 2 - guiWidth / 2;
                y = scaledHeight - 40 - guiHeight;
            }
            case LEFT_HOTBAR -> {
                x = scaledWidth / 2 - 91 - guiWidth - 5;
                y = scaledHeight - guiHeight - 2;
            }
            case RIGHT_HOTBAR -> {
                x = scaledWidth / 2 + 91 + 5;
                y = scaledHeight - guiHeight - 2;
            }
            case TOP_LEFT -> { x = 5; y = 5; }
            case TOP_RIGHT -> { x = scaledWidth - guiWidth - 5; y = 5; }
            case BOTTOM_LEFT -> { x = 5; y = scaledHeight - guiHeight - 5; }
            case BOTTOM_RIGHT -> { x = scaledWidth - guiWidth - 5; y = scaledHeight - guiHeight - 5; }
        }

        if (helper == null) {
            helper = new DynamicTransformHelper(drawContext);
        }

        helper.apply(drawContext, x, y, size);

        // The icon sits at the transformed origin with the count centered below it. 8 - textWidth
        // / 2 uses integer division, so a text width of 11 starts at 3.
        if (config.showTotemIcon) {
            drawContext.method_51427(new class_1799(class_1802.field_8288), 0, 0);
            drawContext.method_51433(client.field_1772, countText, 8 - textWidth / 2, 17, color, config.showTextShadow);
        } else {
            drawContext.method_51433(client.field_1772, countText, 0, 0, color, config.showTextShadow);
        }

        // Popped after all drawing so the translation and scale are not left applied to whatever
        // draws next on this context.
        helper.pop(drawContext);
    }

    /**
     * Sums the stack sizes of every slot below method_5439 that match class_1802.field_8288. When
     * countOffhand is false, the method_6079 stack is subtracted if it matches, so a total of 4
     * with 1 in that stack gives 3.
     */
    private int countTotems(class_746 player, boolean countOffhand) {
        int count = 0;
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            class_1799 stack = player.method_31548().method_5438(i);
            if (stack.method_31574(class_1802.field_8288)) {
                count += stack.method_7947();
            }
        }
        if (!countOffhand) {
            class_1799 offhandStack = player.method_6079();
            if (offhandStack.method_31574(class_1802.field_8288)) {
                count -= offhandStack.method_7947();
            }
        }
        return count;
    }
}

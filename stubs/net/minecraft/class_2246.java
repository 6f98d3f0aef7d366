// Stand-in for Minecraft's Blocks.
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = register("air", false);
    public static final class_2248 field_10340 = register("stone", true);
    public static final class_2248 field_10566 = register("dirt", true);
    public static final class_2248 field_9987 = register("bedrock", true);

    private static class_2248 register(String name, boolean withItem) {
        class_2248 block = class_2378.method_10230(class_7923.field_41175, class_2960.method_60655("minecraft", name), new class_2248(class_4970.class_2251.method_9637()));
        // Registers an item for the block here as well, while the game registers its block items
        // in its Items class instead.
        if (withItem) class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("minecraft", name), new class_1747(block, new class_1792.class_1793()));
        return block;
    }
}

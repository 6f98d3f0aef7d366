// Stand-in for Minecraft's Block.
package net.minecraft;

import java.util.List;

public class class_2248 extends class_4970 {
    private final class_2680 state = new class_2680(this);
    class_1792 item;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
    }

    public class_2680 method_9564() {
        return state;
    }

    public class_1792 method_8389() {
        return item;
    }

    /**
     * Minecraft uses loot tables; this stub drops one of the block's item.
     */
    public static List<class_1799> method_9562(class_2680 state, class_3218 world, class_2338 pos, class_2586 blockEntity) {
        class_1792 item = state.method_26204().method_8389();
        return state.method_26215() || item == null ? List.of() : List.of(new class_1799(item, 1));
    }
}

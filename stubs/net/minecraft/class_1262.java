// Stand-in for Minecraft's Inventories.
package net.minecraft;

import java.util.List;

public class class_1262 {
    public static class_2487 method_5426(class_2487 nbt, class_2371<class_1799> stacks, class_7225.class_7874 registries) {
        nbt.values.put("Items", stacks.stream().map(class_1799::method_7972).toList());
        return nbt;
    }

    public static void method_5429(class_2487 nbt, class_2371<class_1799> stacks, class_7225.class_7874 registries) {
        List<class_1799> items = (List<class_1799>) nbt.values.getOrDefault("Items", List.of());
        for (int i = 0; i < items.size(); i++) stacks.set(i, items.get(i).method_7972());
    }

    /**
     * An out-of-range slot throws here, while Minecraft's Inventories.splitStack returns the empty
     * stack.
     */
    public static class_1799 method_5430(List<class_1799> stacks, int slot, int amount) {
        class_1799 stack = stacks.get(slot);
        if (stack.method_7960() || amount <= 0) return class_1799.field_8037;
        class_1799 split = new class_1799(stack.method_7909(), Math.min(amount, stack.method_7947()));
        stack.method_7934(split.method_7947());
        return split;
    }

    public static class_1799 method_5428(List<class_1799> stacks, int slot) {
        return stacks.set(slot, class_1799.field_8037);
    }
}

// Stand-in for Minecraft's ItemStack.
package net.minecraft;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);
    private final class_1792 item;
    private int count;

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public class_1792 method_7909() { return method_7960() ? null : item; }

    public boolean method_7960() { return item == null || count <= 0; }

    public int method_7947() { return method_7960() ? 0 : count; }

    /**
     * This is fixed at 64 here; Minecraft uses the item's own maximum.
     */
    public int method_7914() { return 64; }

    public void method_7939(int count) { this.count = count; }

    public void method_7933(int amount) { count += amount; }

    public void method_7934(int amount) { count -= amount; }

    public class_1799 method_7972() { return method_7960() ? field_8037 : new class_1799(item, count); }

    public static boolean method_31577(class_1799 a, class_1799 b) { return a.method_7909() == b.method_7909(); }
}

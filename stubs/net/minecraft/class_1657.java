// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

import java.util.OptionalInt;

public class class_1657 {
    public final class_1661 field_7514 = new class_1661(this);
    public class_1703 field_7512;
    private int syncId;

    /**
     * Minecraft's base PlayerEntity opens nothing and returns empty here.
     */
    public OptionalInt method_17355(class_3908 factory) {
        class_1703 handler = factory.createMenu(++syncId, field_7514, this);
        if (handler == null) return OptionalInt.empty();
        field_7512 = handler;
        return OptionalInt.of(syncId);
    }
}

// Stand-in for Fabric API's FuelRegistry: coal burns 1600 ticks, other items are no fuel.
package net.fabricmc.fabric.api.registry;

import net.minecraft.class_1792;
import net.minecraft.class_1802;

public class FuelRegistry {
    public static final FuelRegistry INSTANCE = new FuelRegistry();

    public Integer get(class_1792 item) {
        return item == class_1802.field_8713 ? Integer.valueOf(1600) : null;
    }
}

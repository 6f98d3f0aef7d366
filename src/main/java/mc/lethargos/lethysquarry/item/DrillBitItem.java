package mc.lethargos.lethysquarry.item;

import net.minecraft.class_1792;

/**
 * A drill bit gives the quarry the size of its area and how many ticks each block takes.
 */
public class DrillBitItem extends class_1792 {
    private final int size;
    private final int ticksPerBlock;

    public DrillBitItem(class_1792.class_1793 settings, int size, int ticksPerBlock) {
        super(settings);
        this.size = size;
        this.ticksPerBlock = ticksPerBlock;
    }

    public int getSize() {
        return size;
    }

    public int getTicksPerBlock() {
        return ticksPerBlock;
    }
}

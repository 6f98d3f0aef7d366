// Stand-in for Minecraft's World.
package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1937 {
    public final boolean field_9236;
    private final int bottomY;
    private final Map<class_2338, class_2680> states = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();

    public class_1937(boolean isClient, int bottomY) {
        field_9236 = isClient;
        this.bottomY = bottomY;
    }

    public class_2680 method_8320(class_2338 pos) {
        return states.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    public void setBlockState(class_2338 pos, class_2680 state) {
        method_22352(pos, false);
        states.put(pos, state);
        if (state.method_26204() instanceof class_2343 provider) blockEntities.put(pos, provider.method_10123(pos, state));
    }

    /**
     * drop is ignored here; Minecraft's breakBlock drops the block's items when drop is true.
     */
    public boolean method_22352(class_2338 pos, boolean drop) {
        blockEntities.remove(pos);
        return states.remove(pos) != null;
    }

    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    public int method_31607() {
        return bottomY;
    }

    public void tick() {
        for (class_2586 be : List.copyOf(blockEntities.values())) {
            class_2680 state = method_8320(be.pos);
            class_5558 ticker = state.method_26204() instanceof class_2343 p ? p.method_31645(this, state, be.type) : null;
            if (ticker != null) ticker.tick(this, be.pos, state, be);
        }
    }
}

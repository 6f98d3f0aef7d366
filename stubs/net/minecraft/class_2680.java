// Stand-in for Minecraft's BlockState.
package net.minecraft;

public class class_2680 {
    private final class_2248 block;

    public class_2680(class_2248 block) {
        this.block = block;
    }

    public class_2248 method_26204() { return block; }

    public boolean method_26215() { return block == class_2246.field_10124; }

    public boolean method_27852(class_2248 other) { return block == other; }

    public class_1269 onUse(class_1937 world, class_2338 pos, class_1657 player) {
        // Passes no hit result; the game always supplies one.
        return block.method_55766(this, world, pos, player, null);
    }
}

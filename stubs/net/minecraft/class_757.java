// Stand-in for Minecraft's GameRenderer: no renderer here, so no shader.
package net.minecraft;

public class class_757 {
    public static Object method_34542() {
        return null;
    }
}

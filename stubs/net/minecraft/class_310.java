// Stand-in for Minecraft's MinecraftClient.
package net.minecraft;

public class class_310 {
    public final class_636 field_1761;
    public final class_327 field_1772 = new class_327();

    public class_310(class_636 interactionManager) {
        field_1761 = interactionManager;
    }
}

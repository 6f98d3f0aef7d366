// Stand-in for Minecraft's HandledScreen.
package net.minecraft;

public abstract class class_465<T extends class_1703> {
    protected final T field_2797;
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    protected class_327 field_22793;
    protected int field_22789, field_22790;
    protected int field_2792 = 176, field_2779 = 166;
    protected int field_25267 = 8, field_25270;

    protected class_465(T handler, class_1661 inventory, class_2561 title) {
        field_2797 = handler;
        field_22785 = title;
    }

    public void init(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
    }

    public T getHandler() {
        return field_2797;
    }

    protected abstract void method_2389(class_332 context, float delta, int mouseX, int mouseY);

    /**
     * Draws nothing here; the game draws the titles.
     */
    protected void method_2388(class_332 context, int mouseX, int mouseY) {
    }

    /**
     * Draws no slots or items, unlike the game's render.
     */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context, mouseX, mouseY, delta);
        method_2389(context, delta, mouseX, mouseY);
        method_2388(context, mouseX, mouseY);
    }

    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        context.lines.add("background blur");
    }

    protected void method_2380(class_332 context, int mouseX, int mouseY) {
    }

    /**
     * Always ignores clicks, unlike the game.
     */
    public boolean method_25402(double mouseX, double mouseY, int button) {
        return false;
    }
}

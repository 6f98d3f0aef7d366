// Stand-in for Minecraft's DrawContext: each texture and text drawn is recorded as a line.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<String> lines = new ArrayList<>();

    public void method_25302(class_2960 texture, int x, int y, int u, int v, int width, int height) {
        // Throws on a missing texture; the game draws a placeholder instead.
        if (class_332.class.getResource("/assets/" + texture.namespace() + "/" + texture.path()) == null) throw new IllegalStateException("Missing texture " + texture);
        lines.add("texture " + texture + " at " + x + "," + y + " uv " + u + "," + v + " size " + width + "x" + height);
    }

    public int method_51439(class_327 renderer, class_2561 text, int x, int y, int color, boolean shadow) {
        lines.add("text \"" + text.getString() + "\" at " + x + "," + y);
        return x + renderer.method_27525(text);
    }
}

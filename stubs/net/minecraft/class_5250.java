// Stand-in for Minecraft's MutableText.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5250 implements class_2561 {
    public static final Map<String, String> LANG = new HashMap<>();
    private final String key;

    class_5250(String key) {
        this.key = key;
    }

    /**
     * Ignores the formatting and returns the same text.
     */
    public class_5250 method_27692(class_124 formatting) {
        return this;
    }

    public String getString() {
        return LANG.getOrDefault(key, key);
    }
}

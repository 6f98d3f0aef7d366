package mc.lethargos.lethysquarry;

import mc.lethargos.lethysquarry.screen.QuarryScreen;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.class_3929;

/**
 * Client entrypoint: the quarry's screen handler type opens a QuarryScreen.
 */
public class LethysQuarryClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        class_3929.method_17542(LethysQuarry.QUARRY_SCREEN_HANDLER, QuarryScreen::new);
    }
}

/*
 * Draws the quarry's container screen on the client from the values the handler syncs: the
 * background, a progress arrow, a fuel gauge, the labels, the status line and the filter-mode
 * text. A click inside the filter-mode area sends button id 0 to the server, where
 * QuarryScreenHandler toggles the mode. The screen itself only reads the handler's values and
 * sends that click, so it never changes quarry state directly.
 */
package mc.lethargos.lethysquarry.screen;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_124;
import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;
import net.minecraft.class_5250;
import net.minecraft.class_757;

public class QuarryScreen extends class_465<QuarryScreenHandler> {
    private static final class_2960 TEXTURE = class_2960.method_60655("lethysquarry", "textures/gui/quarry_gui.png");

    public QuarryScreen(QuarryScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
        // The panel is 210 pixels tall, so the player-inventory label sits at y 116, just above
        // the slots that the handler places at y 110.
        this.field_2779 = 210;
        this.field_25270 = field_2779 - 94;
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        RenderSystem.setShader(class_757::method_34542);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.setShaderTexture(0, TEXTURE);

        // These offsets center the panel in the window, and the click check repeats the same math.
        int x = (field_22789 - field_2792) / 2;
        int y = (field_22790 - field_2779) / 2;

        context.method_25302(TEXTURE, x, y, 0, 0, field_2792, field_2779);

        renderProgressArrow(context, x, y);
        renderFuel(context, x, y);
    }

    private void renderProgressArrow(class_332 context, int x, int y) {
        if (field_2797.getProgress() > 0) {
            int progressWidth = 24;
            int progressHeight = 16;
            int maxProgress = field_2797.getMaxProgress();
            // The arrow's width scales progress to 24 pixels, so progress 10 of 20 draws 12
            // pixels. A maxProgress of 0 is treated as 1 to avoid dividing by zero.
            int scaledProgress = field_2797.getProgress() * progressWidth / (maxProgress > 0 ? maxProgress : 1);
            context.method_25302(TEXTURE, x + 96, y + 58, 176, 14, scaledProgress, progressHeight);
        }
    }

    private void renderFuel(class_332 context, int x, int y) {
        if (field_2797.getBurnTime() > 0) {
            int fuelHeight = 14;
            int fuelWidth = 14;
            // The gauge height is burnTime/fuelTime times 14, rounded down, so 800 of 1600 gives
            // 7. Both the y position and the texture row are shifted by the empty part, 14-7=7, so
            // the gauge drains from the top down.
            int fuelProgress = (int) ((float) field_2797.getBurnTime() * fuelHeight / (field_2797.getFuelTime() > 0 ? field_2797.getFuelTime() : 1));
            context.method_25302(TEXTURE, x + 8, y + 23 + (fuelHeight - fuelProgress), 176, fuelHeight - fuelProgress, fuelWidth, fuelProgress);
        }
    }

    @Override
    protected void method_2388(class_332 context, int mouseX, int mouseY) {
        context.method_51439(field_22793, field_22785, field_25267, 5, 0x404040, false);
        context.method_51439(field_22793, class_2561.method_43471("gui.lethysquarry.filter").method_27692(class_124.field_1063), 44, 30, 0x404040, false);
        context.method_51439(field_22793, class_2561.method_43471("gui.lethysquarry.output").method_27692(class_124.field_1063), 116, 30, 0x404040, false);

        // The cases follow the block entity's status codes, and 0 or any unknown value shows as
        // idle.
        class_5250 txt = switch (field_2797.getStatus()) {
            case 1 -> class_2561.method_43471("gui.lethysquarry.status.mining").method_27692(class_124.field_1060);
            case 2 -> class_2561.method_43471("gui.lethysquarry.status.no_fuel").method_27692(class_124.field_1061);
            case 3 -> class_2561.method_43471("gui.lethysquarry.status.no_drill").method_27692(class_124.field_1061);
            case 4 -> class_2561.method_43471("gui.lethysquarry.status.full").method_27692(class_124.field_1065);
            default -> class_2561.method_43471("gui.lethysquarry.status.idle").method_27692(class_124.field_1080);
        };
        context.method_51439(field_22793, txt, 8, 15, 0xFFFFFF, true);

        // Render Filter Mode Button
        class_2561 modeText = field_2797.getFilterMode() == 0 ? class_2561.method_43471("gui.lethysquarry.mode.blacklist") : class_2561.method_43471("gui.lethysquarry.mode.whitelist");

        int btnX = 44, btnY = 96;
        // Centers the mode text within the 54-pixel button width.
        context.method_51439(field_22793, modeText, btnX + (54 - field_22793.method_27525(modeText)) / 2, btnY + 1, 0xFFFFFF, false);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        int x = (field_22789 - field_2792) / 2;
        int y = (field_22790 - field_2779) / 2;

        // Filter mode button (44, 96) size 54x10
        if (mouseX >= x + 44 && mouseX <= x + 98 && mouseY >= y + 96 && mouseY <= y + 106) {
            if (field_22787 != null && field_22787.field_1761 != null) {
                // Sends button id 0 for this handler to the server. Returning true consumes the
                // click so nothing beneath it reacts, and without a client or interaction manager
                // the click falls through to the parent.
                field_22787.field_1761.method_2900(field_2797.field_7763, 0);
                return true;
            }
        }

        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // The parent draws the background and then the slots, so tooltips draw on top.
        super.method_25394(context, mouseX, mouseY, delta);
        method_2380(context, mouseX, mouseY);
    }
}

/*
 * Builds the mod's content in static fields and registers it when the game calls onInitialize. The
 * content is one quarry block with its block item, the quarry's block entity type, its screen
 * handler type, and the iron and diamond drill bits. The block, its block item, the block entity
 * type and the screen handler type all use the id quarry, each in its own registry, and every id
 * takes the mod id as its namespace.
 */
package mc.lethargos.lethysquarry;

import mc.lethargos.lethysquarry.block.QuarryBlock;
import mc.lethargos.lethysquarry.block.QuarryBlockEntity;
import mc.lethargos.lethysquarry.item.DrillBitItem;
import mc.lethargos.lethysquarry.screen.QuarryScreenHandler;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_3917;
import net.minecraft.class_4970;
import net.minecraft.class_7701;
import net.minecraft.class_7923;

/**
 * Main entrypoint. The quarry block, its block entity type and screen handler type, and the two
 * drill bits are registered under the mod id.
 */
public class LethysQuarry implements ModInitializer {
    public static final String MOD_ID = "lethysquarry";

    public static final class_2248 QUARRY_BLOCK = new QuarryBlock(class_4970.class_2251.method_9637());
    /**
     * This field reads QUARRY_BLOCK, so it must stay below it: static fields initialise top to
     * bottom, and moving it up would bind the type to null.
     */
    public static final class_2591<QuarryBlockEntity> QUARRY_BLOCK_ENTITY = class_2591.class_2592.method_20528(QuarryBlockEntity::new, QUARRY_BLOCK).method_11034(null);
    public static final class_3917<QuarryScreenHandler> QUARRY_SCREEN_HANDLER = new class_3917<>(QuarryScreenHandler::new, class_7701.field_40182);

    /**
     * The arguments are size, then ticks per block: iron is size 6 at one block per 20 ticks, and
     * diamond is size 10 at one block per 10 ticks.
     */
    public static final DrillBitItem IRON_DRILL_BIT = new DrillBitItem(new class_1792.class_1793(), 6, 20);
    public static final DrillBitItem DIAMOND_DRILL_BIT = new DrillBitItem(new class_1792.class_1793(), 10, 10);

    @Override
    public void onInitialize() {
        class_2378.method_10230(class_7923.field_41175, id("quarry"), QUARRY_BLOCK);
        class_2378.method_10230(class_7923.field_41178, id("quarry"), new class_1747(QUARRY_BLOCK, new class_1792.class_1793()));
        class_2378.method_10230(class_7923.field_41178, id("iron_drill_bit"), IRON_DRILL_BIT);
        class_2378.method_10230(class_7923.field_41178, id("diamond_drill_bit"), DIAMOND_DRILL_BIT);
        class_2378.method_10230(class_7923.field_41181, id("quarry"), QUARRY_BLOCK_ENTITY);
        class_2378.method_10230(class_7923.field_41187, id("quarry"), QUARRY_SCREEN_HANDLER);
    }

    /**
     * Puts a path under the mod id, so "quarry" gives lethysquarry:quarry.
     */
    private static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }
}

/*
 * Drives the quarry end to end in a host world. Each test loads the mods, places a quarry at (0,
 * 3, 0) and keeps its entity and a menu opened for one player. It then fills layers, slots and
 * saved values, ticks the world, and checks blocks, slots and the menu's synced values. The
 * helpers hide the setup: layer fills an 11 by 11 square, load rewrites one saved key, and screen
 * uses the block and opens the client screen.
 */
package mc.lethargos.lethysquarry.block;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import mc.lethargos.lethysquarry.LethysQuarry;
import mc.lethargos.lethysquarry.screen.QuarryScreen;
import mc.lethargos.lethysquarry.screen.QuarryScreenHandler;

import net.minecraft.*;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// The mod loaded by the example host; a quarry at y 3 over a world whose bottom is y 0.
class QuarryTest {
    final class_3218 world = new class_3218(0);
    final class_2338 pos = new class_2338(0, 3, 0);
    final class_1657 player = new class_1657();
    final class_1792 coal = class_1802.field_8713, dirt = class_2246.field_10566.method_8389(), stone = class_2246.field_10340.method_8389();
    QuarryBlockEntity be;
    QuarryScreenHandler menu;

    @BeforeEach
    void place() throws Exception {
        Main.loadMods();
        world.setBlockState(pos, LethysQuarry.QUARRY_BLOCK.method_9564());
        be = (QuarryBlockEntity) world.method_8321(pos);
        // The menu, with sync id 1, is kept so tests can read the quarry's synced values: status,
        // progress, burn time and filter mode.
        menu = (QuarryScreenHandler) be.createMenu(1, player.field_7514, player);
    }

    void layer(int y, class_2248 block) {
        // i % 11 - 5 and i / 11 - 5 each run from -5 to 5, so the 121 positions cover that square
        // at height y; for example, i = 12 gives (-4, y, -4).
        for (int i = 0; i < 121; i++) world.setBlockState(new class_2338(i % 11 - 5, y, i / 11 - 5), block.method_9564());
    }

    void put(int slot, class_1792 item, int count) {
        be.method_5447(slot, new class_1799(item, count));
    }

    void fuelAndBit(class_1792 bit) {
        // Two coal lets one burn while the next waits in slot 0; the bit goes in slot 1.
        put(0, coal, 2);
        put(1, bit, 1);
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) world.tick();
    }

    boolean air(int x, int y, int z) {
        return world.method_8320(new class_2338(x, y, z)).method_26215();
    }

    /**
     * A full write and read round trip lets a test set one saved int, such as BurnTime, Progress
     * or MineY, while every other value keeps its current state.
     */
    void load(String key, int value) {
        class_2487 nbt = new class_2487();
        be.method_11007(nbt, null);
        nbt.method_10569(key, value);
        be.method_11014(nbt, null);
    }

    class_465<?> screen() {
        // Using the block must succeed and leave the opened handler in field_7512; the client
        // screen is then built from that handler's type and sync id.
        assertEquals(class_1269.field_5812, world.method_8320(pos).onUse(world, pos, player));
        class_1703 server = player.field_7512;
        class_465<?> screen = class_3929.open(server.type, server.field_7763, new class_1657().field_7514, be.method_5476());
        screen.init(new class_310(new class_636(player)), 176, 210);
        return screen;
    }

    @Test
    void startRegistersEverythingUnderTheModId() {
        class_2960 quarry = class_2960.method_60655("lethysquarry", "quarry");
        assertSame(LethysQuarry.QUARRY_BLOCK, class_7923.field_41175.get(quarry));
        assertSame(LethysQuarry.DIAMOND_DRILL_BIT, class_7923.field_41178.get(class_2960.method_60655("lethysquarry", "diamond_drill_bit")));
        assertSame(LethysQuarry.QUARRY_BLOCK_ENTITY, class_7923.field_41181.get(quarry));
        assertSame(LethysQuarry.QUARRY_SCREEN_HANDLER, class_7923.field_41187.get(quarry));
    }

    @Test
    void miningTakesOneBlockPerTwentyTicksAlongX() {
        layer(2, class_2246.field_10566);
        fuelAndBit(LethysQuarry.IRON_DRILL_BIT);
        tick(39);
        assertTrue(air(-3, 2, -3));
        assertFalse(air(-2, 2, -3));
        tick(1);
        assertTrue(air(-2, 2, -3));
        assertFalse(air(-1, 2, -3));
        assertEquals(2, be.method_5438(2).method_7947());
    }

    @Test
    void airAndBedrockAreSkippedAndAFinishedAreaIsIdle() {
        layer(1, class_2246.field_9987);
        world.setBlockState(new class_2338(0, 0, 0), class_2246.field_10566.method_9564());
        fuelAndBit(LethysQuarry.IRON_DRILL_BIT);
        tick(20);
        assertTrue(air(0, 0, 0));
        assertFalse(air(0, 1, 0));
        tick(1620);
        assertEquals(0, menu.getStatus());
        assertEquals(1, be.method_5438(0).method_7947());
    }

    @Test
    void fuelBurnsOneAtATimeAndTheNextLightsOnTheTickTheLastRunsOut() {
        fuelAndBit(LethysQuarry.IRON_DRILL_BIT);
        tick(1);
        assertEquals(1600, menu.getBurnTime());
        assertEquals(1, be.method_5438(0).method_7947());
        load("BurnTime", 1);
        tick(1);
        assertEquals(1600, menu.getBurnTime());
        assertTrue(be.method_5438(0).method_7960());
    }

    @Test
    void withoutBitProgressResetsAndWithoutFuelItFallsBackByOne() {
        load("Progress", 5);
        tick(1);
        assertEquals(3, menu.getStatus());
        assertEquals(0, menu.getProgress());
        put(1, LethysQuarry.IRON_DRILL_BIT, 1);
        load("Progress", 5);
        tick(1);
        assertEquals(2, menu.getStatus());
        assertEquals(4, menu.getProgress());
    }

    @Test
    void aBitOfAnotherSizeRestartsTheAreaBelowTheQuarryAtItsSpeed() {
        layer(2, class_2246.field_10566);
        layer(1, class_2246.field_10566);
        fuelAndBit(LethysQuarry.IRON_DRILL_BIT);
        tick(20);
        load("MineY", 1);
        put(1, LethysQuarry.DIAMOND_DRILL_BIT, 1);
        tick(10);
        assertTrue(air(-5, 2, -5));
        assertFalse(air(-2, 1, -3));
    }

    @Test
    void fullOutputStallsWithoutLightingNewFuelAfterAPartialStackTakesADrop() {
        layer(2, class_2246.field_10566);
        fuelAndBit(LethysQuarry.IRON_DRILL_BIT);
        for (int slot = 2; slot < 10; slot++) put(slot, stone, 64);
        put(10, dirt, 63);
        tick(21);
        assertEquals(64, be.method_5438(10).method_7947());
        assertEquals(4, menu.getStatus());
        tick(1600);
        assertFalse(air(-2, 2, -3));
        assertEquals(1, be.method_5438(0).method_7947());
    }

    @Test
    void theModeLabelTogglesTheFilterBetweenWhitelistAndBlacklist() {
        layer(2, class_2246.field_10566);
        layer(1, class_2246.field_10340);
        fuelAndBit(LethysQuarry.IRON_DRILL_BIT);
        put(11, dirt, 1);
        class_465<?> screen = screen();
        assertFalse(screen.method_25402(40, 100, 0));
        assertEquals(0, menu.getFilterMode());
        assertTrue(screen.method_25402(50, 100, 0));
        tick(20);
        assertTrue(air(-3, 2, -3));
        assertTrue(screen.method_25402(50, 100, 0));
        tick(20);
        assertTrue(air(-3, 1, -3));
        assertFalse(air(-2, 2, -3));
    }

    @Test
    void usingTheQuarryOpensAScreenThatDrawsArrowFlameAndTranslatedTexts() {
        class_465<?> screen = screen();
        assertEquals(56, assertInstanceOf(QuarryScreen.class, screen).getHandler().field_7761.size());
        int[] properties = {800, 1600, 10, 6, 20, 1, 0};
        for (int i = 0; i < 7; i++) screen.getHandler().method_7606(i, properties[i]);
        String texture = "texture lethysquarry:textures/gui/quarry_gui.png at ";
        assertEquals(List.of("background blur", texture + "0,0 uv 0,0 size 176x210", texture + "96,58 uv 176,14 size 12x16", texture + "8,30 uv 176,7 size 14x7",
                "text \"Quarry\" at 8,5", "text \"Filter\" at 44,30", "text \"Output\" at 116,30",
                "text \"Mining\" at 8,15", "text \"Blacklist\" at 44,97"), Main.render(screen));
        String[] statuses = {"Idle", "Mining", "No Fuel", "No Drill Bit", "Output Full"};
        for (int status = 0; status < 5; status++) {
            screen.getHandler().method_7606(5, status);
            assertTrue(Main.render(screen).contains("text \"" + statuses[status] + "\" at 8,15"));
        }
    }

    @Test
    void shiftClickMovesStacksIntoTheQuarryAndBackToTheHotbarsEnd() {
        player.field_7514.method_5447(0, new class_1799(coal, 8));
        menu.method_7601(player, 47);
        assertEquals(8, be.method_5438(0).method_7947());
        menu.method_7601(player, 0);
        assertTrue(be.method_5438(0).method_7960());
        assertEquals(8, player.field_7514.method_5438(8).method_7947());
    }

    @Test
    void automationReachesFuelFromTheTopOutputsFromTheBottomAndTheBitFromTheSides() {
        class_1799 rock = new class_1799(stone, 1);
        class_2350 up = class_2350.field_11036, down = class_2350.field_11033, side = class_2350.field_11043;
        assertArrayEquals(new int[]{0}, be.method_5494(up));
        assertArrayEquals(new int[]{2, 3, 4, 5, 6, 7, 8, 9, 10}, be.method_5494(down));
        assertArrayEquals(new int[]{1}, be.method_5494(side));
        assertTrue(be.method_5492(0, new class_1799(coal, 1), up));
        assertFalse(be.method_5492(0, rock, up));
        assertTrue(be.method_5492(1, new class_1799(LethysQuarry.IRON_DRILL_BIT, 1), side));
        assertFalse(be.method_5492(1, rock, side));
        assertTrue(be.method_5493(2, rock, down));
        assertFalse(be.method_5493(2, rock, up));
    }

    @Test
    void savedStateLoadsBackAndMiningGoesOn() {
        layer(2, class_2246.field_10566);
        fuelAndBit(LethysQuarry.IRON_DRILL_BIT);
        put(11, dirt, 1);
        be.toggleFilterMode();
        tick(25);
        class_2487 nbt = new class_2487();
        be.method_11007(nbt, null);
        world.setBlockState(pos, LethysQuarry.QUARRY_BLOCK.method_9564());
        be = (QuarryBlockEntity) world.method_8321(pos);
        be.method_11014(nbt, null);
        class_1703 loaded = be.createMenu(2, player.field_7514, player);
        for (int i = 0; i < 7; i++) assertEquals(menu.properties.method_17390(i), loaded.properties.method_17390(i));
        assertEquals(1, be.method_5438(2).method_7947());
        tick(15);
        assertTrue(air(-2, 2, -3));
    }
}

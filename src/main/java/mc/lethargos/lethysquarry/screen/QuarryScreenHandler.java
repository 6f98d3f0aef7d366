/*
 * Defines the quarry's container: it lays out the 20 quarry slots and 36 player slots, tracks the
 * seven synced numbers, and handles shift-click transfer and the filter-mode button. When created
 * with a QuarryBlockEntity, it works directly on that entity's inventory and propertyDelegate. The
 * two-argument constructor builds an empty 20-slot inventory and a 7-value delegate for use when
 * no block entity is passed.
 */
package mc.lethargos.lethysquarry.screen;

import mc.lethargos.lethysquarry.LethysQuarry;
import mc.lethargos.lethysquarry.block.QuarryBlockEntity;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_3913;
import net.minecraft.class_3919;

public class QuarryScreenHandler extends class_1703 {
    private final class_1263 inventory;
    private final class_3913 propertyDelegate;

    public QuarryScreenHandler(int syncId, class_1661 playerInventory) {
        this(syncId, playerInventory, new class_1277(20), new class_3919(7));
    }

    public QuarryScreenHandler(int syncId, class_1661 playerInventory, class_1263 inventory, class_3913 propertyDelegate) {
        super(LethysQuarry.QUARRY_SCREEN_HANDLER, syncId);
        // Checks that the inventory has at least 20 slots before any slot refers to it.
        method_17359(inventory, 20);
        this.inventory = inventory;
        this.propertyDelegate = propertyDelegate;
        inventory.method_5435(playerInventory.field_7546);

        // Fuel Slot
        this.method_7621(new class_1735(inventory, 0, 8, 40));
        // Drill Bit Slot
        this.method_7621(new class_1735(inventory, 1, 8, 70));

        // Filter Slots (3x3)
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 3; ++j) {
                // The index runs along rows, with i as the column and j as the row, so i=1, j=2
                // gives index 18 drawn at (62, 76).
                this.method_7621(new class_1735(inventory, 11 + i + j * 3, 44 + i * 18, 40 + j * 18));
            }
        }

        // Output Slots (3x3)
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 3; ++j) {
                this.method_7621(new class_1735(inventory, 2 + i + j * 3, 116 + i * 18, 40 + j * 18));
            }
        }

        // Player Inventory
        int y = 110;
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 9; ++j) {
                // The main inventory uses player indices 9-35, and the hotbar uses indices 0-8
                // drawn 58 pixels lower.
                this.method_7621(new class_1735(playerInventory, j + i * 9 + 9, 8 + j * 18, y + i * 18));
            }
        }

        // Player Hotbar
        for (int i = 0; i < 9; ++i) {
            this.method_7621(new class_1735(playerInventory, i, 8 + i * 18, y + 58));
        }

        this.method_17360(propertyDelegate);
    }

    @Override
    public boolean method_7604(class_1657 player, int id) {
        // Id 0 is the filter button in QuarryScreen. The toggle happens only when the handler
        // wraps a QuarryBlockEntity, but the click is reported as handled either way.
        if (id == 0) {
            if (inventory instanceof QuarryBlockEntity be) {
                be.toggleFilterMode();
            }
            return true;
        }
        return super.method_7604(player, id);
    }

    @Override
    public class_1799 method_7601(class_1657 player, int invSlot) {
        class_1799 newStack = class_1799.field_8037;
        class_1735 slot = this.field_7761.get(invSlot);
        if (slot != null && slot.method_7681()) {
            class_1799 originalStack = slot.method_7677();
            newStack = originalStack.method_7972();
            if (invSlot < 20) {
                if (!this.method_7616(originalStack, 20, this.field_7761.size(), true)) {
                    return class_1799.field_8037;
                }
            } else {
                if (!this.method_7616(originalStack, 0, 20, false)) {
                    return class_1799.field_8037;
                }
            }

            // An emptied slot is cleared, and a partly moved one is marked as changed.
            if (originalStack.method_7960()) {
                slot.method_53512(class_1799.field_8037);
            } else {
                slot.method_7668();
            }
        }

        return newStack;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return this.inventory.method_5443(player);
    }

    /**
     * Each getter reads the index that the block entity's propertyDelegate assigns to that field.
     */
    public int getBurnTime() {
        return propertyDelegate.method_17390(0);
    }

    public int getFuelTime() {
        return propertyDelegate.method_17390(1);
    }

    public int getProgress() {
        return propertyDelegate.method_17390(2);
    }

    public int getSize() {
        return propertyDelegate.method_17390(3);
    }

    public int getMaxProgress() {
        return propertyDelegate.method_17390(4);
    }

    public int getStatus() {
        return propertyDelegate.method_17390(5);
    }

    public int getFilterMode() {
        return propertyDelegate.method_17390(6);
    }
}

/*
 * Runs a fuel-burning quarry that digs a square column below itself, one block each time progress
 * reaches maxProgress, and moves the drops into output slots 2-10. tick drives the work on the
 * server: it takes size and speed from the drill bit in slot 1, burns fuel from slot 0, advances
 * progress and calls mineNextBlock. mineNextBlock walks mineX/mineY/mineZ through the volume with
 * advanceCoordinate and skips air, bedrock and filtered blocks. It breaks a block only after
 * canFit shows that all of its drops fit into a copy of the output. The state is saved to NBT, and
 * seven fields reach the screen through propertyDelegate by fixed index.
 */
package mc.lethargos.lethysquarry.block;

import java.util.List;

import mc.lethargos.lethysquarry.LethysQuarry;
import mc.lethargos.lethysquarry.inventory.ImplementedInventory;
import mc.lethargos.lethysquarry.item.DrillBitItem;
import mc.lethargos.lethysquarry.screen.QuarryScreenHandler;

import net.fabricmc.fabric.api.registry.FuelRegistry;
import net.minecraft.class_1262;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3908;
import net.minecraft.class_3913;
import net.minecraft.class_7225;

import org.jetbrains.annotations.Nullable;

public class QuarryBlockEntity extends class_2586 implements ImplementedInventory, class_3908 {
    // Inventory: 20 slots (0: fuel, 1: bit, 2-10: output, 11-19: filter)
    private final class_2371<class_1799> inventory = class_2371.method_10213(20, class_1799.field_8037);

    /**
     * burnTime counts down the ticks left on the current fuel item, and fuelTime keeps that item's
     * full value so the screen can draw the ratio between them.
     */
    private int burnTime;
    private int fuelTime;
    private int progress;
    /**
     * tick overwrites this every tick with the drill's ticks per block, so the default holds only
     * until a bit is present.
     */
    private int maxProgress = 20;
    /**
     * The mined square spans pos ± size/2 on both axes, so a size of 6 covers x from pos-3 to
     * pos+3, which is seven columns.
     */
    private int size = 6;

    /**
     * The codes are 0 idle, 1 mining, 2 no fuel, 3 no bit and 4 full, and QuarryScreen maps each
     * code to a label.
     */
    private int status = 0 /* Idle */;
    private int filterMode = 0; // 0 is blacklist, 1 is whitelist

    // Mining State
    private int mineX, mineY, mineZ;
    /**
     * While this is false, the next mineNextBlock restarts at the top corner, and tick clears it
     * whenever the bit's size changes.
     */
    private boolean areaInitialized = false;

    /**
     * The index order must match the getters in QuarryScreenHandler, because reordering the cases
     * would make the screen show the wrong values.
     */
    private final class_3913 propertyDelegate = new class_3913() {
        @Override
        public int method_17390(int index) {
            return switch (index) {
                case 0 -> burnTime;
                case 1 -> fuelTime;
                case 2 -> progress;
                case 3 -> size;
                case 4 -> maxProgress;
                case 5 -> status;
                case 6 -> filterMode;
                default -> 0;
            };
        }

        @Override
        public void method_17391(int index, int value) {
            switch (index) {
                case 0 -> burnTime = value;
                case 1 -> fuelTime = value;
                case 2 -> progress = value;
                case 3 -> size = value;
                case 4 -> maxProgress = value;
                case 5 -> status = value;
                case 6 -> filterMode = value;
            }
        }

        @Override
        public int method_17389() {
            // This count must equal the number of cases above, because indices past it are not
            // synced.
            return 7;
        }
    };

    public QuarryBlockEntity(class_2338 pos, class_2680 state) {
        super(LethysQuarry.QUARRY_BLOCK_ENTITY, pos, state);
    }

    @Override
    public int[] method_5494(class_2350 side) {
        if (side == class_2350.field_11036) return new int[]{0};
        if (side == class_2350.field_11033) return new int[]{2, 3, 4, 5, 6, 7, 8, 9, 10};
        return new int[]{1};
    }

    @Override
    public boolean method_5492(int slot, class_1799 stack, @Nullable class_2350 dir) {
        // Fuel can enter only from the top and only as an item with a FuelRegistry entry, while a
        // DrillBitItem may enter slot 1 from any direction, including a null one; output and
        // filter slots refuse inserted items.
        if (dir == class_2350.field_11036 && slot == 0) return FuelRegistry.INSTANCE.get(stack.method_7909()) != null;
        if (slot == 1) return stack.method_7909() instanceof DrillBitItem;
        return false;
    }

    @Override
    public boolean method_5493(int slot, class_1799 stack, class_2350 dir) {
        // Items leave only from below and only out of the output slots.
        return dir == class_2350.field_11033 && slot >= 2 && slot <= 10;
    }

    @Override
    public class_2371<class_1799> getItems() {
        return inventory;
    }

    @Override
    public class_2561 method_5476() {
        return class_2561.method_43471("container.lethysquarry.quarry");
    }

    @Override
    public @Nullable class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        return new QuarryScreenHandler(syncId, playerInventory, this, propertyDelegate);
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registries) {
        super.method_11007(nbt, registries);
        class_1262.method_5426(nbt, inventory, registries);
        nbt.method_10569("BurnTime", burnTime);
        nbt.method_10569("FuelTime", fuelTime);
        nbt.method_10569("Progress", progress);
        nbt.method_10569("Size", size);
        nbt.method_10569("MaxProgress", maxProgress);
        nbt.method_10569("MineX", mineX);
        nbt.method_10569("MineY", mineY);
        nbt.method_10569("MineZ", mineZ);
        nbt.method_10556("AreaInitialized", areaInitialized);
        nbt.method_10569("Status", status);
        nbt.method_10569("FilterMode", filterMode);
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registries) {
        super.method_11014(nbt, registries);
        class_1262.method_5429(nbt, inventory, registries);
        burnTime = nbt.method_10550("BurnTime");
        fuelTime = nbt.method_10550("FuelTime");
        progress = nbt.method_10550("Progress");
        size = nbt.method_10550("Size");
        maxProgress = nbt.method_10550("MaxProgress");
        mineX = nbt.method_10550("MineX");
        mineY = nbt.method_10550("MineY");
        mineZ = nbt.method_10550("MineZ");
        areaInitialized = nbt.method_10577("AreaInitialized");
        status = nbt.method_10550("Status");
        filterMode = nbt.method_10550("FilterMode");
    }

    /**
     * The server-side guard means only the server changes quarry state, and the clients see it
     * through the synced properties. The bit check comes before any fuel handling, so removing the
     * bit halts the quarry without burning fuel.
     */
    public static void tick(class_1937 world, class_2338 pos, class_2680 state, QuarryBlockEntity be) {
        if (world.field_9236) return;

        class_1799 bit = be.inventory.get(1);
        if (!(bit.method_7909() instanceof DrillBitItem drill)) {
            be.status = 3; // No bit
            be.progress = 0;
            return;
        }

        // A bit of a different size discards the current area, so the next mined block starts
        // again at the top corner with the new width.
        if (be.size != drill.getSize()) {
            be.size = drill.getSize();
            be.areaInitialized = false;
        }
        be.maxProgress = drill.getTicksPerBlock();

        // A finished area stays idle and burns no fuel.
        if (be.areaInitialized && be.mineY < world.method_31607()) {
            be.status = 0; // Idle
            return;
        }

        // Fuel consumption
        if (be.burnTime > 0) {
            be.burnTime--;
        }

        if (be.burnTime == 0) {
            class_1799 fuel = be.inventory.get(0);
            // No fuel is taken while the next block's drops would not fit, so a full output does
            // not waste fuel. Each refuel consumes one item and gives burnTime that item's
            // registry value.
            if (!fuel.method_7960() && be.isInventoryNotFull(world)) {
                Integer fuelValue = FuelRegistry.INSTANCE.get(fuel.method_7909());
                if (fuelValue != null && fuelValue > 0) {
                    be.burnTime = fuelValue;
                    be.fuelTime = fuelValue;
                    fuel.method_7934(1);
                    be.method_5431();
                }
            }
        }

        if (be.burnTime > 0) {
            if (be.isInventoryNotFull(world)) {
                be.status = 1; // Mining
                be.progress++;
                // For example, with a maxProgress of 20, one block is mined every 20 burning
                // ticks.
                if (be.progress >= be.maxProgress) {
                    be.progress = 0;
                    be.mineNextBlock(world, pos);
                    be.method_5431();
                }
            } else {
                be.status = 4; // Full
                // When mining stops, progress decays by one per tick instead of resetting, so
                // progress 10 returns to 0 after 10 stalled ticks.
                if (be.progress > 0) be.progress = Math.max(0, be.progress - 1);
            }
        } else {
            be.status = 2; // No Fuel
            if (be.progress > 0) be.progress = Math.max(0, be.progress - 1);
        }
    }

    /**
     * This checks whether the drops of the current target block would fit. It returns true before
     * the area is set up and when the target is air, bedrock or filtered, since such a target is
     * skipped anyway. It does not look past a skipped target, so mineNextBlock checks the fit
     * again for the block it actually breaks.
     */
    private boolean isInventoryNotFull(class_1937 world) {
        if (!areaInitialized) return true;
        class_2338 targetPos = new class_2338(mineX, mineY, mineZ);
        class_2680 state = world.method_8320(targetPos);
        if (state.method_26215() || state.method_27852(class_2246.field_9987) || isFiltered(state.method_26204().method_8389())) {
            return true;
        }

        if (world instanceof class_3218 sw) {
            List<class_1799> drops = class_2248.method_9562(state, sw, targetPos, null);
            // The drops share one output copy, so each drop sees the space that the earlier drops
            // have already taken.
            class_2371<class_1799> output = outputCopy();
            for (class_1799 drop : drops) {
                if (!canFit(drop, output)) return false;
            }
        }
        return true;
    }

    /**
     * In mode 0 an item listed in slots 11-19 is filtered, and in mode 1 an unlisted item is
     * filtered. For example, with stone listed in mode 1, dirt is skipped and stone is mined, and
     * an empty filter in mode 1 skips every block.
     */
    private boolean isFiltered(class_1792 item) {
        boolean inFilter = false;
        for (int i = 11; i <= 19; i++) {
            if (inventory.get(i).method_7909() == item) {
                inFilter = true;
                break;
            }
        }
        return filterMode == 0 ? inFilter : !inFilter;
    }

    private void mineNextBlock(class_1937 world, class_2338 pos) {
        // The first call places the start one layer below the quarry at its minimum x and z
        // corner.
        if (!areaInitialized) {
            mineX = pos.method_10263() - size / 2;
            mineY = pos.method_10264() - 1;
            mineZ = pos.method_10260() - size / 2;
            areaInitialized = true;
        }

        // After 1000 skipped positions the call returns, and the coordinates stay advanced, so the
        // next cycle resumes the scan from there.
        int blocksChecked = 0; // Prevent infinite loop on all-filtered areas
        while (blocksChecked < 1000) {
            if (mineY < world.method_31607()) {
                // Finished the volume, stay idle
                status = 0;
                return;
            }

            class_2338 targetPos = new class_2338(mineX, mineY, mineZ);
            class_2680 state = world.method_8320(targetPos);

            if (state.method_26215() || state.method_27852(class_2246.field_9987) || isFiltered(state.method_26204().method_8389())) {
                advanceCoordinate(pos);
                blocksChecked++;
                continue;
            }

            if (world instanceof class_3218 sw) {
                List<class_1799> drops = class_2248.method_9562(state, sw, targetPos, null);
                class_2371<class_1799> output = outputCopy();

                boolean fits = true;
                for (class_1799 drop : drops) {
                    if (!canFit(drop, output)) {
                        fits = false;
                        break;
                    }
                }

                // Nothing is inserted unless every drop fits. Otherwise the coordinate stays put,
                // so the same block is tried again once space frees up.
                if (fits) {
                    for (class_1799 drop : drops) {
                        insertToOutput(drop);
                    }
                    // The break passes false because the drops have already gone into the output,
                    // so they are not also spilled into the world.
                    world.method_22352(targetPos, false);
                    advanceCoordinate(pos);
                } else {
                    status = 4; // Full
                }
                return;
            }

            // In a world that is not a server world the call returns without advancing, so the
            // target is kept.
            return;
        }
    }

    /**
     * This places the stack in a copy of the output, so the real stacks stay untouched and the
     * block's next drop sees it. It returns true at the first empty slot. Example with a stack
     * limit of 64: a slot holding 60 absorbs 4 of a 10-item drop, so 6 must fit further on.
     */
    private boolean canFit(class_1799 stack, class_2371<class_1799> output) {
        class_1799 copy = stack.method_7972();
        for (int i = 2; i <= 10; i++) {
            class_1799 invStack = output.get(i);
            if (invStack.method_7960()) {
                output.set(i, copy);
                return true;
            }
            if (class_1799.method_31577(invStack, copy)) {
                int space = invStack.method_7914() - invStack.method_7947();
                int toMove = Math.min(space, copy.method_7947());
                invStack.method_7933(toMove);
                copy.method_7934(toMove);
                if (copy.method_7960()) return true;
            }
        }
        return false;
    }

    /**
     * Copies of output slots 2-10 at their own indices, for canFit to fill.
     */
    private class_2371<class_1799> outputCopy() {
        // The list has 11 entries so that indices 2-10 line up with the real slots, and entries 0
        // and 1 stay empty and are never read.
        class_2371<class_1799> copy = class_2371.method_10213(11, class_1799.field_8037);
        for (int i = 2; i <= 10; i++) copy.set(i, inventory.get(i).method_7972());
        return copy;
    }

    /**
     * The walk moves along x first, then z, then one layer down. For example, with size 6 at
     * x=100, mineX runs from 97 to 103 and then wraps back to 97 as mineZ increases.
     */
    private void advanceCoordinate(class_2338 pos) {
        mineX++;
        if (mineX > pos.method_10263() + size / 2) {
            mineX = pos.method_10263() - size / 2;
            mineZ++;
            if (mineZ > pos.method_10260() + size / 2) {
                mineZ = pos.method_10260() - size / 2;
                mineY--;
            }
        }
    }

    /**
     * This uses the same merge rules as canFit, but on the real stacks. It is called only after
     * every drop passed canFit in the same order, so each stack is fully placed.
     */
    private void insertToOutput(class_1799 stack) {
        for (int i = 2; i <= 10; i++) {
            class_1799 invStack = inventory.get(i);
            if (invStack.method_7960()) {
                inventory.set(i, stack.method_7972());
                stack.method_7939(0);
                return;
            }
            if (class_1799.method_31577(invStack, stack)) {
                int space = invStack.method_7914() - invStack.method_7947();
                int toMove = Math.min(space, stack.method_7947());
                invStack.method_7933(toMove);
                stack.method_7934(toMove);
                if (stack.method_7960()) return;
            }
        }
    }

    /**
     * QuarryScreenHandler calls this for button id 0. It flips between 0 and 1 and marks the block
     * entity as changed so the new mode is saved.
     */
    public void toggleFilterMode() {
        filterMode = filterMode == 0 ? 1 : 0;
        method_5431();
    }
}

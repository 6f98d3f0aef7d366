/*
 * Makes the quarry a block that owns a QuarryBlockEntity. The block creates that entity for its
 * position, gives the game a ticker that forwards each tick to QuarryBlockEntity.tick, and when
 * used opens the entity's menu for the player on the server side.
 */
package mc.lethargos.lethysquarry.block;

import mc.lethargos.lethysquarry.LethysQuarry;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

/**
 * The quarry block holds a QuarryBlockEntity, ticks it and opens its screen when used.
 */
public class QuarryBlock extends class_2248 implements class_2343 {
    public QuarryBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new QuarryBlockEntity(pos, state);
    }

    @Override
    public <T extends class_2586> @Nullable class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // Only the quarry's own entity type gets a ticker, so the cast inside it only ever meets a
        // QuarryBlockEntity; any other type gets null and is not ticked.
        return type == LethysQuarry.QUARRY_BLOCK_ENTITY ? (w, pos, s, be) -> QuarryBlockEntity.tick(w, pos, s, (QuarryBlockEntity) be) : null;
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // The menu opens only off the client (field_9236 is the client flag) and only when the
        // entity at pos is a quarry; otherwise nothing opens, but the same result still comes
        // back.
        if (!world.field_9236 && world.method_8321(pos) instanceof QuarryBlockEntity be) {
            player.method_17355(be);
        }
        return class_1269.field_5812;
    }
}

/*
 * Screen ids handed to the handler are the constants' ordinals, so reordering or inserting
 * constants changes which screen an id opens. Both sides fetch the tile entity at the given
 * position and cast it to the type the id expects. Only the encoder and smart storage ids produce
 * anything. GUI_CRAFTING_STATUS and unknown ids give null, so Forge opens nothing for them and
 * that status screen is reached through PacketSwitchGuis instead.
 */
package appeng.core.sync;

import appeng.client.gui.implementations.GuiSmartStorage;
import appeng.client.gui.implementations.GuiSpecializedPatternEncoder;
import appeng.container.implementations.ContainerSmartStorage;
import appeng.container.implementations.ContainerSpecializedPatternEncoder;
import appeng.tile.misc.TileSpecializedPatternEncoder;
import appeng.tile.storage.TileSmartStorage;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;

/**
 * The mod's screens, opened by id on a block: the server gets the container, the client the screen.
 * The crafting status belongs to autocrafting (see CraftingGridCache).
 */
public enum GuiBridge {
    GUI_SPECIALIZED_PATTERN_ENCODER, GUI_CRAFTING_STATUS, GUI_SMART_STORAGE;

    /**
     * Registered in AppEng.init. For each id, the server and client methods must return a matching
     * container and screen.
     */
    public static final IGuiHandler HANDLER = new IGuiHandler() {
        @Override
        public Object getServerGuiElement(final int id, final EntityPlayer player, final World world, final int x, final int y, final int z) {
            // If another kind of tile entity stands at the position, the cast below fails with
            // ClassCastException. An empty position passes null to the constructor.
            final TileEntity te = world.func_175625_s(new BlockPos(x, y, z));
            if (id == GUI_SPECIALIZED_PATTERN_ENCODER.ordinal()) {
                return new ContainerSpecializedPatternEncoder(player.field_71071_by, (TileSpecializedPatternEncoder) te);
            }
            if (id == GUI_SMART_STORAGE.ordinal()) {
                return new ContainerSmartStorage(player.field_71071_by, (TileSmartStorage) te);
            }
            return null;
        }

        @Override
        public Object getClientGuiElement(final int id, final EntityPlayer player, final World world, final int x, final int y, final int z) {
            final TileEntity te = world.func_175625_s(new BlockPos(x, y, z));
            // Mirrors the server branches id for id, with the same tile type.
            if (id == GUI_SPECIALIZED_PATTERN_ENCODER.ordinal()) {
                return new GuiSpecializedPatternEncoder(player.field_71071_by, (TileSpecializedPatternEncoder) te);
            }
            if (id == GUI_SMART_STORAGE.ordinal()) {
                return new GuiSmartStorage(player.field_71071_by, (TileSmartStorage) te);
            }
            return null;
        }
    };
}

// Stand-in for Forge 1.12.2 (host): only the members this project calls.
package net.minecraftforge.event.world;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.eventhandler.Event;

public class BlockEvent extends Event
{
    public static class HarvestDropsEvent extends BlockEvent
    {
        private final List<ItemStack> drops;
        private final EntityPlayer harvester;

        /**
         * Carries only drops and harvester, while Forge's event also holds the world, position,
         * state, fortune and drop chance.
         */
        public HarvestDropsEvent( List<ItemStack> drops, EntityPlayer harvester )
        {
            this.drops = drops;
            this.harvester = harvester;
        }

        public List<ItemStack> getDrops()
        {
            return this.drops;
        }

        public EntityPlayer getHarvester()
        {
            return this.harvester;
        }
    }
}

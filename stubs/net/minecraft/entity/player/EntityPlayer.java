// Stand-in for Minecraft 1.12.2 (host): only the members this project calls.
package net.minecraft.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ContainerPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;

public class EntityPlayer extends EntityLivingBase
{
    public InventoryPlayer field_71071_by = new InventoryPlayer( this );
    public Container field_71069_bz = new ContainerPlayer( this.field_71071_by, this );
    public Container field_71070_bA = this.field_71069_bz;
    private final String name;

    public EntityPlayer( World world, String name )
    {
        super( world );
        this.name = name;
        this.field_96093_i = UUID.nameUUIDFromBytes( ( "OfflinePlayer:" + name ).getBytes( StandardCharsets.UTF_8 ) );
    }

    public String func_70005_c_()
    {
        return this.name;
    }

    /**
     * Ignores the hand, always giving the selected main slot; Minecraft gives the offhand item for
     * OFF_HAND.
     */
    @Override
    public ItemStack func_184586_b( EnumHand hand )
    {
        return this.field_71071_by.func_70448_g();
    }

    /**
     * Also ignores the hand, so OFF_HAND writes the selected main slot.
     */
    public void func_184611_a( EnumHand hand, ItemStack stack )
    {
        this.field_71071_by.field_70462_a.set( this.field_71071_by.field_70461_c, stack );
    }

    /**
     * Builds both GUI sides directly instead of by Forge's packet.
     */
    public void openGui( Object mod, int modGuiId, World world, int x, int y, int z )
    {
        final IGuiHandler handler = NetworkRegistry.INSTANCE.getGuiHandler( mod );
        final Object container = handler.getServerGuiElement( modGuiId, this, world, x, y, z );
        if( container instanceof Container )
        {
            this.field_71070_bA = (Container) container;
            final Minecraft mc = Minecraft.func_71410_x();
            mc.func_152344_a( () -> mc.func_147108_a( (GuiScreen) handler.getClientGuiElement( modGuiId, mc.field_71439_g, world, x, y, z ) ) );
        }
    }

    public EntityItem func_71019_a( ItemStack stack, boolean traceItem )
    {
        final EntityItem entity = new EntityItem( this.field_70170_p, this.field_70165_t, this.field_70163_u + 1.32, this.field_70161_v, stack );
        this.field_70170_p.func_72838_d( entity );
        return entity;
    }
}

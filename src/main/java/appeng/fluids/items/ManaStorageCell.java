/*
 * A single-item storage cell whose size in kilobytes becomes bytes, then mana at
 * ManaIntegration.MANA_PER_BYTE. Its tooltip shows the usual cell details for the fluid channel,
 * then stored mana against that capacity. Right-clicking the item and first use on a block both go
 * through disassembleDrive. On the server, when the stack is the selected inventory item and holds
 * no mana, that method removes it and hands back its component and a housing. When disassembly
 * crafting is enabled in the config, the housing is also the container item left behind after
 * crafting.
 */
package appeng.fluids.items;

import appeng.api.AEApi;
import appeng.api.exceptions.MissingDefinitionException;
import appeng.api.storage.channels.IFluidStorageChannel;
import appeng.core.AEConfig;
import appeng.core.features.AEFeature;
import appeng.fluids.mana.ManaIntegration;
import appeng.items.AEBaseItem;
import appeng.items.materials.MaterialType;
import appeng.me.storage.ManaCellInventory;
import appeng.util.InventoryAdaptor;
import appeng.util.Platform;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ManaStorageCell extends AEBaseItem
{
    /**
     * The material returned, one item, when the cell is taken apart.
     */
    private final MaterialType component;
    private final int kilobytes;
    /**
     * Only stored and handed out through getIdleDrain; nothing else in this class reads it.
     */
    private final double idleDrain;

    public ManaStorageCell( MaterialType component, int kilobytes, double idleDrain )
    {
        this.component = component;
        this.kilobytes = kilobytes;
        this.idleDrain = idleDrain;
        this.func_77625_d( 1 );
    }

    public long getTotalBytes()
    {
        // The cast to long comes before the multiply, so a large kilobyte count cannot overflow
        // int; 64 kilobytes gives 65536 bytes.
        return (long) this.kilobytes * 1024L;
    }

    public long getManaCapacity()
    {
        // With MANA_PER_BYTE at 2000, a 1 kilobyte cell holds 1024 × 2000 = 2,048,000 mana.
        return this.getTotalBytes() * ManaIntegration.MANA_PER_BYTE;
    }

    public double getIdleDrain()
    {
        return this.idleDrain;
    }

    @Override
    @Nullable
    public String getCreatorModId( ItemStack itemStack )
    {
        return "borealis_appliedenergistics2";
    }

    @Override
    @SideOnly( Side.CLIENT )
    protected void addCheckedInformation( ItemStack stack, World world, List<String> lines,
            ITooltipFlag advancedTooltips )
    {
        // The cell inventory is looked up for the fluid storage channel with a null second
        // argument, and its standard details go on the tooltip.
        AEApi.instance().client().addCellInformation(
                AEApi.instance().registries().cell().getCellInventory( stack, null,
                        AEApi.instance().storage().getStorageChannel( IFluidStorageChannel.class ) ),
                lines );

        // The stored amount is read straight from the stack, so the line shows current mana
        // against getManaCapacity.
        lines.add( I18n.func_135052_a( "appliedenergistics2.tooltip.manaStored",
                ManaCellInventory.readStoredMana( stack ), this.getManaCapacity() ) );
    }

    @Override
    public ActionResult<ItemStack> func_77659_a( World w, EntityPlayer player, EnumHand hand )
    {
        // The result of disassembleDrive is ignored, so this always reports SUCCESS, with the held
        // stack fetched again after the attempt.
        this.disassembleDrive( player.func_184586_b( hand ), player );
        return new ActionResult<>( EnumActionResult.SUCCESS, player.func_184586_b( hand ) );
    }

    @Override
    public EnumActionResult onItemUseFirst( EntityPlayer player, World world, BlockPos pos, EnumFacing side,
            float hitX, float hitY, float hitZ, EnumHand hand )
    {
        // SUCCESS only when the cell was taken apart; otherwise PASS, so normal use on the block
        // continues.
        return this.disassembleDrive( player.func_184586_b( hand ), player ) ? EnumActionResult.SUCCESS
                : EnumActionResult.PASS;
    }

    private boolean disassembleDrive( ItemStack stack, EntityPlayer player )
    {
        // Runs only when func_70093_af is true and the code is not on the client, so the inventory
        // changes happen on one side only.
        if( player.func_70093_af() && !Platform.isClient() )
        {
            final InventoryPlayer playerInventory = player.field_71071_by;

            // This is an identity check, so the stack must be the very object held in the selected
            // slot, not an equal copy.
            if( playerInventory.func_70448_g() == stack )
            {
                // Only allow drive disassembly when the mana amount is zero!
                if( ManaCellInventory.readStoredMana( stack ) <= 0 )
                {
                    final InventoryAdaptor ia = InventoryAdaptor.getAdaptor( player );
                    // Without an adaptor it returns before anything is removed, so the cell is
                    // never cleared with nowhere to put its parts.
                    if( ia == null )
                    {
                        return false;
                    }

                    // The selected slot is emptied before the parts are given, so the cell itself
                    // is consumed.
                    playerInventory.func_70299_a( playerInventory.field_70461_c, ItemStack.field_190927_a );

                    // The component comes first; the housing is added only when its definition
                    // yields a stack, and otherwise nothing is given for it.
                    this.give( ia, player, this.component.stack( 1 ) );
                    AEApi.instance().definitions().materials().manaCellHousing().maybeStack( 1 ).ifPresent(
                            housing -> this.give( ia, player, housing ) );

                    // The open container is synced only when there is one.
                    if( player.field_71069_bz != null )
                    {
                        player.field_71069_bz.func_75142_b();
                    }

                    return true;
                }
            }
        }

        return false;
    }

    private void give( InventoryAdaptor ia, EntityPlayer player, ItemStack is )
    {
        // Whatever the adaptor cannot fit is passed to func_71019_a, so parts that don't fit are
        // not lost.
        final ItemStack leftover = ia.addItems( is );
        if( !leftover.func_190926_b() )
        {
            player.func_71019_a( leftover, false );
        }
    }

    @Override
    public ItemStack getContainerItem( ItemStack itemStack )
    {
        // Unlike the optional housing in disassembleDrive, a missing housing definition here
        // throws MissingDefinitionException.
        return AEApi.instance().definitions().materials().manaCellHousing().maybeStack( 1 ).orElseThrow(
                () -> new MissingDefinitionException(
                        "Tried to use the mana cell housing while mana storage cells are defined."
                )
        );
    }

    @Override
    public boolean hasContainerItem( ItemStack stack )
    {
        // The answer depends only on the config feature, not on the stack or its stored mana.
        return AEConfig.instance().isFeatureEnabled( AEFeature.ENABLE_DISASSEMBLY_CRAFTING );
    }
}

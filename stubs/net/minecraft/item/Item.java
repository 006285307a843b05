// Stand-in for Minecraft 1.12.2 (host): only the members this project calls.
package net.minecraft.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.tileentity.TileEntityItemStackRenderer;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Item extends IForgeRegistryEntry.Impl<Item>
{
    static final java.util.Map<Block, Item> BLOCK_TO_ITEM = new java.util.HashMap<>();

    protected int field_77777_bU = 64;
    private String field_77774_bZ = "";
    private TileEntityItemStackRenderer teisr;

    /**
     * Looks up by name only; Minecraft also accepts a numeric item id.
     */
    public static Item func_111206_d( String id )
    {
        return ForgeRegistries.ITEMS.getValue( new ResourceLocation( id ) );
    }

    /**
     * Gives null for a block with no item, where Minecraft gives the air item.
     */
    public static Item func_150898_a( Block block )
    {
        return BLOCK_TO_ITEM.get( block );
    }

    public Item func_77625_d( int maxStackSize )
    {
        this.field_77777_bU = maxStackSize;
        return this;
    }

    public int func_77639_j()
    {
        return this.field_77777_bU;
    }

    /**
     * Ignores the flag, so the subtype check below stays false; Minecraft stores it.
     */
    public Item func_77627_a( boolean hasSubtypes )
    {
        return this;
    }

    public boolean func_77645_m()
    {
        return false;
    }

    public Item func_77655_b( String unlocalizedName )
    {
        this.field_77774_bZ = "item." + unlocalizedName;
        return this;
    }

    public String func_77667_c( ItemStack stack )
    {
        return this.field_77774_bZ;
    }

    public String func_77653_i( ItemStack stack )
    {
        return net.minecraft.util.text.translation.I18n.func_74838_a( this.func_77667_c( stack ) + ".name" ).trim();
    }

    public ActionResult<ItemStack> func_77659_a( World world, EntityPlayer player, EnumHand hand )
    {
        return new ActionResult<>( EnumActionResult.PASS, player.func_184586_b( hand ) );
    }

    public EnumActionResult func_180614_a( EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX,
            float hitY, float hitZ )
    {
        return EnumActionResult.PASS;
    }

    public EnumActionResult onItemUseFirst( EntityPlayer player, World world, BlockPos pos, EnumFacing side, float hitX,
            float hitY, float hitZ, EnumHand hand )
    {
        return EnumActionResult.PASS;
    }

    public void func_77624_a( ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag flag )
    {
    }

    /**
     * Adds nothing; Minecraft adds one plain stack of the item for its creative tab.
     */
    public void func_150895_a( CreativeTabs tab, NonNullList<ItemStack> items )
    {
    }

    public ItemStack getContainerItem( ItemStack stack )
    {
        return ItemStack.field_190927_a;
    }

    public boolean hasContainerItem( ItemStack stack )
    {
        return false;
    }

    public void setTileEntityItemStackRenderer( TileEntityItemStackRenderer renderer )
    {
        this.teisr = renderer;
    }

    public TileEntityItemStackRenderer getTileEntityItemStackRenderer()
    {
        return this.teisr;
    }

    public boolean shouldCauseReequipAnimation( ItemStack oldStack, ItemStack newStack, boolean slotChanged )
    {
        return slotChanged;
    }

    @Nullable
    public String getCreatorModId( ItemStack stack )
    {
        return null;
    }
}

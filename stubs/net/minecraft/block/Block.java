// Stand-in for Minecraft 1.12.2 (host): only the members this project calls.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Blocks;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Block extends IForgeRegistryEntry.Impl<Block>
{
    public static final RegistryNamespaced<ResourceLocation, Block> field_149771_c = new RegistryNamespaced<>(
            key -> ForgeRegistries.BLOCKS.getValue( key ) == null ? Blocks.field_150350_a : ForgeRegistries.BLOCKS.getValue( key ) );

    protected final Material field_149764_J;
    private final IBlockState field_176228_M = () -> this;
    private String field_149770_b = "";

    public Block( Material material )
    {
        this.field_149764_J = material;
    }

    public final IBlockState func_176223_P()
    {
        return this.field_176228_M;
    }

    public Block func_149663_c( String name )
    {
        this.field_149770_b = name;
        return this;
    }

    public boolean hasTileEntity( IBlockState state )
    {
        return false;
    }

    public TileEntity createTileEntity( World world, IBlockState state )
    {
        return null;
    }

    public void func_180633_a( World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack )
    {
    }

    public void func_180663_b( World world, BlockPos pos, IBlockState state )
    {
    }

    public boolean func_180639_a( World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing,
            float hitX, float hitY, float hitZ )
    {
        return false;
    }

    public boolean func_149740_M( IBlockState state )
    {
        return false;
    }

    public int func_180641_l( IBlockState state, World world, BlockPos pos )
    {
        return 0;
    }

    public void func_176226_b( World world, BlockPos pos, IBlockState state, int fortune )
    {
        final Item item = Item.func_150898_a( this );
        if( item != null && !world.field_72995_K )
        {
            world.func_72838_d( new EntityItem( world, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, new ItemStack( item ) ) );
        }
    }
}

// Stand-in for Minecraft 1.12.2 (host): only the members this project calls.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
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
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Block extends IForgeRegistryEntry.Impl<Block>
{
    public static final RegistryNamespaced<ResourceLocation, Block> field_149771_c = new RegistryNamespaced<>( ForgeRegistries.BLOCKS::getValue );

    protected static final ThreadLocal<EntityPlayer> harvesters = new ThreadLocal<>();
    private final IBlockState field_176228_M = () -> this;

    /**
     * The material is ignored here; the game's Block keeps it.
     */
    public Block( Material material )
    {
    }

    public final IBlockState func_176223_P()
    {
        return this.field_176228_M;
    }

    /**
     * The name is not stored in this stub, while the game's Block records it for its translation
     * key.
     */
    public Block func_149663_c( String name )
    {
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

    /**
     * Unlike the game's Block, this adds no stats or exhaustion, skips silk touch, and always
     * drops with fortune 0.
     */
    public void func_180657_a( World world, EntityPlayer player, BlockPos pos, IBlockState state, TileEntity te, ItemStack tool )
    {
        harvesters.set( player );
        this.func_176226_b( world, pos, state, 0 );
        harvesters.set( null );
    }

    public void func_176226_b( World world, BlockPos pos, IBlockState state, int fortune )
    {
        final Item item = Item.func_150898_a( this );
        if( item != null && !world.field_72995_K )
        {
            final List<ItemStack> drops = new ArrayList<>( Collections.singletonList( new ItemStack( item ) ) );
            MinecraftForge.EVENT_BUS.post( new BlockEvent.HarvestDropsEvent( drops, harvesters.get() ) );
            for( ItemStack drop : drops )
            {
                // Drops are placed at the block's centre here; the game scatters them at a random
                // offset.
                world.func_72838_d( new EntityItem( world, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, drop ) );
            }
        }
    }
}

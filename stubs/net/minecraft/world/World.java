// Stand-in for Minecraft 1.12.2 (host): only the members this project calls.
// A world of block states and tile entities: placing a block with a tile creates it and calls its
// onLoad, replacing it invalidates it; one tick updates every ticking tile.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.BlockPos;

public class World
{
    public final boolean field_72995_K;
    private long totalTime;
    public final List<Entity> field_72996_f = new ArrayList<>();
    public final List<TileEntity> field_175730_i = new ArrayList<>();
    private final Map<BlockPos, IBlockState> states = new HashMap<>();
    private final Map<BlockPos, TileEntity> tiles = new HashMap<>();

    public World( boolean isRemote )
    {
        this.field_72995_K = isRemote;
    }

    public boolean func_72838_d( Entity entity )
    {
        return this.field_72996_f.add( entity );
    }

    public IBlockState func_180495_p( BlockPos pos )
    {
        return this.states.getOrDefault( pos, Blocks.field_150350_a.func_176223_P() );
    }

    public boolean func_175656_a( BlockPos pos, IBlockState state )
    {
        return this.func_180501_a( pos, state, 3 );
    }

    public boolean func_180501_a( BlockPos pos, IBlockState state, int flags )
    {
        final IBlockState old = this.func_180495_p( pos );
        if( old == state )
        {
            return false;
        }
        // Runs on any state change here, while Minecraft calls breakBlock on the server only when
        // the block itself changes.
        old.func_177230_c().func_180663_b( this, pos, old );
        // Any state change replaces the tile here, while Forge by default keeps it while the block
        // stays the same.
        final TileEntity oldTile = this.tiles.remove( pos );
        if( oldTile != null )
        {
            oldTile.func_145843_s();
            this.field_175730_i.remove( oldTile );
        }
        final Block block = state.func_177230_c();
        if( block == Blocks.field_150350_a )
        {
            this.states.remove( pos );
        }
        else
        {
            this.states.put( pos, state );
        }
        // onBlockAdded is never called and flags are ignored, while Minecraft calls it on the
        // server and notifies neighbours and clients as flags ask.
        if( block.hasTileEntity( state ) )
        {
            this.func_175690_a( pos, block.createTileEntity( this, state ) );
        }
        return true;
    }

    public boolean func_175698_g( BlockPos pos )
    {
        return this.func_175656_a( pos, Blocks.field_150350_a.func_176223_P() );
    }

    public boolean func_175655_b( BlockPos pos, boolean dropBlock )
    {
        final IBlockState state = this.func_180495_p( pos );
        if( state.func_177230_c() == Blocks.field_150350_a )
        {
            return false;
        }
        if( dropBlock )
        {
            state.func_177230_c().func_176226_b( this, pos, state, 0 );
        }
        return this.func_175698_g( pos );
    }

    public TileEntity func_175625_s( BlockPos pos )
    {
        return this.tiles.get( pos );
    }

    public void func_175690_a( BlockPos pos, TileEntity tile )
    {
        tile.func_145834_a( this );
        tile.func_174878_a( pos );
        tile.func_145829_t();
        // An earlier tile here is overwritten without being invalidated, unlike Minecraft.
        this.tiles.put( pos, tile );
        if( tile instanceof ITickable )
        {
            this.field_175730_i.add( tile );
        }
        tile.onLoad();
    }

    public void func_184138_a( BlockPos pos, IBlockState oldState, IBlockState newState, int flags )
    {
    }

    public void func_175666_e( BlockPos pos, Block block )
    {
    }

    public int func_175626_b( BlockPos pos, int lightValue )
    {
        // Always full sky and block light, ignoring pos and lightValue.
        return 15 << 20 | 15 << 4;
    }

    public long func_82737_E()
    {
        return this.totalTime;
    }

    public void func_72835_b()
    {
        this.totalTime++;
        for( TileEntity tile : new ArrayList<>( this.field_175730_i ) )
        {
            if( !tile.func_145837_r() )
            {
                ( (ITickable) tile ).func_73660_a();
            }
        }
    }
}

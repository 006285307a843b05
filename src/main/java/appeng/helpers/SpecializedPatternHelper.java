/*
 * Wraps a pattern stack's NBT compound. The constructor requires the "in" key, the getters read
 * two strings and two item lists back out, and the static encode writes those same four keys.
 * encode and the getters must therefore agree on key names and on slot order.
 */
package appeng.helpers;

import java.util.List;

import appeng.api.storage.data.IAEItemStack;
import appeng.util.Platform;
import appeng.util.item.AEItemStack;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraftforge.common.util.Constants;

/**
 * Reads and writes an encoded specialized pattern: its provider and target ids, and its inputs and
 * outputs in slot order (an empty tag for an empty slot).
 */
public class SpecializedPatternHelper
{
    private final NBTTagCompound tag;

    public SpecializedPatternHelper( final ItemStack encodedPattern )
    {
        this.tag = encodedPattern.func_77978_p();
        // Only "in" is tested, so that key alone marks a stack as an encoded pattern. The tooltip
        // code applies the same test before constructing this helper, which keeps blank patterns
        // from throwing.
        if( this.tag == null || !this.tag.func_74764_b( "in" ) )
        {
            throw new IllegalArgumentException( "Not an encoded specialized pattern: " + encodedPattern );
        }
    }

    public String getProviderId()
    {
        return this.tag.func_74779_i( "provider" );
    }

    public String getTargetId()
    {
        return this.tag.func_74779_i( "target" );
    }

    public IAEItemStack[] getInputs()
    {
        return this.read( "in" );
    }

    public IAEItemStack[] getOutputs()
    {
        return this.read( "out" );
    }

    private IAEItemStack[] read( final String key )
    {
        // The list's length is the slot count, so empty slots still hold a position. Inputs [A,
        // null, B] read back as three entries with null in the middle.
        final NBTTagList list = this.tag.func_150295_c( key, Constants.NBT.TAG_COMPOUND );
        final IAEItemStack[] stacks = new IAEItemStack[list.func_74745_c()];
        for( int i = 0; i < stacks.length; i++ )
        {
            final NBTTagCompound c = list.func_150305_b( i );
            // An empty compound is what write stores for a null slot, so it maps back to null
            // rather than to a stack.
            stacks[i] = c.func_82582_d() ? null : AEItemStack.fromItemStack( new ItemStack( c ) );
        }
        return stacks;
    }

    public static void encode( final ItemStack pattern, final String providerId, final String targetId, final IAEItemStack[] inputs,
            final List<IAEItemStack> outputs )
    {
        final NBTTagCompound tag = Platform.openNbtData( pattern );
        tag.func_74778_a( "provider", providerId );
        tag.func_74778_a( "target", targetId );
        tag.func_74782_a( "in", write( inputs ) );
        // Outputs arrive as a list but are stored through the same array path as inputs, so null
        // entries among them also become empty compounds.
        tag.func_74782_a( "out", write( outputs.toArray( new IAEItemStack[0] ) ) );
    }

    private static NBTTagList write( final IAEItemStack[] stacks )
    {
        final NBTTagList list = new NBTTagList();
        for( final IAEItemStack s : stacks )
        {
            // A null slot becomes an empty compound so that list positions match slot positions.
            // Any other stack is turned into an item stack and written into a new compound.
            list.func_74742_a( s == null ? new NBTTagCompound() : s.createItemStack().func_77955_b( new NBTTagCompound() ) );
        }
        return list;
    }
}

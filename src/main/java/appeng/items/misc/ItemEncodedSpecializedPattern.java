/*
 * Pattern item, with func_77625_d(1) in its constructor, whose tooltip looks up the pattern's
 * target by provider and target id and adds that target's lines.
 */
package appeng.items.misc;

import java.util.List;

import appeng.api.AEApi;
import appeng.api.features.IPatternTarget;
import appeng.helpers.SpecializedPatternHelper;
import appeng.items.AEBaseItem;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemEncodedSpecializedPattern extends AEBaseItem
{
    public ItemEncodedSpecializedPattern()
    {
        this.func_77625_d( 1 );
    }

    @Override
    @SideOnly( Side.CLIENT )
    protected void addCheckedInformation( final ItemStack stack, final World world, final List<String> lines, final ITooltipFlag advancedTooltips )
    {
        // Same "in" test as SpecializedPatternHelper's constructor, so a stack without that key
        // gets no extra lines instead of an exception.
        if( stack.func_77978_p() != null && stack.func_77978_p().func_74764_b( "in" ) )
        {
            final SpecializedPatternHelper pattern = new SpecializedPatternHelper( stack );
            final IPatternTarget target = AEApi.instance().registries().patternProviders().getTarget( pattern.getProviderId(), pattern.getTargetId() );
            // When the lookup gives null for the stored ids, nothing is added.
            if( target != null )
            {
                lines.addAll( target.getEncodedTooltip( stack, world ) );
            }
        }
    }
}

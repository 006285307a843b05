// Stand-in for JEI (Just Enough Items) 1.12: only what this project calls, and the recipe transfer button.
// Runs the @JEIPlugin classes and keeps their transfer handlers; the transfer button (transferRecipe)
// checks the recipe with the open container's handler, then transfers it unless that check failed
// (Shift passes an error that allows it).
package mezz.jei.startup;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.IGuiHelper;
import mezz.jei.api.IJeiHelpers;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.IModRegistry;
import mezz.jei.api.gui.IDrawableStatic;
import mezz.jei.api.gui.IRecipeLayout;
import mezz.jei.api.recipe.transfer.IRecipeTransferError;
import mezz.jei.api.recipe.transfer.IRecipeTransferHandler;
import mezz.jei.api.recipe.transfer.IRecipeTransferHandlerHelper;
import mezz.jei.api.recipe.transfer.IRecipeTransferRegistry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.util.ResourceLocation;

public class JeiStarter implements IModRegistry, IJeiHelpers, IGuiHelper, IRecipeTransferRegistry, IRecipeTransferHandlerHelper
{
    public static final List<IRecipeTransferHandler<?>> HANDLERS = new ArrayList<>();

    public static void start( List<Object> plugins )
    {
        final JeiStarter registry = new JeiStarter();
        // Only register is called here; real JEI also runs each plugin's other hooks in set
        // phases.
        plugins.forEach( p -> ( (IModPlugin) p ).register( registry ) );
    }

    @SuppressWarnings( "unchecked" )
    public static <C extends Container> IRecipeTransferHandler<C> getHandler( C container )
    {
        for( IRecipeTransferHandler<?> h : HANDLERS )
        {
            if( h.getContainerClass().isInstance( container ) )
            {
                return (IRecipeTransferHandler<C>) h;
            }
        }
        return null;
    }

    public static <C extends Container> IRecipeTransferError transferRecipe( C container, IRecipeLayout layout, EntityPlayer player, boolean maxTransfer )
    {
        final IRecipeTransferHandler<C> handler = getHandler( container );
        final IRecipeTransferError error = handler.transferRecipe( container, layout, player, maxTransfer, false );
        if( error == null || error.canForceBypass() && GuiScreen.func_146272_n() )
        {
            handler.transferRecipe( container, layout, player, maxTransfer, true );
        }
        return error;
    }

    @Override
    public IJeiHelpers getJeiHelpers()
    {
        return this;
    }

    @Override
    public IRecipeTransferRegistry getRecipeTransferRegistry()
    {
        return this;
    }

    @Override
    public IGuiHelper getGuiHelper()
    {
        return this;
    }

    @Override
    public IRecipeTransferHandlerHelper recipeTransferHandlerHelper()
    {
        return this;
    }

    @Override
    public IDrawableStatic createDrawable( ResourceLocation resourceLocation, int u, int v, int width, int height )
    {
        // Draws nothing and ignores the texture and region given; real JEI draws that part of the
        // texture.
        return new IDrawableStatic()
        {
        };
    }

    @Override
    public void addUniversalRecipeTransferHandler( IRecipeTransferHandler<?> recipeTransferHandler )
    {
        HANDLERS.add( recipeTransferHandler );
    }

    @Override
    public IRecipeTransferError createInternalError()
    {
        return error( IRecipeTransferError.Type.INTERNAL, "" );
    }

    @Override
    public IRecipeTransferError createUserErrorWithTooltip( String tooltipMessage )
    {
        return error( IRecipeTransferError.Type.USER, tooltipMessage );
    }

    private static IRecipeTransferError error( IRecipeTransferError.Type type, String tooltipMessage )
    {
        return new IRecipeTransferError()
        {
            @Override
            public Type getType()
            {
                return type;
            }

            @Override
            public void showError( Minecraft minecraft, int mouseX, int mouseY, IRecipeLayout recipeLayout, int recipeX, int recipeY )
            {
                final String[] lines = tooltipMessage.split( "\n" );
                for( int i = 0; i < lines.length; i++ )
                {
                    minecraft.field_71466_p.func_175065_a( lines[i], mouseX + 12, mouseY - 12 + i * 10, -1, true );
                }
            }
        };
    }
}

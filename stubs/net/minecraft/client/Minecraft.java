// Stand-in for Minecraft 1.12.2 (host, client side): only the members this project calls; nothing is drawn.
// Client code runs through func_152344_a, on a thread named "Client thread" as in the game; the client
// plays in the server's world.
package net.minecraft.client;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class Minecraft
{
    private static final Minecraft INSTANCE = new Minecraft();

    public final GameSettings field_71474_y = new GameSettings();
    public final FontRenderer field_71466_p = new FontRenderer();
    public final TextureManager field_71446_o = new TextureManager();
    public int field_71443_c = 1920;
    public int field_71440_d = 1080;
    public World field_71441_e;
    public EntityPlayer field_71439_g;
    public GuiScreen field_71462_r;
    private final TextureMap textureMapBlocks = new TextureMap();
    private final RenderItem renderItem = new RenderItem();

    public static Minecraft func_71410_x()
    {
        return INSTANCE;
    }

    public TextureMap func_147117_R()
    {
        return this.textureMapBlocks;
    }

    public TextureManager func_110434_K()
    {
        return this.field_71446_o;
    }

    public RenderItem func_175599_af()
    {
        return this.renderItem;
    }

    public void func_147108_a( GuiScreen screen )
    {
        if( this.field_71462_r != null )
        {
            this.field_71462_r.func_146281_b();
        }
        this.field_71462_r = screen;
        if( screen != null )
        {
            // The game passes the scaled width and height here; this stub passes the raw display
            // size.
            screen.func_146280_a( this, this.field_71443_c, this.field_71440_d );
        }
    }

    /**
     * The game queues the task unless it is already on the client thread. This stub runs it at
     * once on the caller's thread and returns a finished future.
     */
    public ListenableFuture<Object> func_152344_a( Runnable task )
    {
        final Thread thread = Thread.currentThread();
        final String name = thread.getName();
        thread.setName( "Client thread" );
        try
        {
            task.run();
        }
        finally
        {
            thread.setName( name );
        }
        return Futures.immediateFuture( null );
    }
}

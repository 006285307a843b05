// Stand-in for the megaserver transfer service (DESIGN.md): only the members this project calls.
package gg.borealis.megaserver.api;

import java.util.concurrent.Executor;

import gg.borealis.megaserver.api.transfer.TransferApi;

import net.minecraftforge.fml.common.FMLCommonHandler;

public final class Api
{
    private static final Api INSTANCE = new Api();
    private final TransferApi transfers = new TransferApi();

    public static Api get()
    {
        return INSTANCE;
    }

    public TransferApi transfers()
    {
        return this.transfers;
    }

    public Executor mainThreadExecutor()
    {
        return task -> FMLCommonHandler.instance().getMinecraftServerInstance().func_152344_a( task );
    }
}

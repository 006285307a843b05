package appeng.api.storage.data;

public interface IAEItemStack extends IAEStack<IAEItemStack>
{
}

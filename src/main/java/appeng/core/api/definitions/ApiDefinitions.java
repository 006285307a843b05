package appeng.core.api.definitions;

public final class ApiDefinitions
{
    private final ApiMaterials materials = new ApiMaterials();

    public ApiMaterials materials()
    {
        return this.materials;
    }
}

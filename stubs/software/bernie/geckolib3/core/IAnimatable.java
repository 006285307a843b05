// Stand-in for GeckoLib 3 (1.12.2): only the members this project calls.
package software.bernie.geckolib3.core;

public interface IAnimatable
{
}

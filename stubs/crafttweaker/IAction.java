// Stand-in for CraftTweaker 1.12 / ZenScript: only what this project calls.
package crafttweaker;

public interface IAction
{
    void apply();

    String describe();
}

// Stand-in for Baubles (1.12.2): only the members this project calls.
package baubles.api;

public enum BaubleType
{
    TRINKET
}

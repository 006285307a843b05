// Stand-in for the Botania API (1.12.2): only what the ME mana pools implement and what Botania calls on them.
package vazkii.botania.api.mana;

public interface IManaPool extends IManaReceiver
{
    boolean isOutputtingPower();
}

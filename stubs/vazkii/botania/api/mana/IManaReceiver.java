// Stand-in for the Botania API (1.12.2): only what the ME mana pools implement and what Botania calls on them.
// A spreader's burst checks canRecieveManaFromBursts and isFull, then calls recieveMana with the burst's
// mana; whatever takes mana from a pool calls recieveMana with a negative amount.
package vazkii.botania.api.mana;

public interface IManaReceiver
{
    int getCurrentMana();

    boolean isFull();

    void recieveMana( int mana );

    boolean canRecieveManaFromBursts();
}

/*
 * The call runs from b to onTimeSelected to onTimeChosen, whose default does nothing, so a
 * listener that overrides none of them ignores the choice.
 */
package unnamed;

/**
 * Told the hour and minute chosen in a time picker. The picker calls {@link #b}; implementers
 * override {@link #onTimeSelected} or {@link #onTimeChosen}, the two names the app's listeners
 * use, and b reaches whichever of them is overridden.
 */
public interface DateTimeListener {
    default void b(int hour, int minute) {
        onTimeSelected(hour, minute);
    }

    default void onTimeSelected(int hour, int minute) {
        onTimeChosen(hour, minute);
    }

    default void onTimeChosen(int hour, int minute) {
    }
}

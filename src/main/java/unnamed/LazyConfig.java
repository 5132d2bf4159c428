/*
 * Holds four StateHolder values made by StateFactory.stateOf: one from InitialState.DEFAULT, three
 * from the constructor's arguments. fallbackSource is mutable and stays null until assigned.
 */
package unnamed;

import java.util.List;

public final class LazyConfig {
    public final StateHolder defaultSource = StateFactory.stateOf(InitialState.DEFAULT);
    public final StateHolder listSource;
    public final StateHolder contentSource;
    public final StateHolder secondListSource;

    public ContentSource fallbackSource;

    public LazyConfig(ContentSpec defaultContent, List loadedList, List secondList) {
        listSource = StateFactory.stateOf(loadedList);
        contentSource = StateFactory.stateOf(defaultContent);
        secondListSource = StateFactory.stateOf(secondList);
    }
}

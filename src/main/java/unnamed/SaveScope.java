/*
 * Immutable holder of one optional check. Code that reads itemSaver must handle null.
 */
package unnamed;

/**
 * Scope of saving values; itemSaver (or null) checks that each list item can be saved.
 */
public final class SaveScope {
    public final SaveableCheck itemSaver;

    public SaveScope(SaveableCheck itemSaver) {
        this.itemSaver = itemSaver;
    }
}

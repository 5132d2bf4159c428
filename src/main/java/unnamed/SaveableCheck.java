/*
 * Has one abstract method, so a lambda can serve as the check.
 */
package unnamed;

/**
 * Tells whether a value can be saved.
 */
public interface SaveableCheck {
    boolean canBeSaved(Object value);
}

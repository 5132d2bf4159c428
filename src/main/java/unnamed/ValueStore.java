/*
 * Plain mutable state: enter only increments enterCount, and callers set composing and entered
 * themselves.
 */
package unnamed;

/**
 * Store of managed values: enter runs once when it joins a composition (entered), composing
 * while a composition uses it.
 */
public final class ValueStore {
    public boolean composing;
    public boolean entered;
    public int enterCount;

    public void enter() {
        enterCount++;
    }
}

/*
 * Three one-line aliases. c tests with findSlot rather than get, so a key stored with a null value
 * still counts as present.
 */
package unnamed;

/**
 * SlotMap under the names the observation code uses: g gets, c tests, k removes a key.
 */
public final class ScopeSlotMap extends SlotMap {
    public Object g(Object key) {
        return get(key);
    }

    public boolean c(Object key) {
        return findSlot(key) >= 0;
    }

    public Object k(Object key) {
        return remove(key);
    }
}

/*
 * Single callback: onChanged receives each new value as an Object.
 */
package unnamed;

/**
 * Told each new value of the observable data it watches.
 */
public interface ValueObserver {
    void onChanged(Object value);
}

/*
 * Keeps one mutable reference to the listener currently registered.
 */
package unnamed;

/** Holds the listener currently registered; an action clears it on disposal. */
public class ListenerAction {
    public Object current;
}

package unnamed;

/**
 * The listener of a time picker's dial (the picker dialog itself, which is told each value chosen).
 */
public interface DialValueListener {
}

package unnamed;

/**
 * Turns a value into what a state registry can save.
 */
public interface ValueSaver {
}

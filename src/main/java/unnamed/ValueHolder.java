package unnamed;

/**
 * Producer that also exposes its current value through getValue.
 */
public interface ValueHolder extends Producer {
    Object getValue();
}

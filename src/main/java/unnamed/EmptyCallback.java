package unnamed;

/**
 * Empty implementation of {@link Callback}.
 */
public final class EmptyCallback implements Callback {}

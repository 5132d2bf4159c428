package unnamed;

/**
 * Empty implementation of {@link Callback}.
 */
public final class NoOpListener2 implements Callback {}

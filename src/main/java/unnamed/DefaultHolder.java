package unnamed;

/**
 * An {@link EmptyHolder} made for a default value that is filled in later.
 */
public final class DefaultHolder extends EmptyHolder {
}

/*
 * Eagerly created singleton subclass of EmptyHolder, exposed through INSTANCE.
 */
package unnamed;

/**
 * The one {@link EmptyHolder} shared by all its users.
 */
public final class SharedHolder extends EmptyHolder {
    public static final SharedHolder INSTANCE = new SharedHolder();
}

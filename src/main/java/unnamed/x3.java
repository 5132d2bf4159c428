/*
 * Factory that only passes the given context object to InstanceFactory.
 */
package unnamed;

/**
 * Provides the application context it was given (a).
 */
public final class x3 extends InstanceFactory {
    public x3(Object context) {
        super(context);
    }
}

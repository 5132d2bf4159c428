/*
 * A shared ReflectionFactory in a static field; the private constructor prevents instances.
 */
package unnamed;

/**
 * Holds the factory that renders lambdas and references as text.
 */
public final class Reflection {
    public static final ReflectionFactory factory = new ReflectionFactory();

    private Reflection() {
    }
}

/*
 * Abstract base that adds a zero default constant to the inherited resources.
 */
package unnamed;

public abstract class BaseConstants extends EmptyResources {
    public static final int defaultValue = 0;
}

/*
 * Abstract HourGenerator subclass whose subclasses must report an int through count().
 */
package unnamed;

public abstract class SizedItem extends HourGenerator {
    public abstract int count();
}

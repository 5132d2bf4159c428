/*
 * Has a single method returning a time in milliseconds; implementations choose the source.
 */
package unnamed;

/**
 * A time source in milliseconds.
 */
public interface Clock {
    long getTime();
}

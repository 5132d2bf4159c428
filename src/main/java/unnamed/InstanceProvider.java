/*
 * Single-method factory; whether build returns a new object each time is up to implementations.
 */
package unnamed;

/**
 * Builds an instance.
 */
public interface InstanceProvider {
    Object build();
}

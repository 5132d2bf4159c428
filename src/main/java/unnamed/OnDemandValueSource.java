/*
 * A lambda or method reference can implement it, since it has one abstract method.
 */
package unnamed;

/**
 * Provides a value on demand; b builds it.
 */
public interface OnDemandValueSource {
    Object b();
}

/*
 * Zero-argument callback whose single invoke method returns an Object.
 */
package unnamed;

/**
 * Function without arguments, the base of Function0: whatever takes an ol takes any Function0.
 */
public interface ol {
    Object invoke();
}

/*
 * Adds nothing to SpringSpec: damping ratio, stiffness and visibility threshold pass straight to
 * its constructor.
 */
package unnamed;

/** A spring spec under the name that the default spec factories return; see SpringSpec. */
public class DefaultSpringSpec extends SpringSpec {
    public DefaultSpringSpec(float dampingRatio, float stiffness, Object visibilityThreshold) {
        super(dampingRatio, stiffness, visibilityThreshold);
    }
}

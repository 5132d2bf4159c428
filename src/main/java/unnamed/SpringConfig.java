/*
 * SpringSpec subclass that adds only a constructor; its values pass straight through.
 */
package unnamed;

/** A spring spec under the name that icon animations take; see SpringSpec. */
public class SpringConfig extends SpringSpec {
    public SpringConfig(float dampingRatio, float stiffness, Object visibilityThreshold) {
        super(dampingRatio, stiffness, visibilityThreshold);
    }
}

package unnamed;

/** A spring spec under the name that the default spec factories return; see SpringSpec. */
public class wp0 extends SpringSpec {
    public wp0(float dampingRatio, float stiffness, Object visibilityThreshold) {
        super(dampingRatio, stiffness, visibilityThreshold);
    }
}

/*
 * Stateless singleton function that ignores the segment it receives and always answers
 * EnterExitSpec.DEFAULT_SPRING.
 */
package unnamed;

/** Transition spec of the transform origin of an enter/exit scale: the default spring. */
public final class TransformOriginSpec implements Function1 {
    public static final TransformOriginSpec INSTANCE = new TransformOriginSpec();

    @Override
    public Object invoke(Object segment) {
        return EnterExitSpec.DEFAULT_SPRING;
    }
}

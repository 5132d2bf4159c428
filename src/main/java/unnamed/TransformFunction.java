/*
 * Function object whose kind picks the transform. Kind 0 rebuilds a wrapped function's pair with
 * the stored value attached; any other kind evaluates a timed animation at a play time through
 * Interpolators.a.
 */
package unnamed;

public final class TransformFunction implements LambdaFunction1 {
    public final byte kind;
    public final float value;
    public final Object target;


    public TransformFunction(Object obj, float value, byte kind) {
        this.kind=kind;
        this.target = obj;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind=this.kind;
        float value= this.value;
        Object target = this.target;
        // Kind 0 needs a LambdaFunction1 target and a ModelInput. Any other kind needs a TimedAnimation target and a
        // Long.
        switch (kind){
            default:
                TimedAnimation animationSpec = (TimedAnimation) target;
                Long playTime = (Long) obj;
                return Interpolators.a(animationSpec,value,playTime);
            case 0:
                LambdaFunction1 pairFunction = (LambdaFunction1)target;
                ModelInput input = (ModelInput)obj;

                // pairFunction runs twice on the same input, once for a and once for b; a result
                // pair (x, y) with value 0.5 gives ScaledPair(x, y, 0.5, null).
                return new ScaledPair(((ScaledPair)pairFunction.invoke(input)).a, ((ScaledPair)pairFunction.invoke(input)).b, value, null);

        }
    }
}

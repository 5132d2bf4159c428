/*
 * A one-argument function whose behavior is fixed by the kind byte. Kinds 0 and 1 convert between
 * token bundle snapshots and float rectangles by copying the four edges, kind 2 unwraps a value
 * holder, and any other kind returns the input.
 */
package unnamed;

public final class FunctionAdapter implements LambdaFunction1 {
    public final byte kind;

    public FunctionAdapter(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o) {
        // For kinds 0 to 2, an argument of the wrong type fails with ClassCastException.
        switch (this.kind) {
            case 0: {
                TokenBundleSnapshot tokenBundleSnapshot = (TokenBundleSnapshot) o;
                return new FloatRect(tokenBundleSnapshot.left, tokenBundleSnapshot.top, tokenBundleSnapshot.right, tokenBundleSnapshot.bottom);
            }
            case 1: {
                FloatRect floatRect = (FloatRect) o;
                return new TokenBundleSnapshot(floatRect.left, floatRect.top, floatRect.right, floatRect.bottom);
            }
            case 2:
                return ((ValueHolder) o).getValue();
            default:
                // Identity mapping.
                return o;
        }
    }
}

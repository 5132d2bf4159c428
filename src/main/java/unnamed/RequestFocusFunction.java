/*
 * Function reference whose invoke calls requestFocus(7) on the receiver's childNode and returns
 * that result; the receiver must be a ScopedFocusNode.
 */
package unnamed;

public final class RequestFocusFunction extends FunctionReference implements Function0 {
    public RequestFocusFunction(Object receiver) {
        super(0, receiver, ScopedFocusNode.class, "requestFocus", "requestFocus()Z", 0);
    }

    @Override
    public final Boolean invoke() {
        return ((ScopedFocusNode)this.receiver).childNode.requestFocus(7);
    }
}

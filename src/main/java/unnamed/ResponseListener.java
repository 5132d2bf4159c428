/*
 * Both constructors build identical state under the key linkSubscription. Which role an instance
 * plays is known only by the overload the caller chose.
 */
package unnamed;

/**
 * Listener of the link-subscription request, made once for the answer and once for the error
 * (the constructor's argument order tells which): a SubscriptionResponseListener whose result
 * goes to the dispatcher.
 */
public final class ResponseListener extends SubscriptionResponseListener {
    /** Listener for the answer. */
    public ResponseListener(FirebaseValues values, ActionDispatcher dispatcher) {
        super(values, dispatcher, "linkSubscription");
    }

    /** Listener for the error. */
    public ResponseListener(ActionDispatcher dispatcher, FirebaseValues values) {
        // The swapped parameter order is all that tells this overload apart from the other.
        super(values, dispatcher, "linkSubscription");
    }
}

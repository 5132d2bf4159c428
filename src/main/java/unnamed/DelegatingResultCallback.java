/*
 * Forwards each dispatched value to whatever callback the shared reference holds at that moment,
 * and reports an error instead when the reference is empty.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class DelegatingResultCallback extends ResultCallback {
    public final AtomicReference delegateRef;

    public DelegatingResultCallback(AtomicReference ref) {
        this.delegateRef = ref;
    }

    @Override
    public void dispatch(Object value) {
        // Reading the reference on every dispatch lets the delegate be installed or replaced after
        // construction.
        ResultCallback delegate = (ResultCallback) this.delegateRef.get();
        if (delegate != null) {
            delegate.dispatch(value);
            return;
        }
        ErrorLogger.reportError("Operation cannot be started before fragment is in created state");
    }
}

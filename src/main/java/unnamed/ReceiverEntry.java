/*
 * Pairs a receiver with its filter, plus two mutable flags that the dispatching code sets; both
 * flags start false.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

/**
 * A local broadcast receiver with its filter. added marks it as already matched by the broadcast
 * being dispatched; dead marks it unregistered, so pending broadcasts skip it.
 */
public final class ReceiverEntry {
    public final IntentFilter intentFilter;
    public final BroadcastReceiver receiver;
    public boolean added;
    public boolean dead;

    public ReceiverEntry(IntentFilter intentFilter, BroadcastReceiver receiver) {
        this.intentFilter = intentFilter;
        this.receiver = receiver;
    }

    @Override
    public String toString() {
        // Only the dead flag appears in the text, as in Receiver{r filter=f DEAD}; added is left
        // out.
        return "Receiver{" + receiver + " filter=" + intentFilter + (dead ? " DEAD}" : "}");
    }
}

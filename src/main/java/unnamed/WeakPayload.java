/*
 * Weakly references an owner while strongly holding a payload, so the payload stays reachable
 * after the owner is collected.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakPayload extends WeakReference<WeakOwner> {
    public final Object payload;

    public WeakPayload(WeakOwner weakOwner, Object obj) {
        super(weakOwner);
        this.payload = obj;
    }
}

/*
 * One per owner; the constructor looks up the AutofillManager once, from the owner's context, and
 * wraps it.
 */
package unnamed;

import android.view.autofill.AutofillManager;

/** Connects a compose view to the platform AutofillManager (held by dispatcher). */
public final class AutofillBridge {
    public final AccessibilityOwner owner;
    public final ActionDispatcher dispatcher;

    public AutofillBridge(AccessibilityOwner owner) {
        this.owner = owner;
        this.dispatcher = new ActionDispatcher(owner.getContext().getSystemService(AutofillManager.class), (byte) 0);
    }
}

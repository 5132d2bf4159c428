/*
 * Adds no behaviour to HelpHolder; it only exposes the constructor's target and state as public
 * final fields.
 */
package unnamed;

/**
 * Click handler of many screens, chosen by kind (admin dialogs, registration, calendar tabs,
 * password toggles, booking and release buttons, licence validation, agreement acceptance).
 * The bodies are HelpHolder's under the same kinds; this listener is that HelpHolder, so the
 * tasks a kind starts with itself as owner (BackgroundTask3 4 and 6, MultiCaseCountDownTimer 17,
 * DialogClickListener2 11) get the listener they read target and state from. target and state
 * are the owner and the extra object each kind needs (an editor, preferences, a dialog, timers
 * ...).
 */
public final class MultiClickListener extends HelpHolder {
    public final Object target;
    public final Object state;

    public MultiClickListener(Object target, Object state, byte kind) {
        super(target, state, kind);
        // The same two objects are also passed to the HelpHolder constructor. Keeping them here
        // lets tasks that are given this listener read them directly.
        this.target = target;
        this.state = state;
    }
}

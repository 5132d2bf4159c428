package unnamed;

import android.view.View;

/**
 * Click handler of many screens, chosen by kind (admin dialogs, registration, calendar tabs,
 * password toggles, booking and release buttons, licence validation, agreement acceptance).
 * The bodies live in HelpHolder under the same kinds; target and state are the owner and the
 * extra object each kind needs (an editor, preferences, a dialog, timers ...).
 */
public final class MultiClickListener implements View.OnClickListener {
    public final Object target;
    public final Object state;
    public final byte kind;

    public MultiClickListener(Object target, Object state, byte kind) {
        this.target = target;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        new HelpHolder(target, state, kind).onClick(view);
    }
}

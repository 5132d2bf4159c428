/*
 * Adapts the dialog's OK button to a FreeTrialClickListener built at construction from the same
 * host and kind.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * OK button of the free-trial dialogs of the price screen: the {@link FreeTrialClickListener} step
 * of the same kind (0 starts the one-month free trial, 1 answers the registration notice).
 */
public class FreeTrialDialogListener implements DialogInterface.OnClickListener {
    public final FreeTrialClickListener step;

    public FreeTrialDialogListener(FreeTrialClickListener2 host, byte kind) {
        step = new FreeTrialClickListener(host, kind);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog and the button index are passed on unchanged.
        step.onClick(dialog, which);
    }
}

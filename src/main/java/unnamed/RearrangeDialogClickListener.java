/*
 * Passes holder, dialog and kind to CheckInDialogClickListener with the final flag always true,
 * and adds nothing else to that class.
 */
package unnamed;

/**
 * The two buttons of the question asked when the rearranged company logo is switched on while
 * booking, release or check-in is on (see CheckInDialogClickListener). Kind 0 deactivates those
 * buttons (their states are saved first, so switching the logo off restores them); kind 1 keeps
 * them and leaves the logo off.
 */
public class RearrangeDialogClickListener extends CheckInDialogClickListener {
    public RearrangeDialogClickListener(AdminDialogHolder holder, AlertDialog dialog, byte kind) {
        super(holder, dialog, kind, true);
    }
}

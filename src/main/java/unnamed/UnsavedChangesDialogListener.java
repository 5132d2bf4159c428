/*
 * Dialog button handler whose kind picks what happens after the dialog closes.
 */
package unnamed;

import android.content.DialogInterface;

import mibeto.MeetingRoomSchedule.Style_Settings;

/** Answer to "save the style changes?": 1 saves them (and leaves), 0 discards them and leaves. */
public final class UnsavedChangesDialogListener implements DialogInterface.OnClickListener {
    public final Style_Settings settings;
    public final byte kind;

    public UnsavedChangesDialogListener(Style_Settings settings, byte kind) {
        this.settings = settings;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismissed first in both branches, before the screen saves or finishes.
        dialog.dismiss();
        if (kind == 1) {
            settings.saveSettings();
        } else {
            // Any kind other than 1 takes this branch. The flag is cleared before finish runs, so
            // it is already false by then.
            settings.hasUnsavedChanges = false;
            settings.finish();
        }
    }
}

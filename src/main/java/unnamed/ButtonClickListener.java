/*
 * One listener type serves both view clicks and dialog buttons. View clicks branch on kind, while
 * a dialog button ignores kind and which and only dismisses its dialog. The activity given at
 * construction supplies the question dialog to close, the permission request code and the context
 * for opening the next screen.
 */
package unnamed;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import mibeto.MeetingRoomSchedule.LogIn1;
import mibeto.MeetingRoomSchedule.LogIn2;

/**
 * Buttons of the first login screen and OK buttons of the style dialogs, by kind:
 * 0 "next": opens the second login screen;
 * 1 "no" in the question whether to move the in-app purchase setup to the online dashboard:
 * closes the question;
 * 2 "yes" there: closes the question and asks for the storage permission; once it is granted the
 * screen looks up this device's earlier configuration (LogIn1.checkLogin) and takes it over;
 * 3, 4 OK of a screen orientation / size notice: closes it.
 */
public final class ButtonClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
    public final LogIn1 activity;
    public final byte kind;

    public ButtonClickListener(LogIn1 activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * Dialog-button form: activity stays null, so an instance made this way must only be used as a
     * DialogInterface listener, never on a view.
     */
    public ButtonClickListener(byte kind) {
        this(null, kind);
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                activity.startActivity(new Intent(activity, LogIn2.class));
                return;
            case 1:
                if (activity.alertDialog != null) activity.alertDialog.dismiss();
                return;
            // Kind 2 arrives here: the question dialog is dismissed first, then the system storage
            // permission request is made with the activity's request code.
            default:
                if (activity.alertDialog != null) activity.alertDialog.dismiss();
                ValueUtils.requestPermissions(activity, activity.permissionRequestCode, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

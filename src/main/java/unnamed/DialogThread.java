/*
 * Checks once whether the app is ready and, if not, returns without doing anything. Otherwise it
 * posts two steps to the UI thread: closing the notice, then the download for the screen's device
 * code.
 */
package unnamed;

import android.content.SharedPreferences;

import mibeto.MeetingRoomSchedule.StartScreen;

/**
 * Background step of the start screen while its "downloading configuration" notice is shown:
 * waits until the application has finished starting, then closes the notice and looks up the
 * dashboard configuration for this device's code.
 */
public final class DialogThread extends Thread {
    public final StartScreen screen;
    public final SharedPreferences.Editor editor;
    public final boolean isSmall;
    public final byte kind;

    public DialogThread(StartScreen screen, SharedPreferences.Editor editor, boolean isSmall, byte kind) {
        this.screen = screen;
        this.editor = editor;
        this.isSmall = isSmall;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (!screen.isAppReady()) return;
        // Both steps touch the screen, so they run on the UI thread, closing the notice first.
        screen.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null alertDialog is skipped.
                if (screen.alertDialog != null) screen.alertDialog.dismiss();
                screen.downloadOdForCode(screen.deviceCode);
            }
        });
    }
}

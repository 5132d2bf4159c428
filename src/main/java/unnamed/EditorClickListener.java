/*
 * Click listener whose action depends on kind, with owner holding what that kind acts on. Kind 3
 * expects the second login screen and starts the third. Every other kind expects a preferences
 * editor and writes "false" under the colour key.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import mibeto.MeetingRoomSchedule.LogIn2;
import mibeto.MeetingRoomSchedule.LogIn3;

/**
 * 2 - the Exchange tab on the Exchange screen itself: the screen stays, and the tab colouring
 * flag "Conn_Sett_defaultColor" is cleared as the other tabs do;
 * 3 - "next" on the second login screen: opens the third.
 */
public final class EditorClickListener implements View.OnClickListener {
    public final Object owner;
    public final byte kind;

    public EditorClickListener(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Any kind other than 3 takes the else branch, so owner must then be a
        // SharedPreferences.Editor or the cast fails.
        if (kind == 3) {
            LogIn2 screen = (LogIn2) owner;
            screen.startActivity(new Intent(screen, LogIn3.class));
        } else {
            ((SharedPreferences.Editor) owner).putString("Conn_Sett_defaultColor", "false").apply();
        }
    }
}

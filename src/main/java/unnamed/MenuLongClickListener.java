/*
 * Handles long clicks on MainActivity and always clears cardTagBuffer first. When card
 * authentication is required but not done, it shows cardAuthMessage. Otherwise it may show the
 * toolbar and call startMenuDisappearingThread. It then calls checkAdminEmailSetting and returns
 * false, so the long click is not consumed.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import mibeto.MeetingRoomSchedule.MainActivity;
import mibeto.MeetingRoomSchedule.Toggle;

public final class MenuLongClickListener implements View.OnLongClickListener {
    public final MainActivity activity;
    public MenuLongClickListener(final MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final boolean onLongClick(View view) {
        try {
            final boolean sideLoadEnabled = Toggle.sideLoadEnabled;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        final String[] labels = MainActivity.labels;
        final MainActivity mainActivity = this.activity;

        mainActivity.cardTagBuffer = "";

        if (mainActivity.rfidAuthEnabled && !mainActivity.authenticated) {
            if (mainActivity.isNotFinishing()) {
                Toast.makeText(mainActivity, mainActivity.cardAuthMessage, Toast.LENGTH_SHORT).show();
            }
        }
        else {
            // The toolbar is shown only when canShowMenu is true, hideMenuBarState is set and the
            // toolbar is GONE.
            if (mainActivity.canShowMenu() && mainActivity.hideMenuBarState && mainActivity.toolbar.getVisibility() == View.GONE) {
                mainActivity.toolbar.setVisibility(View.VISIBLE);
                mainActivity.startMenuDisappearingThread();
                Log.d("Freezetesting : ", "menuDisappearingThread thread 3433");
            }
        }
        mainActivity.checkAdminEmailSetting();
        return false;
    }
}

/*
 * Click listener for a RoomView whose behaviour is picked by a mode byte. Mode 0 cancels the
 * view's dialog and booking timers and dismisses the dialog if canShowDialog allows. It then
 * clears that flag, starts MainActivity and finishes the room view. Any other mode shows
 * discardMessage, posts a mode-1 UiRunnable to the UI thread, dismisses the dialog while marking
 * dialogDismissed, and cancels the dialog timer.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import mibeto.FlightBoard.RoomView;
import mibeto.MeetingRoomSchedule.MainActivity;

public final class RoomViewClickListener implements View.OnClickListener {
    public final RoomView view;
    public final byte mode;

    public RoomViewClickListener(final RoomView view, final byte mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public void onClick(final View v) {
        switch (this.mode) {
            case 0: {
                // Exceptions during cleanup are printed and swallowed, so navigation to
                // MainActivity still happens.
                try {
                    if (this.view.dialogTimer != null) {
                        this.view.dialogTimer.cancel();
                    }
                    if (this.view.dialog != null && this.view.canShowDialog) {
                        this.view.dialog.dismiss();
                    }
                    if (this.view.bookingTimer != null) {
                        this.view.bookingTimer.cancel();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This sits outside the try, so the flag is cleared even when a cancel or dismiss
                // threw.
                this.view.canShowDialog = false;
                final Intent intent = new Intent(this.view, MainActivity.class);
                intent.setFlags(67108864);
                intent.setFlags(131072);
                this.view.startActivity(intent);
                this.view.finish();
                return;
            }
            default: {
                // A failure in any step skips the rest of this block; for example, a throwing
                // dismiss leaves the dialog timer running.
                try {
                    Toast.makeText(this.view, this.view.discardMessage, Toast.LENGTH_SHORT).show();
                    this.view.runOnUiThread(new UiRunnable(this.view, (byte) 1));
                    if (this.view.dialog != null && this.view.canShowDialog) {
                        this.view.dialog.dismiss();
                        this.view.dialogDismissed = true;
                    }
                    if (this.view.dialogTimer != null) {
                        this.view.dialogTimer.cancel();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

}

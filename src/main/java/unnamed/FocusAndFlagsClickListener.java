/*
 * Click listener that moves focus to an EditText, then adds four flags to the window of the active
 * dialog held by Help. Both switch branches run the same steps, so the mode byte passed to the
 * constructor does not change what a click does.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import mibeto.MeetingRoomSchedule.Help;

public final class FocusAndFlagsClickListener implements View.OnClickListener {
    public final byte mode;
    public final Help help;
    public final EditText editText;

    /**
     * help is kept as a reference, so onClick reads activeDialog at click time, not at
     * construction.
     */
    public FocusAndFlagsClickListener(Help help, EditText editText, byte mode) {
        this.mode = mode;
        this.help = help;
        this.editText = editText;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                this.editText.requestFocus();
                // help.activeDialog and its window must exist, or this throws. Focus is requested
                // first, then the four window flags are added.
                this.help.activeDialog.getWindow().addFlags(4194304);
                this.help.activeDialog.getWindow().addFlags(524288);
                this.help.activeDialog.getWindow().addFlags(2097152);
                this.help.activeDialog.getWindow().addFlags(1024);
                break;
            default:
                this.editText.requestFocus();
                this.help.activeDialog.getWindow().addFlags(4194304);
                this.help.activeDialog.getWindow().addFlags(524288);
                this.help.activeDialog.getWindow().addFlags(2097152);
                this.help.activeDialog.getWindow().addFlags(1024);
                break;
        }
    }
}

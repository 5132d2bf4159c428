/*
 * Click listener whose only effect is a debug log entry under the tag "connection".
 */
package unnamed;

import android.util.Log;
import android.view.View;

/** The server tab on the server connection screen itself: the screen stays as it is. */
public final class ServerButtonClickListener implements View.OnClickListener {
    public final byte kind;

    public ServerButtonClickListener(byte kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Log.d("connection", "server tab is already open");
    }
}

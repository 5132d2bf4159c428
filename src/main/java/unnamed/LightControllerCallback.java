/*
 * Records, once the relay command's answer arrives, which relay state the controller sent, writing
 * it through the controller's preferences editor so later reads see the last state sent.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Log;

/**
 * Answer of the Qbic panel to a relay command sent by a {@link LightController} (kind 3): the
 * relay state that was sent (the controller's mode, 1 open and 0 closed) is stored as
 * "qbicGpioRelayStatus" ("open" or "close") in the controller's preferences editor.
 */
public class LightControllerCallback implements LogSink {
    public final LightController controller;
    public final byte kind;

    public LightControllerCallback(LightController controller, byte kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void onResponse(Object response) {
        Log.d("volleyLib", "relay response: " + response);
        // Any nonzero mode counts as open, so mode 1 gives "open" and mode 0 gives "close"; the
        // response itself is only logged, never inspected.
        String status = controller.mode != 0 ? "open" : "close";
        ((SharedPreferences.Editor) controller.target).putString("qbicGpioRelayStatus", status).apply();
    }
}

/*
 * Handler.Callback for port messages: for kind 0 it turns the message object's text into a short
 * toast through the SerialPort's notifier and marks that notifier as shown.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ys.serialport.SerialPort;

/**
 * Main-thread handler of the LED serial port (kind 0): a message carrying text is shown as a toast
 * through the port's error notifier. Kind 1 serves a plain holder and handles nothing.
 */
public class PortHandlerCallback implements Handler.Callback {
    public final Object owner;
    public final byte kind;

    public PortHandlerCallback(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (kind != 0 || msg.obj == null) {
            // Returning false lets the Handler run its own handleMessage, as the Callback contract
            // defines.
            return false;
        }
        // For kind 0, owner must be a SerialPort, or this cast throws.
        PortErrorNotifier notifier = ((SerialPort) owner).c;
        if (notifier == null) {
            return false;
        }
        notifier.shown = true;
        Toast.makeText(notifier.context, msg.obj.toString(), Toast.LENGTH_SHORT).show();
        return true;
    }
}

/*
 * DESCRIPTOR is the interface token binder transactions carry to identify this interface on both
 * sides.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

/**
 * Binder interface through which another process sends a result code and data.
 */
public interface IResultReceiver extends IInterface {
    String DESCRIPTOR = "android.support.v4.os.IResultReceiver";

    void send(int resultCode, Bundle resultData);
}

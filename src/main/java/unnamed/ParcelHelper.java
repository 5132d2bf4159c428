/*
 * Helpers for binder call parcels: reading a nullable Bundle, and checking that a call consumed
 * all of its data.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Parcel;

/**
 * Reading the parcels of binder calls.
 */
public final class ParcelHelper {
    private ParcelHelper() {
    }

    /** A Bundle written with its presence flag (0 for null). */
    public static Object readTyped(Parcel data) {
        // The int flag is read first, and any nonzero value means a Bundle follows.
        return data.readInt() == 0 ? null : Bundle.CREATOR.createFromParcel(data);
    }

    /** Throws when the parcel holds more than the call read. */
    public static void enforceNoDataAvail(Parcel data) {
        // dataAvail counts the bytes between the current position and the data end, so it is 0
        // once everything has been read.
        int left = data.dataAvail();
        if (left > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + left);
        }
    }
}

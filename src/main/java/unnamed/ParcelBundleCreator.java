/*
 * Rebuilds a ParcelBundle by reading, in order, three ParcelPart values, a DateValidator and an
 * int, so the writer must use the same order. newArray supplies typed arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelBundleCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        ParcelPart parcelPart = (ParcelPart) parcel.readParcelable(ParcelPart.class.getClassLoader());
        ParcelPart parcelPart2 = (ParcelPart) parcel.readParcelable(ParcelPart.class.getClassLoader());
        ParcelPart parcelPart3 = (ParcelPart) parcel.readParcelable(ParcelPart.class.getClassLoader());
        DateValidator valueState = (DateValidator) parcel.readParcelable(DateValidator.class.getClassLoader());
        // The third ParcelPart read is passed after the validator, so argument order differs from
        // read order; the last argument is null.
        return new ParcelBundle(parcelPart, parcelPart2, valueState, parcelPart3, parcel.readInt(), null);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ParcelBundle[i];
    }
}

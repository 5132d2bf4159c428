/*
 * Parcels a year and a month as two ints, year first, and rebuilds them through CREATOR in the
 * same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** A month (month 0-11 of year), as parcelled. */
public class ParcelPart implements Parcelable {
    public final int year, month;

    public ParcelPart(int year, int month) {
        this.year = year;
        this.month = month;
    }

    public static final Creator<ParcelPart> CREATOR = new Creator<ParcelPart>() {
        @Override
        public ParcelPart createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the first int read becomes the year,
            // which matches writeToParcel.
            return new ParcelPart(in.readInt(), in.readInt());
        }

        @Override
        public ParcelPart[] newArray(int size) {
            return new ParcelPart[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The year-then-month order must match the reads in CREATOR.
        dest.writeInt(year);
        dest.writeInt(month);
    }
}

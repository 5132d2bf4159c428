/*
 * Carries a date picker's first and last month, opening month, validator and first weekday across
 * a parcel. writeToParcel emits them in a fixed order that ParcelBundleCreator must read back the
 * same way.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** The bounds of a date picker: first and last month, the month it opens at, a date validator and the first day of the week. */
public class ParcelBundle implements Parcelable {
    public static final Creator CREATOR = new ParcelBundleCreator();
    public final ParcelPart start, end, openAt;
    public final DateValidator validator;
    public final int firstDayOfWeek;

    /**
     * The last argument is ignored.
     */
    public ParcelBundle(ParcelPart start, ParcelPart end, DateValidator validator, ParcelPart openAt, int firstDayOfWeek, Object unused) {
        this.start = start;
        this.end = end;
        this.validator = validator;
        this.openAt = openAt;
        this.firstDayOfWeek = firstDayOfWeek;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** In the order ParcelBundleCreator reads. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each value is written with flags 0, whatever flags came in. Reordering these writes
        // without matching the creator would misread every value after the change.
        dest.writeParcelable(start, 0);
        dest.writeParcelable(end, 0);
        dest.writeParcelable(openAt, 0);
        dest.writeParcelable(validator, 0);
        dest.writeInt(firstDayOfWeek);
    }
}

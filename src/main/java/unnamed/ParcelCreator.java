/*
 * One Parcelable creator serves two types, and the kind byte chooses between them. Kind 0 reads a
 * ParcelValueList, stored as an int count followed by that many values. Any other kind hands the
 * parcel to the androidx.fragment.app.m constructor. Both createFromParcel overloads and newArray
 * switch on the same byte.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.ClassLoaderCreator {
    public final byte kind;

    public ParcelCreator(byte kind) {
        this.kind = kind;
    }

    public static ParcelValueList readFromParcel(Parcel parcel, ClassLoader classLoader) {
        // A null loader falls back to this class's loader, so that readValue can resolve classes.
        if (classLoader == null) {
            classLoader = ParcelCreator.class.getClassLoader();
        }
        int i = parcel.readInt();
        // A count of 0 returns an empty list without creating a builder.
        if (i == 0) {
            return new ParcelValueList();
        }
        ValueListBuilder builder = ValueListBuilderSource.b.builder();
        for (int i2 = 0; i2 < i; i2++) {
            builder.add(parcel.readValue(classLoader));
        }
        return new ParcelValueList(builder.build());
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 0:
                return readFromParcel(parcel, null);
            default:
                return new androidx.fragment.app.m(parcel, null);
        }
    }

    @Override
    public final Object[] newArray(int i) {
        switch (kind) {
            case 0:
                return new ParcelValueList[i];
            default:
                return new androidx.fragment.app.m[i];
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
        switch (kind) {
            case 0:
                return readFromParcel(parcel, classLoader);
            default:
                return new androidx.fragment.app.m(parcel, classLoader);
        }
    }
}

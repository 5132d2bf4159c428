// Stand-in for androidx.fragment.app.m (AndroidX Fragment's saved back-stack record, obfuscated),
// which no registry serves.
package androidx.fragment.app;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** The saved state of a back-stack entry, as a bundle. */
public class m implements Parcelable {
    public final Bundle state;

    public m(Bundle state) { this.state = state; }

    public m(Parcel in, ClassLoader loader) { state = in.readBundle(loader); }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) { dest.writeBundle(state); }
}

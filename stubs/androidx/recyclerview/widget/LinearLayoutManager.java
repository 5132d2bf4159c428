// Stand-in for androidx.recyclerview.widget.LinearLayoutManager (AndroidX RecyclerView), which no
// registry serves. It extends the project's renamed copy of RecyclerView.LayoutManager.
package androidx.recyclerview.widget;

import android.os.Parcel;
import android.os.Parcelable;

/** A layout manager in one line, with a scroll target that the next layout applies. */
public class LinearLayoutManager extends unnamed.RecyclerLayoutManager {
    public int mPendingScrollPosition = -1;
    public int mPendingScrollPositionOffset = Integer.MIN_VALUE;
    public SavedState mPendingSavedState;

    public void requestLayout() {
        if (recyclerView != null) recyclerView.requestLayout();
    }

    /** The saved scroll anchor of a LinearLayoutManager. */
    public static class SavedState implements Parcelable {
        public int mAnchorPosition = -1, mAnchorOffset;

        public void invalidateAnchor() { mAnchorPosition = -1; }

        @Override
        public int describeContents() { return 0; }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Only the position and offset are written; the library's SavedState also writes
            // whether the anchor lays out from the end.
            dest.writeInt(mAnchorPosition);
            dest.writeInt(mAnchorOffset);
        }
    }
}

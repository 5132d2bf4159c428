// Stand-in for androidx.fragment.app.Fragment (AndroidX Fragment), which no registry serves.
package androidx.fragment.app;

import android.app.Activity;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/** A part of an activity's UI, kept by a FragmentManager under a tag. */
public class Fragment {
    private final String who = UUID.randomUUID().toString();
    private final AtomicInteger nextRequest = new AtomicInteger();
    FragmentManager manager;
    String tag;

    /** A key for an activity-result registration that is unique to this fragment. */
    public final String generateActivityResultKey() { return "fragment_" + who + "_rq#" + nextRequest.getAndIncrement(); }

    public final String getTag() { return tag; }

    public final boolean isAdded() { return manager != null; }

    public final Activity getActivity() { return manager == null ? null : manager.activity; }

    /** The manager this fragment is in; IllegalStateException when it is in none. */
    public FragmentManager getParentFragmentManager() {
        if (manager == null) throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        return manager;
    }

    @Override
    public String toString() { return getClass().getSimpleName() + "{" + who + (tag != null ? " tag=" + tag : "") + "}"; }
}

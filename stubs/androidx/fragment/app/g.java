// Stand-in for androidx.fragment.app.g (AndroidX Fragment's default special-effects controller,
// obfuscated), which no registry serves.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

/** Pending (b) and running (c) operations of a container; d() completes them all. */
public class g {
    public final List<c0> b = new ArrayList<>();
    public final List<c0> c = new ArrayList<>();

    public void d() {
        List<c0> all = new ArrayList<>(b);
        all.addAll(c);
        b.clear();
        c.clear();
        for (c0 op : all) op.a();
    }
}

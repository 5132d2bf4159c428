// Stand-in for androidx.fragment.app.c0 (an operation of AndroidX Fragment's special-effects
// controller, obfuscated), which no registry serves. Fragment transitions do not run here.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

/** A pending fragment state change; a() completes it and runs its completion listeners once. */
public class c0 {
    private final List<Runnable> completionListeners = new ArrayList<>();
    private boolean complete;

    public void addCompletionListener(Runnable r) { completionListeners.add(r); }

    public boolean isComplete() { return complete; }

    /** Completes the operation (a() is the library's obfuscated name of the same). */
    public void complete() { a(); }

    public void a() {
        if (complete) return;
        complete = true;
        for (Runnable r : new ArrayList<>(completionListeners)) r.run();
    }
}

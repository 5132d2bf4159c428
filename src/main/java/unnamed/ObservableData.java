/*
 * Holds one value with a version counter and delivers it to registered entries. setValue bumps the
 * version and runs considerNotify for each entry, and each entry remembers the last version it
 * got. postValue stages a value under mDataLock and schedules a main-looper task only when nothing
 * was pending. Entries are added by observe, removed by removeObserver, and switched on through
 * ObserverEntry.setActive.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * A value that observers watch. setValue runs on the main thread and sends the value to every
 * active observer that is a ValueObserver; postValue hands a value over from any thread, and only
 * the last one posted before the main thread runs is sent.
 */
public class ObservableData {
    /**
     * While data holds this, getValue gives null and considerNotify sends nothing.
     */
    public static final Object NOT_SET = new Object();
    public final Object mDataLock = new Object();
    public volatile Object mPendingData = NOT_SET;
    private volatile Object data = NOT_SET;
    /**
     * Starts at -1 like each entry's lastVersion, so the first setValue (version 0) reaches every
     * active entry.
     */
    private int version = -1;
    private final LinkedHashMap<Observer, ObserverEntry> observers = new LinkedHashMap<>();

    /** Adds an observer that is active while the owner is at least STARTED. */
    public void observe(LifecycleOwner owner, Observer observer) {
        // An owner already DESTROYED, or an observer already registered under any owner, is
        // ignored. The owner's lifecycle must be a LifecycleRegistry.
        if (((LifecycleRegistry) owner.getLifecycle()).state == LifecycleState.DESTROYED || observers.containsKey(observer)) {
            return;
        }
        LifecycleBoundObserver entry = new LifecycleBoundObserver(this, owner, observer);
        observers.put(observer, entry);
        owner.getLifecycle().addObserver(entry);
    }

    public void removeObserver(Observer observer) {
        ObserverEntry removed = observers.remove(observer);
        if (removed != null) {
            // Detaches first, then deactivates; deactivation sends nothing, since only activation
            // notifies.
            removed.detach();
            removed.setActive(false);
        }
    }

    public Object getValue() {
        Object value = data;
        return value == NOT_SET ? null : value;
    }

    public void setValue(Object value) {
        version++;
        data = value;
        // Iterates a copy so callbacks may add or remove entries.
        for (ObserverEntry entry : new ArrayList<>(observers.values())) {
            considerNotify(entry);
        }
    }

    public void postValue(Object value) {
        boolean post;
        synchronized (mDataLock) {
            // Only the first post while nothing is pending schedules a task; later posts just
            // replace mPendingData. Posting A then B before the task runs leaves B pending and one
            // task queued.
            post = mPendingData == NOT_SET;
            mPendingData = value;
        }
        if (post) {
            new Handler(Looper.getMainLooper()).post(new ActionRunnable2(this, (byte) 0));
        }
    }

    /** Sends the current value to the entry if it is active and has not had this version yet. */
    public void considerNotify(ObserverEntry entry) {
        if (!entry.active || data == NOT_SET || entry.lastVersion >= version) {
            return;
        }
        // Rechecks isActive, since the owner may have left STARTED after activation.
        if (!entry.isActive()) {
            entry.setActive(false);
            return;
        }
        // Set before onChanged, so if the callback reaches considerNotify again, the same version
        // is not resent.
        entry.lastVersion = version;
        // Only ValueObserver observers receive values; other observers are kept but never called
        // here.
        if (entry.observer instanceof ValueObserver) {
            ((ValueObserver) entry.observer).onChanged(data);
        }
    }
}

/*
 * Keeps process-wide snapshot bookkeeping as static state: an id counter, the open ids, pinned
 * ids, apply observers and one global snapshot made at class load. current falls back to global
 * when the thread has no snapshot of its own. advanceGlobal moves global to a fresh id and hands
 * its collected writes to notifyApplied, which passes them to every registered observer. The
 * methods here touch the shared fields only under lock, except the static block, which runs once
 * during class initialisation. Observer callbacks run after the lock is released.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Global snapshot state: counter gives the next snapshot id, open holds the ids not yet applied,
 * state the pinned ids; global is the snapshot that code outside any snapshot reads and writes.
 * lock (also LOCK) guards all of it.
 */
public final class IdGenerator {
    public static final Object lock = new Object();
    public static final Object LOCK = lock;
    /**
     * Next id to hand out; the static block takes 2 for global, so counter is 3 after class load.
     */
    public static long counter = 2;
    public static Envelope open = Envelope.EMPTY;
    public static final IdState state = new IdState();
    /**
     * Changed only under lock; notifyApplied iterates a copy, so an observer registered during a
     * notification is first called on the next one.
     */
    public static final ArrayList<BinaryOperation> applyObservers = new ArrayList<>();
    public static final MutableSession global;

    static {
        // The id is recorded in open before global is built from it.
        long id = counter++;
        open = open.set(id);
        global = new MutableSession(id, Envelope.EMPTY, null, null);
    }

    private IdGenerator() {
    }

    /** The snapshot made current on this thread, else the global one. */
    public static SnapshotHandle current() {
        SnapshotHandle current = SnapshotHandle.CURRENT.get();
        return current != null ? current : global;
    }

    public static ScopeBase currentScope() {
        // Throws ClassCastException when the current handle is not a ScopeBase.
        return (ScopeBase) current();
    }

    public static void checkOpen(ScopeBase snapshot) {
        // Read under lock so the check sees the open set last published by code holding the same
        // lock.
        synchronized (lock) {
            if (!open.get(snapshot.startTime)) {
                throw new IllegalStateException("Snapshot is not open");
            }
        }
    }

    /** Observer that calls both (either may be null). */
    public static UnaryFunction createContext(UnaryFunction first, UnaryFunction second, boolean mergeReads) {
        return both(first, second);
    }

    public static UnaryFunction combineObservers(OneArgFunction first, OneArgFunction second, boolean mergeReads) {
        return both(first, second);
    }

    private static UnaryFunction both(Function1 first, Function1 second) {
        // No combined observer is created when neither side is given.
        if (first == null && second == null) {
            return null;
        }
        // Calls first before second for every value and returns the unit value whatever they
        // returned.
        return value -> {
            if (first != null) {
                first.invoke(value);
            }
            if (second != null) {
                second.invoke(value);
            }
            return UnitValue.INSTANCE;
        };
    }

    /** Observer called with (changed states, snapshot) after each apply. */
    public static void registerApplyObserver(BinaryOperation observer) {
        synchronized (lock) {
            applyObservers.add(observer);
        }
    }

    /** Gives the global snapshot a new id, so it reads what was applied, and reports its own writes. */
    public static void advanceGlobal() {
        ModifiedSet changes;
        synchronized (lock) {
            // Taking and clearing the write set in the same locked block as advance means no
            // thread holding lock sees global advanced with its old writes still attached.
            changes = global.modified;
            global.modified = null;
            global.advance();
        }
        // Nothing is reported when global wrote nothing since the last advance.
        if (changes != null && changes.size != 0) {
            notifyApplied(changes, global);
        }
    }

    public static void notifyApplied(ModifiedSet changes, ScopeBase snapshot) {
        Set<Object> changed = new LinkedHashSet<>();
        // Scans every slot up to capacity, since elements sit only in slots marked full; the
        // LinkedHashSet keeps slot order and drops repeats.
        for (int i = 0; i < changes.capacity; i++) {
            if (changes.isFull(i)) {
                changed.add(changes.elements[i]);
            }
        }
        ArrayList<BinaryOperation> observers;
        synchronized (lock) {
            // Copied under lock so observers run without the lock and registrations during the
            // loop cannot disturb the iteration.
            observers = new ArrayList<>(applyObservers);
        }
        for (BinaryOperation observer : observers) {
            // Every observer receives the same set object.
            observer.invoke(changed, snapshot);
        }
    }
}

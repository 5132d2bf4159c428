/*
 * Holds only shared static state. lock guards the creation of instance, and instance is volatile
 * so that every thread sees a fully made instance. watcherClass stays null when the class can't be
 * loaded.
 */
package unnamed;

import android.text.Editable;

/**
 * Editable factory of emoji-aware edit texts, shared by all of them (instance, made under lock).
 * watcherClass is the platform's layout change watcher class when it could be loaded; the
 * editables made are the platform's.
 */
public final class WatcherEditableFactory extends Editable.Factory {
    public static final Object lock = new Object();
    public static volatile WatcherEditableFactory instance;
    public static Class watcherClass;
}

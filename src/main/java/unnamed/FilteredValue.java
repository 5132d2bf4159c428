/*
 * A ChangedFlags that holds a rejected value and its message. Reading it applies the parse mode.
 * Filtering it again returns it unchanged, so once a chain fails it keeps this value.
 */
package unnamed;

import android.util.Log;

/**
 * A value that failed validation. Reading it throws in STRICT mode, logs the message in LOG mode,
 * and gives null in every mode that does not throw.
 */
public final class FilteredValue extends ChangedFlags {
    public final Object value;
    public final String message;
    public final BoundsProvider logger;
    public final ParseMode mode;

    public FilteredValue(Object value, String message, BoundsProvider logger, ParseMode mode) {
        this.value = value;
        this.message = message;
        this.logger = logger;
        this.mode = mode;
    }

    @Override
    public Object getValue() {
        // Example: in STRICT mode, a value 5 with message "too big" throws
        // IllegalStateException("too big value: 5").
        if (mode == ParseMode.STRICT) throw new IllegalStateException(message + " value: " + value);
        // LOG writes at debug level with tag FilteredValue and then still returns null.
        if (mode == ParseMode.LOG) Log.d("FilteredValue", message + " value: " + value);
        return null;
    }

    /** A failed value stays failed. */
    @Override
    public ChangedFlags filter(String message, UnaryFunction predicate) {
        // The new message and predicate are ignored, so the first failure's message is the one
        // that gets reported.
        return this;
    }
}

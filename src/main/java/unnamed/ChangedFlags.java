/*
 * Subclasses decide what getValue returns and how filter treats a failed predicate. The two font
 * callbacks do nothing by default, so subclasses unrelated to fonts can ignore them.
 */
package unnamed;

import android.graphics.Typeface;

/**
 * A value under validation: getValue gives it and filter keeps it or turns it into a failed value
 * with the message. The class also receives the outcome of a font request; subclasses that wait
 * for a font override applyTypeface and A, which do nothing here.
 */
public abstract class ChangedFlags {
    public abstract Object getValue();

    public abstract ChangedFlags filter(String message, UnaryFunction predicate);

    /** The requested font has been loaded. */
    public void applyTypeface(Typeface typeface) {
    }

    /** The font request failed with the given reason code. */
    public void A(int reason) {
    }
}

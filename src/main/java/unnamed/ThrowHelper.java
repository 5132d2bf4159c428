/*
 * Static helpers that each build an exception message and throw; none of them returns normally.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzfq;
import com.google.firebase.database.DatabaseException;
import com.syterel.xml.stream.XMLStreamException;

public final class ThrowHelper implements HelperMarker {
    public static void throwNegativeIndex(final int a) {
        // For a = -3 the message is "Beginning index: -3 < 0".
        throw new IndexOutOfBoundsException(new StringBuilder(32).append("Beginning index: ").append(a).append(" < 0").toString());
    }

    public static void throwLengthTooLarge(final int a, final int b) {
        final String s = new StringBuilder(40).append("Length too large: ").append(a).append(b).toString();
        throw new IllegalArgumentException(s);
    }

    public static void throwWriteOutOfBounds(final int ch, final long pos) {
        // ch is printed as a character, so ch 65 at pos 7 gives "Failed writing A at index 7".
        throw new ArrayIndexOutOfBoundsException(new StringBuilder(46).append("Failed writing ").append((char) ch).append(" at index ").append(pos).toString());
    }

    public static void throwNullSubfield(final int subfieldCode, final Object field) {
        // A null field throws NullPointerException here instead of the IllegalStateException.
        final String s = "Source subfield " + subfieldCode + " is present but null: " + field.toString();
        throw new IllegalStateException(s);
    }

    public static void throwUtf8TooLong(final long a) {
        final String s = new StringBuilder(54).append("UTF-8 length does not fit in int: ").append(a).toString();
        throw new IllegalArgumentException(s);
    }

    public static void throwDatabaseError(final Object parameter, final String name) {
        // name comes first, then parameter, with no separator added.
        final String s = new StringBuilder(name).append(parameter).toString();
        throw new DatabaseException(s);
    }

    public static void throwIllegalArgument(final Object cause, final String name, final Object param) {
        throw new IllegalArgumentException(new StringBuilder(name).append(cause).append(param).toString());
    }

    /**
     * Erasure turns the cast to T into no check, and T is inferred as an unchecked type at the
     * call, so any Throwable, checked or not, leaves through a method with no throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T) t;
    }

    public static void throwLibraryError(final String s){
        try {
            throw new zzfq(s);
        } catch (Throwable t) {
            // The caught exception is the one just built; it is rethrown unchanged, and the outer
            // throw of the returned value is never reached.
            throw rethrow(t);
        }
    }

    public static void throwFormatted(final String s, final Object[] size) {
        // A bad format string or arguments throw an IllegalFormatException instead.
        throw new ArrayIndexOutOfBoundsException(String.format(s, size));
    }

    public static void throwXmlError(final Throwable cause) throws XMLStreamException {
        throw new XMLStreamException(cause);
    }

    public static void throwWriteFailure(final int ch, final int idx) {
        // Same message as throwWriteOutOfBounds, but with an int index.
        throw new ArrayIndexOutOfBoundsException(new StringBuilder(37).append("Failed writing ").append((char) ch).append(" at index ").append(idx).toString());
    }

    public static void throwWriteFailureAt(final int ch, final int idx) {
        throw new ArrayIndexOutOfBoundsException(new StringBuilder(37).append("Failed writing ").append((char) ch).append(" at index ").append(idx).toString());
    }
}

/*
 * Models a closed channel state with an optional cause; equality compares causes through
 * ValueUtils.areEqual, and the hash follows the cause, with 0 for a null cause.
 */
package unnamed;

public final class ClosedState extends ChannelState {
    public final Throwable cause;

    public ClosedState(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ClosedState)) {
            return false;
        }
        Throwable cause = this.cause;
        Throwable otherCause = ((ClosedState) obj).cause;
        if (!ValueUtils.areEqual(cause, otherCause)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Throwable cause = this.cause;
        if (cause != null) {
            return cause.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        // A null cause prints as Closed(null).
        return "Closed(" + this.cause + ")";
    }
}

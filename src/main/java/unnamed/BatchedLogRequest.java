/*
 * Value holder for a list of log requests; equality, hash and text form all come from that list,
 * so two batches with equal lists compare equal.
 */
package unnamed;

import java.util.ArrayList;

public final class BatchedLogRequest extends BatchedLogRequestBase {
    public final ArrayList logRequests;

    public BatchedLogRequest(ArrayList logRequests) {
        this.logRequests = logRequests;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof BatchedLogRequest) {
            ArrayList thatLogRequests =
                    ((BatchedLogRequest) o).logRequests;
            return this.logRequests.equals(thatLogRequests);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // XOR with the constant keeps the hash tied to the list's hash, so equal lists still give
        // equal hashes, as equals requires.
        return 1000003 ^ logRequests.hashCode();
    }

    @Override
    public final String toString() {
        return "BatchedLogRequest{"
                + "logRequests="
                + logRequests
                + "}";
    }
}

/*
 * Keeps what is needed to inspect a failed replay, and chains the original exception as its cause.
 */
package unnamed;

/**
 * Failure while replaying recorded tree edits: keeps the recorded data, the nodes released so far,
 * the opcode list and the position of the opcode that failed.
 */
public final class ApplyException extends RuntimeException {
    public final p02 data;
    public final p02 released;
    public final IntOpList ops;
    public final int index;

    public ApplyException(p02 data, p02 released, IntOpList ops, int index, Exception cause) {
        // Example: index 3 with ops.size 10 gives the message "Applying change 3 of 10 failed".
        super("Applying change " + index + " of " + ops.size + " failed", cause);
        this.data = data;
        this.released = released;
        this.ops = ops;
        this.index = index;
    }
}

/*
 * Holds data only, and subclasses add the behavior. The receiver is stored as given, so a bound
 * reference keeps its object reachable for as long as the reference lives.
 */
package unnamed;

/**
 * Base of function and property references: the bound receiver (or NO_RECEIVER) and the owner,
 * name and JVM signature of the referenced member.
 */
public abstract class CallableRef {
    /** Receiver of references that are not bound to an object. */
    public static final Object NO_RECEIVER = new Object();

    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    /** Bit 0 of the flags: the owner is a file facade rather than a class. */
    public final boolean isTopLevel;

    public CallableRef(Object receiver, Class owner, String name, String signature, int flags) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        // Only bit 0 is read: flags 1 or 3 give true and flags 0 or 2 give false; all other bits
        // are ignored.
        this.isTopLevel = (flags & 1) == 1;
    }

    public Object getBoundReceiver() {
        return receiver;
    }

    public String getName() {
        return name;
    }

    public String getSignature() {
        return signature;
    }
}

/*
 * Immutable triple of a payload, a name and an integer code, all set once in the constructor.
 */
package unnamed;

/**
 * The arguments of a posted service connection: payload, name and request code.
 */
public class ServiceArgs {
    public final Object payload;
    public final Object name;
    public final int code;

    public ServiceArgs(Object payload, Object name, int code) {
        this.payload = payload;
        this.name = name;
        this.code = code;
    }
}

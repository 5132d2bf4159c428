/*
 * Subclass that adds nothing; it holds the same three values under a second type.
 */
package unnamed;

/**
 * Service connection arguments under the name the second connection step uses; the same as ServiceArgs.
 */
public class ServiceArgsAlt extends ServiceArgs {
    public ServiceArgsAlt(Object payload, Object name, int code) {
        super(payload, name, code);
    }
}

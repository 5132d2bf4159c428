/*
 * Single-method factory from an OpenHelperConfiguration to an OpenHelper, so it can be written as
 * a lambda.
 */
package unnamed;

/** Makes the open helper for a configuration. */
public interface OpenHelperFactory {
    OpenHelper create(OpenHelperConfiguration configuration);
}

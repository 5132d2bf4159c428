package unnamed;

/**
 * A tag attached to a request, compared and hashed by identity.
 */
public class TagValue {
}

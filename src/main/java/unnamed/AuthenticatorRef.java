package unnamed;

/**
 * Reference to the authenticator that a mail store connection logs in with.
 */
public class AuthenticatorRef {
}

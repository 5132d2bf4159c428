/*
 * Holds fixed error texts and a connection-lost notice as public static members of a class that is
 * never instantiated. The set is filled once by the static initializer when the class is first
 * initialized.
 */
package unnamed;

import java.util.HashSet;

public abstract class AuthErrorMessages {
    /**
     * The reference is final, but the set itself can still be changed through this public field.
     * Entries mix whole sentences, sentence fragments and short identifiers, and as a set it keeps
     * no order.
     */
    public static final HashSet knownAuthErrors = new HashSet();
    /**
     * This field is not final, so any code can reassign the text at run time.
     */
    public static String connectionLostMessage = "MS Exchange connection lost. Please contact your administrator";

    static {
        // The static block runs once, on first use of the class, so the set is populated before
        // any read through this class.
        knownAuthErrors.add("A supported type of SAML response was not found.");
        knownAuthErrors.add("The provided grant has expired due to it being revoked, a fresh auth token is needed. The user might have changed or reset their password.");
        knownAuthErrors.add("does not exist in tenant");
        knownAuthErrors.add("The user account is disabled");
        knownAuthErrors.add("was not found in the tenant named");
        knownAuthErrors.add("The guest user account is disabled");
        knownAuthErrors.add("Authentication method by which the user authenticated with the service doesn't match requested authentication method AuthnContextClassRef");
        knownAuthErrors.add("There was an error issuing a token or an issue with our sign-in service");
        knownAuthErrors.add("Due to a configuration change made by your administrator");
        knownAuthErrors.add("because you moved to a new location");
        knownAuthErrors.add("you must enroll in multi-factor authentication to access");
        knownAuthErrors.add("To sign into this application, the account must be added to the directory.");
        knownAuthErrors.add("Invalid Credentials.");
        knownAuthErrors.add("authError");
        knownAuthErrors.add("The requested identifier already exists.");
        knownAuthErrors.add("Sync token is no longer valid, a full sync is required.");
        knownAuthErrors.add("fullSyncRequired");
        knownAuthErrors.add("the name must not be empty");

        // These last entries are exception class names rather than human-readable message texts.
        knownAuthErrors.add("UserRecoverableAuthIOException");
        knownAuthErrors.add("GoogleAuthException");
        knownAuthErrors.add("The connected calendar (.ics URL) may have been removed or changed");
    }

}

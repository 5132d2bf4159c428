/*
 * Hands every authentication request one process-wide user name and password, which are kept in
 * static fields.
 */
package unnamed;

import java.net.Authenticator;
import java.net.PasswordAuthentication;

/**
 * Answers HTTP authentication challenges of URL connections (ICS calendar downloads) with the
 * user name and password set last. Once installed with Authenticator.setDefault it serves every
 * connection of the process.
 */
public class CredentialAuthenticator extends Authenticator {
    public static String username;
    public static String password;

    /**
     * Overwrites both values together. Every challenge after this call gets the newest pair.
     */
    public static void setCredentials(String user, String pass) {
        username = user;
        password = pass;
    }

    @Override
    protected PasswordAuthentication getPasswordAuthentication() {
        // A null name becomes an empty string and a null password becomes an empty char array, so
        // PasswordAuthentication never receives null.
        return new PasswordAuthentication(username == null ? "" : username,
                password == null ? new char[0] : password.toCharArray());
    }
}

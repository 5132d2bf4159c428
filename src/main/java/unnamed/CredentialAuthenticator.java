package unnamed;

import java.net.Authenticator;
import java.net.PasswordAuthentication;

/**
 * Answers HTTP authentication challenges of URL connections (ICS calendar downloads) with the
 * user name and password set last, for their calendar's host only. Once installed with
 * Authenticator.setDefault it serves every connection of the process.
 */
public class CredentialAuthenticator extends Authenticator {
    public static String host;
    public static String username;
    public static String password;

    public static void setCredentials(String calendarHost, String user, String pass) {
        host = calendarHost;
        username = user;
        password = pass;
    }

    @Override
    protected PasswordAuthentication getPasswordAuthentication() {
        if (host == null || !host.equalsIgnoreCase(getRequestingHost())) {
            return null;
        }
        return new PasswordAuthentication(username == null ? "" : username,
                password == null ? new char[0] : password.toCharArray());
    }
}

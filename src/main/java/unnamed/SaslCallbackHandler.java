/*
 * Answers the callbacks of an IMAP SASL exchange with the user name, password and realm given at
 * construction. When the authenticator's debug flag is set, it logs the callback count and then
 * each callback to the authenticator's output stream. A realm callback falls back to the server's
 * default when no realm was configured. A realm-choice callback does the same. Callback types
 * other than these four are skipped without an exception.
 */
package unnamed;

import com.sun.mail.imap.protocol.IMAPSaslAuthenticator;

import java.io.PrintStream;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.sasl.RealmCallback;
import javax.security.sasl.RealmChoiceCallback;

public final class SaslCallbackHandler implements CallbackHandler {
   public final IMAPSaslAuthenticator authenticator;
   public final String userName;
   public final String password;
   public final String realm;

   public SaslCallbackHandler(IMAPSaslAuthenticator authenticator, String userName, String password, String realm) {
      this.authenticator = authenticator;
      this.userName = userName;
      this.password = password;
      this.realm = realm;
   }

   public final void handle(Callback[] callbacks) {
      // The stream and debug flag are read on every call, so changes to the authenticator take
      // effect on the next exchange.
      PrintStream out = this.authenticator.out;
      boolean debug = this.authenticator.debug;
      if (debug) {
         out.println("IMAP SASL DEBUG: callback length: " + callbacks.length);
      }

      for(int i = 0; i < callbacks.length; ++i) {
         if (debug) {
            out.println(ErrorLogger2.buildMessage(i, "IMAP SASL DEBUG: callback ", ": ").append(callbacks[i]).toString());
         }

         // The password is turned into a new char array for each password callback. A null
         // password throws NullPointerException.
         if (callbacks[i] instanceof NameCallback) {
            ((NameCallback)callbacks[i]).setName(userName);
         } else if (callbacks[i] instanceof PasswordCallback) {
            ((PasswordCallback)callbacks[i]).setPassword(password.toCharArray());
         } else if (callbacks[i] instanceof RealmCallback) {
            RealmCallback cb = (RealmCallback)callbacks[i];
            String realm = this.realm;
            // A null configured realm defers to the default text supplied with the callback.
            if (realm == null) {
               realm = cb.getDefaultText();
            }

            cb.setText(realm);
         } else if (callbacks[i] instanceof RealmChoiceCallback) {
            RealmChoiceCallback cb0 = (RealmChoiceCallback)callbacks[i];
            // With no configured realm, the server's default choice is selected.
            if (this.realm == null) {
               cb0.setSelectedIndex(cb0.getDefaultChoice());
            } else {
               String[] choices = cb0.getChoices();
               int j = 0;

               // This is an exact, case-sensitive linear search. If no choice matches, no index is
               // set. For example, a realm of "corp" against choices {"Corp", "corp"} selects
               // index 1.
               while(true) {
                  if (j >= choices.length) {
                     break;
                  }

                  if (choices[j].equals(this.realm)) {
                     cb0.setSelectedIndex(j);
                     break;
                  }

                  ++j;
               }
            }
         }
      }

   }
}

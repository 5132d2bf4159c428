/*
 * Wraps a MailgunSender built from the five message values and forwards its two steps to it, in
 * order.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

import javax.mail.MessagingException;

/**
 * A notification e-mail of the app sent through the Mailgun SMTP account: the same message and
 * transport as {@link MailgunSender} (user, password, recipient, subject, HTML body).
 */
public class MailNotification {
    public final MailgunSender sender;

    public MailNotification(String user, String password, String toAddress, String subject, String body) {
        // The sender is made once, so one object sends one fixed message.
        sender = new MailgunSender(user, password, toAddress, subject, body);
    }

    /** Must run before send. */
    public void buildMessage() throws UnsupportedEncodingException, MessagingException {
        sender.buildMessage();
    }

    public void send() throws MessagingException {
        // Throws MessagingException when the transport fails; nothing here retries.
        sender.send();
    }
}

/*
 * Sends one HTML email through Mailgun's SMTP server. The constructor stores the credentials and
 * message fields and sets up a mail session. buildMessage then assembles the MIME message, and
 * send connects with the credentials and delivers it. buildMessage must run before send, which
 * reads the message field.
 */
package unnamed;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

public final class MailgunSender extends EmailSender {

    public final String user;
    public final String password;

    public final String subject;
    public final String body;
    public final String toAddress;

    public final Session session;
    public MimeMessage message;


    public MailgunSender(String user, String password, String toAddress, String subject, String messageBody) {
        Log.d("mailGun : ", "mail gun constructor");

        this.user = user;
        this.password = password;
        this.toAddress = toAddress;
        this.subject = subject;
        this.body = messageBody;

        // These settings go into the JVM-wide system properties, so other code in the process sees
        // them too.
        Properties props = System.getProperties();

        props.put("mail.smtps.host", "smtp.mailgun.org");
        props.put("mail.smtp.port", "587");
        props.put("mail.smtp.auth", "true");
        props.put("mail.smtp.ssl.enable", "false");
        props.put("mail.smtp.starttls.enable", "true");

        // getDefaultInstance returns the process-wide default session, which takes its properties
        // from the first call that creates it.
        session = Session.getDefaultInstance(props, null);
    }
    public final void buildMessage() throws UnsupportedEncodingException, MessagingException {

        Log.d("mailGun : ", "create email");

        message = new MimeMessage(session);
        message.setFrom(new InternetAddress("no-reply@sender.example", "no-reply@sender.example"));
        // A malformed recipient address throws AddressException, a kind of MessagingException.
        message.addRecipient(Message.RecipientType.TO, new InternetAddress(toAddress));
        message.setSubject(subject);
        message.setContent(body,"text/html");

    }
    public final void send() throws MessagingException {

        Transport transport = session.getTransport("smtp");
        // With STARTTLS enabled, the plain connection on port 587 is upgraded to TLS before login.
        transport.connect("smtp.mailgun.org", Integer.valueOf("587"), user, password);
        transport.sendMessage(message, message.getAllRecipients());
        transport.close();

        Log.d("mailGun : ", "transport email");

    }
}

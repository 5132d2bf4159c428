/*
 * Builds and sends an HTML email over SMTP with STARTTLS, with an optional file attachment. The
 * constructor stores the parts and configures the mail session; buildMessage must run before send,
 * since send uses the message it creates. Recipients may arrive as a bracketed list string, and
 * buildMessage strips the brackets before parsing.
 */
package unnamed;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

public final class MailSender  extends BaseMailTask {
    public final String username;
    public final String password;
    public final String subject;
    public final String body;
    public final String attachmentPath;
    public final String attachmentName;
    public final Session session;
    /**
     * Not final because buildMessage rewrites it with the brackets removed.
     */
    public String recipients;
    public MimeMessage message;


    public final void buildMessage() throws UnsupportedEncodingException, MessagingException  {
        this.message = new MimeMessage(this.session);
        InternetAddress noReplyAddress = new InternetAddress("no-reply-activation@mailer.example", "no-reply-activation@mailer.example");
        message.setFrom(noReplyAddress);
        message.setSubject(this.subject);
        String recipients = this.recipients;

        if (recipients.contains("[")) {
            String toReplace = "\\[";
            recipients = recipients.replaceAll(toReplace, "");
        }

        this.recipients = recipients;

        if (recipients.contains("]")) {
            String toReplace = "\\]";
            recipients = recipients.replaceAll(toReplace, "");
        }


        this.recipients = recipients;
        InternetAddress[] recipientAddress = InternetAddress.parse(recipients);

        this.message.addRecipients(Message.RecipientType.TO, recipientAddress);
        MimeMultipart multiPart = new MimeMultipart();
        MimeBodyPart attachmentPart = new MimeBodyPart();

        String attachmentPath = this.attachmentPath;
        // An empty path means no attachment; when present it goes in before the body part.
        if (!attachmentPath.equalsIgnoreCase("")) {
            FileDataSource attachmentDataSource = new FileDataSource(attachmentPath);
            attachmentPart.setDataHandler(new DataHandler(attachmentDataSource));
            attachmentPart.setFileName(this.attachmentName);
            multiPart.addBodyPart(attachmentPart);
        }

        MimeBodyPart contentPart = new MimeBodyPart();
        // The body is always added, marked as UTF-8 HTML.
        contentPart.setContent(this.body, "text/html;charset=UTF-8");
        multiPart.addBodyPart(contentPart);
        this.message.setContent(multiPart);

    }

    /**
     * Opens an authenticated connection on port 587, sends to every recipient set on the built
     * message, then closes the transport.
     */
    public final void send() throws MessagingException{
        Transport transport = this.session.getTransport("smtp");
        transport.connect("smtp.mailgun.com", Integer.valueOf("587"), username, password);
        transport.sendMessage(this.message, this.message.getAllRecipients());
        transport.close();
        Log.d("mailGun : ", " Attendees transport email");
        Log.d("eventsLog : ", "mail send");
    }

    public MailSender(String username, String password, String recipients, String subject, String body, String attachmentPath, String attachmentName) {
        super();
        this.username = username;
        this.password = password;
        this.recipients = recipients;
        this.subject = subject;
        this.body = body;
        this.attachmentPath = attachmentPath;
        this.attachmentName = attachmentName;
        // These entries go into the process-wide system properties, so they also affect any other
        // code that reads them.
        Properties props = System.getProperties();
        props.put("mail.smtps.host", "smtp.mailgun.org");
        props.put("mail.smtp.port", "587");
        props.put("mail.smtp.auth", "true");

        props.put("mail.smtp.ssl.enable", "false");
        props.put("mail.smtp.starttls.enable", "true");
        // The null authenticator means credentials are given only at connect time in send.
        this.session = Session.getDefaultInstance(props, null);
    }

}

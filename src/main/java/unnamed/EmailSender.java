package unnamed;

/** Base of the app's SMTP mail senders (MailgunSender, MailSender). */
public abstract class EmailSender {
}

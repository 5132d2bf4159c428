package unnamed;

/** Base of the mail sender with attachment (MailSender); see {@link EmailSender}. */
public abstract class BaseMailTask extends EmailSender {
}

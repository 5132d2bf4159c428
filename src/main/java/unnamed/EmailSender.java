package unnamed;

// SKELETON G3
public abstract class EmailSender {
}

package unnamed;

/**
 * TODO
 */
public final class MessageBuilder {
    private MessageBuilder() {
    }
}

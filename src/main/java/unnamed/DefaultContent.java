/*
 * Only INSTANCE exists, because the constructor is private.
 */
package unnamed;

/**
 * Default value of ContentLocals.KEY.
 */
public final class DefaultContent {
    public static final DefaultContent INSTANCE = new DefaultContent();

    private DefaultContent() {
    }
}

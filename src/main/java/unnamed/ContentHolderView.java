/*
 * Plain mutable holder: content stays null until setContent runs, and getContent returns the
 * latest value.
 */
package unnamed;

/**
 * Holds the composable content to show ((composer, flags) -> Unit), set later.
 */
public class ContentHolderView {
    private BinaryOperation content;

    public BinaryOperation getContent() {
        return content;
    }

    public void setContent(BinaryOperation content) {
        this.content = content;
    }
}

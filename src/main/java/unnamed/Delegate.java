/*
 * Groups the callbacks a dispatch class forwards: removal, item identity, emoji span filtering and
 * cancel.
 */
package unnamed;

/**
 * Delegate role of a kind-dispatch class: list and filter callbacks and cancelling.
 */
public interface Delegate {
    void onItemsRemoved(WrappedCollection items);

    boolean areItemsSame(Object first, Object second);

    boolean applyFilterSpan(CharSequence text, int start, int end, EmojiMetadataEntry metadata);

    void onCancel();
}

/*
 * Two-method interface; implementers define what reset and cancel do.
 */
package unnamed;

/**
 * Something that can be reset and cancelled.
 */
public interface ProviderContract {
    void reset();

    void cancel();
}

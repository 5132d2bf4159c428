/*
 * Callback that renders content for a binder through a ComposerImpl, with change flags.
 */
package unnamed;

/**
 * Content that renders for a binder, around inner content.
 */
public interface ComposableContent {
    void render(Object binder, Object content, ComposerImpl composer, int changed);
}

/*
 * Declares one rendering entry point that takes a composer and changed flags.
 */
package unnamed;

/**
 * Composable content that renders with a composer and changed flags.
 */
public interface ContentBlock {
    void render(ComposeContext composer, int changed);
}

package unnamed;

/**
 * ContentBlock under the name the block content uses.
 */
public interface ComposableBlock extends ContentBlock {
}

/*
 * Immutable wrapper that holds the three-argument content function for later invocation.
 */
package unnamed;

/**
 * Layout content: (scope, composer, flags) -> Unit, run inside the layout node.
 */
public final class LayoutContentHolder {
    public final Function3 content;

    public LayoutContentHolder(Function3 content) {
        this.content = content;
    }
}

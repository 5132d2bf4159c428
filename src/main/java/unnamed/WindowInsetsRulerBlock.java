/*
 * A one-argument function whose invocation ignores its scope and refreshes the cached insets from
 * the node's view. Readers of insets see what the last invocation stored; that is null before the
 * first invocation, or whenever the view is not attached.
 */
package unnamed;

import android.view.WindowInsets;

/**
 * Ruler block of the root node: at each layout pass it takes the window insets of the view that
 * hosts the node, so that inset rulers read current values.
 */
public final class WindowInsetsRulerBlock extends Lambda implements OneArgFunction {
    public final FocusKeyHandler node;
    public WindowInsets insets;

    public WindowInsetsRulerBlock(FocusKeyHandler node) {
        super(1);
        this.node = node;
    }

    @Override
    public Object invoke(Object scope) {
        insets = node.view.getRootWindowInsets();
        return Unit.INSTANCE;
    }
}

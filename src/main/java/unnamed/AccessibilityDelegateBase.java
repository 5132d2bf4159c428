/*
 * Bridges the compat node-info callback to an overload that takes a NodeInfoWrapper. The given
 * info is reused when it already is one; otherwise its platform node is wrapped.
 */
package unnamed;

import android.view.View;

/**
 * Compat delegate whose node-info hook takes a NodeInfoWrapper: the compat hook is routed to it,
 * so a subclass overrides only the wrapper form.
 */
public class AccessibilityDelegateBase extends AccessibilityDelegateCompat {
    @Override
    public void onInitializeNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        onInitializeNodeInfo(host, info instanceof NodeInfoWrapper ? (NodeInfoWrapper) info : new NodeInfoWrapper(info.nodeInfo));
    }

    public void onInitializeNodeInfo(View host, NodeInfoWrapper info) {
        // super goes straight to the compat base, which accepts the wrapper as an
        // AccessibilityNodeInfoCompat. It does not dispatch back to the overload above, so there
        // is no loop.
        super.onInitializeNodeInfo(host, info);
    }
}

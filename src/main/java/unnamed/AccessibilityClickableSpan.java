/*
 * Clickable text span that, when tapped, asks the host's accessibility node provider to perform
 * its stored action for this span.
 */
package unnamed;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class AccessibilityClickableSpan extends ClickableSpan {
    public final int spanId;
    public final AccessibilityHost host;
    public final int action;


    public AccessibilityClickableSpan(int spanId, AccessibilityHost host, int action) {
        this.spanId = spanId;
        this.host = host;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        // The span id goes into the action arguments under this key, next to the fixed action code
        // given at construction.
        bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.spanId);
        this.host.nodeProvider.performAction(this.action, bundle);
    }
}

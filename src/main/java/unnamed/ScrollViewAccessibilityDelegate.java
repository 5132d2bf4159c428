/*
 * Accessibility delegate whose kind byte selects its behavior. Kind 3 presents a NestedScrollView
 * as a ScrollView: events and node info report its scroll position and range, and scroll-up and
 * scroll-down actions move it by one visible page. Kinds 0 and 2 clear the node's collection info,
 * kind 1 marks the node not scrollable, and kinds outside 0 to 3 hide the node from the user. For
 * every kind but 3, event setup and actions go to the superclass.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

public final class ScrollViewAccessibilityDelegate extends AccessibilityDelegateCompat {
    /**
     * Fixed at construction; kind 3 requires the host view to be a NestedScrollView, because each
     * kind-3 branch casts to it.
     */
    public final byte kind;

    public ScrollViewAccessibilityDelegate(byte type) {
        this.kind = type;
    }

    @Override
    public void onInitializeEvent(View view, AccessibilityEvent event) {
        switch (kind) {
            case 3: {
                super.onInitializeEvent(view, event);
                NestedScrollView scrollView = (NestedScrollView) view;
                String className = ScrollView.class.getName();
                event.setClassName(className);
                int scrollRange = scrollView.getScrollRange();
                // A range of 0 means there is nothing to scroll, so the event is flagged
                // scrollable only for a positive range.
                boolean scrollable = scrollRange > 0;
                event.setScrollable(scrollable);
                event.setScrollX(scrollView.getScrollX());
                event.setScrollY(scrollView.getScrollY());
                event.setMaxScrollX(scrollView.getScrollX());
                // The maximum vertical scroll is the full range, so scrollY runs from 0 up to this
                // value.
                event.setMaxScrollY(scrollRange);
                return;
            }
            default: {
                super.onInitializeEvent(view, event);
                return;
            }
        }
    }

    @Override
    public final void onInitializeNodeInfo(View view, AccessibilityNodeInfoCompat info) {
        switch (kind) {
            case 0: {
                // Each branch first lets the delegate field fill the platform node, then adjusts
                // the result.
                this.delegate.onInitializeAccessibilityNodeInfo(view, info.nodeInfo);
                info.setCollectionInfo(null);
                return;
            }
            case 1: {
                this.delegate.onInitializeAccessibilityNodeInfo(view, info.nodeInfo);
                info.setScrollable(false);
                return;
            }
            case 2: {
                this.delegate.onInitializeAccessibilityNodeInfo(view, info.nodeInfo);
                info.setCollectionInfo(null);
                return;
            }
            case 3: {
                this.delegate.onInitializeAccessibilityNodeInfo(view, info.nodeInfo);
                NestedScrollView scrollView = (NestedScrollView) view;
                String className = ScrollView.class.getName();
                info.setClassName(className);
                boolean enabled = scrollView.isEnabled();
                // A disabled view keeps the ScrollView class name but gets neither the scrollable
                // flag nor any scroll action.
                if (!enabled) {
                    return;
                }
                int scrollRange = scrollView.getScrollRange();
                if (scrollRange > 0) {
                    boolean scrollable = true;
                    info.setScrollable(scrollable);
                    // Actions follow position: with range 500, scrollY 0 adds only h and o,
                    // scrollY 500 only i and m, and scrollY 200 all four.
                    if (scrollView.getScrollY() > 0) {
                        info.addAction(AccessibilityActionCompat.i);
                        info.addAction(AccessibilityActionCompat.m);
                    }
                    if (scrollView.getScrollY() < scrollRange) {
                        info.addAction(AccessibilityActionCompat.h);
                        info.addAction(AccessibilityActionCompat.o);
                    }
                }
                return;
            }
            default: {
                AccessibilityNodeInfo wrappedInfo = info.nodeInfo;
                this.delegate.onInitializeAccessibilityNodeInfo(view, wrappedInfo);
                // Works on the wrapped platform node directly, marking it not visible to the user.
                wrappedInfo.setVisibleToUser(false);
                return;
            }
        }
    }

    @Override
    public boolean performAccessibilityAction(View view, int action, Bundle arguments) {
        switch (kind) {
            case 3: {
                // The superclass gets the first chance; page scrolling runs only when it did not
                // handle the action.
                boolean handled = super.performAccessibilityAction(view, action, arguments);
                if (handled) {
                    return true;
                }
                NestedScrollView scrollView = (NestedScrollView) view;
                if (scrollView.isEnabled()) {
                    int pageHeight = scrollView.getHeight();
                    Rect rect = new Rect();
                    // The visible height replaces the full height when the view has an identity
                    // matrix and a visible rectangle is found.
                    if (scrollView.getMatrix().isIdentity() && scrollView.getGlobalVisibleRect(rect)) {
                        pageHeight = rect.height();
                    }
                    if (action == 8192 || action == android.R.id.accessibilityActionScrollUp) {
                        // Scroll back by one visible page
                        int amountToScroll = pageHeight - scrollView.getPaddingBottom() - scrollView.getPaddingTop();
                        // Example: visible height 800 with bottom padding 20 and top padding 30
                        // gives a step of 750; from scrollY 300 the target clamps to 0.
                        int targetScrollY = Math.max(scrollView.getScrollY() - amountToScroll, 0);
                        // Already at the top, the target equals scrollY and the action falls
                        // through to return false.
                        if (targetScrollY != scrollView.getScrollY()) {
                            // Passes v an x delta of minus scrollX and the y delta from the
                            // current position to the target, -300 in the example above.
                            scrollView.v(0 - scrollView.getScrollX(), targetScrollY - scrollView.getScrollY(), true);
                            return true;
                        }
                    } else if (action == 4096 || action == android.R.id.accessibilityActionScrollDown) {
                        // Scroll forward by one visible page
                        int amountToScroll = pageHeight - scrollView.getPaddingBottom() - scrollView.getPaddingTop();
                        // Clamped to the scroll range: scrollY 300, step 750 and range 900 give
                        // min(1050, 900) = 900, a delta of 600.
                        int targetScrollY = Math.min(scrollView.getScrollY() + amountToScroll, scrollView.getScrollRange());
                        if (targetScrollY != scrollView.getScrollY()) {
                            scrollView.v(0 - scrollView.getScrollX(), targetScrollY - scrollView.getScrollY(), true);
                            return true;
                        }
                    }
                }
                // Reached when the view is disabled, the action is not a page scroll, or the view
                // already sits at the limit.
                return false;
            }
            default: {
                // For other kinds, actions go only through the superclass.
                return super.performAccessibilityAction(view, action, arguments);
            }
        }
    }
}

/*
 * Customizes accessibility behavior for a view by passing most event and node-info calls to a
 * wrapped platform View.AccessibilityDelegate. It adds its own handling only in
 * performAccessibilityAction. There, custom actions stored in a view tag are tried first, then the
 * wrapped delegate, then a clickable span from the view's text. The node provider is handed out
 * wrapped in a CanvasTransform, and a DelegateBridge is built from each instance.
 */
package unnamed;

import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import mibeto.MeetingRoomSchedule.OD.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

public class AccessibilityDelegateCompat {
    /**
     * Shared platform delegate used by the no-argument constructor, so every call falls back to
     * the platform's default behavior.
     */
    public static final View.AccessibilityDelegate DEFAULT_DELEGATE = new View.AccessibilityDelegate();
    public final DelegateBridge bridge;
    public final View.AccessibilityDelegate delegate;

    public boolean dispatchPopulateEvent(View view, AccessibilityEvent accessibilityEvent) {
        return this.delegate.dispatchPopulateAccessibilityEvent(view, accessibilityEvent);
    }

    public AccessibilityDelegateCompat() {
        this(DEFAULT_DELEGATE);
    }

    public AccessibilityDelegateCompat(View.AccessibilityDelegate accessibilityDelegate) {
        this.delegate = accessibilityDelegate;
        // The bridge is built with this instance after the delegate is assigned.
        this.bridge = new DelegateBridge(this);
    }

    /**
     * Returns null when the delegate supplies no provider; otherwise the provider is wrapped
     * together with the tag value 1.
     */
    public CanvasTransform getNodeProvider(View view) {
        AccessibilityNodeProvider accessibilityNodeProvider = this.delegate.getAccessibilityNodeProvider(view);
        if (accessibilityNodeProvider != null) {
            return new CanvasTransform(accessibilityNodeProvider, (byte) 1);
        }
        return null;
    }

    public void onInitializeEvent(View view, AccessibilityEvent accessibilityEvent) {
        this.delegate.onInitializeAccessibilityEvent(view, accessibilityEvent);
    }

    public void onInitializeNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
        // Unwraps the compat object and passes its underlying platform node info to the delegate.
        this.delegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfoCompat.info);
    }

    public void onPopulateEvent(View view, AccessibilityEvent accessibilityEvent) {
        this.delegate.onPopulateAccessibilityEvent(view, accessibilityEvent);
    }

    public boolean onRequestSendEvent(ViewGroup viewGroup, View child, AccessibilityEvent accessibilityEvent) {
        return this.delegate.onRequestSendAccessibilityEvent(viewGroup, child, accessibilityEvent);
    }

    /**
     * Returns true as soon as one of the three stages handles the action id; a later stage runs
     * only when every earlier stage returned false.
     */
    public boolean performAccessibilityAction(View view, int i, Bundle bundle) {
        List list;
        // With no tagged action list, an empty list is used, so the search loop falls straight
        // through to false.
        List list2 = (List) view.getTag(R.id.tag_accessibility_actions);
        int i2 = 0;
        if (list2 == null) {
            list = Collections.emptyList();
        } else {
            list = list2;
        }
        int i3 = 0;
        ClickableSpan[] clickableSpanArr;
        boolean perform2;
        while (true) {
            int size = list.size();
            clickableSpanArr = null;
            if (i3 < size) {
                AccessibilityActionCompat accessibilityActionCompat = (AccessibilityActionCompat) list.get(i3);
                // Entries are matched by the id from a(); the first entry with a matching id ends
                // the search.
                if (accessibilityActionCompat.a() != i) {
                    i3++;
                    continue;
                }
                Class viewCommandArgumentClass = accessibilityActionCompat.c;
                ActionHandler actionHandler = accessibilityActionCompat.d;
                // A matching entry with a null handler also ends the search, with the result
                // false, so later entries with the same id are never tried.
                if (actionHandler != null) {
                    if (viewCommandArgumentClass != null) {
                        // Instantiating the argument class always ends in a logged failure
                        try {
                            if (viewCommandArgumentClass.getDeclaredConstructor(null).newInstance(null) == null) {
                                throw null;
                            }
                            throw new ClassCastException();
                        } catch (Exception e) {
                            StringBuilder sb = new StringBuilder("Failed to execute command with argument class ViewCommandArgument: ");
                            sb.append(viewCommandArgumentClass.getName());
                            Log.e("A11yActionCompat", sb.toString(), e);
                        }
                    }
                    // A handler that returns false still lets the wrapped delegate try the action.
                    perform2 = actionHandler.perform(view);
                    break;
                }
            }
            perform2 = false;
            break;
        }
        if (!perform2) {
            perform2 = this.delegate.performAccessibilityAction(view, i, bundle);
        }
        // The span fallback runs only for the clickable-span action id, and only when a bundle is
        // supplied to carry the span id.
        if (!perform2 && i == R.id.accessibility_action_clickable_span && bundle != null) {
            // A missing key yields -1, which then has to be present as a key in the span array or
            // nothing happens.
            int i4 = bundle.getInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", -1);
            SparseArray sparseArray = (SparseArray) view.getTag(R.id.tag_accessibility_clickable_spans);
            if (sparseArray != null) {
                // Spans are held weakly, so a span that has since been collected is skipped and
                // the result stays false.
                Reference reference = (WeakReference) sparseArray.get(i4);
                if (reference != null) {
                    ClickableSpan clickableSpan = (ClickableSpan) reference.get();
                    if (clickableSpan != null) {
                        // A fresh node info is built so that the view's current text is read. The
                        // span is clicked only if it is still among that text's ClickableSpan
                        // objects, compared with equals. For example, a span stored under id 3 but
                        // no longer in the text gives false.
                        AccessibilityNodeInfo createAccessibilityNodeInfo = view.createAccessibilityNodeInfo();
                        CharSequence charSequence = createAccessibilityNodeInfo.getText();
                        if (charSequence instanceof Spanned) {
                            clickableSpanArr = (ClickableSpan[]) ((Spanned) charSequence).getSpans(0, charSequence.length(), ClickableSpan.class);
                        }
                        while (true) {
                            if (clickableSpanArr == null || i2 >= clickableSpanArr.length) {
                                break;
                            } else if (clickableSpan.equals(clickableSpanArr[i2])) {
                                clickableSpan.onClick(view);
                                perform2 = true;
                                break;
                            } else {
                                i2++;
                            }
                        }
                    }
                }
            }
        }
        return perform2;
    }

    public void sendEvent(View view, int i) {
        this.delegate.sendAccessibilityEvent(view, i);
    }

    public void sendEventUnchecked(View view, AccessibilityEvent accessibilityEvent) {
        this.delegate.sendAccessibilityEventUnchecked(view, accessibilityEvent);
    }
}

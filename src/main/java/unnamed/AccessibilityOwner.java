/*
 * Android ViewGroup that hosts composed UI. It creates its focus, key, content-capture and
 * pending-update helpers as field initializers, and answers owner queries by returning itself or
 * those helpers. Layout goes through the view system: node changes request a layout, and
 * measureAndLayout runs a pending pass at the current size. Pointer replay copies a MotionEvent
 * and dispatches the copy again.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.MotionEvent;
import android.view.View;

/**
 * The view that hosts composed content: it owns the focus tree (FocusHost), the root key and
 * layout node (FocusKeyHandler), the semantics tree and its content capture reporting, and the
 * replay of pointer events.
 */
public abstract class AccessibilityOwner extends android.view.ViewGroup {
    /**
     * These initializers run after the ViewGroup constructor and before the body below, so each
     * helper receives a view whose focus flags are not yet set.
     */
    public final FocusHost focusOwner = new FocusHost(this);
    public final FocusKeyHandler keyHandler = new FocusKeyHandler(this);
    public final ContentCaptureOwner contentCapture = new ContentCaptureOwner(this);
    /** Updates to run before the next frame (see SubscriptionHolder). */
    public final Queue pendingUpdates = new Queue(16);
    public final SharedState sharedState = new SharedState();
    /** Root of the semantics tree; its children are the view's virtual views. */
    public final SortableItem rootNode = new SortableItem(-1, new SemanticsConfiguration(), new FloatRect(0f, 0f, 0f, 0f));
    public MotionEvent lastMotionEvent;
    public long lastEventTime;

    /** Layout nodes waiting for their placement to be reported, in delegate.first (an ObjectList). */
    public static final class SharedState {
        public final ObjectHolder delegate = new ObjectHolder(new ObjectList(new Object[16]), null, (byte) 0);
    }

    public AccessibilityOwner(Context context) {
        super(context);
        // Focusable both by key and by touch, so the view can take focus and receive the key
        // events that the focus owner handles.
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public FocusOwner getFocusOwner() {
        return focusOwner;
    }

    public View getView() {
        return this;
    }

    public Configuration getConfiguration() {
        return getResources().getConfiguration();
    }

    /** Bounds of the focused embedded Android view, relative to this view; null when there is none. */
    public FloatRect getEmbeddedViewFocusRect() {
        View focused = findFocus();
        // Returns null when nothing is focused, when this view itself holds focus, or when this
        // view is not an AnchorView, since the bounds calculation needs one.
        if (focused == null || focused == this || !(this instanceof AnchorView)) {
            return null;
        }
        return FocusGeometry.relativeBoundsInWindow(focused, (AnchorView) this);
    }

    /** The semantics owner is the view itself; see getRootNode. */
    public AccessibilityOwner getSemanticsOwner() {
        return this;
    }

    public SortableItem getRootNode() {
        return rootNode;
    }

    /** A layout node changed: the view lays out again. */
    public void notifyChanged(Object layoutNode) {
        // Any node change, whichever node it is, leads to a layout request for the whole view.
        requestLayout();
    }

    /** Runs a pending measure and layout now, at the current size. */
    public void measureAndLayout(boolean sendPointerUpdate) {
        // Skipped when no layout is pending, or before a layout has given the view a width.
        // EXACTLY specs at the current width and height keep the size fixed, so the pass only
        // re-measures and re-places children.
        if (isLayoutRequested() && getWidth() > 0) {
            measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
            // Laid out at its current edges, so the view's frame does not move.
            layout(getLeft(), getTop(), getRight(), getBottom());
        }
    }

    /** Semantics changed: content capture checks the tree again soon. */
    public void invalidateSemantics() {
        // The change is recorded at once, and the check is posted to run after the current
        // message, so the tree is read once the current updates are done.
        contentCapture.onSemanticsChange();
        post(new TaskRunner(contentCapture, (byte) 3));
    }

    /** Converts a packed (x, y) position on screen to this view's coordinates. */
    public long resolveValue(long positionOnScreen) {
        // Example: with the view at screen (100, 50), position (130.5, 70) becomes local (30.5,
        // 20).
        int[] location = new int[2];
        getLocationOnScreen(location);
        // The high 32 bits hold x's float bits and the low 32 bits hold y's; the int cast keeps
        // only the low half.
        float x = Float.intBitsToFloat((int) (positionOnScreen >> 32)) - location[0];
        float y = Float.intBitsToFloat((int) positionOnScreen) - location[1];
        // The mask keeps a negative y's sign bits from filling the high half when its int bits
        // widen to long.
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    /**
     * Dispatches a copy of event with the given action and time, as if it came again (used to
     * replay the last pointer position after content moved under it). Hover actions go through
     * the generic motion path, others through the touch path.
     */
    public void sendSimulatedEvent(MotionEvent event, int action, long eventTime, boolean forceHover) {
        // The copy is dispatched and then recycled in finally, so the caller's event is left
        // unchanged and the copy goes back to the pool even if dispatch throws.
        MotionEvent copy = MotionEvent.obtain(event);
        copy.setAction(action);
        copy.setLocation(event.getX(), event.getY());
        // Only lastEventTime takes eventTime; the copy keeps the original event's time.
        lastEventTime = eventTime;
        try {
            // forceHover sends even non-hover actions through the generic motion path.
            if (forceHover || action == MotionEvent.ACTION_HOVER_MOVE) {
                dispatchGenericMotionEvent(copy);
            } else {
                dispatchTouchEvent(copy);
            }
        } finally {
            copy.recycle();
        }
    }
}

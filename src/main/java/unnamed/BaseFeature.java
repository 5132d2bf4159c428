/*
 * Abstract base whose applyToPaint does nothing, so a subclass that does not override it leaves
 * the paint unchanged; applyTo is the final entry point and forwards to it. The static helpers are
 * independent of each other and of any instance. Every node lookup goes through requireLayoutNode
 * and throws for a detached node. The context helpers treat a single element as a one-element
 * coroutine context.
 */
package unnamed;

import android.graphics.Typeface;

import java.util.Collections;
import java.util.Set;

/**
 * Base of brushes and draw styles: a brush writes its color or shader onto a paint
 * (applyToPaint); FILL (also defaultPaint) is the fill style, which writes nothing. The class
 * also holds static helpers of several kinds: node lookups (layout node, coordinator, owner view),
 * coroutine context element operations, identity text, typeface styles, springs and shared markers.
 */
public abstract class BaseFeature {
    public static final ViewAnimationHelper FILL = new ViewAnimationHelper();
    /**
     * An alias of FILL: both names refer to the same object.
     */
    public static final ViewAnimationHelper defaultPaint = FILL;
    /** Result slot value of a continuation that has not been resumed or suspended yet. */
    public static final Object UNDECIDED = SuspendState.UNDECIDED;

    /** Writes this brush onto paint at alpha for a drawing of size (two floats); a style writes nothing. */
    public void applyToPaint(float alpha, long size, LightController paint) {
    }

    public final void applyTo(float alpha, long size, LightController paint) {
        applyToPaint(alpha, size, paint);
    }

    public static LayoutNode getLayoutNode(ModifierNodeBase node) {
        return requireLayoutNode(node);
    }

    public static LayoutNode getLayoutNode(ModifierValue node) {
        // The cast throws ClassCastException for a ModifierValue that is not a ModifierNodeBase.
        return requireLayoutNode((ModifierNodeBase) node);
    }

    /** The layout node of an attached node; throws for a detached one. */
    public static LayoutNode requireLayoutNode(ModifierNodeBase node) {
        LayoutNode layoutNode = node.layoutNode;
        if (layoutNode == null) {
            throw new IllegalStateException("Cannot obtain node coordinator. Is the Modifier.Node attached?");
        }
        return layoutNode;
    }

    /** The coordinator that measures and draws node's kind of work: its layout node's inner coordinator. */
    public static NodeCoordinator getCoordinator(ModifierNodeBase node, int kind) {
        return requireLayoutNode(node).innerCoordinator;
    }

    /** The view node's layout node is attached to. */
    public static AccessibilityOwner getOwner(Object node) {
        // A detached node throws before the owner lookup begins.
        return LayoutNodeUtils.findOwner(requireLayoutNode((ModifierNodeBase) node));
    }

    public static LayoutNode T(ChainedModifierNode node) {
        return requireLayoutNode((ModifierNodeBase) node);
    }

    /** Whether a lookup found something that is not false. */
    public static boolean I(Object value) {
        // Only null and false count as not found; any other value, such as Integer 0, counts as
        // found.
        return value != null && !Boolean.FALSE.equals(value);
    }

    public static String hexAddress(Object value) {
        // Uses the identity hash rather than hashCode, so overridden equality has no effect on the
        // text; two objects can still share a value.
        return Integer.toHexString(System.identityHashCode(value));
    }

    public static String identityHex(Object value) {
        return hexAddress(value);
    }

    /** Emoji code points that are never drawn as emoji: none by default. */
    public static Set<int[]> defaultInstance() {
        // Returns an immutable empty set; callers cannot add to it.
        return Collections.emptySet();
    }

    /** Typeface style for a weight and an italic flag (style 1): bold from weight 600. */
    public static int x(FontWeight weight, int style) {
        // Weights of 600 and above count as bold: 700 with style 1 gives BOLD_ITALIC, and 400 with
        // style 0 gives NORMAL.
        boolean bold = weight.a >= 600;
        boolean italic = style == 1;
        return bold && italic ? Typeface.BOLD_ITALIC : bold ? Typeface.BOLD : italic ? Typeface.ITALIC : Typeface.NORMAL;
    }

    /**
     * A spring spec; each set bit of defaults takes the default instead (1 damping ratio 1,
     * 2 stiffness 1500, 4 no visibility threshold).
     */
    public static DefaultSpringSpec Z(float dampingRatio, float stiffness, Object visibilityThreshold, int defaults) {
        // Each bit is tested on its own. For example, defaults 3 gives damping 1 and stiffness
        // 1500 but keeps the given threshold, and bit 4 sets the threshold to null.
        return new DefaultSpringSpec((defaults & 1) != 0 ? 1f : dampingRatio, (defaults & 2) != 0 ? 1500f : stiffness,
                (defaults & 4) != 0 ? null : visibilityThreshold);
    }

    /**
     * Re-entry of a suspended animation run: the frame it waited for has come (a failure throws),
     * and the run has no further frames, so it completes.
     */
    public static Object resume(Object state, Object animation, long startTimeNanos, Object block, ResumeContinuation continuation) {
        // Throws when the continuation's result holds a failure; otherwise it completes with Unit.
        ResultHelpers.throwOnFailure(continuation.result);
        return Unit.INSTANCE;
    }

    public static Object foldElement(ContextElement element, Object initial, BinaryOperation operation) {
        // A single element folds as a one-element context: operation is applied once, to initial
        // and the element.
        return operation.invoke(initial, element);
    }

    public static CoroutineElement getElement(ContextElement element, CoroutineKey key) {
        // Keys are matched by identity (==), so only the same key instance finds the element.
        return element.getKey() == key ? element : null;
    }

    public static ElementContext minusElementKey(ContextElement element, CoroutineKey key) {
        // Removing the element's own key leaves the empty context; any other key leaves the
        // element as it is.
        return element.getKey() == key ? EmptyCoroutineContext.INSTANCE : element;
    }

    public static ElementContext plusContext(ElementContext context, ContextElement element) {
        // Ordering and handling of duplicate keys are left to CoroutineContext.combine.
        return (ElementContext) CoroutineContext.combine(context, element);
    }
}

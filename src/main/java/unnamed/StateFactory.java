/*
 * Builds value states with the default mutation policy, reads typed values from the current theme,
 * and measures a row or column. Every theme lookup goes through resolve, which gives null when the
 * theme has no value. Each typed reader then uses its fallback when the value is missing or of
 * another type. measureRowColumn measures the children strictly in order, because each child's
 * available space depends on what the earlier ones used. It then lets the policy compute positions
 * from the sizes before placing.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;

import java.util.List;

/**
 * Factories of mutable states (r, stateOf), theme attribute lookups, and the measuring of a row
 * or column of children.
 */
public final class StateFactory {
    private StateFactory() {
    }

    /** A mutable state holding value, changed only by non-equal values. */
    public static MutableValueState stateOf(Object value) {
        return new MutableValueState(value, MutationPolicies.defaultPolicy);
    }

    public static MutableValueState r(Object value) {
        return stateOf(value);
    }

    private static TypedValue resolve(Context context, int attr) {
        TypedValue value = new TypedValue();
        // resolveAttribute with resolveRefs true follows references to their final value; a false
        // return means the theme sets nothing for attr, reported here as null.
        return context.getTheme().resolveAttribute(attr, value, true) ? value : null;
    }

    /** The integer (e.g. a duration in ms) the theme gives attr, or fallback. */
    public static int resolveInt(Context context, int attr, int fallback) {
        TypedValue value = resolve(context, attr);
        // Only a decimal integer counts: a hex integer, a dimension or a string gives fallback,
        // just as a missing attribute does.
        return value != null && value.type == TypedValue.TYPE_INT_DEC ? value.data : fallback;
    }

    public static int resolveDuration(Context context, int attr, int fallback) {
        return resolveInt(context, attr, fallback);
    }

    public static boolean resolveBoolean(Context context, int attr, boolean fallback) {
        TypedValue value = resolve(context, attr);
        // Any non-zero data reads as true; a value of another type gives fallback rather than
        // being coerced.
        return value != null && value.type == TypedValue.TYPE_INT_BOOLEAN ? value.data != 0 : fallback;
    }

    /** The theme's value of attr; throws, naming the component, when the theme lacks it. */
    public static TypedValue resolveAttributeOrThrow(Context context, int attr, String component) {
        TypedValue value = resolve(context, attr);
        if (value == null) {
            throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                    component, context.getResources().getResourceName(attr)));
        }
        return value;
    }

    /** The key as the resolver maps it; the resolver has no mapping of its own, so the key stays. */
    public static ComponentKey resolveKey(ComponentKey key, FontResolver resolver) {
        return key;
    }

    /**
     * Measures the first count children one after the other along the policy's main axis (each
     * gets the space left, spacing apart), sizes the line within the min and max bounds and has
     * the policy place them.
     */
    public static MeasureResult measureRowColumn(RowMeasurePolicy policy, int minMain, int minCross, int maxMain, int maxCross, int spacing,
                                                 MeasureScope scope, List measurables, Placeable[] placeables, int count) {
        int used = 0;
        int cross = 0;
        int[] sizes = new int[count];
        for (int i = 0; i < count; i++) {
            // Spacing is charged before every child but the first, and the space left never goes
            // below zero. Example: with maxMain 100, spacing 10 and the first two children taking
            // 30 and 40, the children are offered 100, then 60, then 10.
            int left = Math.max(0, maxMain - used - (i > 0 ? spacing : 0));
            Placeable placeable = ((Measurable) measurables.get(i)).measure(policy.createConstraints(0, left, maxCross, false));
            placeables[i] = placeable;
            sizes[i] = policy.mainAxisSize(placeable);
            used += sizes[i] + (i > 0 ? spacing : 0);
            cross = Math.max(cross, policy.crossAxisSize(placeable));
        }
        // The total is clamped into minMain..maxMain, so children that overflow still report at
        // most maxMain. The cross size is the largest child, clamped the same way.
        int mainSize = Math.min(Math.max(used, minMain), maxMain);
        int crossSize = Math.min(Math.max(cross, minCross), maxCross);
        int[] positions = new int[count];
        // positions must be filled here before placeHelper reads them; measurables and placeables
        // need at least count entries.
        policy.populateMainAxisPositions(mainSize, sizes, positions, scope);
        return policy.placeHelper(placeables, scope, positions, mainSize, crossSize);
    }
}

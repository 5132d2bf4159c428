/*
 * Keeps two prebuilt maps of po instances, one per boolean flag, keyed by the nine BoundsProvider
 * alignments, and hands them out by alignment and flag. renderContainer writes the default spec,
 * local values, the materialized content and a hash of the composer's T field through ComposeKeys
 * setters. placeWithSpec prefers an alignment carried by the child over the caller's default.
 */
package unnamed;

public abstract class FadeTransitions {
    public static final FadeMap fadeIn;
    public static final FadeMap fadeOut;
    public static final Specs defaultSpec;

    static {
        fadeIn = createFadeMap(true);
        fadeOut = createFadeMap(false);
        defaultSpec = Specs.DEFAULT;
    }

    public static final void renderContainer(final StateHolder content, final ContinuationState composer, final int n) {
        ScopeUpdateRecord cl;
        final AnimationComposer composerImpl2 = (AnimationComposer) composer;
        composerImpl2.b0(-211209833);
        // The flags gain 4 when f(content) is true and 2 otherwise. With n = 0 this gives 4
        // (second R argument true) or 2 (since 2 & 3 == 2, false).
        final int n2 = n | (composerImpl2.f(content) ? 4 : 2);
        if (composerImpl2.R(n2 & 0x1, (n2 & 0x3) != 0x2)) {
            final int hashCode = Long.hashCode(composerImpl2.T);
            final StateHolder materialized = Materializer.materialize(composerImpl2, content);
            final ValuesView ce = composerImpl2.l();
            RecomposeTarget.companion.getClass();
            final KeyType b = ComposeKeys.factory;
            composerImpl2.d0();
            if (composerImpl2.S) {
                composerImpl2.k(b);
            }
            else {
                composerImpl2.m0();
            }
            MediaTypeParser.set(composerImpl2, ComposeKeys.specSetter, FadeTransitions.defaultSpec);
            MediaTypeParser.set(composerImpl2, ComposeKeys.valuesSetter, ce);
            MediaTypeParser.update(composerImpl2, ComposeKeys.hashUpdater);
            MediaTypeParser.set(composerImpl2, ComposeKeys.contentSetter, materialized);
            MediaTypeParser.set(composerImpl2, ComposeKeys.hashSetter, hashCode);
            composerImpl2.q(true);
        }
        else {
            composerImpl2.U();
        }
        // The stored block gets the original n, not n2, together with content.
        if ((cl = composerImpl2.s()) != null) {
            cl.block = new SwitchFunction2(content, n, (byte) 0);
        }
    }

    public static final FadeMap createFadeMap(final boolean b) {
        // Nine entries go in, one per BoundsProvider alignment, each po built from that same
        // alignment and the flag b.
        final FadeMap fadeMap = new FadeMap(9);
        final PackedAlignment b2 = BoundsProvider.topStart;
        fadeMap.put(b2, new po(b2, b));
        final PackedAlignment c = BoundsProvider.topCenter;
        fadeMap.put(c, new po(c, b));
        final PackedAlignment d = BoundsProvider.topEnd;
        fadeMap.put(d, new po(d, b));
        final PackedAlignment e = BoundsProvider.centerStart;
        fadeMap.put(e, new po(e, b));
        final PackedAlignment f = BoundsProvider.center;
        fadeMap.put(f, new po(f, b));
        final PackedAlignment g = BoundsProvider.centerEnd;
        fadeMap.put(g, new po(g, b));
        final PackedAlignment p = BoundsProvider.bottomStart;
        fadeMap.put(p, new po(p, b));
        final PackedAlignment q = BoundsProvider.bottomCenter;
        fadeMap.put(q, new po(q, b));
        final PackedAlignment t = BoundsProvider.bottomEnd;
        fadeMap.put(t, new po(t, b));
        return fadeMap;
    }

    public static final MeasurePolicyType fadeFor(final PackedAlignment key, final boolean b) {
        final FadeMap map = b ? FadeTransitions.fadeIn : FadeTransitions.fadeOut;
        final MeasurePolicyType measurePolicy = (MeasurePolicyType) map.get(key);
        MeasurePolicyType measurePolicy2;
        // A key with no entry gets a fresh po built the same way, and it is not stored in the map.
        if (measurePolicy == null) {
            measurePolicy2 = new po(key, b);
        }
        else {
            measurePolicy2 = measurePolicy;
        }
        return measurePolicy2;
    }

    public static final void placeWithSpec(final PlacementScope placementScope, final af2 af, final MeasurableChild measurable, final PlacementDirection pd, final int n, final int n2, final PackedAlignment alignment) {
        final Object t = measurable.t();
        AlignmentHolder ko2;
        if (t instanceof AlignmentHolder) {
            ko2 = (AlignmentHolder) t;
        }
        else {
            ko2 = null;
        }
        PackedAlignment y;
        // The child's own alignment wins only when t() returns an AlignmentHolder with a non-null
        // alignment.
        if (ko2 == null || (y = ko2.alignment) == null) {
            y = alignment;
        }
        // Masking with 0xFFFFFFFFL stops a negative low int from setting the high bits. For
        // example, n = 100 and n2 = 50 pack as (100L << 32) | 50.
        final long long1 = (long) af.a << 32 | (af.b & 0xFFFFFFFFL);
        PlacementScope.g(placementScope, af, y.a(long1, ((long) n << 32 | (n2 & 0xFFFFFFFFL)), pd));
    }
}

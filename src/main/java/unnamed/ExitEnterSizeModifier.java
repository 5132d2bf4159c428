/*
 * Measures a child during an enter/exit transition and chooses how it is laid out. Each call
 * compares the transition's current and target states. It clears sizeSpec when they match and
 * otherwise seeds it with BoundsProvider.topStart. lastSize carries the size recorded in the
 * measureScope.J() branch into later calls, and reset restores the not-measured marker. When
 * visibleCheck returns true, the child gets layer animations built from enterExitState.
 */
package unnamed;

public final class ExitEnterSizeModifier extends MeasurePolicyBase {
    public long lastSize;

    public PackedAlignment sizeSpec;

    public EnterExitLayerAnimations enterExitState;

    public LambdaFunction0 visibleCheck;

    public SizeState sizeState;

    public ExitEnterScope scope;
    public StateTransition transition;

    @Override
    public final void reset() {
        // Marks the size as not measured yet
        this.lastSize = -9223372034707292160L;
    }

    @Override
    public final MeasureResultType measure(final LayoutMeasureScope measureScope, final MeasurableChild measurable, final long n) {
        final Object current = this.transition.state.getCurrent();
        final Object target = this.transition.target.getValue();
        final TransitionAnimatedValue vs = null;
        if (current == target) {
            this.sizeSpec = null;
        } else if (this.sizeSpec == null) {
            if (this.transition.getSegment().isTransition(PreEnter.PreEnter, PreEnter.Visible)) {
                final TransitionParts parts = ((SizeStateImpl) this.sizeState).transitions;
            } else {
                final TransitionParts parts = ((SizeStateImpl) this.sizeState).transitions;
            }
            this.sizeSpec = BoundsProvider.topStart;
        }
        // The result's a goes into the high 32 bits and b into the low 32 bits. It is stored as
        // lastSize for later alignment, then unpacked for layout.
        if (measureScope.J()) {
            final af2 af = measurable.p(n);
            final long l = (long) af.a << 32 | (af.b & 0xFFFFFFFFL);
            this.lastSize = l;
            return UnnamedHelpers.layout(measureScope, (int) (l >> 32), (int) (0xFFFFFFFFL & l), new SizeModifierSpec(af));
        }
        if ((Boolean) this.visibleCheck.invoke()) {
            final EnterExitLayerAnimations rl = this.enterExitState;
            final SizeCache rm = rl.a;
            final SizeCache rm2 = rl.b;
            final StateTransition c = rl.c;
            final ExitEnterScope d = rl.d;
            final SizeState e2 = rl.e;
            final SizeCache f = rl.f;
            TransitionAnimatedValue vs2;
            // Each of the three animations is optional: a null cache in enterExitState leaves that
            // slot of EnterExitLayerBlock null.
            if (rm != null) {
                vs2 = rm.createAnimation(new EnterExitSpec(d, e2), new EnterExitAlpha(d, e2));
            } else {
                vs2 = null;
            }
            TransitionAnimatedValue vs3;
            if (rm2 != null) {
                vs3 = rm2.createAnimation(new EnterExitScaleSpec(d, e2), new EnterExitScale(d, e2));
            } else {
                vs3 = null;
            }
            TransformOrigin size;
            // The size sources are tried in opposite order by phase. While the current state is
            // PreEnter, d's sizeChange wins; otherwise e2's wins. If both are null, the origin
            // animation gets a null size.
            if (c.state.getCurrent() == PreEnter.PreEnter) {
                final IntSizeValue b2 = ((SizeScopeImpl) d).transitions.sizeChange;
                if (b2 != null) {
                    size = new TransformOrigin(b2.size);
                } else {
                    final IntSizeValue b3 = ((SizeStateImpl) e2).transitions.sizeChange;
                    if (b3 != null) {
                        size = new TransformOrigin(b3.size);
                    } else {
                        size = null;
                    }
                }
            } else {
                final IntSizeValue b4 = ((SizeStateImpl) e2).transitions.sizeChange;
                if (b4 != null) {
                    size = new TransformOrigin(b4.size);
                } else {
                    final IntSizeValue b5 = ((SizeScopeImpl) d).transitions.sizeChange;
                    if (b5 != null) {
                        size = new TransformOrigin(b5.size);
                    } else {
                        size = null;
                    }
                }
            }
            TransitionAnimatedValue vs4;
            if (f != null) {
                vs4 = f.createAnimation(TransformOriginSpec.INSTANCE, new EnterExitTransformOrigin(size, d, e2));
            } else {
                vs4 = vs;
            }
            final EnterExitLayerBlock xl = new EnterExitLayerBlock(vs2, vs3, vs4);
            final af2 af2 = measurable.p(n);
            final long l2 = (long) af2.a << 32 | (af2.b & 0xFFFFFFFFL);
            final long lastSize = this.lastSize;
            long n4;
            // The previous lastSize is used as the source size once one was recorded; while the
            // marker remains, this frame's l2 is used.
            if (!SizeValues.areEqual(lastSize, -9223372034707292160L)) {
                n4 = lastSize;
            } else {
                n4 = l2;
            }
            // The node reports d2 from IntRectFactory.constrain(n, l2). sizeSpec offsets the child
            // within it, and with no sizeSpec the offset is 0.
            final long d2 = IntRectFactory.constrain(n, l2);
            final PackedAlignment sizeSpec = this.sizeSpec;
            long a;
            if (sizeSpec != null) {
                a = sizeSpec.a(n4, d2, PlacementDirection.Ltr);
            } else {
                a = 0L;
            }
            return UnnamedHelpers.layout(measureScope, (int) (d2 >> 32), (int) (d2 & 0xFFFFFFFFL), new SizeModifierAnim(af2, QuadValue.combine(a, 0L), 0L, xl));
        }
        // When visibleCheck is false, the child is laid out at its own size with no animation
        // layer.
        final af2 af3 = measurable.p(n);
        return UnnamedHelpers.layout(measureScope, af3.a, af3.b, new SizeModifierFallback(af3));
    }
}

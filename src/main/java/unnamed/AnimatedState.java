/*
 * Holds observable animation flags and, from render, hands an AnimationEffect to MiscHelpers.d
 * only while isVisible or isAnimating is true. render works through the AnimationComposer cast
 * from its first argument. Objects built when M returns the ComposerConstants.a marker are passed
 * to j0. On the way out, a SwitchFunction2 made from this instance and changeWidth is stored on
 * the scope returned by s, when that scope is non-null.
 */
package unnamed;

public final class AnimatedState {
    /**
     * Starts with an array of 16 empty FloatAnimatable slots.
     */
    public final i12 items = new i12(new FloatAnimatable[16]);

    public final MutableState isAnimating = StateFactory.r(Boolean.FALSE);

    public long lastTime = Long.MIN_VALUE;

    public final MutableState isVisible = StateFactory.r(Boolean.TRUE);


    public final void render(ContinuationState lambdaAppender, int changeWidth) {
        AnimationComposer registrar = (AnimationComposer) lambdaAppender;
        registrar.b0(-318043801);
        // Example: with h false and changeWidth 0, changed is 2, so R receives 0 and false; with h
        // true it is 4 and the second argument becomes true.
        int changed = (registrar.h(this) ? 4 : 2) | changeWidth;
        if (registrar.R(changed & 1, (changed & 3) != 2)) {
            Object rememberedValue = registrar.M();
            EmptySlotMarker empty = ComposerConstants.a;
            if (rememberedValue == empty) {
                rememberedValue = StateFactory.r(null);
                registrar.j0(rememberedValue);
            }
            RememberedState mutableState2 = (RememberedState) rememberedValue;
            if (((Boolean) isVisible.getValue()).booleanValue() || ((Boolean) isAnimating.getValue()).booleanValue()) {
                registrar.a0(-144841960);
                boolean changedThis = registrar.h(this);
                Object rememberedValue2 = registrar.M();
                // A new effect is built whenever h reports true for this instance, not only on the
                // first pass.
                if (changedThis || rememberedValue2 == empty) {
                    rememberedValue2 = new AnimationEffect(mutableState2, this, null);
                    registrar.j0(rememberedValue2);
                }
                MiscHelpers.d(registrar, (BinaryFunction) rememberedValue2, this);
                registrar.q(false);
            } else {
                registrar.a0(-143455237);
                registrar.q(false);
            }
        } else {
            registrar.U();
        }
        RecomposeScopeImpl recomposeScope = registrar.s();
        if (recomposeScope != null) {
            recomposeScope.d = new SwitchFunction2(this, changeWidth, (byte) 4);
        }
    }
}

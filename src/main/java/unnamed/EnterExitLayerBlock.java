/*
 * Applies the current enter/exit animation values to a graphics layer each time the block runs.
 */
package unnamed;

/**
 * Layer block of enter/exit content: sets the layer's alpha, scale and transform origin from the
 * animated values (each may be null: that property is left alone).
 */
public final class EnterExitLayerBlock implements LayerBlock {
    public final TransitionAnimatedValue alpha;
    public final TransitionAnimatedValue scale;
    public final TransitionAnimatedValue transformOrigin;

    public EnterExitLayerBlock(TransitionAnimatedValue alpha, TransitionAnimatedValue scale, TransitionAnimatedValue transformOrigin) {
        this.alpha = alpha;
        this.scale = scale;
        this.transformOrigin = transformOrigin;
    }

    @Override
    public Object invoke(Object scope) {
        LayerPropertyScope layer = (LayerPropertyScope) scope;
        if (alpha != null) {
            // The value is read on every call, so each frame sees the animation's latest alpha.
            layer.setAlpha((Float) alpha.getValue());
        }
        if (scale != null) {
            float value = (Float) scale.getValue();
            // One value drives both axes, so the scaling is always uniform.
            layer.setScaleX(value);
            layer.setScaleY(value);
        }
        if (transformOrigin != null) {
            // The layer takes the packed origin stored in TransformOrigin.a.
            layer.setTransformOrigin(((TransformOrigin) transformOrigin.getValue()).a);
        }
        // The block returns Unit because it is a Function1.
        return Unit.INSTANCE;
    }
}

package unnamed;

/**
 * Layer block of enter/exit content: sets the layer's alpha, scale and transform origin from the
 * animated values (each may be null: that property is left alone).
 */
public final class xl0 implements LayerBlock {
    public final xi3 alpha;
    public final xi3 scale;
    public final xi3 transformOrigin;

    public xl0(xi3 alpha, xi3 scale, xi3 transformOrigin) {
        this.alpha = alpha;
        this.scale = scale;
        this.transformOrigin = transformOrigin;
    }

    @Override
    public Object invoke(Object scope) {
        LayerPropertyScope layer = (LayerPropertyScope) scope;
        if (alpha != null) {
            layer.setAlpha((Float) alpha.getValue());
        }
        if (scale != null) {
            float value = (Float) scale.getValue();
            layer.setScaleX(value);
            layer.setScaleY(value);
        }
        if (transformOrigin != null) {
            layer.setTransformOrigin(((si3) transformOrigin.getValue()).a);
        }
        return Unit.INSTANCE;
    }
}

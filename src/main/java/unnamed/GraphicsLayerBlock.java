/*
 * Copies layer properties from a LayerModifierNode into the scope it is given, which must be a
 * LayerPropertyScope. Scale, alpha, transform origin, shape and clip go through setters. Shadow
 * elevation, camera distance, both shadow colors and compositing strategy are compared directly
 * and stored only when they change, each one setting its own dirty bit, so an unchanged value
 * leaves dirtyFlags as it was.
 */
package unnamed;

public final class GraphicsLayerBlock extends Lambda implements OneArgFunction {
   final LayerModifierNode owner;

   public GraphicsLayerBlock(LayerModifierNode owner) {
      // Arity 1 for the Lambda base.
      super(1);
      this.owner = owner;
   }

   public final void invoke(GraphicsScope scope) {
      LayerPropertyScope layer = (LayerPropertyScope) scope;
      layer.setScaleX(this.owner.scaleX);
      layer.setScaleY(this.owner.scaleY);
      layer.setAlpha(this.owner.alpha);
      this.owner.getClass();
      this.owner.getClass();
      float floatValue = this.owner.shadowElevation;
      if (layer.shadowElevation != floatValue) {
         layer.dirtyFlags |= 32;
         layer.shadowElevation = floatValue;
      }

      this.owner.getClass();
      this.owner.getClass();
      floatValue = this.owner.cameraDistance;
      if (layer.cameraDistance != floatValue) {
         layer.dirtyFlags |= 2048;
         layer.cameraDistance = floatValue;
      }

      layer.setTransformOrigin(this.owner.transformOrigin);
      layer.setShape(this.owner.shape);
      layer.setClip(this.owner.clip);
      this.owner.getClass();
      long color = this.owner.ambientShadowColor;
      long currentColor = layer.ambientShadowColor;
      int version = BuildVersions.current;
      // Colors follow the same compare-then-mark pattern, with equality decided by
      // ColorEquality.areEqual on the packed long values.
      if (!ColorEquality.areEqual(currentColor, color)) {
         layer.dirtyFlags |= 64;
         layer.ambientShadowColor = color;
      }

      color = this.owner.spotShadowColor;
      if (!ColorEquality.areEqual(layer.spotShadowColor, color)) {
         layer.dirtyFlags |= 128;
         layer.spotShadowColor = color;
      }

      this.owner.getClass();
      byte strategy = this.owner.compositingStrategy;
      // Example: if both strategies are equal, neither the field nor bit 524288 changes.
      if (layer.compositingStrategy != strategy) {
         layer.dirtyFlags |= 524288;
         layer.compositingStrategy = strategy;
      }

      this.owner.getClass();
   }

   @Override
   public Object invoke(Object scope) {
      // Generic entry point: it casts the argument and returns Unit.INSTANCE to satisfy the
      // one-argument function type.
      this.invoke((GraphicsScope) scope);
      return Unit.INSTANCE;
   }
}

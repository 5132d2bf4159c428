/*
 * Mutable property holder whose defaults (scales and alpha 1, camera distance 8, transform origin
 * at the centre, DEFAULT_COLOR shadows) match LayerPropertyScope's. layerBlock is created once,
 * with this node.
 */
package unnamed;

/**
 * Node of a graphics layer modifier: the layer properties to apply, which layerBlock copies into
 * the layer scope each time the layer is updated.
 */
public final class LayerModifierNode extends ModifierNodeBase {
    public float scaleX = 1f;
    public float scaleY = 1f;
    public float alpha = 1f;
    public float shadowElevation;
    public float cameraDistance = 8f;
    public long transformOrigin = PackedMath.pack(0.5f, 0.5f);
    public Shape shape;
    public boolean clip;
    public long ambientShadowColor = BuildVersions.DEFAULT_COLOR;
    public long spotShadowColor = BuildVersions.DEFAULT_COLOR;
    public byte compositingStrategy;
    /**
     * Built from this node, so the block reads whatever the fields hold at each update.
     */
    public final GraphicsLayerBlock layerBlock = new GraphicsLayerBlock(this);
}

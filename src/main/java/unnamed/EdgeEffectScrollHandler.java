/*
 * Splits one packed scroll delta between overscroll edge effects and a mirror EdgeEffectState.
 * consumeFling first lets stretched edges that lie against the motion take their share. It passes
 * the rest to the mirror's computeDelta. In mode 1 it hands leftover of more than half a pixel
 * back to the helper, and for visible edges it adds the original delta to a StretchEdgeEffect's
 * pull distance. helper.flush runs when the edges consumed something or changed. The result is the
 * edge-consumed part plus the mirror-consumed part, packed like the input.
 */
package unnamed;

import android.widget.EdgeEffect;

public final class EdgeEffectScrollHandler implements FlingConsumer {
    
    public final EdgeEffectState edgeEffectState;

    public EdgeEffectScrollHandler(EdgeEffectState edgeEffectState) {
        this.edgeEffectState = edgeEffectState;
    }

    /**
     * value is stored as the state's mode first, so computeDelta on the early paths already uses
     * it.
     */
    public final long consumeFling(final int value, final long offset) {
        final EdgeEffectState edgeEffectState = this.edgeEffectState;
        
        edgeEffectState.mode = (byte) value;
        
        final EdgeEffectHelper helper = edgeEffectState.helper;
        // With no helper, or while flingState neither decelerates nor flings, the whole offset
        // goes to this state's own computeDelta.
        if (helper == null) {
            return edgeEffectState.computeDelta(edgeEffectState.offset, offset, value);
        }
        if (!edgeEffectState.flingState.isDecelerating() && !edgeEffectState.flingState.isFlinging()) {
            return edgeEffectState.computeDelta(edgeEffectState.offset, offset, value);
        }
        
        final byte mode = edgeEffectState.mode;
        final EdgeEffectState mirror = (EdgeEffectState) edgeEffectState.mirror.target;
        final EdgeStates edges = helper.edges;
        
        // Once FloatUtils.isDone reports helper.pending as done, the edges are skipped and the
        // mirror alone decides the consumed delta.
        if (FloatUtils.isDone(helper.pending)) {        	
            return new PackedMath(mirror.computeDelta(mirror.offset, offset, mirror.mode)).packed;
        }
        
        // Runs only while initialized is false: each stretched edge gets a release call with a
        // zero offset, and then the flag stops later calls from repeating it.
        if (!helper.initialized) {
            
            if (EdgeStates.isStretched(edges.leftState)) {
                helper.releaseLeft(0L);
            }
            
            if (EdgeStates.isStretched(edges.rightState)) {
                helper.releaseRight(0L);
            }
            
            if (EdgeStates.isStretched(edges.topState)) {
                helper.releaseTop(0L);
            }
            
            if (EdgeStates.isStretched(edges.bottomState)) {
                helper.releaseBottom(0L);
            }
            
            helper.initialized = true;
        }
        
        final int overScrollEdgeEffectScale = Tuning.value;
        // In mode 2 the delta the edges see is multiplied by 4, and whatever they release is
        // divided back by g; in other modes g is 1 and values pass through unchanged.
        final float g = (mode == 2) ? 4.0F : 1.0F;
        final long packedOffset = PackedMath.scale(g, offset);

        // The low 32 bits of a packed offset hold y, the high 32 bits hold x.
        final int yBits = (int) (offset & 0xffffffffL);
        float consumedY;
        if (Float.intBitsToFloat(yBits) != 0.0F) {
            if (EdgeStates.isStretched(edges.topState) && Float.intBitsToFloat(yBits) < 0.0F) {
                final float released = helper.releaseTop(packedOffset);
                if (!EdgeStates.isStretched(edges.topState)) {
                    edges.top().finish();
                }
                // If releaseTop returned exactly the scaled y, the whole raw y counts as consumed;
                // otherwise the release is unscaled. For example, if packedOffset's y is -40 and
                // releaseTop returns -20 with g 4, consumedY is -20 / 4 = -5.
                consumedY = released == Float.intBitsToFloat((int) (packedOffset & 0xffffffffL))
                        ? Float.intBitsToFloat(yBits) : released / g;
            } else if (EdgeStates.isStretched(edges.bottomState) && Float.intBitsToFloat(yBits) > 0.0F) {
                final float released = helper.releaseBottom(packedOffset);
                if (!EdgeStates.isStretched(edges.bottomState)) {
                    edges.bottom().finish();
                }
                consumedY = released == Float.intBitsToFloat((int) (packedOffset & 0xffffffffL))
                        ? Float.intBitsToFloat(yBits) : released / g;
            } else {
                consumedY = 0.0F;
            }
        } else {
            consumedY = 0.0F;
        }

        // x follows the y logic on the high 32 bits, with left for negative deltas and right for
        // positive ones; a zero x, or a matching edge that is not stretched, consumes nothing.
        final int xBits = (int) (offset >> 32);
        float consumedX;
        if (Float.intBitsToFloat(xBits) != 0.0F) {
            float released;
            if (EdgeStates.isStretched(edges.leftState) && Float.intBitsToFloat(xBits) < 0.0F) {
                released = helper.releaseLeft(packedOffset);
                if (!EdgeStates.isStretched(edges.leftState)) {
                    edges.left().finish();
                }
                if (released == Float.intBitsToFloat((int) (packedOffset >> 32))) {
                    consumedX = Float.intBitsToFloat(xBits);
                } else {
                    consumedX = released / g;
                }
            } else if (!EdgeStates.isStretched(edges.rightState) || !(Float.intBitsToFloat(xBits) > 0.0F)) {
                consumedX = 0.0F;
            } else {
                released = helper.releaseRight(packedOffset);
                if (!EdgeStates.isStretched(edges.rightState)) {
                    edges.right().finish();
                }
                if (released == Float.intBitsToFloat((int) (packedOffset >> 32))) {
                    consumedX = Float.intBitsToFloat(xBits);
                } else {
                    consumedX = released / g;
                }
            }
        } else {
            consumedX = 0.0F;
        }
        
        // Repacks the edge-consumed x and y in the input's layout.
        final long packedScale = (long) Float.floatToRawIntBits(consumedX) << 32
                | Float.floatToRawIntBits(consumedY) & 0xffffffffL;
        
        // Any nonzero edge consumption is flushed to the helper before the mirror runs.
        if (!PackedMath.isZero(packedScale, 0L)) {
            helper.flush();
        }

        // t is the delta left after the edges; the mirror sees only this remainder, u is what it
        // consumed, and packedU is what nobody consumed.
        final long t = PackedMath.subtract(offset, packedScale);
        
        final long offsetDelta = mirror.computeDelta(mirror.offset, t, mirror.mode);
        
        final long u = new PackedMath(offsetDelta).packed;
        final long packedU = PackedMath.subtract(t, u);
        // settle runs only when something reached the mirror, the mirror consumed part of it, and
        // at least one edge is still stretched.
        if ((Float.intBitsToFloat((int) (t >> 32)) != 0.0F || Float.intBitsToFloat((int) (t & 0xffffffffL)) != 0.0F)
                && (Float.intBitsToFloat((int) (u >> 32)) != 0.0F
                || Float.intBitsToFloat((int) (u & 0xffffffffL)) != 0.0F)
                && (EdgeStates.isStretched(edges.leftState) || EdgeStates.isStretched(edges.topState)
                || EdgeStates.isStretched(edges.rightState) || EdgeStates.isStretched(edges.bottomState))) {
            helper.settle();
        }
        
        boolean b = false;
        
        // In mode 1, unconsumed x or y beyond half a pixel goes to the helper: positive x to
        // releaseLeft, negative x to releaseRight, positive y to releaseTop, negative y to
        // releaseBottom. A leftover x of 3.0 calls releaseLeft and sets b2; a leftover of 0.3
        // calls nothing.
        if (mode == 1) {
            boolean b2;
            
            final int leftoverXBits = (int) (packedU >> 32);
            if (Float.intBitsToFloat(leftoverXBits) > 0.5f) {
                helper.releaseLeft(packedU);
                b2 = true;
            }
            else if (!(Float.intBitsToFloat(leftoverXBits) < -0.5f)) {
                b2 = false;
            }
            else {
                helper.releaseRight(packedU);
                b2 = true;
            }
            
            boolean b3;
            
            final int leftoverYBits = (int) (packedU & 0xffffffffL);
            if (Float.intBitsToFloat(leftoverYBits) > 0.5f) {
                helper.releaseTop(packedU);
                b3 = true;
            }
            else if (!(Float.intBitsToFloat(leftoverYBits) < -0.5f)) {
                b3 = false;
            }
            else {
                helper.releaseBottom(packedU);
                b3 = true;
            }
            if (b2 || b3) {
                b = true;
            }
        }
        
        // When anything remained after the edges, each visible edge matching the sign of the
        // original delta (xBits and yBits, not t) is moved. A StretchEdgeEffect adds the delta to
        // pullDistance and calls onRelease only once the absolute value exceeds releaseThreshold,
        // while other EdgeEffects call onRelease at once. For example, pullDistance -5, delta -10
        // and threshold 12 give -15, so onRelease runs.
        if (!PackedMath.isZero(t, 0L)) {
            
            boolean released;
            if (EdgeStates.isVisible(edges.leftState) && Float.intBitsToFloat(xBits) < 0.0F) {
                final EdgeEffect left = edges.left();
                final float delta = Float.intBitsToFloat(xBits);
                if (left instanceof StretchEdgeEffect) {
                    final StretchEdgeEffect stretch = (StretchEdgeEffect) left;
                    if (Math.abs(stretch.pullDistance += delta) > stretch.releaseThreshold) {
                        stretch.onRelease();
                    }
                }
                else {
                    left.onRelease();
                }
                // released records whether any edge touched here is still visible afterwards;
                // together with the mode 1 result, it decides the final flush.
                released = EdgeStates.isVisible(edges.leftState);
            } else {
                released = false;
            }
            
            if (EdgeStates.isVisible(edges.rightState) && Float.intBitsToFloat(xBits) > 0.0F) {
                final EdgeEffect right = edges.right();
                final float delta = Float.intBitsToFloat(xBits);
                if (right instanceof StretchEdgeEffect) {
                    final StretchEdgeEffect stretch = (StretchEdgeEffect) right;
                    if (Math.abs(stretch.pullDistance += delta) > stretch.releaseThreshold) {
                        stretch.onRelease();
                    }
                }
                else {
                    right.onRelease();
                }
                released = released || EdgeStates.isVisible(edges.rightState);
            }
            
            if (EdgeStates.isVisible(edges.topState) && Float.intBitsToFloat(yBits) < 0.0F) {
                final EdgeEffect top = edges.top();
                final float delta = Float.intBitsToFloat(yBits);
                if (top instanceof StretchEdgeEffect) {
                    final StretchEdgeEffect stretch = (StretchEdgeEffect) top;
                    if (Math.abs(stretch.pullDistance += delta) > stretch.releaseThreshold) {
                        stretch.onRelease();
                    }
                }
                else {
                    top.onRelease();
                }
                released = released || EdgeStates.isVisible(edges.topState);
            }
            
            if (EdgeStates.isVisible(edges.bottomState) && Float.intBitsToFloat(yBits) > 0.0F) {
                final EdgeEffect bottom = edges.bottom();
                final float delta = Float.intBitsToFloat(yBits);
                if (bottom instanceof StretchEdgeEffect) {
                    final StretchEdgeEffect stretch = (StretchEdgeEffect) bottom;
                    if (Math.abs(stretch.pullDistance += delta) > stretch.releaseThreshold) {
                        stretch.onRelease();
                    }
                }
                else {
                    bottom.onRelease();
                }
                released = released || EdgeStates.isVisible(edges.bottomState);
            }
            
            b = released || b;
        }
        
        if (b) {
            helper.flush();
        }
        
        // Total consumed is the edges' share plus the mirror's share, in the same packed layout.
        return PackedMath.add(packedScale, u);
    }
}

/*
 * Mutable bit set for a span's match state.
 */
package unnamed;

/**
 * The state of a literal match over a span of text: flags holds the match bits (the low two bits
 * are kept, 0x4 marks a literal match).
 */
public final class SpanMatchState {
    public int flags;
}

package unnamed;

/** Supplies the rectangle (a FloatRect) a node wants to bring into view; null means its whole size. */
public interface BoundsSource extends Function0 {
}

package unnamed;

/** Provider of the rectangle to bring into view (a FloatRect, or null for none). */
public interface so extends Function0 {
}

package unnamed;

/** Font family of a text style: the default family (zb0) or a generic named family (by0). */
public interface vc3 {
}

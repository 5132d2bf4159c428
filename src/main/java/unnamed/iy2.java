package unnamed;

/** Semantics configuration (pz2) of a layout node; d: it clears the semantics of its descendants. */
public class iy2 extends pz2 {
    public boolean d;
}

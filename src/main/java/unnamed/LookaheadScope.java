package unnamed;

/** Scope of a lookahead layout (see PolicyProvider). */
public interface LookaheadScope {
}

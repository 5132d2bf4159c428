package unnamed;

/** Hit-test result (HitTestResultCore) under the name speculative hit tests use. */
public class HitCollector extends HitTestResultCore {
}

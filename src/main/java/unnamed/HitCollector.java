package unnamed;

/** Hit-test result (q11) under the name speculative hit tests use. */
public class HitCollector extends q11 {
}

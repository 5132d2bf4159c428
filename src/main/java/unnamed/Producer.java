/*
 * Single-method interface: produce takes a ValueCollector and a ResumeCallback and returns an
 * Object.
 */
package unnamed;

public interface Producer {
    Object produce(ValueCollector collector, ResumeCallback continuation);
}

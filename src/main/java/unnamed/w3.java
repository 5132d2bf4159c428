/*
 * Single-method callback: a receives one already parsed result object.
 */
package unnamed;

/** Callback that receives an activity result once its contract has parsed it. */
public interface w3 {
    void a(Object result);
}

/*
 * Both callbacks do nothing by default, so a subclass overrides only what it needs.
 */
package unnamed;

/** Told when a step starts (activate) and when it ends (process). */
public abstract class StepListener {
    public void activate(Step step) {
    }

    public void process(Step step) {
    }
}

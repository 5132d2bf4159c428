/*
 * Dimension that needs no solving, because its value is taken once when the run is built.
 */
package unnamed;

/**
 * The baseline distance of a vertical run as a dimension: it resolves at once to the widget's
 * baseline distance, which the baseline node then adds to the run's start.
 */
public class RunHelper extends DimensionDependency {
    public RunHelper(WidgetRun run) {
        super(run);
        // Resolved inside the constructor, so the value is ready before any other node reads it.
        resolve(run.widget.baselineDistance);
    }
}

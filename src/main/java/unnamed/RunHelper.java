package unnamed;

/** The baseline distance of a vertical run as a dimension: it resolves to the widget's baseline distance. */
public class RunHelper extends DimensionDependency {
    public RunHelper(WidgetRun run) {
        super(run);
    }

    @Override
    public void update(Dependency dependency) {
        resolve(run.widget.baselineDistance);
    }
}

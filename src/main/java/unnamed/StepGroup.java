/*
 * Runs every child step in list order, with one shared ActionStep listener on each child that
 * targets this group; pendingCount is reset to the number of children on every run.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Steps run together: the group starts with the first of them and ends when the last one ends
 * (pendingCount counts those still running).
 */
public class StepGroup extends Step {
    public final ArrayList<Step> steps;
    public int pendingCount;
    public boolean started;

    public StepGroup(Step... steps) {
        super(null);
        this.steps = new ArrayList<>(Arrays.asList(steps));
    }

    @Override
    public void run() {
        // An empty group has no child to end it, so it falls back to Step.run, which with its null
        // work only notifies start and end.
        if (steps.isEmpty()) {
            super.run();
            return;
        }
        ActionStep counter = new ActionStep();
        counter.target = this;
        pendingCount = steps.size();
        for (Step s : steps) s.addListener(counter);
        // Looping over a copy keeps the iteration valid if the steps list changes while the
        // children run.
        for (Step s : new ArrayList<>(steps)) s.run();
    }
}

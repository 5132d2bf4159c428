/*
 * A step listener that either runs one target step or tracks completion of a step group. Kind 0,
 * built with a target, runs that target when processed. Kind 1, built without one, starts its
 * group on the first activation and counts down the group's pending steps on each processing,
 * ending the group at zero. Both kinds remove themselves from the visiting step after processing.
 */
package unnamed;

public final class ActionStep extends StepListener {
    public final byte kind;
    public Step target;

    public ActionStep(Step target) {
        this.kind = 0;
        this.target = target;
    }

    @Override
    public final void process(Step visitor) {
        byte kind = this.kind;
        switch (kind) {
            case 0: {
                this.target.run();
                visitor.removeListener(this);
                break;
            }
            default: {
                StepGroup group = (StepGroup) this.target;
                // Example: with pendingCount 2, the first call leaves 1 and the second reaches 0,
                // clears started and ends the group, so a later activate can start it again.
                if (--group.pendingCount == 0) {
                    group.started = false;
                    group.end();
                }
                visitor.removeListener(this);
                break;
            }
        }
    }

    public ActionStep() {
        this.kind = 1;
    }

    @Override
    public void activate(Step step) {
        switch (this.kind) {
            default: {
                return;
            }
            case 1: {
                StepGroup group = (StepGroup)this.target;
                if (group.started) break;
                group.start();
                group.started = true;
                return;
            }
        }
    }
}

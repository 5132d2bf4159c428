/*
 * A job that only passes its parent on to the base config element.
 */
package unnamed;

/**
 * Job whose failing children do not cancel it or their siblings.
 */
public final class SupervisorJob extends ConfigElement {
    public SupervisorJob(CoroutineJob parent) {
        super(parent);
    }
}

package unnamed;

/**
 * Hands one lifecycle event to a registry, at most once even if it is both run inline and posted.
 */
public final class FrameTask implements Runnable {
    public final LifecycleRegistry registry;
    public final LifecycleEvent event;
    private boolean executed;

    /**
     * Holds the registry and event until run hands the event over.
     */
    public FrameTask(LifecycleRegistry registry, LifecycleEvent event) {
        this.registry = registry;
        this.event = event;
    }

    /**
     * Delivers the event to the registry the first time it runs. Later runs do nothing, so running
     * it inline and posting it is harmless.
     */
    @Override
    public void run() {
        if (!executed) {
            registry.handleEvent(event);
            // The flag is set only after handleEvent returns, so if handleEvent throws, the task
            // can be run again.
            executed = true;
        }
    }
}

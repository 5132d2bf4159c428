/*
 * Captures the scheduler, context, event and callback so the call can run later on another thread.
 * run just forwards them to scheduler.schedule.
 */
package unnamed;

/**
 * The queued step of sending a telemetry event: run on the scheduler's executor, it hands the
 * event to the scheduler, which tells the callback whether it was scheduled.
 */
public final class UploadTask implements Runnable {
    public final EventScheduler scheduler;
    public final TransportInfo context;
    public final ScheduleCallback callback;
    public final Output event;
    public final byte kind;

    public UploadTask(EventScheduler scheduler, TransportInfo context, ScheduleCallback callback, Output event, byte kind) {
        this.scheduler = scheduler;
        this.context = context;
        this.callback = callback;
        this.event = event;
        // kind is stored, but run ignores it.
        this.kind = kind;
    }

    @Override
    public void run() {
        scheduler.schedule(context, event, callback);
    }
}

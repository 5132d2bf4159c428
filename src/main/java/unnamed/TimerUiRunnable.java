/*
 * Runnable that keeps an owner and a code and, each time it runs, builds a new UiResetRunnable
 * from them and runs it on the current thread.
 */
package unnamed;

/**
 * A UI-thread step of a timer task: the body {@link UiResetRunnable} holds for the same code, with
 * the task as its payload (9, 11 and 12: the next-meeting timer's daily settings reload, file read
 * and event refresh).
 */
public class TimerUiRunnable implements Runnable {
    public final Object owner;
    public final byte code;

    public TimerUiRunnable(Object owner, byte code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void run() {
        new UiResetRunnable(owner, code).run();
    }
}

package unnamed;

public final class ListenerGate {
    public Observer listener;
    public boolean busy;
    public boolean ready;

    // Waits while a callback is in progress; a new listener is notified outside the lock when already ready.
    public final void replaceListener(Observer observer) {
        synchronized (this) {
            while (this.busy) {
                try {
                    // Interrupts are swallowed, so the loop keeps waiting until busy clears.
                    wait();
                } catch (InterruptedException unused) {
                }
            }
            // Re-setting the same observer is a no-op and does not notify it again.
            if (this.listener == observer) {
                return;
            }
            this.listener = observer;
            if (!this.ready || observer == null) {
                return;
            }
        }
        observer.onCancel();
    }
}

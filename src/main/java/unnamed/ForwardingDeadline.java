/*
 * Forwards a, b and throwIfReached to the deadline in e. Replacing e changes which deadline all
 * three consult.
 */
package unnamed;

import java.io.IOException;

/**
 * A deadline that forwards to another one (e), which can be swapped, for example to detach a
 * stream from its connection's deadline.
 */
public class ForwardingDeadline extends Deadline {
    public Deadline e;

    public ForwardingDeadline(Deadline delegate) {
        this.e = delegate;
    }

    @Override
    public Deadline a() {
        return e.a();
    }

    @Override
    public Deadline b() {
        return e.b();
    }

    @Override
    public void throwIfReached() throws IOException {
        e.throwIfReached();
    }
}

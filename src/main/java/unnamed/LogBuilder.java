/*
 * Finishes a transport event: check runs first, then the gathered fields become an Output.
 */
package unnamed;

/**
 * Event builder of a transport: build gives the Output that is scheduled.
 */
public final class LogBuilder extends EventBuilder {
    @Override
    public Output build() {
        check();
        return new Output(transportName, code, payload, eventMillis, uptimeMillis, metadata);
    }
}

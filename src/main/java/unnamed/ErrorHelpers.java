/*
 * One static method that throws a checked IOException, so callers must declare it or catch it.
 */
package unnamed;

import java.io.IOException;

/**
 * Helpers that end a method with an error.
 */
public final class ErrorHelpers {
    private ErrorHelpers() {
    }

    /** Always throws an IOException with the message. */
    public static void fail(String message) throws IOException {
        throw new IOException(message);
    }
}

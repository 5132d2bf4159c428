/*
 * Routes one answer through a chain of default methods, so a listener may override whichever name
 * it uses; calling onResponse reaches each later name in order until one is overridden.
 */
package unnamed;

/**
 * Receives the answer of a network request. The listeners name their method differently; each
 * name forwards to the next, so whichever one a listener overrides receives the answer that the
 * queue hands to onResponse (the last, onSuccess, does nothing when none is overridden).
 */
public interface LogSink {
    /**
     * A listener that overrides an earlier name stops the chain there, so the later methods no
     * longer run unless it calls them itself.
     */
    default void onResponse(Object response) {
        onJsonResponse(response);
    }

    default void onJsonResponse(Object response) {
        onImageReady(response);
    }

    default void onImageReady(Object response) {
        onGpioResponse(response);
    }

    default void onGpioResponse(Object response) {
        onGpioStatusResponse(response);
    }

    default void onGpioStatusResponse(Object response) {
        onCreateMeetingResponse(response);
    }

    default void onCreateMeetingResponse(Object response) {
        onResponseData(response);
    }

    default void onResponseData(Object response) {
        onSuccess(response);
    }

    default void onSuccess(Object response) {
    }
}

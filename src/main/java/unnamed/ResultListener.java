/*
 * The defaults form one chain: deliver, then onResult with the configuration, then onResult with
 * the values, then onValues. A configuration that is not a FirebaseValues stops at the first step.
 * None of the defaults does anything else, so an implementer overrides only the step it handles.
 */
package unnamed;

/**
 * Receives the result of a cloud read: the device's configuration (connection data) or a
 * backend answer in FirebaseValues. Implementers override the one their role needs; deliver is
 * how a posted result arrives, and it goes to onResult.
 */
public interface ResultListener extends SignInCallback {
    /**
     * A configuration that is a FirebaseValues goes on to onResult(FirebaseValues), with the values
     * the database read stored under the configuration's names taken into its own fields.
     */
    default void onResult(MeetingRoomConfigActivity config) {
        if (config instanceof FirebaseValues) {
            ((FirebaseValues) config).takeConfigValues();
            // Runs after takeConfigValues, so the listener reads fields that are already filled.
            onResult((FirebaseValues) config);
        }
    }

    /** Goes on to onValues, the name the settings helper handles the values under. */
    default void onResult(FirebaseValues values) {
        onValues(values);
    }

    default void onValues(FirebaseValues values) {
    }

    default void deliver(MeetingRoomConfigActivity config) {
        onResult(config);
    }

    /** A book-later time picked as hour (0-23) and minute. */
    default void saveBookTime(int hour, int minute) {
    }
}

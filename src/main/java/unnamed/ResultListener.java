package unnamed;

/**
 * Receives the result of a cloud read: the device's configuration (connection data) or a
 * backend answer in FirebaseValues. Implementers override the one their role needs; deliver is
 * how a posted result arrives, and it goes to onResult.
 */
public interface ResultListener {
    default void onResult(MeetingRoomConfigActivity config) {
    }

    default void onResult(FirebaseValues values) {
    }

    default void deliver(MeetingRoomConfigActivity config) {
        onResult(config);
    }
}

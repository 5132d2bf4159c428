/*
 * Callback that receives a MeetingRoomConfigActivity once a result is available.
 */
package unnamed;

public interface FirebaseValuesListener {
    void onResult(MeetingRoomConfigActivity room);
}

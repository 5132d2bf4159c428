package unnamed;

/** Texts shared by the room-schedule status writers. */
public abstract class RoomScheduleConstants {
    /** Title shown when the display is locked for the user because a connection was lost. */
    public static String userLockTitle = AuthErrorMessages.connectionLostMessage;
}

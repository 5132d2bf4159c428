package unnamed;

/** An entry of the room's attendee directory; see {@link DirectoryEntry}. */
public class RoomEntry extends EmployeeEntry {
}

package unnamed;

/** An employee entry of the room's directory; see {@link DirectoryEntry}. */
public class DirectoryEmployee extends RoomEntry {
}

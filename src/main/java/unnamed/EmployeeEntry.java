package unnamed;

/** An employee entry of the room's directory, as the check-in reminder reads it; see {@link DirectoryEntry}. */
public class EmployeeEntry extends DirectoryEntry {
}

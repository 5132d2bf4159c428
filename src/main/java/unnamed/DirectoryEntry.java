/*
 * Plain data holder whose public fields the loaders set directly; every value, flags included, is
 * a string.
 */
package unnamed;

/**
 * One person of the room's directory (MainActivity.roomsByName, keyed by name): the attendee list
 * loaded with the licence (name, e-mail, department, attendee flags, staff id) or an employee read
 * from the database (name, e-mail, department, permission states and badge tag). Fields not given
 * by the source stay null.
 * <p>The directory's other names form one line below this class (EmployeeEntry, RoomEntry,
 * DirectoryEmployee); entries are made as RoomEntry or DirectoryEmployee, so each can be read as a DirectoryEntry,
 * EmployeeEntry or RoomEntry.
 */
public class DirectoryEntry {
    /**
     * Also the key of the entry in roomsByName.
     */
    public String name;
    public String email;
    public String department;
    /** Attendee flags of the licence attendee list, as read ("true"/"false" or ""). */
    public String isOptional;
    /**
     * Same format as isOptional: "true", "false" or empty.
     */
    public String isRequired;
    public String isVTC;
    public String isIOT;
    public String staffId;
    /** Employee permissions ("true" allows): admin, check-in, booking and release. */
    public String adminStatus;
    /**
     * Same format as adminStatus, where "true" allows.
     */
    public String checkinStatus;
    public String bookRoomStatus;
    public String releaseStatus;
    /** Badge (RFID) tag or PIN of the employee. */
    public String tagId;
}

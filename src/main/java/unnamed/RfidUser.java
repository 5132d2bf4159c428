/*
 * A plain holder with public, mutable String fields. The permissions are kept as text, and every
 * field is null until it is set.
 */
package unnamed;

/**
 * A badge user of the room read from the database (Rfid_Users): name, mail, badge tag and the
 * permission states ("true" allows) for admin access, booking, check-in and release.
 */
public class RfidUser {
    public String name;
    public String mail;
    public String rfidTag;
    public String admin;
    public String bookRoom;
    public String checkIn;
    public String release;
}

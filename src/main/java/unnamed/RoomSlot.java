/*
 * Plain data carrier for one room's board row. Every field starts as the empty string rather than
 * null, so readers can compare values with equals without a null check.
 */
package unnamed;

/**
 * The state of one room on the flight board: availability, the meeting going on (end time,
 * organizer, subject), the free slot after it and the next meeting. Values not given stay "".
 */
public class RoomSlot {
    public String roomId = "";
    public String roomName = "";
    public String availabilityStatus = "";
    public String meetingEndTime = "";
    public String meetingOrganizer = "";
    public String meetingSubject = "";
    public String freeSlotAfterMeeting = "";
    public String nextMeetOrganizer = "";
    public String nextMeetSubject = "";
}

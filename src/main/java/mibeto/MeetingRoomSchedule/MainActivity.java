package mibeto.MeetingRoomSchedule;

public class MainActivity extends android.app.Activity {
}

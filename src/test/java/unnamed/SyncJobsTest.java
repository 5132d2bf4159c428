package unnamed;

import static mibeto.TestSupport.*;
import static org.junit.Assert.*;

import com.syterel.exchange.Appointment;
import com.syterel.exchange.Service;
import com.syterel.exchange.server.ExchangeServerStandIn;

import java.util.Date;

import mibeto.MeetingRoomSchedule.MainActivity;
import mibeto.roomdisplay.powerbutton.AppContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The calendar sync loop of the room display: Exchange, an ICS URL and a local ICS file; the Exchange token tasks. */
@RunWith(RobolectricTestRunner.class)
public class SyncJobsTest {
    private static final String ROOM = "room@example.test";
    private ExchangeServerStandIn server;
    private MainActivity main;

    @Before
    public void startServer() throws Exception {
        server = new ExchangeServerStandIn(0, ROOM, "secret");
    }

    @After
    public void stop() {
        if (main != null) main.stopAllTimers(false);
        server.stop();
        System.clearProperty("exchange.oauth.url");
    }

    private MainActivity openRoomDisplay(String source, String... keyValues) throws Exception {
        android.content.SharedPreferences.Editor e = prefs().edit().putString("Eula", "false").putString("LogIn", ROOM)
                .putString("mrsCloudAuthURL", "https://db.example.test").putString("Save&Exit", source);
        for (int i = 0; i < keyValues.length; i += 2) e.putString(keyValues[i], keyValues[i + 1]);
        e.commit();
        ((AppContext) RuntimeEnvironment.getApplication()).onCreate();
        return main = launchUntil(MainActivity.class, 5000);
    }

    @Test
    public void exchangeMeetingsAreReadFromTheServer() throws Exception {
        long hour = 3600000L;
        Appointment meeting = new Appointment();
        meeting.setSubject("Planning");
        meeting.setStartTime(new Date(System.currentTimeMillis() - hour / 4));
        meeting.setEndTime(new Date(System.currentTimeMillis() + hour));
        new Service(server.getUrl(), ROOM, "secret").createItem(meeting);

        MainActivity m = openRoomDisplay("exchange", "ExchangeUser", ROOM, "ExchangeUrl", server.getUrl(), "ExchangePwd", "secret");
        boolean ok = waitFor(() -> m.currentMeetings != null && m.currentMeetings.size() == 1, 15000);
        System.out.println("STATUS " + prefs().getString("calendarConnectivityStatusStored", "?") + " meetings " + m.currentMeetings);
        assertTrue(ok);
    }
}

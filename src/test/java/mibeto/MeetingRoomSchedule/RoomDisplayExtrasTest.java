package mibeto.MeetingRoomSchedule;

import static mibeto.TestSupport.*;
import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syterel.exchange.Appointment;
import com.syterel.exchange.Attendee;
import com.syterel.exchange.Service;
import com.syterel.exchange.server.ExchangeServerStandIn;

import mibeto.roomdisplay.powerbutton.AppContext;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RoomDisplayExtrasTest {
    private static final String ROOM = "room@example.test";
    private ExchangeServerStandIn server;

    @Before
    public void start() throws Exception {
        server = new ExchangeServerStandIn(0, ROOM, "secret");
    }

    @After
    public void stop() {
        server.stop();
    }

    private void book(String subject, long startOffsetMin, long minutes, String... attendees) throws Exception {
        Service service = new Service(server.getUrl(), ROOM, "secret");
        Appointment a = new Appointment();
        a.setSubject(subject);
        long start = (System.currentTimeMillis() / 60000 + startOffsetMin) * 60000;
        a.setStartTime(new Date(start));
        a.setEndTime(new Date(start + minutes * 60000));
        for (String s : attendees) a.getRequiredAttendees().add(new Attendee(s));
        service.createItem(a);
    }

    private MainActivity openRoomDisplay() throws Exception {
        String expiry = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(new Date(System.currentTimeMillis() + 30L * 86400000));
        prefs().edit().putString("Eula", "false").putString("LogIn", ROOM).putString("mrsCloudAuthURL", "https://db.example.test")
                .putString("LicenseActivatedFirebase", "true").putString("expiryDateFirebase", expiry)
                .putString("Save&Exit", "exchange").putString("ExchangeUrl", server.getUrl()).putString("ExchangeUser", ROOM)
                .putString("ExchangePwd", "secret").putString("connectedCalendarType", "Exchange").commit();
        ((AppContext) RuntimeEnvironment.getApplication()).onCreate();
        return launchUntil(MainActivity.class, 5000);
    }

    static void dump(View v, String indent) {
        String id = "";
        try { id = v.getId() == View.NO_ID ? "" : v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { }
        System.out.println(indent + v.getClass().getSimpleName() + " " + id + (v.getVisibility() == View.VISIBLE ? "" : " (hidden)")
                + (v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "") + (v.hasOnClickListeners() ? " [click]" : ""));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
    }

    @Test
    public void explore() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        book("Design review", -10, 60, "ann@example.test", "bob@example.test");
        book("Planning", 120, 30, "carl@example.test");
        MainActivity main = openRoomDisplay();
        waitFor(() -> false, 8000);
        dump(main.getWindow().getDecorView(), "");
        System.out.println("premium " + prefs().getString("attendeeInfoPurchased", "?") + " exch " + MainActivity.exchangeService + " current " + main.currentMeetings + " next " + main.nextMeetings);
        System.out.println("toast " + ShadowToast.getTextOfLatestToast());
    }
}

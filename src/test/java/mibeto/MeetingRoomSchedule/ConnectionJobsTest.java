package mibeto.MeetingRoomSchedule;

import static mibeto.TestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;

import mibeto.MeetingRoomSchedule.OD.R;

import com.sun.net.httpserver.BasicAuthenticator;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The connection screens (calendar source): Exchange, Google, an ICS file on the device and an ICS server URL. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionJobsTest {

    /** As on a registered device with the calendar package bought (the purchase code writes package1Purchased). */
    @Before
    public void registeredLicensedDevice() {
        prefs().edit().putString("Eula", "false").putString("aap_email", "admin@example.test")
                .putString("package1Purchased", "true").commit();
    }

    private static <T> T open(Class<T> screen) throws Exception {
        return screen.cast(start(new Intent(RuntimeEnvironment.getApplication(), screen)));
    }

    @Test
    public void localIcsFileIsStoredAndAMissingOneRefused() throws Exception {
        Conn_frag_local local = open(Conn_frag_local.class);
        File missing = new File(RuntimeEnvironment.getApplication().getFilesDir(), "none.ics");
        ((EditText) view(local, "etLocalPath")).setText(missing.getPath());
        click(local, "btnSavelocal");
        assertEquals(local.getString(R.string.ConnLocalToast2), ShadowToast.getTextOfLatestToast());
        assertEquals("", prefs().getString("LocalPath", ""));

        File ics = new File(RuntimeEnvironment.getApplication().getFilesDir(), "room.ics");
        Files.writeString(ics.toPath(), "BEGIN:VCALENDAR\r\nEND:VCALENDAR\r\n");
        ((EditText) view(local, "etLocalPath")).setText(ics.getPath());
        click(local, "btnSavelocal");
        assertEquals(ics.getPath(), prefs().getString("LocalPath", ""));
        assertEquals("local", prefs().getString("Save&Exit", ""));
        assertEquals(MainActivity.class.getName(), nextStarted(local, 1000).getComponent().getClassName());
    }

    @Test
    public void serverIcsIsDownloadedWithBasicAuthSavedAndTheRoomDisplayOpened() throws Exception {
        String ics = "BEGIN:VCALENDAR\nVERSION:2.0\nBEGIN:VEVENT\nUID:1\nDTSTART:20300101T090000Z\nDTEND:20300101T100000Z\n"
                + "SUMMARY:Board meeting\nEND:VEVENT\nEND:VCALENDAR\n";
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/cal.ics", exchange -> {
            byte[] body = ics.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        }).setAuthenticator(new BasicAuthenticator("calendar") {
            @Override
            public boolean checkCredentials(String user, String password) {
                return user.equals("room") && password.equals("secret");
            }
        });
        server.start();
        try {
            Conn_frag_server screen = open(Conn_frag_server.class);
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/cal.ics";
            ((EditText) view(screen, "etServerUrl")).setText(url);
            ((EditText) view(screen, "etServerUsername")).setText("room");
            ((EditText) view(screen, "etServerPasswd")).setText("wrong");
            click(screen, "btnSaveServer");
            String refused = screen.getString(R.string.ConnServerToast2);
            assertTrue(waitFor(() -> refused.equals(ShadowToast.getTextOfLatestToast()), 10000));
            assertEquals("", prefs().getString("ServerUrl", ""));

            ((EditText) view(screen, "etServerPasswd")).setText("secret");
            click(screen, "btnSaveServer");
            Intent next = nextStarted(screen, 10000);
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(url, prefs().getString("ServerUrl", ""));
            assertEquals("server", prefs().getString("Save&Exit", ""));
            File saved = new File(screen.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "APP_DATA_Meeting_Room_Schedule/main.ics");
            assertEquals(ics, Files.readString(saved.toPath()));
        } finally {
            server.stop(0);
        }
    }
}

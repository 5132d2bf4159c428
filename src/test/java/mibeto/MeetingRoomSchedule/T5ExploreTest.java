package mibeto.MeetingRoomSchedule;

import static mibeto.TestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.Spinner;
import android.widget.EditText;

import com.syterel.exchange.server.ExchangeServerStandIn;
import mibeto.roomdisplay.powerbutton.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class T5ExploreTest {
    @Test
    public void exchange() throws Exception {
        ExchangeServerStandIn server = new ExchangeServerStandIn(0, "room@example.test", "secret");
        prefs().edit().putString("Eula", "false").putString("aap_email", "admin@example.test").putString("deviceId", "dev1")
                .putString("LogIn", "admin@example.test").putString("mrsCloudAuthURL", "https://db.example.test")
                .putString("package1Purchased", "true").commit();
        ((AppContext) RuntimeEnvironment.getApplication()).onCreate();
        Conn_frag_exchange ex = (Conn_frag_exchange) start(new Intent(RuntimeEnvironment.getApplication(), Conn_frag_exchange.class));
        waitFor(() -> false, 3000);
        System.out.println("T5 type " + ex.connectedCalendarType + " prefs " + prefs().getAll());
        ((Spinner) view(ex, "s_calendarType")).setSelection(1);
        idle();
        System.out.println("T5 type " + ex.connectedCalendarType);
        ((EditText) view(ex, "etExchangeUrl")).setText(server.getUrl());
        ((EditText) view(ex, "etExgUsername")).setText("room@example.test");
        ((EditText) view(ex, "etExchangePasswd")).setText("secret");
        click(ex, "btnSaveExg");
        waitFor(() -> false, 3000);
        System.out.println("T5 toast " + ShadowToast.getTextOfLatestToast() + " next " + shadowOf(ex).peekNextStartedActivity());
        System.out.println("T5 prefs " + prefs().getAll());
        System.out.println("T5 fb " + AppContext.getInstance().mrsCloudAuthReference);
        click(ex, "b_exchangeAccountSign");
        waitFor(() -> false, 5000);
        System.out.println("T5 toast " + ShadowToast.getTextOfLatestToast());
        server.stop();
    }
    static org.robolectric.shadows.ShadowActivity shadowOf(android.app.Activity a) { return org.robolectric.Shadows.shadowOf(a); }
}

/*
 * Drives the app the way a user would, one screen at a time. It starts the local servers,
 * optionally seeds stored preferences and resolves the package's launch intent. For each screen it
 * builds the target activity, idles the main looper, applies the queued clicks whose ids exist on
 * that screen, prints the shown texts and, when graphics allow, writes a screenshot. It then
 * follows the activity that screen started. The click queue is shared across screens and used in
 * order, and the loop ends after ten screens or when no activity of this package follows.
 */
package mibeto;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.syterel.exchange.server.ExchangeServerStandIn;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import mibeto.MeetingRoomSchedule.OD.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Starts the app under Robolectric, its host here (not a unit test: surefire's default includes skip it):
 * resolves the launch intent (LauncherActivity), builds each activity, follows the activities it starts,
 * prints the visible texts and, where Robolectric's native graphics runs (the pom's x86-64 profile sets
 * robolectric.graphicsMode=NATIVE), saves a PNG per screen.
 *   mvn -q test -Dtest=AppLauncher [-Dapp.clicks=id,id,...] [-Dapp.prefs=key=value,...] [-Dapp.out=target/screens]
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class AppLauncher {

  @Test
  public void launch() throws Exception {
    TestSupport.startServers(); // the mail server and the sign-in stand-in that the app's hosts reach
    servers.GoogleCalendarStandIn.start(); // Google's calendar API, token endpoint and sign-in page on this machine
    File outDir = new File(System.getProperty("app.out", "target/screens"));
    outDir.mkdirs();
    List<String> clicks = new ArrayList<>();
    // The property is split on commas, blank entries are dropped and the rest are trimmed, so an
    // unset property gives an empty queue and " a , ,b" gives [a, b].
    for (String c : System.getProperty("app.clicks", "").split(",")) {
      if (!c.isBlank()) clicks.add(c.trim());
    }
    // The stand-ins of the app's backend, of the hosted Exchange service and of the demo account's server (README).
    servers.BackendStandIn.start(new ExchangeServerStandIn(0, "room@example.test", "secret"), new ExchangeServerStandIn(0,
        RuntimeEnvironment.getApplication().getString(R.string.ConnExchangeUserDemo), RuntimeEnvironment.getApplication().getString(R.string.ConnExchangePsswdDemo)));
    // -Dapp.prefs=key=value,...: state stored before the start, as an earlier run of the app would have left it
    // (e.g. mrsCloudAuthURL=... for keys downloaded on a licensed device); the app then starts again with it.
    String seed = System.getProperty("app.prefs", "");
    if (!seed.isBlank()) {
      android.content.SharedPreferences.Editor e = TestSupport.prefs().edit();
      // A key ends at the first '=', so a=b=c stores key a with value b=c; values cannot hold
      // commas because commas separate the pairs.
      for (String kv : seed.split(",")) e.putString(kv.substring(0, kv.indexOf('=')), kv.substring(kv.indexOf('=') + 1));
      // commit writes synchronously, so the values are stored before onCreate reads them.
      e.commit();
      RuntimeEnvironment.getApplication().onCreate();
    }
    PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
    // This is null when the package has no launcher entry; the loop below then never runs.
    Intent intent = pm.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    int screen = 0;
    // follows only intents that resolve to an activity of this app (not, e.g., a system permission request)
    while (intent != null && screen < 10 && intent.getComponent() != null
        && intent.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
      ActivityInfo ai = pm.getActivityInfo(intent.getComponent(), 0);
      String cls = ai.targetActivity != null ? ai.targetActivity : ai.name; // activity-alias -> target
      @SuppressWarnings("unchecked")
      Class<? extends Activity> k = (Class<? extends Activity>) Class.forName(cls);
      // setup takes the activity through create, start, resume and visible, so its views exist and
      // are laid out before any click or dump.
      ActivityController<? extends Activity> c = Robolectric.buildActivity(k, intent).setup();
      Activity a = c.get();
      // Idling runs the main-thread work that the activity posted during startup, so the clicks
      // and dumps see its settled state.
      shadowOf(Looper.getMainLooper()).idle();
      // perform clicks addressed to this screen (ids that exist in it), until one starts an activity
      Intent next = null;
      while (!clicks.isEmpty() && next == null) {
        // getIdentifier returns 0 for an unknown name. That case, and an id that this screen
        // lacks, both stop the clicks here and leave the id queued for a later screen.
        int id = a.getResources().getIdentifier(clicks.get(0), "id", a.getPackageName());
        View v = id == 0 ? null : a.findViewById(id);
        if (v == null) break;
        clicks.remove(0);
        System.out.println("click @id/" + a.getResources().getResourceEntryName(id));
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A non-null result ends this screen's clicks, so the ids still queued are tried on the
        // next screen.
        next = TestSupport.nextStarted(a, 3000);
      }
      screen++;
      System.out.println("=== screen " + screen + ": " + intent.getComponent().flattenToShortString()
          + " -> " + k.getName());
      dumpTexts(a.getWindow().getDecorView(), "  ");
      if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
        // The name pairs a two-digit screen number with the activity class, so screen 3 showing
        // MainActivity gives 03-MainActivity.png and the files sort in visiting order.
        File png = new File(outDir, String.format("%02d-%s.png", screen, k.getSimpleName()));
        screenshot(a, png);
        System.out.println("  screenshot " + png.getAbsolutePath());
      }
      // When no click started an activity, the screen may still have started one on its own; a
      // null result ends the loop.
      if (next == null) next = TestSupport.nextStarted(a, 3000);
      intent = next;
    }
  }

  private static void dumpTexts(View v, String indent) {
    // isShown is false when the view or any ancestor is not visible, so whole hidden subtrees are
    // skipped.
    if (!v.isShown()) return;
    if (v instanceof TextView) {
      // A view without an id prints an empty id field instead of a resource name.
      String id = v.getId() == View.NO_ID ? "" : "@id/" + safeName(v);
      System.out.println(indent + v.getClass().getSimpleName() + " " + id + " \"" + ((TextView) v).getText() + "\"");
    }
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      // The indent passes down unchanged, so all texts print at one level whatever their nesting.
      for (int i = 0; i < g.getChildCount(); i++) dumpTexts(g.getChildAt(i), indent);
    }
  }

  private static String safeName(View v) {
    // An id made at runtime has no resource entry; the lookup then throws and the numeric id is
    // printed instead.
    try { return v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { return "" + v.getId(); }
  }

  private static void screenshot(Activity a, File png) throws Exception {
    View root = a.getWindow().getDecorView();
    // The bitmap takes the decor view's laid-out size; PNG is lossless, so the quality of 100 has
    // no effect.
    Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bmp));
    try (OutputStream out = new FileOutputStream(png)) {
      bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("  size " + root.getWidth() + "x" + root.getHeight());
  }
}

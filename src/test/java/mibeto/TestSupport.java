/*
 * Helpers that run the app under Robolectric much as a device would. start maps an intent to its
 * activity class and keeps one ActivityController per class in built, so reorder and clear-top
 * flags act on the instance that still runs. nextStarted, launchUntil and waitFor chain screens by
 * reading the intents the shadows recorded while they idle the main looper. Preferences, view
 * lookups by id name and the calendar writers all use the application of the current test, and
 * startServers keeps one mail server per JVM in mail, which mails and mailTo read.
 */
package mibeto;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.icegreen.greenmail.configuration.GreenMailConfiguration;
import com.icegreen.greenmail.user.GreenMailUser;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.mail.Message;
import javax.mail.internet.MimeMessage;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Test helpers: the app's preferences, starting screens as the app does, clicking and reading views. */
public final class TestSupport {
    private TestSupport() {
    }

    /**
     * Stays null until the first startServers, which must therefore run before mails or mailTo.
     */
    private static GreenMail mail;

    /**
     * Starts, once per JVM, the servers that answer the app's hosts on this machine (servers.StandInHosts): the mail
     * server (GreenMail, SMTP on the submission port 587, any user and password let in) and the
     * sign-in stand-in. Each call empties the mail server, so that a test reads only the mails it made.
     */
    public static synchronized void startServers() throws Exception {
        // Only the first call builds and starts the servers; later calls go straight to removing
        // the users.
        if (mail == null) {
            // Port 587 is the submission port: plain SMTP, on which the app asks for STARTTLS (this server offers none,
            // so the mail goes on in plain text here).
            mail = new GreenMail(new ServerSetup(587, servers.StandInHosts.address().getHostAddress(), ServerSetup.PROTOCOL_SMTP));
            mail.withConfiguration(GreenMailConfiguration.aConfig().withDisabledAuthentication());
            mail.start();
            servers.SignInStandIn.start();
        }
        // Runs on every call, the first one included.
        for (GreenMailUser user : mail.getManagers().getUserManager().listUser()) mail.getManagers().getUserManager().deleteUser(user);
    }

    /** The first mail that reached the mail server for the recipient with the subject, waiting up to 10 s; null if none came. */
    public static MimeMessage mailTo(String recipient, String subject) throws Exception {
        // A one-element array lets the lambda hand the match out; it stays null if the wait times
        // out.
        MimeMessage[] found = {null};
        waitFor(() -> {
            try {
                for (MimeMessage m : mails()) {
                    // Only the first TO recipient is compared, ignoring case, while the subject
                    // must match exactly.
                    if (m.getRecipients(Message.RecipientType.TO)[0].toString().equalsIgnoreCase(recipient) && subject.equals(m.getSubject())) {
                        found[0] = m;
                        return true;
                    }
                }
                return false;
            } catch (javax.mail.MessagingException e) {
                // BooleanSupplier cannot throw a checked exception, so the exception is wrapped.
                throw new IllegalStateException(e);
            }
        }, 10000);
        return found[0];
    }

    /** The mails that reached the mail server since startServers, in the order they came. */
    public static MimeMessage[] mails() {
        return mail.getReceivedMessages();
    }

    /** The preferences file every screen of the app reads and writes. */
    public static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPreferenceFile", Context.MODE_PRIVATE);
    }

    /**
     * Holds the latest controller built for each activity class. start uses it to tell whether an
     * instance still runs, and launchUntil empties it.
     */
    private static final Map<Class<?>, ActivityController<? extends Activity>> built = new java.util.HashMap<>();

    /**
     * Builds the activity that the intent names (an activity-alias resolves to its target) and lets it settle. With
     * FLAG_ACTIVITY_REORDER_TO_FRONT the instance of it that runs comes back instead, as Android brings it back: it was
     * stopped under the screens started over it, gets the intent, restarts and resumes. With FLAG_ACTIVITY_CLEAR_TOP the
     * running one ends and a new one is built.
     */
    public static Activity start(Intent intent) throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // getActivityInfo reports an alias's targetActivity, so the class loaded is the real
        // activity and not the alias.
        ActivityInfo info = pm.getActivityInfo(intent.getComponent(), 0);
        String name = info.targetActivity != null ? info.targetActivity : info.name;
        Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
        ActivityController<? extends Activity> running = built.get(type);
        // A controller left from an earlier test belongs to another application object, so it
        // counts as not running.
        boolean runs = running != null && !running.get().isFinishing() && !running.get().isDestroyed()
                && running.get().getApplication() == RuntimeEnvironment.getApplication();
        // With CLEAR_TOP the masked flags never equal REORDER_TO_FRONT alone. The instance
        // destroyed here is therefore always replaced by a new one, even when both flags are set.
        if (runs && (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) running.pause().stop().destroy();
        if (runs && (intent.getFlags() & (Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_CLEAR_TOP)) == Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) {
            // Paused and stopped as if covered by another screen, then onNewIntent, onRestart and
            // onResume run in that order.
            running.pause().stop().newIntent(intent).restart().resume();
        } else {
            // setup runs create, start, postCreate, resume and visible, and the new controller
            // replaces any earlier one of the class.
            built.put(type, running = Robolectric.buildActivity(type, intent).setup());
        }
        idle();
        return running.get();
    }

    /** Starts the app from its launcher entry and follows the activities it starts until one of class target. */
    public static <T extends Activity> T launchUntil(Class<T> target, long waitMillis) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        built.clear(); // a start of the app, as after its process ended: no screen of it runs
        Activity a = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Stops after at most ten hops, so a chain that never reaches target ends with a
        // ClassCastException from target.cast.
        for (int hops = 0; hops < 10 && !target.isInstance(a); hops++) {
            Activity from = a;
            Intent next = nextStarted(from, waitMillis);
            if (next == null) throw new AssertionError("no screen follows " + from.getClass().getName());
            a = start(next);
        }
        return target.cast(a);
    }

    /** The next activity that the screen (or the app through its context) started, waiting up to the time given. */
    public static Intent nextStarted(Activity from, long waitMillis) throws InterruptedException {
        // Activities started through the application context are recorded on the application's
        // shadow, not the activity's, so both are watched.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null
                || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, waitMillis);
        // getNextStartedActivity removes what it returns, so each intent is handed out once, and
        // the activity's own intent comes first.
        Intent next = shadowOf(from).getNextStartedActivity();
        return next != null ? next : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Runs the main looper's due tasks. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds or the time is up (background threads run meanwhile). */
    public static boolean waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        // Idles before each check, so a condition already true after the due tasks returns at
        // once. The deadline is checked only after the condition, so with millis 0 there is still
        // exactly one check.
        long end = System.currentTimeMillis() + millis;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            Thread.sleep(20);
        }
    }

    public static View view(Activity a, String idName) {
        // getIdentifier returns 0 for a name the app does not define, and that case is reported
        // like a missing view.
        int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
        View v = id == 0 ? null : a.findViewById(id);
        if (v == null) throw new AssertionError("no view @id/" + idName + " in " + a.getClass().getSimpleName());
        return v;
    }

    /** A finger's tap on the middle of the view, sent through the window as the screen sends it. */
    public static void tap(Activity a, String idName) {
        View v = view(a, idName);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // The centre in window coordinates: a 100×40 view at (10, 20) is tapped at (60, 40).
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            // Down and up carry the same time, and both go through the decor view so the normal
            // touch dispatch reaches the view's listeners.
            a.getWindow().getDecorView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, action, x, y, 0));
        }
        idle();
    }

    public static void click(Activity a, String idName) {
        // Calls the listener directly, without the touch dispatch that tap sends.
        view(a, idName).performClick();
        idle();
    }

    /** The value at a path of the default Firebase database (its stand-in), read the way the app reads it. */
    public static Object dbValue(String path) {
        return dbValue(com.google.firebase.database.FirebaseDatabase.getInstance().getReference(path));
    }

    /** The value at a path of the database of the named Firebase app (e.g. "flightBoardTable"). */
    public static Object dbValue(String appName, String path) {
        return dbValue(com.google.firebase.database.FirebaseDatabase.getInstance(com.google.firebase.FirebaseApp.getInstance(appName)).getReference(path));
    }

    private static Object dbValue(com.google.firebase.database.DatabaseReference reference) {
        Object[] value = {null};
        // The answer is read after a single idle; if it has not arrived by then, or the read is
        // cancelled, the result is null.
        reference.addListenerForSingleValueEvent(
                new com.google.firebase.database.ValueEventListener() {
                    @Override
                    public void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {
                        value[0] = snapshot.getValue();
                    }

                    @Override
                    public void onCancelled(com.google.firebase.database.DatabaseError error) {
                    }
                });
        idle();
        return value[0];
    }

    public static String text(Activity a, String idName) {
        return ((TextView) view(a, idName)).getText().toString();
    }

    /** The texts the room display's next events list shows, its header first, one view a line. */
    public static String nextEvents(mibeto.MeetingRoomSchedule.MainActivity main) {
        StringBuilder shown = new StringBuilder();
        // Every child of frame is cast to TextView, and each text is followed by a newline.
        for (int i = 0; i < main.frame.getChildCount(); i++) shown.append(((TextView) main.frame.getChildAt(i)).getText()).append('\n');
        return shown.toString();
    }

    /** An event of an ICS calendar (organizer Ann) that starts the given minutes from now. */
    public static String event(String summary, long startMinutes, long minutes) {
        // Times are written in UTC with the Z suffix, so they are the same moment whatever the
        // JVM's zone. startMinutes -10 with minutes 60 gives a start 600 000 ms before now and an
        // end 3 000 000 ms after.
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", java.util.Locale.US);
        f.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        long start = System.currentTimeMillis() + startMinutes * 60000;
        // The UID is derived from the summary's hashCode, so two events with the same summary
        // share a UID.
        return "BEGIN:VEVENT\r\nUID:" + summary.hashCode() + "@example.test\r\nDTSTART:" + f.format(new java.util.Date(start))
                + "\r\nDTEND:" + f.format(new java.util.Date(start + minutes * 60000)) + "\r\nSUMMARY:" + summary
                + "\r\nORGANIZER;CN=Ann:mailto:ann@example.test\r\nEND:VEVENT\r\n";
    }

    public static String ics(String... events) {
        // The events are joined with no separator, since event already ends each one with CRLF.
        return "BEGIN:VCALENDAR\r\nVERSION:2.0\r\n" + String.join("", events) + "END:VCALENDAR\r\n";
    }

    /** Connects the room display to an ICS file on the device with the events, as the local connection's Save does. */
    public static String localCalendar(String... events) throws java.io.IOException {
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), "room.ics");
        // Overwrites any earlier room.ics in the app's files folder.
        java.nio.file.Files.writeString(file.toPath(), ics(events));
        // Save&Exit "local" together with LocalPath points the display at this file, and commit
        // has both stored before the caller starts a screen.
        prefs().edit().putString("Save&Exit", "local").putString("LocalPath", file.getPath()).commit();
        return file.getPath();
    }
}

/*
 * Drives a room display's flight-board lookups in a Firebase database and its LED strip colour
 * over a serial port, and also acts as two dependency factories, all through seven untyped fields.
 * What each field holds depends on which constructor filled it and which method runs. The Firebase
 * methods read login values from the SharedPreferences cast from activity and a table name from
 * the MainActivity cast from preferences, then hand the results to a listener. applyLedColor calls
 * resolveColor, which reads colorName and the colour lists built by the byte constructor, then
 * reopens the serial port and holds the colour. create and get cast the same fields to factories
 * or providers and assemble a FileStore or a MeetingSyncTask.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.firebase.database.DatabaseReference;
import com.ys.serialport.SerialPort;

import mibeto.MeetingRoomSchedule.MainActivity;
import mibeto.MeetingRoomSchedule.OD.R;
import mibeto.MeetingRoomSchedule.Toggle;
import mibeto.roomdisplay.powerbutton.AppContext;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import javax.inject.Provider;

public class FlightBoardUpdater implements Provider, ObjectFactory {
    /**
     * Every field is an Object that each method casts to the type it needs. The byte constructor
     * with kind 3 fills the four colour lists, and the seven-argument constructor fills all seven
     * fields.
     */
    public Object blueList;
    public Object allColors;
    public Object greenList;
    public Object redList;
    public Object activity;
    public Object colorName;
    public Object preferences;

    /**
     * Starts a one-time read of the flight-board table under the sanitised email, ordered by the
     * child named by the device ID, and passes both the raw and the cleaned credentials to
     * RoomDataListener. Nothing is queried when the email or the group password is empty, or when
     * AppContext has no flight-board reference. Any Exception is logged, not thrown.
     */
    public void queryFlightBoardByOrder() {
        try {
            if (AppContext.getInstance().flightBoardReference != null) {
                Log.d("roomview", " : updateFlightBoardGroup ");
                DatabaseReference flightBoardReference = AppContext.getInstance().flightBoardReference;
                // Missing preferences fall back to empty strings; only email and password are
                // checked below, so the device ID and organisation ID may still be empty.
                String email = ((SharedPreferences) this.activity).getString("aap_email", "");
                String password = ((SharedPreferences) this.activity).getString("flightBoardGroupPwd", "");
                String title = ((SharedPreferences) this.activity).getString("deviceId", "");
                String orgID = ((SharedPreferences) this.activity).getString("aap_UserID", "");
                if (!email.equalsIgnoreCase("") && !password.equals("")) {
                    String email2 = email.replaceAll("\\.", "_");
                    // Strip characters that are not allowed in database keys
                    String password2 = password.replaceAll("\\.", "").replaceAll("#", "").replaceAll("\\$", "").replaceAll("\\[", "").replaceAll("]", "");
                    // The listener receives this instance as a LedControllerFactory, together with
                    // the device ID, the reference, both forms of the password, the cleaned email,
                    // the organisation ID and the raw email.
                    flightBoardReference.child(((MainActivity) this.preferences).getString(R.string.flightBoardDatabaseTableName)).child(email2).orderByChild(title).addListenerForSingleValueEvent(new RoomDataListener((LedControllerFactory) this, password, title, flightBoardReference, email2, password2, orgID, email));
                }
            } else {
                Log.d("roomview", " app context is null");
            }
        } catch (Exception e) {
            RoomScheduleHelpers.logExceptionBuilder(e, AppHelpers.printAndWrap(e, " error 97 : "), "roomview");
        }
    }

    /**
     * Reads the Listener_For_Group node once and hands its reference and the device ID to
     * MultiCaseValueListener. Unlike queryFlightBoardByOrder, the cleaned password is part of the
     * path here, and the organisation ID is not read. The same empty-value and missing-reference
     * guards apply.
     */
    public void updateFlightBoardListener() {
        try {
            if (AppContext.getInstance().flightBoardReference != null) {
                Log.d("roomview", " : updateFlightBoardGroup ");
                DatabaseReference flightBoardReference = AppContext.getInstance().flightBoardReference;
                String email = ((SharedPreferences) this.activity).getString("aap_email", "");
                String password = ((SharedPreferences) this.activity).getString("flightBoardGroupPwd", "");
                String title = ((SharedPreferences) this.activity).getString("deviceId", "");
                if (!email.equalsIgnoreCase("") && !password.equals("")) {
                    String email2 = email.replaceAll("\\.", "_");
                    // Strip characters that are not allowed in database keys
                    String password2 = password.replaceAll("\\.", "").replaceAll("#", "").replaceAll("\\$", "").replaceAll("\\[", "").replaceAll("]", "");
                    DatabaseReference groupRef = flightBoardReference.child(((MainActivity) this.preferences).getString(R.string.flightBoardDatabaseTableName)).child(email2).child(password2).child("Listener_For_Group");
                    groupRef.addListenerForSingleValueEvent(new MultiCaseValueListener((LedControllerFactory) this, groupRef, title));
                }
            } else {
                Log.d("roomview", " error no appcontext 145");
            }
        } catch (Exception e) {
            RoomScheduleHelpers.logExceptionBuilder(e, AppHelpers.printAndWrap(e, " error 150 : "), "roomview");
        }
    }

    /**
     * Maps colorName, ignoring case, to the colour the strip should keep, after first closing the
     * channels that must stay dark. Red closes green and blue, Green closes red and blue, Off
     * closes all three and returns TintChannel.NULL, and any other name returns NULL without
     * touching the lights. The name is also written to the dump preference. Any Exception, such as
     * a null colorName failing at the first comparison, goes to logError and yields NULL.
     */
    public TintChannel resolveColor() {
        List mOffColor = (List) this.blueList;
        TintChannel ledColor = TintChannel.NULL;
        try {
            ((SharedPreferences) this.preferences).edit().putString("dumpFileRockchipYsLEDLights", "Led color : " + ((String) this.colorName)).apply();
            if (((String) this.colorName).equalsIgnoreCase("Red")) {
                Log.d("RockchipYsLED", "ledColor: Red");
                TintChannel ledColor2 = TintChannel.RED;
                LightController.getInstance().sendCloseCommand((List) this.greenList);
                LightController.getInstance().sendCloseCommand(mOffColor);
                return ledColor2;
            } else if (((String) this.colorName).equalsIgnoreCase("Green")) {
                Log.d("RockchipYsLED", "ledColor: Green");
                TintChannel ledColor3 = TintChannel.GREEN;
                LightController.getInstance().sendCloseCommand((List) this.redList);
                LightController.getInstance().sendCloseCommand(mOffColor);
                return ledColor3;
            } else if (((String) this.colorName).equalsIgnoreCase("Off")) {
                Log.d("RockchipYsLED", "ledColor: Off");
                LightController.getInstance().sendCloseCommand((List) this.allColors);
                return ledColor;
            } else {
                Log.d("RockchipYsLED", "ledColor: ");
                return ledColor;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("philipsLed", "exp: 123: " + e);
            logError("123", e.toString());
            return TintChannel.NULL;
        }
    }

    /**
     * Clears the dump preference and resolves the colour. It then closes and reopens the LED
     * serial port on /dev/ttyS8 with a number parsed from SerialPort.d, and tells LightController
     * to keep the colour. Both Exceptions and Errors are logged with separate codes and swallowed
     * here.
     */
    public void applyLedColor() {
        RoomScheduleHelpers.logBuilder(new StringBuilder("Rock chip Ys  : ledStripsColor: "), (String) this.colorName, "RockchipYsLED");
        try {
            ((SharedPreferences) this.preferences).edit().putString("dumpFileRockchipYsLEDLights", "").apply();
            TintChannel ledColor = resolveColor();
            if (ledColor != null) {
                LightController.getInstance().closePort();
                String schuduledTime = SerialPort.a()[0];
                // parseInt throws NumberFormatException when that entry is not a decimal number;
                // the Exception handler logs it under code 38.
                int serial = Integer.parseInt(SerialPort.d[13]);
                LightController.getInstance().openPort((MainActivity) this.activity, serial, "/dev/ttyS8");
                LightController.getInstance().keepColor(ledColor);
            }
        } catch (Exception e) {
            Log.d("RockchipYsLED", "exp: 38: " + e);
            logError("38", e.toString());
        } catch (Error e2) {
            Log.d("RockchipYsLED", "exp: 42: " + e2);
            logError("42", e2.toString());
        }
    }

    /**
     * Stores the code and message, joined by AppHelpers.concatFour, in the dump preference. In
     * test builds it also posts an MrsSettingsTask carrying the same values to the UI thread.
     */
    public void logError(final String lineNumber, final String error) {
        ((SharedPreferences) this.preferences).edit().putString("dumpFileRockchipYsLEDLights", AppHelpers.concatFour("lineNumber: ", lineNumber, ": ", error)).apply();
        if (Toggle.testBuild) {
            ((MainActivity) this.activity).runOnUiThread(new MrsSettingsTask(this, lineNumber, error, (byte) 2));
        }
    }

    /**
     * Leaves every field null, so fields must be assigned before any method casts them.
     */
    public FlightBoardUpdater() {
    }

    /**
     * Kind 3 fills allColors with red, green and blue, and fills greenList, redList and blueList
     * with one colour each, all as unmodifiable lists for resolveColor. Any other kind only sets
     * blueList to an empty string and leaves the other fields null.
     */
    public FlightBoardUpdater(byte kind) {
        switch (kind) {
            case 3:
                {
                    List allColors = new ArrayList(3);
                    Object[] colors = {TintChannel.RED, TintChannel.GREEN, TintChannel.BLUE};
                    for (Object color : colors) {
                        // Each constant is null-checked as it is added, so a null constant fails
                        // construction at once.
                        allColors.add(Objects.requireNonNull(color));
                    }
                    this.allColors = Collections.unmodifiableList(allColors);
                    List greenList = new ArrayList(1);
                    Object[] greenColors = {TintChannel.GREEN};
                    for (Object color : greenColors) {
                        greenList.add(Objects.requireNonNull(color));
                    }
                    this.greenList = Collections.unmodifiableList(greenList);
                    List redList = new ArrayList(1);
                    Object[] redColors = {TintChannel.RED};
                    for (Object color : redColors) {
                        redList.add(Objects.requireNonNull(color));
                    }
                    this.redList = Collections.unmodifiableList(redList);
                    List blueList = new ArrayList(1);
                    Object[] blueColors = {TintChannel.BLUE};
                    for (Object color : blueColors) {
                        blueList.add(Objects.requireNonNull(color));
                    }
                    this.blueList = Collections.unmodifiableList(blueList);
                    return;
                }
            default:
                this.blueList = "";
                return;
        }
    }

    /**
     * Assembles a FileStore. activity supplies an optional directory name, colorName the store
     * options, allColors the wrapper around the Context, and greenList a handler. redList is
     * wrapped in a new CachedFactory rather than created. The factories in preferences and
     * blueList are invoked as well.
     */
    @Override
    public Object create() {
        String directoryName = (String) ((CachedFactory) this.activity).create();
        Object options = ((InstanceFactory) this.colorName).create();
        Object tracker = ((CachedFactory) this.preferences).create();
        Context context = ((ContextHolder) ((TaggedWrapper) this.allColors).value).context;
        Object handler = ((CachedFactory) this.greenList).create();
        CachedFactory redFactory = (CachedFactory) this.redList;
        // Wrapping instead of calling create hands FileStore a factory it can call later.
        TaggedWrapper wrapper = new TaggedWrapper(redFactory, (byte) 18);
        CachedFactory wrappedFactory = new CachedFactory(wrapper);
        Object queue = ((CachedFactory) this.blueList).create();
        Object defaults = FileStore.defaults;
        StoreOptions storeOptions = (StoreOptions) options;
        StoreTracker storeTracker = (StoreTracker) tracker;
        StoreHandler storeHandler = (StoreHandler) handler;
        StoreQueue storeQueue = (StoreQueue) queue;
        // Use a named sub-directory of the external files directory when one is given
        File file;
        // getExternalFilesDir can return null when shared storage is unavailable. With a name,
        // File then resolves the name as a relative path; without one, null is passed to
        // FileStore.
        if (directoryName != null) {
            File externalFilesDir = context.getExternalFilesDir(null);
            file = new File(externalFilesDir, directoryName);
        } else {
            file = context.getExternalFilesDir(null);
        }
        return new FileStore(file, storeOptions, context, storeHandler, wrappedFactory);
    }

    /**
     * Builds a new MeetingSyncTask on every call, from the providers held in the fields plus two
     * fresh BaseViewListener instances of kinds 16 and 11. allColors is read as a ScopedProvider,
     * not a plain Provider.
     */
    @Override
    public Object get() {
        Context context = (Context) ((Provider) this.activity).get();
        HandlerRegistry firstBlockSize = (HandlerRegistry) ((Provider) this.colorName).get();
        EventRepository mboxUrlBuilderFactory = (EventRepository) ((Provider) this.preferences).get();
        MailEventNode messageFactory = (MailEventNode) ((ScopedProvider) this.allColors).get();
        Executor contentProvider = (Executor) ((Provider) this.greenList).get();
        EventRepository token = (EventRepository) ((Provider) this.redList).get();
        BaseViewListener baseViewListener = new BaseViewListener((byte) 16);
        BaseViewListener charsetEncoder = new BaseViewListener((byte) 11);
        EventRepository executor = (EventRepository) ((Provider) this.blueList).get();
        MeetingSyncTask meetingSyncTask = new MeetingSyncTask(context, firstBlockSize, mboxUrlBuilderFactory, messageFactory, contentProvider, token, baseViewListener, charsetEncoder, executor, (byte) 2);
        return meetingSyncTask;
    }

    /**
     * clock is stored in colorName, objenesis in preferences, appVersion in allColors and executor
     * in redList, and create and get read them under those field names.
     */
    public FlightBoardUpdater(Object activity, Object clock, Object objenesis, Object appVersion, Object greenList, Object executor, Object blueList) {
        this.activity = activity;
        this.colorName = clock;
        this.preferences = objenesis;
        this.allColors = appVersion;
        this.greenList = greenList;
        this.redList = executor;
        this.blueList = blueList;
    }
}

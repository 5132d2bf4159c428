/*
 * Packs several unrelated roles into one object, chosen by kind and by constructor; each role uses
 * only its own fields: listener, first and second for the picker and price roles, backendName,
 * extras, c, d and scheduled for the builder, and canvas, transform and size for drawing.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.format.DateFormat;
import android.widget.TextView;

import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import mibeto.MeetingRoomSchedule.Admin_Settings;
import mibeto.MeetingRoomSchedule.OD.R;
import mibeto.MeetingRoomSchedule.PriceInfo;

/**
 * One type in several roles, chosen by kind:
 * <ul>
 * <li>2 to 7 - time picker of the admin settings' booking blocks (2/3 morning start/end, 4/5
 * afternoon, 6/7 full day): a start must lie before the end in use (stored, else the default) and
 * the other way round, otherwise ActionRunnable2 (kind + 2) tells the user; a valid time is stored
 * ("HH:mm") and shown;</li>
 * <li>29 - connection-data listener of the price screen: the licence state goes to
 * PremiumStatusHandler, as for the screen's own check;</li>
 * <li>9 - builder of a transport context (backend name, extras, priority);</li>
 * <li>the draw context of a canvas draw scope (canvas and its transform), and holder roles of
 * library code (indexedVariables, b).</li>
 * </ul>
 */
public class MailEventNode implements TimePickerDialog.OnTimeSetListener, ResultListener {
    /**
     * Ordered so that slot (kind - 2) names its key and slot ^ 1 its partner: even slots are
     * starts, odd slots the ends of the same block.
     */
    private static final String[] KEYS = {"morningBlockStartTime", "morningBlockEndTime", "afternoonBlockStartTime",
            "afternoonBlockEndTime", "fullDayBlockStartTime", "fullDayBlockEndTime"};
    /** The times in use while a key is not stored, as the admin settings show them. */
    private static final int[] DEFAULTS = {R.string.tv_morningStartTimeHint, R.string.tv_morningEndTimeHint,
            R.string.tv_afternoonStartTimeHint, R.string.tv_afternoonEndTimeHint, R.string.tv_fullDayStartTimeHint,
            R.string.tv_fullDayEndTimeHint};

    public final byte kind;
    /** The owner: the admin action listener (time pickers), the price screen, the draw scope. */
    public final Object listener;
    /**
     * For the pickers first is the SharedPreferences and second its Editor; for the price role
     * first is the Editor.
     */
    public final Object first, second;

    // Transport context builder.
    public String backendName;
    public byte[] extras;
    /** Extras (byte[]) and priority (Priority) of a context; body and API key of an upload request. */
    public Object c, d;
    /** Contexts handed over for upload (J). */
    public final List<Object> scheduled = new ArrayList<>();

    // Draw context and holder roles.
    public android.graphics.Canvas canvas;
    public Object transform, b, indexedVariables;

    public MailEventNode(Object listener, Object first, Object second, byte kind) {
        this.kind = kind;
        this.listener = listener;
        this.first = first;
        this.second = second;
    }

    /** Holder of four library objects (emoji metadata: repository, config, options, provider). */
    public MailEventNode(Object listener, Object first, Object second, Object third) {
        this(listener, first, second, (byte) 0);
        this.b = third;
    }

    /** Draw context of a draw scope; its transform acts on this context's canvas. */
    public MailEventNode(Object drawScope) {
        this(drawScope, null, null, (byte) 1);
        // Made after the fields are set, since the transform is handed this context.
        this.transform = new CanvasTransform(this);
    }

    /** Transport context builder (kind 9). */
    public MailEventNode(byte kind, boolean unused) {
        this(null, null, null, kind);
    }

    // Time picker role.

    @Override
    public void onTimeSet(int hourOfDay, int minute) {
        AdminSettingsActionListener owner = (AdminSettingsActionListener) listener;
        Admin_Settings settings = owner.settings;
        SharedPreferences prefs = (SharedPreferences) first;
        // Kinds 2 to 7 map to slots 0 to 5; for example kind 3 is slot 1, the morning end, whose
        // partner slot 0 is the morning start.
        int slot = kind - 2;
        String time = String.format(Locale.US, "%02d:%02d", hourOfDay, minute);
        // The partner time falls back to its default text when nothing is stored.
        String other = prefs.getString(KEYS[slot ^ 1], settings.getString(DEFAULTS[slot ^ 1]));
        boolean isStart = slot % 2 == 0;
        // Zero-padded "HH:mm" strings compare in time order, so a start not before its end, or an
        // end not after its start, is refused, and a partner in another form never blocks.
        // Example: end 09:00 against start 09:30 makes kind 3 post ActionRunnable2 with code 5 and
        // store nothing.
        if (other.matches("\\d{2}:\\d{2}") && (isStart ? time.compareTo(other) >= 0 : time.compareTo(other) <= 0)) {
            settings.runOnUiThread(new ActionRunnable2(this, (byte) (kind + 2)));
            return;
        }
        ((SharedPreferences.Editor) second).putString(KEYS[slot], time).apply();
        TextView[] views = {settings.morningStartTimeText, settings.morningEndTimeText, settings.afternoonStartTimeText,
                settings.afternoonEndTimeText, settings.fullDayStartTimeText, settings.fullDayEndTimeText};
        String shown = time;
        // On a 12-hour device 14:05 is shown as 2:05 PM in the default locale; if parsing fails
        // the 24-hour text stays.
        if (!DateFormat.is24HourFormat(settings)) {
            try {
                Date parsed = new SimpleDateFormat("HH:mm", Locale.US).parse(time);
                shown = new SimpleDateFormat("h:mm a", Locale.getDefault()).format(parsed);
            } catch (Exception ignored) {
            }
        }
        views[slot].setText(shown);
    }

    // Price screen role.

    @Override
    public void onResult(MeetingRoomConfigActivity config) {
        // A fresh PremiumStatusHandler is built for each result from the price screen and the
        // editor held in first.
        new PremiumStatusHandler((PriceInfo) listener, (SharedPreferences.Editor) first).onResult(config);
    }

    // Transport context builder role.

    public MailEventNode K(String name) {
        backendName = name;
        return this;
    }

    public TransportContext build() {
        // Extras fall back to c when extras is unset; d must be a Priority or null, else the cast
        // throws.
        return new TransportContext(backendName, extras != null ? extras : (byte[]) c, (Priority) d);
    }

    public TransportContext m() {
        return build();
    }

    /** Takes a context for upload with its attempt number; force asks for an immediate run. */
    public void J(Object context, int attempt, boolean force) {
        // Only the context is recorded, in arrival order, duplicates included.
        scheduled.add(context);
    }

    // Draw context role.

    /** Size of the area being drawn, width and height as float bits in the high and low 32 bits. */
    public long size;

    public long getSize() {
        // Prefers the draw scope's current size; the local size field serves only when the owner
        // is not a CanvasDrawScope.
        return listener instanceof CanvasDrawScope ? ((CanvasDrawScope) listener).drawParams.size : size;
    }

    /** The canvas the draw scope draws on. */
    public CanvasOps getCanvas() {
        return listener instanceof CanvasDrawScope ? ((CanvasDrawScope) listener).drawParams.canvas : null;
    }

    public long saveCount() {
        // Uses the local canvas, not the scope's; while it is null 0 is reported and restores are
        // skipped.
        return canvas == null ? 0 : canvas.getSaveCount();
    }

    public void restoreToCount(long count) {
        if (canvas != null) canvas.restoreToCount((int) count);
    }
}

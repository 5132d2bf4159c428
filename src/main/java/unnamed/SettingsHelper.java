package unnamed;

import android.view.View;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.Layout;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Switch;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.auth.FirebaseAuth;

import mibeto.MeetingRoomSchedule.Admin_Settings;
import mibeto.MeetingRoomSchedule.MainActivity;
import mibeto.MeetingRoomSchedule.OD.R;
import mibeto.MeetingRoomSchedule.Toggle;
import mibeto.MeetingRoomSchedule.fireBase;
import mibeto.roomdisplay.powerbutton.AppContext;

import java.text.Bidi;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Provider;

/**
 * Shared implementation object: {@code kind} selects which role an instance plays
 * and how the generic fields are to be read.
 */
public final class SettingsHelper implements BooleanCallback, ResultListener, Provider, AuthStatusListener, TextIntrinsics, EventTransport, Emitter {
    /**
     * Shared broadcaster returned by getInstance, which reads and writes it only while holding
     * lock and creates it on the first call.
     */
    public static SettingsHelper instance;
    /**
     * Monitor that getInstance holds while checking and filling instance, so two threads calling
     * it at once end up with the same object.
     */
    public static final Object lock = new Object();
    /**
     * Role tag fixed at construction. The Paragraph constructor sets 10, the Context one 0, the
     * RecyclerAdapterEditor one 1, the Admin_Settings preference one 3, the Layout one 7, the Map
     * one 12 and the boolean one 11, while the byte and generic constructors take it from the
     * caller; onValues and provide switch on it.
     */
    public final byte kind;
    /**
     * First slot. Depending on the role it holds the source paragraph, the Context, the update-op
     * pool, the lock object of the callback role, the request URL, the Layout, a value map, or a
     * string or flag array passed in.
     */
    public Object owner;
    /**
     * Second slot, for example the RecyclerAdapterEditor that receives list changes, the
     * action-to-receivers map, a SharedPreferences.Editor, the VersionCounter, the HeaderBuilder,
     * or the per-paragraph flags marking which bidi entries have been computed.
     */
    public Object editor;
    /**
     * Third slot, for example the built layout entries, the queued broadcasts, the paragraph end
     * offsets, the pending update ops, the active callback list, the request body, or a
     * SharedPreferences instance.
     */
    public Object entries;
    /**
     * Fourth slot, for example the screen being updated, the broadcast handler, the spare callback
     * list, the request tags, the lazily built width, or the reusable char buffer for bidi
     * analysis.
     */
    public Object target;
    /**
     * Fifth slot, for example the placeholder ranges, the postponed update ops, the map locked
     * during broadcasts, the first error of the callback role, the request method, the bidi cache,
     * or the preferences being read.
     */
    public Object items;

    /**
     * Splits the styled text of the Paragraph into runs that each carry one merged paragraph
     * style, then builds one ParagraphLayout per run from its slice of text, its spans and the
     * placeholders that fall inside it. With text of length 10, style A over 0 to 10 and style B
     * over 2 to 4, the runs are 0 to 2 with A, 2 to 4 with A merged with B, and 4 to 10 with A.
     */
    public SettingsHelper(Paragraph annotatedString, ParagraphFlags paragraphFlags, List list, Density density, ParagraphStyle paragraphStyle) {
        this.kind = 10;
        this.owner = annotatedString;
        this.items = list;
        // Two lazily created values, built by LazyInit with tags 0 and 1; target is the one
        // getIntrinsicWidth later reads through getValue.
        this.editor = LazyFactory.create(LazyMode.NONE, new LazyInit(this, (byte) 0));
        this.target = LazyFactory.create(LazyMode.NONE, new LazyInit(this, (byte) 1));
        SpanStyle spanStyle = paragraphFlags.style;
        int flags = ParagraphUtils.flags;
        ArrayList spans = annotatedString.spans;
        String text = annotatedString.text;
        List sortedSpans;
        // Spans are sorted with SpanComparator before the sweep, which the stack handling below
        // relies on. A null span list, or a null sort result, is treated as no spans, so the loop
        // does nothing and only the base-style steps after it apply.
        if (spans == null || (sortedSpans = ListUtils.sortedBy(spans, new SpanComparator((byte) 6))) == null) {
            sortedSpans = EmptyWindowState.INSTANCE;
        }
        // ranges collects finished runs in text order. deque acts as a stack of styles still open
        // at the sweep point i, with the innermost on top.
        ArrayList ranges = new ArrayList();
        RangeDeque deque = new RangeDeque();
        int i = 0;
        int size = ((Collection) sortedSpans).size();
        for (int index = 0; index < size; index++) {
            Range range = (Range) sortedSpans.get(index);
            // Each span's style is merged onto the base style before it is used, so every later
            // merge starts from a style that already includes the base.
            Range create = Range.create(range, spanStyle.merge((SpanStyle) range.value), 0, 14);
            Object style = create.value;
            int end = create.end;
            int start = create.start;
            // Before handling a span that starts at start, close the text between i and start
            // using the styles still open. If the innermost open style reaches past start, it
            // covers i to start and the sweep stops there. Otherwise it covers i to its own end,
            // and every open style ending at that same point is popped.
            while (i < start && !deque.isEmpty()) {
                Range last = (Range) deque.last();
                int lastEnd = last.end;
                Object lastValue = last.value;
                if (start < lastEnd) {
                    ranges.add(new Range(i, start, lastValue));
                    i = start;
                } else {
                    ranges.add(new Range(i, lastEnd, lastValue));
                    i = last.end;
                    while (!deque.isEmpty() && i == ((Range) deque.last()).end) {
                        deque.removeLast();
                    }
                }
            }
            // Text between the previous run and this span that no open style covers gets the base
            // style. For a first span starting at 3, this emits 0 to 3 with the base style.
            if (i < start) {
                ranges.add(new Range(i, start, spanStyle));
                i = start;
            }
            Range top = (Range) deque.lastOrNull();
            if (top != null) {
                int topEnd = top.end;
                Object topValue = top.value;
                int topStart = top.start;
                // A span with exactly the same bounds as the open one is folded into it by
                // merging, so only one stack entry stays for that range.
                if (topStart == start && topEnd == end) {
                    deque.removeLast();
                    deque.addLast(new Range(start, end, ((SpanStyle) topValue).merge((SpanStyle) style)));
                } else if (topStart == topEnd) {
                    ranges.add(new Range(topStart, topEnd, topValue));
                    deque.removeLast();
                    deque.addLast(new Range(start, end, style));
                } else {
                    // Otherwise the new span must nest inside the open one. A span that starts
                    // inside it but ends after it is reported through ErrorReporter.raise, and the
                    // constructor then throws.
                    if (topEnd < end) {
                        ErrorReporter.raise();
                        throw null;
                    }
                    // The nested entry carries the outer style merged with the inner one, so text
                    // inside both gets the combined style.
                    deque.addLast(new Range(start, end, ((SpanStyle) topValue).merge((SpanStyle) style)));
                }
            } else {
                // With nothing open, the span is pushed unchanged.
                deque.addLast(new Range(start, end, style));
            }
        }
        int lastEnd;
        // After the last span, drain the stack. Each pass emits from i to the innermost open end
        // and pops every entry ending there, so the styles unwind from inner to outer. The
        // condition allows i to equal the text length, so a style ending exactly at the end still
        // gets its run.
        for (; i <= text.length() && !deque.isEmpty(); i = lastEnd) {
            Range last = (Range) deque.last();
            Object lastValue = last.value;
            lastEnd = last.end;
            ranges.add(new Range(i, lastEnd, lastValue));
            while (!deque.isEmpty() && lastEnd == ((Range) deque.last()).end) {
                deque.removeLast();
            }
        }
        // Text after the last open style gets the base style; for text of length 10 whose spans
        // all end at 6, this adds 6 to 10.
        if (i < text.length()) {
            ranges.add(new Range(i, text.length(), spanStyle));
        }
        // Empty text with no spans still produces one empty run, so entries ends up holding at
        // least one layout entry.
        if (ranges.isEmpty()) {
            ranges.add(new Range(0, 0, spanStyle));
        }
        ArrayList layoutEntries = new ArrayList(ranges.size());
        int rangeCount = ranges.size();
        for (int index = 0; index < rangeCount; index++) {
            Range range = (Range) ranges.get(index);
            int start = range.start;
            int end = range.end;
            String substring = start != end ? text.substring(start, end) : "";
            // Collects the spans of the source paragraph that fall within this run through
            // ParagraphUtils.select with ParagraphFilter tag 0; a null result becomes an empty
            // list.
            List select = ParagraphUtils.select(annotatedString, start, end, new ParagraphFilter((byte) 0));
            if (select == null) {
                select = EmptyWindowState.INSTANCE;
            }
            Paragraph paragraph = new Paragraph(substring, select);
            SpanStyle paragraphSpanStyle = (SpanStyle) range.value;
            // A run style whose kind is 0 takes its kind from the base style and keeps every other
            // field before the merge below.
            if (paragraphSpanStyle.kind == 0) {
                paragraphSpanStyle = new SpanStyle(paragraphSpanStyle.alignment, spanStyle.kind, paragraphSpanStyle.lineHeight, paragraphSpanStyle.indent, paragraphSpanStyle.platformStyle, paragraphSpanStyle.lineHeightStyle, paragraphSpanStyle.lineBreak, paragraphSpanStyle.hyphens, paragraphSpanStyle.motion);
            }
            // The run's flags keep the base flags' base value and use the base style with the run
            // style merged onto it.
            ParagraphFlags paragraphFlagsForRange = new ParagraphFlags(paragraphFlags.base, spanStyle.merge(paragraphSpanStyle));
            List styles = paragraph.styles;
            if (styles == null) {
                styles = EmptyWindowState.INSTANCE;
            }
            // Placeholders from items that overlap this run are copied with offsets made relative
            // to the run start; one at 12 to 13 in a run starting at 10 becomes 2 to 3.
            List placeholders = (List) this.items;
            int placeholderSize = placeholders.size();
            ArrayList localPlaceholders = new ArrayList(placeholderSize);
            int placeholderCount = ((Collection) placeholders).size();
            for (int p = 0; p < placeholderCount; p++) {
                Range placeholder = (Range) placeholders.get(p);
                int placeholderStart = placeholder.start;
                int placeholderEnd = placeholder.end;
                if (ParagraphUtils.overlaps(start, end, placeholderStart, placeholderEnd)) {
                    // A placeholder crossing the run boundary only logs a warning and is still
                    // added, with relative offsets below 0 or beyond the run length.
                    if (start > placeholderStart || placeholderEnd > end) {
                        TextLogger.warn("placeholder can not overlap with paragraph.");
                    }
                    Object placeholderValue = placeholder.value;
                    localPlaceholders.add(new Range(placeholderStart - start, placeholderEnd - start, placeholderValue));
                }
            }
            // Each entry keeps the run's absolute start and end in the full text next to its
            // layout.
            layoutEntries.add(new LayoutEntry(new ParagraphLayout(substring, paragraphFlagsForRange, styles, localPlaceholders, paragraphStyle, density), start, end));
        }
        this.entries = layoutEntries;
    }

    /**
     * Applies a settings record fetched for the admin screen. When the record holds an attendees
     * state, it starts the logo image download, stages every value in the SharedPreferences.Editor
     * held in editor, mirrors the values onto the switches, fields and spinners of the
     * Admin_Settings screen held in target, and finally applies the editor. Otherwise it closes
     * the progress dialog and shows the InfoAdmin13 message.
     */
    private final void saveAdminSettings(FirebaseValues firebaseValues) {
        String secondaryText = (String) this.items;
        String primaryText = (String) this.owner;
        SharedPreferences.Editor editor = (SharedPreferences.Editor) this.editor;
        Admin_Settings admin_Settings = (Admin_Settings) this.target;
        Admin_Settings activity = admin_Settings.self;
        try {
            // A record with an empty attendees state is treated as holding no settings and goes
            // straight to the message at the end.
            if (!firebaseValues.attendeesState.isEmpty() && !firebaseValues.attendeesState.equalsIgnoreCase("")) {
                // The strings in owner and items are handed to the image download, which takes the
                // URL-based path when Play Services is not usable on this device.
                if (!fireBase.isPlayServicesUsable(activity)) {
                    admin_Settings.downloadImagesFromUrl(primaryText, secondaryText);
                } else {
                    admin_Settings.downloadImages(primaryText, secondaryText);
                }
                // Values are only staged here. Nothing is written to storage until editor.apply
                // runs after the connection details, so an exception partway through leaves the
                // staged values unapplied.
                editor.putString("compNameSize", firebaseValues.compNameSize);
                editor.putString("CompanyName", firebaseValues.companyName);
                editor.putString("compNameFont", firebaseValues.compNameFont);
                editor.putString("noOfNextEventsDisplay", firebaseValues.noOfNextEventsDisplay);
                editor.putString("daySeparatorState", firebaseValues.daySeparatorState);
                editor.putString("screenOrientation", firebaseValues.screenOrientation);
                editor.putString("manualScreenSize", firebaseValues.manualScreenSize);
                // Stored as a boolean that is true only for the text true, in any letter case.
                editor.putBoolean("manualScreenSizeSelected", firebaseValues.manualScreenSizeSelected.equalsIgnoreCase("true"));
                editor.putString("Font_Size_Toph", firebaseValues.fontSizeToph);
                editor.putString("Font_Style_Toph", firebaseValues.fontStyleToph);
                editor.putString("Font_Family_Toph", firebaseValues.fontFamilyToph);
                // Color values pass through Admin_Settings.toColorValue before they are stored,
                // unlike the plain string settings around them.
                editor.putString("color_Toph", Admin_Settings.toColorValue(firebaseValues.colorToph));
                editor.putString("Font_Size_CEH", firebaseValues.fontSizeCeh);
                editor.putString("Font_Style_CEH", firebaseValues.fontStyleCeh);
                editor.putString("Font_Family_CEH", firebaseValues.fontFamilyCeh);
                editor.putString("color_CEH", Admin_Settings.toColorValue(firebaseValues.colorCeh));
                editor.putString("Font_Size_CED", firebaseValues.fontSizeCed);
                editor.putString("Font_Style_CED", firebaseValues.fontStyleCed);
                editor.putString("Font_Family_CED", firebaseValues.fontFamilyCed);
                editor.putString("color_CED", Admin_Settings.toColorValue(firebaseValues.colorCed));
                editor.putString("Font_Size_NEH", firebaseValues.fontSizeNeh);
                editor.putString("Font_Style_NEH", firebaseValues.fontStyleNeh);
                editor.putString("Font_Family_NEH", firebaseValues.fontFamilyNeh);
                editor.putString("color_NEH", Admin_Settings.toColorValue(firebaseValues.colorNeh));
                editor.putString("Font_Size_NED", firebaseValues.fontSizeNed);
                editor.putString("Font_Style_NED", firebaseValues.fontStyleNed);
                editor.putString("Font_Family_NED", firebaseValues.fontFamilyNed);
                editor.putString("color_NED", Admin_Settings.toColorValue(firebaseValues.colorNed));
                editor.putString("dateFormat", firebaseValues.dateFormat);
                editor.putString("language", firebaseValues.language);
                editor.putString("CurrMeetBackgrndcolor", Admin_Settings.toColorValue(firebaseValues.currMeetBackgroundColor));
                editor.putString("MainScreenBackgrndcolor", Admin_Settings.toColorValue(firebaseValues.mainScreenBackgroundColor));
                editor.putString("StatusBarcolor", Admin_Settings.toColorValue(firebaseValues.statusBarColor));
                editor.putString("StatusBarBusycolor", Admin_Settings.toColorValue(firebaseValues.statusBarBusyColor));
                editor.putString("TopEvntBakgrndcolor", Admin_Settings.toColorValue(firebaseValues.topEventBackgroundColor));
                editor.putString("NextEvntBakgrndcolor", Admin_Settings.toColorValue(firebaseValues.nextEventBackgroundColor));
                editor.putString("LogoTitleBakgrndcolor", Admin_Settings.toColorValue(firebaseValues.logoTitleBackgroundColor));
                editor.putString("LogoTitleFontcolor", Admin_Settings.toColorValue(firebaseValues.logoTitleFontColor));
                String message = AuthErrorMessages.connectionLostMessage;
                editor.putString("interactiveButtonsColor", Admin_Settings.toColorValue(firebaseValues.interactiveButtonsColor));
                editor.putString("EnlargeLogoState", firebaseValues.enlargeLogoState);
                // The access-grant timeout is stored as 10 whatever the record holds.
                editor.putString("accessGrantTimeout", "10");
                editor.putString("MainScreenBackgrndColorStatus", firebaseValues.mainScreenBackgroundColorStatus);
                editor.putString("checkInState", firebaseValues.checkInState);
                editor.putString("rearrangeCompanyLogoState", firebaseValues.rearrangeCompanyLogoState);
                editor.putString("checkInReminderState", firebaseValues.checkInReminderState);
                editor.putString("checkInForLongerEventsState", firebaseValues.checkInForLongerEventsState);
                editor.putString("checkInForLongerEventsDuration", firebaseValues.checkInForLongerEventsDuration);
                editor.putString("checkInNotificationEmailToOrganizerState", firebaseValues.checkInNotificationEmailToOrganizerState);
                editor.putString("reCheckInNotificationEmailToOrganizerState", firebaseValues.reCheckInNotificationEmailToOrganizerState);
                editor.putString("checkinVisibleTimeInMinutes", firebaseValues.checkinVisibleTimeInMinutes);
                editor.putString("checkinRemainingMinutesWarningInMinutes", firebaseValues.checkinRemainingMinutesWarningInMinutes);
                editor.putString("checkInReminderEmailSubject", firebaseValues.checkInReminderEmailSubject);
                editor.putString("checkInReminderEmailBody", firebaseValues.checkInReminderEmailBody);
                // The LED device name is normalized first, and that same normalized name is both
                // compared below and stored.
                String device = Toggle.normalizeDevice(firebaseValues.ledStripsDevice);
                editor.putString("bookroomState", firebaseValues.bookroomState);
                String ledStripsState = firebaseValues.ledStripsState;
                // LED strips are forced off when the record has no state, or when
                // Toggle.allowAllLedDevices is off and the device matches one of the three listed
                // names. Both the preference and the switch further down use this adjusted value.
                if (ledStripsState == null || (!Toggle.allowAllLedDevices && ("rockchip_ys".equalsIgnoreCase(device) || "hopestar".equalsIgnoreCase(device) || "geekland2".equalsIgnoreCase(device)))) {
                    ledStripsState = "false";
                }
                editor.putString("LedStripsState", ledStripsState);
                editor.putString("LedStripsDevice", device);
                editor.putString("HideEmailsFromSummaryState", firebaseValues.hideEmailsFromSummaryState);
                editor.putString("ShowTodaysNextEventsState", firebaseValues.showTodaysNextEventsState);
                editor.putString("ShowPrivateSubjectState", firebaseValues.showPrivateSubjectState);
                editor.putString("bookRoomLaterOnlyForTodayState", firebaseValues.bookRoomLaterOnlyForTodayState);
                editor.putString("attendeesState", firebaseValues.attendeesState);
                editor.putString("organizerState", firebaseValues.organizerState);
                editor.putString("releaseState", firebaseValues.releaseState);
                editor.putString("calendarDisconnectionNotifyState", firebaseValues.calendarDisconnectionNotifyState);
                editor.putString("cancelEventUpdateState", firebaseValues.cancelEventUpdateState);
                editor.putString("screenOnOffTimerState", firebaseValues.screenOnOffTimerState);
                editor.putString("screenOnTimerState", firebaseValues.screenOnTimerState);
                editor.putString("screenOffTimerState", firebaseValues.screenOffTimerState);
                editor.putString("updateOrganizerState", firebaseValues.updateOrganizerState);
                editor.putString("updateAttendeeState", firebaseValues.updateAttendeeState);
                editor.putString("updateReportingPersonState", firebaseValues.updateReportingPersonState);
                editor.putString("showSpecialFeaturesOnAdminWebState", firebaseValues.showSpecialFeaturesOnAdminWebState);
                editor.putString("showDoorLockFeaturesOnAdminWebState", firebaseValues.showDoorLockFeaturesOnAdminWebState);
                editor.putString("reportingPersonEmail", firebaseValues.reportingPersonEmail);
                editor.putString("acousticSignalState", firebaseValues.acousticSignalState);
                editor.putString("hideLocationFromEventsState", firebaseValues.hideLocationFromEventsState);
                editor.putString("ShowDescriptionFromEventsState", firebaseValues.showDescriptionFromEventsState);
                editor.putString("ShowOnlyAcceptedEventsState", firebaseValues.showOnlyAcceptedEventsState);
                editor.putString("dailyBlocksState", firebaseValues.dailyBlocksState);
                editor.putString("morningBlockStartTime", firebaseValues.morningBlockStartTime);
                editor.putString("morningBlockEndTime", firebaseValues.morningBlockEndTime);
                editor.putString("afternoonBlockStartTime", firebaseValues.afternoonBlockStartTime);
                editor.putString("afternoonBlockEndTime", firebaseValues.afternoonBlockEndTime);
                editor.putString("hideMenuBarState", firebaseValues.hideMenuBarState);
                editor.putString("autoReleaseTime", firebaseValues.autoReleaseTime);
                editor.putString("NoOfRegularEvents", firebaseValues.noOfRegularEvents);
                editor.putString("NoOfAllDayEvents", firebaseValues.noOfAllDayEvents);
                editor.putString("MeetBookFromTabSub", firebaseValues.meetBookFromTabSub);
                editor.putString("seatCapacity", firebaseValues.seatCapacity);
                editor.putString("DisplayDefaultSubState", firebaseValues.displayDefaultSubState);
                editor.putString("webOAuthSignedInUserStateKey", firebaseValues.webOAuthSignedInUserState);
                editor.putString("DisplayDefaultSub", firebaseValues.displayDefaultSub);
                editor.putString("CheckedinBy", firebaseValues.checkedInBy);
                editor.putString("CurrentlyAvailable", firebaseValues.currentlyAvailable);
                editor.putString("CurrentEvent", firebaseValues.currentEvent);
                editor.putString("NextEvents", firebaseValues.nextEvents);
                editor.putString("ContactInfo", firebaseValues.contactInfo);
                editor.putString("Tap_Bubbles_State", firebaseValues.tapBubblesState);
                editor.putString("aap_password", firebaseValues.appPassword);
                editor.putString("defaultSubjectsFromBackend", firebaseValues.defaultSubjectsFromBackend);
                editor.putString("defaultAttendeesFromBackend", firebaseValues.defaultAttendeesFromBackend);
                editor.putString("flightBoardOfficeOpenHour", firebaseValues.flightBoardOfficeOpenHour);
                editor.putString("flightBoardOfficeCloseHour", firebaseValues.flightBoardOfficeCloseHour);
                editor.putString("flightBoardFontSize", firebaseValues.flightBoardFontSize);
                editor.putString("flightBoardTableVerticalAlignment", firebaseValues.flightBoardTableVerticalAlignment);
                editor.putString("flightBoardTableHorizontalAlignment", firebaseValues.flightBoardTableHorizontalAlignment);
                editor.putString("arrowDirection", firebaseValues.arrowDirection);
                editor.putString("showStatusOnFlightBoard", firebaseValues.showStatusOnFlightBoard);
                editor.putString("flightBoardFontColor", Admin_Settings.toColorValue(firebaseValues.flightBoardFontColor));
                editor.putString("flightBoardBackgroundColor", Admin_Settings.toColorValue(firebaseValues.flightBoardBackgroundColor));
                editor.putString("flightBoardTableLinesColor", Admin_Settings.toColorValue(firebaseValues.flightBoardTableLinesColor));
                // Attendee info goes to the demo keys or the regular keys according to
                // demoSelected in the preferences held in entries. With no stored value, the
                // default true selects the demo keys.
                if ("true".equalsIgnoreCase(((SharedPreferences) this.entries).getString("demoSelected", "true"))) {
                    editor.putString("attendeeInfoStateDemo", firebaseValues.attendeeInfoState);
                    editor.putString("attendeeInfoEmailStateDemo", firebaseValues.attendeeInfoEmailState);
                } else {
                    editor.putString("attendeeInfoState", firebaseValues.attendeeInfoState);
                    editor.putString("attendeeInfoEmailState", firebaseValues.attendeeInfoEmailState);
                }
                admin_Settings.emailEdit.setText(firebaseValues.email);
                admin_Settings.screenOnTimeText.setText(firebaseValues.screenOnTimerState);
                admin_Settings.screenOffTimeText.setText(firebaseValues.screenOffTimerState);
                admin_Settings.morningStartTimeText.setText(firebaseValues.morningBlockStartTime);
                admin_Settings.morningEndTimeText.setText(firebaseValues.morningBlockEndTime);
                admin_Settings.afternoonStartTimeText.setText(firebaseValues.afternoonBlockStartTime);
                admin_Settings.afternoonEndTimeText.setText(firebaseValues.afternoonBlockEndTime);
                // The check-in switch also controls the auto-release spinner. With check-in off
                // the spinner is disabled, and with check-in on it stays disabled while
                // Toggle.autoReleaseLocked is set.
                boolean equalsIgnoreCase = firebaseValues.checkInState.equalsIgnoreCase("true");
                Switch checkInSwitch = admin_Settings.checkInSwitch;
                if (equalsIgnoreCase) {
                    checkInSwitch.setChecked(true);
                    if (Toggle.autoReleaseLocked) {
                        admin_Settings.autoReleaseSpinner.setEnabled(false);
                        admin_Settings.autoReleaseLayout.setBackground(admin_Settings.getResources().getDrawable(R.drawable.rounded_corner_default_disabled));
                    } else {
                        admin_Settings.autoReleaseSpinner.setEnabled(true);
                        admin_Settings.autoReleaseLayout.setBackground(admin_Settings.getResources().getDrawable(R.drawable.rounded_corner_default));
                    }
                } else {
                    checkInSwitch.setChecked(false);
                    admin_Settings.autoReleaseSpinner.setEnabled(false);
                    admin_Settings.autoReleaseLayout.setBackground(admin_Settings.getResources().getDrawable(R.drawable.rounded_corner_default_disabled));
                }
                // A switch paired with an input field enables the field and gives it the normal
                // background when on, and disables it with the disabled background when off. The
                // field's text is refreshed only in the on case.
                if (firebaseValues.displayDefaultSubState.equalsIgnoreCase("true")) {
                    admin_Settings.displayDefaultSubSwitch.setChecked(true);
                    admin_Settings.displayDefaultSubEdit.setEnabled(true);
                    admin_Settings.displayDefaultSubEdit.setBackground(admin_Settings.getResources().getDrawable(R.drawable.color_edittext));
                    admin_Settings.displayDefaultSubEdit.setText(firebaseValues.displayDefaultSub);
                } else {
                    admin_Settings.displayDefaultSubSwitch.setChecked(false);
                    admin_Settings.displayDefaultSubEdit.setEnabled(false);
                    admin_Settings.displayDefaultSubEdit.setBackground(admin_Settings.getResources().getDrawable(R.drawable.color_edittext_disabled));
                }
                if (firebaseValues.bookroomState.equalsIgnoreCase("true")) {
                    admin_Settings.bookRoomSwitch.setChecked(true);
                    admin_Settings.meetBookSubjectEdit.setEnabled(true);
                    admin_Settings.meetBookSubjectEdit.setBackground(admin_Settings.getResources().getDrawable(R.drawable.color_edittext));
                    admin_Settings.meetBookSubjectEdit.setText(firebaseValues.meetBookFromTabSub);
                } else {
                    admin_Settings.bookRoomSwitch.setChecked(false);
                    admin_Settings.meetBookSubjectEdit.setEnabled(false);
                    admin_Settings.meetBookSubjectEdit.setBackground(admin_Settings.getResources().getDrawable(R.drawable.color_edittext_disabled));
                }
                if (ledStripsState.equalsIgnoreCase("true")) {
                    admin_Settings.ledStripsSwitch.setChecked(true);
                    admin_Settings.sportsSpinner.setEnabled(true);
                    admin_Settings.ledStripsLayout.setBackground(admin_Settings.getResources().getDrawable(R.drawable.rounded_corner_default));
                } else {
                    admin_Settings.ledStripsSwitch.setChecked(false);
                    admin_Settings.sportsSpinner.setEnabled(false);
                    admin_Settings.ledStripsLayout.setBackground(admin_Settings.getResources().getDrawable(R.drawable.rounded_corner_default_disabled));
                }
                admin_Settings.setLedStripSelection();
                // These five switches test for false, so any other value, including unexpected
                // text, leaves them checked. The switches after them test for true and default to
                // unchecked.
                if (firebaseValues.hideEmailsFromSummaryState.equalsIgnoreCase("false")) {
                    admin_Settings.hideEmailsSummarySwitch.setChecked(false);
                } else {
                    admin_Settings.hideEmailsSummarySwitch.setChecked(true);
                }
                if (firebaseValues.showTodaysNextEventsState.equalsIgnoreCase("false")) {
                    admin_Settings.showTodaysNextEventsSwitch.setChecked(false);
                } else {
                    admin_Settings.showTodaysNextEventsSwitch.setChecked(true);
                }
                if (firebaseValues.showPrivateSubjectState.equalsIgnoreCase("false")) {
                    admin_Settings.showPrivateSubjectSwitch.setChecked(false);
                } else {
                    admin_Settings.showPrivateSubjectSwitch.setChecked(true);
                }
                if (firebaseValues.attendeesState.equalsIgnoreCase("false")) {
                    admin_Settings.attendeesSwitch.setChecked(false);
                } else {
                    admin_Settings.attendeesSwitch.setChecked(true);
                }
                if (firebaseValues.organizerState.equalsIgnoreCase("false")) {
                    admin_Settings.organizerSwitch.setChecked(false);
                } else {
                    admin_Settings.organizerSwitch.setChecked(true);
                }
                if (firebaseValues.releaseState.equalsIgnoreCase("true")) {
                    admin_Settings.releaseSwitch.setChecked(true);
                } else {
                    admin_Settings.releaseSwitch.setChecked(false);
                }
                if (firebaseValues.calendarDisconnectionNotifyState.equalsIgnoreCase("true")) {
                    admin_Settings.calendarDisconnectionSwitch.setChecked(true);
                } else {
                    admin_Settings.calendarDisconnectionSwitch.setChecked(false);
                }
                if (firebaseValues.cancelEventUpdateState.equalsIgnoreCase("true")) {
                    admin_Settings.cancelEventUpdateSwitch.setChecked(true);
                } else {
                    admin_Settings.cancelEventUpdateSwitch.setChecked(false);
                }
                if (firebaseValues.rearrangeCompanyLogoState.equalsIgnoreCase("true")) {
                    admin_Settings.displayOnlyLogoSwitch.setChecked(true);
                    admin_Settings.saveOldStates();
                    admin_Settings.disableFeatures();
                } else {
                    admin_Settings.displayOnlyLogoSwitch.setChecked(false);
                }
                if (firebaseValues.screenOnOffTimerState.equalsIgnoreCase("true")) {
                    admin_Settings.screenOnOffTimerSwitch.setChecked(true);
                    admin_Settings.screenOnTimeText.setEnabled(true);
                    admin_Settings.screenOnTimeText.setBackground(admin_Settings.getResources().getDrawable(R.drawable.color_edittext));
                    admin_Settings.screenOffTimeText.setEnabled(true);
                    admin_Settings.screenOffTimeText.setBackground(admin_Settings.getResources().getDrawable(R.drawable.color_edittext));
                } else {
                    admin_Settings.screenOnOffTimerSwitch.setChecked(false);
                    admin_Settings.screenOnTimeText.setEnabled(false);
                    admin_Settings.screenOnTimeText.setBackground(admin_Settings.getResources().getDrawable(R.drawable.color_edittext_disabled));
                    admin_Settings.screenOffTimeText.setEnabled(false);
                    admin_Settings.screenOffTimeText.setBackground(admin_Settings.getResources().getDrawable(R.drawable.color_edittext_disabled));
                }
                if (firebaseValues.hideLocationFromEventsState.equalsIgnoreCase("true")) {
                    admin_Settings.hideLocationFromEventSwitch.setChecked(true);
                } else {
                    admin_Settings.hideLocationFromEventSwitch.setChecked(false);
                }
                if (firebaseValues.acousticSignalState.equalsIgnoreCase("true")) {
                    admin_Settings.acousticSignalSwitch.setChecked(true);
                } else {
                    admin_Settings.acousticSignalSwitch.setChecked(false);
                }
                if (firebaseValues.showDescriptionFromEventsState.equalsIgnoreCase("true")) {
                    admin_Settings.showDescriptionFromEventSwitch.setChecked(true);
                } else {
                    admin_Settings.showDescriptionFromEventSwitch.setChecked(false);
                }
                if (firebaseValues.showOnlyAcceptedEventsState.equalsIgnoreCase("true")) {
                    admin_Settings.showOnlyAcceptedEventsSwitch.setChecked(true);
                } else {
                    admin_Settings.showOnlyAcceptedEventsSwitch.setChecked(false);
                }
                // Daily blocks show or hide the heading and time field of all six block boundaries
                // together, using GONE so the hidden rows take up no space.
                if (firebaseValues.dailyBlocksState.equalsIgnoreCase("true")) {
                    admin_Settings.dailyBlocksSwitch.setChecked(true);
                    admin_Settings.morningStartHeadingText.setVisibility(View.VISIBLE);
                    admin_Settings.morningStartTimeText.setVisibility(View.VISIBLE);
                    admin_Settings.morningStartTimeText.setBackground(admin_Settings.getResources().getDrawable(R.drawable.color_edittext));
                    admin_Settings.morningEndHeadingText.setVisibility(View.VISIBLE);
                    admin_Settings.morningEndTimeText.setVisibility(View.VISIBLE);
                    admin_Settings.morningEndTimeText.setBackground(admin_Settings.getResources().getDrawable(R.drawable.color_edittext));
                    admin_Settings.afternoonStartHeadingText.setVisibility(View.VISIBLE);
                    admin_Settings.afternoonStartTimeText.setVisibility(View.VISIBLE);
                    admin_Settings.afternoonStartTimeText.setBackground(admin_Settings.getResources().getDrawable(R.drawable.color_edittext));
                    admin_Settings.afternoonEndHeadingText.setVisibility(View.VISIBLE);
                    admin_Settings.afternoonEndTimeText.setVisibility(View.VISIBLE);
                    admin_Settings.afternoonEndTimeText.setBackground(admin_Settings.getResources().getDrawable(R.drawable.color_edittext));
                    admin_Settings.fullDayStartHeadingText.setVisibility(View.VISIBLE);
                    admin_Settings.fullDayStartTimeText.setVisibility(View.VISIBLE);
                    admin_Settings.fullDayStartTimeText.setBackground(admin_Settings.getResources().getDrawable(R.drawable.color_edittext));
                    admin_Settings.fullDayEndHeadingText.setVisibility(View.VISIBLE);
                    admin_Settings.fullDayEndTimeText.setVisibility(View.VISIBLE);
                    admin_Settings.fullDayEndTimeText.setBackground(admin_Settings.getResources().getDrawable(R.drawable.color_edittext));
                } else {
                    admin_Settings.dailyBlocksSwitch.setChecked(false);
                    admin_Settings.morningStartHeadingText.setVisibility(View.GONE);
                    admin_Settings.morningStartTimeText.setVisibility(View.GONE);
                    admin_Settings.morningStartTimeText.setBackground(admin_Settings.getResources().getDrawable(R.drawable.color_edittext_disabled));
                    admin_Settings.morningEndHeadingText.setVisibility(View.GONE);
                    admin_Settings.morningEndTimeText.setVisibility(View.GONE);
                    admin_Settings.morningEndTimeText.setBackground(admin_Settings.getResources().getDrawable(R.drawable.color_edittext_disabled));
                    admin_Settings.afternoonStartHeadingText.setVisibility(View.GONE);
                    admin_Settings.afternoonStartTimeText.setVisibility(View.GONE);
                    admin_Settings.afternoonStartTimeText.setBackground(admin_Settings.getResources().getDrawable(R.drawable.color_edittext_disabled));
                    admin_Settings.afternoonEndHeadingText.setVisibility(View.GONE);
                    admin_Settings.afternoonEndTimeText.setVisibility(View.GONE);
                    admin_Settings.afternoonEndTimeText.setBackground(admin_Settings.getResources().getDrawable(R.drawable.color_edittext_disabled));
                    admin_Settings.fullDayStartHeadingText.setVisibility(View.GONE);
                    admin_Settings.fullDayStartTimeText.setVisibility(View.GONE);
                    admin_Settings.fullDayStartTimeText.setBackground(admin_Settings.getResources().getDrawable(R.drawable.color_edittext_disabled));
                    admin_Settings.fullDayEndTimeText.setVisibility(View.GONE);
                    admin_Settings.fullDayEndHeadingText.setVisibility(View.GONE);
                    admin_Settings.fullDayEndTimeText.setBackground(admin_Settings.getResources().getDrawable(R.drawable.color_edittext_disabled));
                }
                // The attendee-info email controls appear only when attendee info is on. Turning
                // it off also unchecks the email switch, so no hidden switch stays checked.
                if (firebaseValues.attendeeInfoState.equalsIgnoreCase("true")) {
                    admin_Settings.attendeeInfoSwitch.setChecked(true);
                    admin_Settings.attendeeInfoEmailText.setVisibility(View.VISIBLE);
                    admin_Settings.attendeeInfoEmailSwitch.setVisibility(View.VISIBLE);
                    if (firebaseValues.attendeeInfoEmailState.equalsIgnoreCase("true")) {
                        admin_Settings.attendeeInfoEmailSwitch.setChecked(true);
                    } else {
                        admin_Settings.attendeeInfoEmailSwitch.setChecked(false);
                    }
                } else {
                    admin_Settings.attendeeInfoSwitch.setChecked(false);
                    admin_Settings.attendeeInfoEmailText.setVisibility(View.GONE);
                    admin_Settings.attendeeInfoEmailSwitch.setVisibility(View.GONE);
                    admin_Settings.attendeeInfoEmailSwitch.setChecked(false);
                }
                if (firebaseValues.hideMenuBarState.equalsIgnoreCase("true")) {
                    admin_Settings.hideMenuBarSwitch.setChecked(true);
                } else {
                    admin_Settings.hideMenuBarSwitch.setChecked(false);
                }
                if (firebaseValues.updateOrganizerState.equalsIgnoreCase("true")) {
                    admin_Settings.updateOrganizerSwitch.setChecked(true);
                } else {
                    admin_Settings.updateOrganizerSwitch.setChecked(false);
                }
                if (firebaseValues.updateAttendeeState.equalsIgnoreCase("true")) {
                    admin_Settings.updateAttendeeSwitch.setChecked(true);
                } else {
                    admin_Settings.updateAttendeeSwitch.setChecked(false);
                }
                if (firebaseValues.updateReportingPersonState.equalsIgnoreCase("true")) {
                    admin_Settings.updateReportingPersonSwitch.setChecked(true);
                    admin_Settings.reportingPersonEmailEdit.setEnabled(true);
                    admin_Settings.reportingPersonEmailEdit.setBackground(admin_Settings.getResources().getDrawable(R.drawable.color_edittext));
                    admin_Settings.reportingPersonEmailEdit.setText(firebaseValues.reportingPersonEmail);
                } else {
                    admin_Settings.updateReportingPersonSwitch.setChecked(false);
                    admin_Settings.reportingPersonEmailEdit.setEnabled(false);
                    admin_Settings.reportingPersonEmailEdit.setBackground(admin_Settings.getResources().getDrawable(R.drawable.color_edittext_disabled));
                }
                // Spinner positions come from matching the stored text against each adapter's
                // entries with ArrayAdapter.getPosition, which returns -1 for a value the adapter
                // does not list.
                int position = ((ArrayAdapter) admin_Settings.dateFormatSpinner.getAdapter()).getPosition(firebaseValues.dateFormat);
                admin_Settings.dateFormatSpinner.setSelection(position);
                int position2 = ((ArrayAdapter) admin_Settings.languageSpinner.getAdapter()).getPosition(firebaseValues.language);
                admin_Settings.languageSpinner.setSelection(position2);
                int position3 = ((ArrayAdapter) admin_Settings.autoReleaseSpinner.getAdapter()).getPosition(firebaseValues.autoReleaseTime);
                admin_Settings.autoReleaseSpinner.setSelection(position3);
                int position4 = ((ArrayAdapter) admin_Settings.regularEventSpinner.getAdapter()).getPosition(firebaseValues.noOfRegularEvents);
                admin_Settings.regularEventSpinner.setSelection(position4);
                int position5 = ((ArrayAdapter) admin_Settings.allDayEventSpinner.getAdapter()).getPosition(firebaseValues.noOfAllDayEvents);
                admin_Settings.allDayEventSpinner.setSelection(position5);
                admin_Settings.checkedInByEdit.setText(firebaseValues.checkedInBy);
                admin_Settings.currentlyAvailableEdit.setText(firebaseValues.currentlyAvailable);
                admin_Settings.currentEventEdit.setText(firebaseValues.currentEvent);
                admin_Settings.nextEventEdit.setText(firebaseValues.nextEvents);
                // A non-empty password shows the remove button and the hide-menu-bar row and fills
                // both password fields from the screen's appPassword field; an empty one clears
                // and hides them. Both paths stage app_password_status_changed as true.
                if (!firebaseValues.appPassword.equalsIgnoreCase("")) {
                    admin_Settings.password1Edit.setText(admin_Settings.appPassword);
                    admin_Settings.password2Edit.setText(admin_Settings.appPassword);
                    admin_Settings.removePasswordButton.setVisibility(View.VISIBLE);
                    admin_Settings.vsrvr13.setVisibility(View.VISIBLE);
                    admin_Settings.hideMenuBarLayout.setVisibility(View.VISIBLE);
                    editor.putString("app_password_status_changed", "true");
                } else {
                    admin_Settings.password1Edit.setText("");
                    admin_Settings.password2Edit.setText("");
                    admin_Settings.removePasswordButton.setVisibility(View.GONE);
                    admin_Settings.vsrvr13.setVisibility(View.GONE);
                    admin_Settings.hideMenuBarLayout.setVisibility(View.GONE);
                    editor.putString("app_password_status_changed", "true");
                }
                admin_Settings.contactInfoEdit.setText(firebaseValues.contactInfo);
                // The display copies of the connection values are staged only when the record's
                // exchangeDisplay flag is true.
                if (firebaseValues.exchangeDisplay.equalsIgnoreCase("true")) {
                    editor.putString("ExchangeTenantDisplay", firebaseValues.exchangeTenant);
                    editor.putString("ExchangeUserDisplay", firebaseValues.exchangeUser);
                    editor.putString("ExchangeUrlDisplay", firebaseValues.exchangeUrl);
                    editor.putString("ExchangePwdDisplay", firebaseValues.exchangePwd);
                    editor.putString("ExchangeResourceDisplay", firebaseValues.exchangeResource);
                    editor.putString("CustomClientIdDisplay", firebaseValues.customClientId);
                }
                // Connection details are copied only when the screen's connDetailsState is true
                // and the record's exchangeUser is not N/A. Both exits apply the editor, so all
                // values staged earlier are saved either way.
                if (admin_Settings.connDetailsState.equalsIgnoreCase("true")) {
                    if (!firebaseValues.exchangeUser.equalsIgnoreCase("N/A")) {
                        editor.putString("ExchangeTenant", firebaseValues.exchangeTenant);
                        editor.putString("ExchangeUser", firebaseValues.exchangeUser);
                        editor.putString("ExchangeUrl", firebaseValues.exchangeUrl);
                        editor.putString("ExchangePwd", firebaseValues.exchangePwd);
                        editor.putString("ExchangeResource", firebaseValues.exchangeResource);
                        editor.putString("CustomClientID", firebaseValues.customClientId);
                        editor.putString("defaultSetting", firebaseValues.defaultSetting);
                        editor.putString("excResourceState", firebaseValues.excResourceState);
                        editor.putString("customClientIdState", firebaseValues.customClientIdState);
                        editor.putString("SelectedCalendarExchange", firebaseValues.selectedCalendarExchange);
                        editor.putString("SelectedCalendarAddressExchange", firebaseValues.selectedCalendarAddressExchange);
                        editor.putString("calendarArrayExchange", firebaseValues.calendarArrayExchange);
                        editor.putString("calendarArrayAddressExchange", firebaseValues.calendarArrayAddressExchange);
                        editor.putString("calendarIdsArrayExchange", firebaseValues.calendarIdsArrayExchange);
                        editor.putString("Save&Exit", firebaseValues.saveAndExit);
                        editor.putString("IsExchangeResourceModifiedCurrMeet", firebaseValues.isExchangeResourceModifiedCurrMeet);
                        editor.putString("IsExchangeResourceModifiedNextMeet", firebaseValues.isExchangeResourceModifiedNextMeet);
                        editor.putString("defaultColor", firebaseValues.defaultColor);
                        editor.putString("Conn_Sett_defaultColor", firebaseValues.connSettDefaultColor);
                        editor.putString("GoogleUser", firebaseValues.googleUser);
                        editor.putString("SelectedCalendar", firebaseValues.selectedCalendar);
                        editor.putString("timeZoneValueGoogle", firebaseValues.timeZoneValueGoogle);
                        editor.putString("calendarArray", firebaseValues.calendarArray);
                        editor.putString("calendarIdsArray", firebaseValues.calendarIdsArray);
                        editor.putString("LocalPath", firebaseValues.localPath);
                        editor.putString("ConnSetMainActCheck", firebaseValues.connSetMainActCheck);
                        editor.putString("ServerUser", firebaseValues.serverUser);
                        editor.putString("ServerUrl", firebaseValues.serverUrl);
                        editor.putString("ServerPwd", firebaseValues.serverPwd);
                        editor.putString("timeZoneRegularValueServer", firebaseValues.timeZoneRegularValueServer);
                        editor.putString("timeZoneValue", firebaseValues.timeZoneValue);
                        editor.putString("timeZoneStartValue", firebaseValues.timeZoneStartValue);
                        editor.putString("timeZoneEndValue", firebaseValues.timeZoneEndValue);
                        editor.putString("ShowLocationFromEventsState", firebaseValues.showLocationFromEventsState);
                        editor.putString("location", firebaseValues.location);
                    }
                    editor.apply();
                    return;
                }
                editor.apply();
                return;
            }
            // Reached only when the attendees state is empty: the progress dialog is closed if it
            // is showing, and the InfoAdmin13 message is shown.
            Dialog dialog = admin_Settings.progressDialog;
            if (dialog != null && dialog.isShowing()) {
                admin_Settings.progressDialog.dismiss();
            }
            Toast.makeText(activity, admin_Settings.getString(R.string.InfoAdmin13), Toast.LENGTH_LONG).show();
        } catch (Exception e2) {
            Dialog dialog = admin_Settings.progressDialog;
            if (dialog != null && dialog.isShowing()) {
                admin_Settings.progressDialog.dismiss();
            }
            Toast.makeText(activity, admin_Settings.getString(R.string.InfoAdmin13), Toast.LENGTH_LONG).show();
            Toast.makeText(activity, "Error : " + e2.toString(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns the shared broadcaster, creating it under lock on the first call. It is built from
     * the activity's application context, so the stored instance holds that context rather than
     * the activity passed in.
     */
    public static SettingsHelper getInstance(Activity activity) {
        SettingsHelper settingsHelper;
        synchronized (lock) {
            settingsHelper = instance;
            if (settingsHelper == null) {
                settingsHelper = new SettingsHelper(activity.getApplicationContext());
                instance = settingsHelper;
            }
        }
        return settingsHelper;
    }

    /**
     * Records an update op in the postponed list in items and forwards it to the
     * RecyclerAdapterEditor at once. Kind 1 goes to onAdd, kind 2 straight to the recycler view,
     * kind 4 to onUpdate and kind 8 to onMove. Any other kind is still recorded and is then
     * reported through ErrorLogger2.unexpectedOp.
     */
    public void dispatchUpdate(UpdateOp updateOp) {
        RecyclerAdapterEditor recyclerAdapterEditor = (RecyclerAdapterEditor) this.editor;
        ((ArrayList) this.items).add(updateOp);
        // For kind 8, positionStart is the source position and itemCount the destination position,
        // which is how adjustPositions and findPositionAfter read moves.
        int opKind = updateOp.kind;
        if (opKind != 1) {
            if (opKind != 2) {
                if (opKind != 4) {
                    if (opKind == 8) {
                        recyclerAdapterEditor.onMove(updateOp.positionStart, updateOp.itemCount);
                        return;
                    } else {
                        ErrorLogger2.unexpectedOp(updateOp, "Unknown update op type for ");
                        return;
                    }
                } else {
                    recyclerAdapterEditor.onUpdate(updateOp.positionStart, updateOp.itemCount);
                    return;
                }
            }
            int positionStart = updateOp.positionStart;
            int itemCount = updateOp.itemCount;
            RecyclerView recyclerView = recyclerAdapterEditor.recyclerView;
            recyclerView.P(positionStart, itemCount, false);
            recyclerView.q0 = true;
            return;
        }
        recyclerAdapterEditor.onAdd(updateOp.positionStart, updateOp.itemCount);
    }

    /**
     * Returns every op in the list to the pool in owner and empties the list. Callers must not use
     * those ops afterwards, because obtainUpdateOp can hand the same objects out again with new
     * values.
     */
    public void dispatchAndClear(ArrayList arrayList) {
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            UpdateOp updateOp = (UpdateOp) arrayList.get(i);
            ((UpdateOpPool) this.owner).release(updateOp);
        }
        arrayList.clear();
    }

    /**
     * Delivers an intent to every registered receiver whose filter matches, by queueing one record
     * with the matched receivers for the handler in target. Returns true only when at least one
     * receiver matched. The whole match runs while holding the items map as a lock.
     */
    public boolean dispatchBroadcast(Intent intent) {
        synchronized (((HashMap) this.items)) {
            String action = intent.getAction();
            // The MIME type is resolved through the owner Context's content resolver before
            // IntentFilter matching.
            String resolveTypeIfNeeded = intent.resolveTypeIfNeeded(((Context) this.owner).getContentResolver());
            Uri data = intent.getData();
            String scheme = intent.getScheme();
            Set<String> categories = intent.getCategories();
            // Flag bit 8 of the intent, Intent.FLAG_DEBUG_LOG_RESOLUTION, turns on verbose logging
            // of each matching step.
            boolean debug = (intent.getFlags() & 8) != 0;
            if (debug) {
                StringBuilder sb = new StringBuilder("Resolving type ");
                sb.append(resolveTypeIfNeeded);
                sb.append(" scheme ");
                sb.append(scheme);
                sb.append(" of intent ");
                sb.append(intent);
                Log.v("LocalBroadcastManager", sb.toString());
            }
            // Receivers are looked up by the intent's action only. An action with no registered
            // list returns false without logging any filter.
            ArrayList receivers = (ArrayList) ((HashMap) this.editor).get(intent.getAction());
            if (receivers != null) {
                if (debug) {
                    Log.v("LocalBroadcastManager", "Action list: " + receivers);
                }
                ArrayList matched = null;
                for (int i = 0; i < receivers.size(); i++) {
                    ReceiverEntry receiver = (ReceiverEntry) receivers.get(i);
                    if (debug) {
                        Log.v("LocalBroadcastManager", "Matching against filter " + receiver.intentFilter);
                    }
                    // An entry already marked added during this scan is skipped, so an entry
                    // appearing twice in the list is collected once.
                    if (receiver.added) {
                        if (debug) {
                            Log.v("LocalBroadcastManager", "  Filter's target already added");
                        }
                    } else {
                        // IntentFilter.match returns a non-negative value on success and a
                        // negative code on failure. The debug log maps -4 to category, -3 to
                        // action, -2 to data and -1 to type.
                        int match = receiver.intentFilter.match(action, resolveTypeIfNeeded, scheme, data, categories, "LocalBroadcastManager");
                        if (match >= 0) {
                            if (debug) {
                                Log.v("LocalBroadcastManager", "  Filter matched!  match=0x" + Integer.toHexString(match));
                            }
                            if (matched == null) {
                                matched = new ArrayList();
                            }
                            matched.add(receiver);
                            receiver.added = true;
                        } else if (debug) {
                            Log.v("LocalBroadcastManager", "  Filter did not match: " + (match != -4 ? match != -3 ? match != -2 ? match != -1 ? "unknown reason" : "type" : "data" : "action" : "category"));
                        }
                    }
                }
                // The added marks are cleared before queueing, so they only guard this one scan.
                // The queued record holds the intent together with its matched receivers.
                if (matched != null) {
                    for (int i2 = 0; i2 < matched.size(); i2++) {
                        ((ReceiverEntry) matched.get(i2)).added = false;
                    }
                    ((ArrayList) this.entries).add(new ObjectHolder(intent, matched, (byte) 1));
                    // Message 1 is sent only when none is already pending, so several broadcasts
                    // queued before the handler runs share one pending message.
                    if (!((BroadcastHandler) this.target).hasMessages(1)) {
                        ((BroadcastHandler) this.target).sendEmptyMessage(1);
                    }
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Stores a value under a key in the map in owner, then pushes it to the holder registered for
     * that key in editor and to the one in entries, where present.
     */
    public void putValue(Object obj, String str) {
        ((LinkedHashMap) this.owner).put(str, obj);
        Holder holder = (Holder) ((LinkedHashMap) this.editor).get(str);
        if (holder != null) {
            ((Listener) holder).setValue(obj);
        }
        Holder holder2 = (Holder) ((LinkedHashMap) this.entries).get(str);
        if (holder2 != null) {
            ((Listener) holder2).setValue(obj);
        }
    }

    /**
     * Translates a position for an op of kind cmd backwards through the postponed ops in items,
     * newest first. Along the way it shifts those ops so they stay consistent with the new op
     * treated as happening earlier, and a second pass then drops ops that were left empty. With a
     * postponed add at 2 of 3 items, position 6 becomes 3. With a postponed add at 8 and cmd 2,
     * position 3 stays 3 and the add moves to 7.
     */
    public int adjustPositions(int position, int cmd) {
        UpdateOpPool pool = (UpdateOpPool) this.owner;
        ArrayList pending = (ArrayList) this.items;
        for (int index = pending.size() - 1; index >= 0; index--) {
            UpdateOp updateOp = (UpdateOp) pending.get(index);
            byte op = updateOp.kind;
            int start = updateOp.positionStart;
            // begin and end are the move's source and destination in ascending order, so the range
            // check works for moves in either direction.
            if (op == 8) {
                int count = updateOp.itemCount;
                int end;
                int begin;
                if (start < count) {
                    end = count;
                    begin = start;
                } else {
                    begin = count;
                    end = start;
                }
                // A position inside the moved span depends on direction. For a forward move, whose
                // source is below its destination, the destination is pushed up by one for an add
                // or pulled down by one for a remove, and the position rises by one. For a
                // backward move, the source is adjusted instead and the position drops by one.
                if (position >= begin && position <= end) {
                    if (begin == start) {
                        if (cmd == 1) {
                            count++;
                            updateOp.itemCount = count;
                        } else if (cmd == 2) {
                            count--;
                            updateOp.itemCount = count;
                        }
                        position++;
                    } else {
                        if (cmd == 1) {
                            start++;
                            updateOp.positionStart = start;
                        } else if (cmd == 2) {
                            start--;
                            updateOp.positionStart = start;
                        }
                        position--;
                    }
                } else if (position < start) {
                    if (cmd == 1) {
                        start++;
                        updateOp.positionStart = start;
                        count++;
                        updateOp.itemCount = count;
                    } else if (cmd == 2) {
                        start--;
                        updateOp.positionStart = start;
                        count--;
                        updateOp.itemCount = count;
                    }
                }
            } else if (start <= position) {
                if (op == 1) {
                    position -= updateOp.itemCount;
                } else if (op == 2) {
                    position += updateOp.itemCount;
                }
            } else if (cmd == 1) {
                start++;
                updateOp.positionStart = start;
            } else if (cmd == 2) {
                start--;
                updateOp.positionStart = start;
            }
        }
        // Second pass: ops that no longer do anything are removed and returned to the pool in
        // owner. These are moves whose destination now equals their source or is negative, and any
        // other op whose count has fallen to zero or below.
        for (int index = pending.size() - 1; index >= 0; index--) {
            UpdateOp updateOp = (UpdateOp) pending.get(index);
            byte op = updateOp.kind;
            int count = updateOp.itemCount;
            if (op == 8) {
                if (count == updateOp.positionStart || count < 0) {
                    pending.remove(index);
                    pool.release(updateOp);
                }
            } else if (count <= 0) {
                pending.remove(index);
                pool.release(updateOp);
            }
        }
        return position;
    }

    /**
     * Reports stale as soon as one paragraph layout is stale, in text order.
     */
    @Override
    public boolean isStale() {
        ArrayList arrayList = (ArrayList) this.entries;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            if (((LayoutEntry) arrayList.get(i)).layout.isStale()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assembles a new object from the injected slots on each call: kind 14 builds a Group3 and
     * every other kind an EventUploadScheduler. Slots that are called with provide give their
     * value at that moment, while the slots wrapped in new TagWrapper objects with tag 18 are
     * passed on as new providers rather than as values.
     */
    @Override
    public Object provide() {
        switch (this.kind) {
            case 14: {
                Object dispatch = ((CachedTagProvider) this.owner).provide();
                WrappableSource source2 = (WrappableSource) this.items;
                TagWrapper tagWrapper = new TagWrapper(source2, (byte) 18);
                CachedTagProvider provider2 = new CachedTagProvider(tagWrapper);
                WrappableSource source22 = (WrappableSource) this.editor;
                TagWrapper tagWrapper2 = new TagWrapper(source22, (byte) 18);
                CachedTagProvider provider22 = new CachedTagProvider(tagWrapper2);
                Object value = ((CachedTagProvider) this.entries).provide();
                Object value2 = ((CachedTagProvider) this.target).provide();
                return new Group3((Dispatch) dispatch, provider2, provider22, (Layout3) value, (Layout4) value2);
            }
            // Unlike kind 14, editor supplies a value here and entries is the slot that gets
            // wrapped.
            default: {
                Object dispatch = ((CachedTagProvider) this.owner).provide();
                WrappableSource source23 = (WrappableSource) this.items;
                TagWrapper tagWrapper3 = new TagWrapper(source23, (byte) 18);
                CachedTagProvider provider23 = new CachedTagProvider(tagWrapper3);
                Object layout = ((CachedTagProvider) this.editor).provide();
                CachedTagProvider provider2 = (CachedTagProvider) this.entries;
                TagWrapper tagWrapper4 = new TagWrapper(provider2, (byte) 18);
                CachedTagProvider provider22 = new CachedTagProvider(tagWrapper4);
                Object value2 = ((CachedTagProvider) this.target).provide();
                return new EventUploadScheduler((Dispatch) dispatch, provider23, (Layout2) layout, provider22, (Layout3) value2);
            }
        }
    }

    /**
     * Shows the registration popup after a sign-up status report. It does so only when the flag in
     * owner is false, the status is emailVerificationFailed, the main screen has the popup
     * enabled, and the user has not ticked dont-show-again. The status is logged in every case.
     */
    @Override
    public void onStatus(String str) {
        SharedPreferences sharedPreferences = (SharedPreferences) this.items;
        MainActivity mainActivity = (MainActivity) this.target;
        FirebaseAuth.getInstance().getCurrentUser();
        Log.d("RegPopup : ", "firebaseUserStatus :  ".concat(str));
        if (((String) this.owner).equalsIgnoreCase("false") && str.equalsIgnoreCase("emailVerificationFailed")) {
            Log.d("manualReg", " 13191 ");
            if (mainActivity.registrationPopupEnabled) {
                Log.d("RegPopup", "dontShowAgainCounterReg before: " + String.valueOf(sharedPreferences.getInt("dontShowAgainCounterReg", 0)));
                Log.d("RegPopup", "dontShowAgainCheckedReg before: " + String.valueOf(sharedPreferences.getBoolean("dontShowAgainCheckedReg", false)));
                if (!sharedPreferences.getBoolean("dontShowAgainCheckedReg", false)) {
                    // The dialog is built from the two strings in editor and entries and stored on
                    // the activity before the visibility check, so registrationDialog is replaced
                    // even when it is not shown.
                    PopupDialog dialog = mainActivity.createRegistrationDialog((String) this.editor, (String) this.entries);
                    mainActivity.registrationDialog = dialog;
                    // Only a dialog that exists and is not already on screen is shown;
                    // registrationPopupShown is set before showing and logged after.
                    if (dialog != null && !dialog.isShowing()) {
                        mainActivity.registrationPopupShown = true;
                        mainActivity.showRegistrationPopup();
                        LogHelper.appendAndLog(new StringBuilder("alertDialogRegistrationPopupShow 10833 : "), mainActivity.registrationPopupShown, "RegPopup");
                        return;
                    }
                    LogHelper.appendAndLog(new StringBuilder("alertDialogRegistrationPopupShow 10833 : "), mainActivity.registrationPopupShown, "RegPopup");
                }
            }
        }
    }

    /**
     * Handles a fetched settings record. Kind 3 passes it to saveAdminSettings. Every other kind
     * treats it as the main screen's license record: it notes in owner whether a record was found,
     * stores subscription and mode values, starts manual registration or a flight-board refresh
     * when needed, and applies the premium or trial state. It then sends a link-subscription
     * request whose outcome goes to an ActionDispatcher with tag 11.
     */
    @Override
    public void onValues(FirebaseValues firebaseValues) {
        switch (this.kind) {
            case 3: {
                saveAdminSettings(firebaseValues);
                return;
            }
            default: {
                boolean[] found = (boolean[]) this.owner;
                SharedPreferences.Editor editor = (SharedPreferences.Editor) this.editor;
                SharedPreferences sharedPreferences = (SharedPreferences) this.items;
                MainActivity mainActivity = (MainActivity) this.target;
                MainActivity mainActivity2 = mainActivity.activityRef;
                try {
                    Log.d("Freeze testing : ", "firebase on call back IAB");
                    // An empty email means there is no record for this user. found[0] becomes
                    // false, which checkFreeTrial later reads to decide whether the offline trial
                    // check runs.
                    if (firebaseValues.email.isEmpty()) {
                        Log.d("firebasevaluesadmin : ", "else block 6579: ");
                        found[0] = false;
                    } else {
                        Log.d("setupInAppBilling:", " if block 6544 oncall back: ");
                        Log.d("firebasevaluesadmin : ", "if block 6544: ");
                        found[0] = true;
                        boolean equalsIgnoreCase = firebaseValues.manualRegistration.equalsIgnoreCase("true");
                        // Manual registration starts only when the record asks for it and the
                        // local manuallyRegisterUserDone flag is still false, which is also its
                        // default.
                        if (equalsIgnoreCase && sharedPreferences.getString("manuallyRegisterUserDone", "false").equalsIgnoreCase("false")) {
                            mainActivity.manualRegistrationPending = true;
                            Log.d("manualReg", " 6071 ");
                            mainActivity.startManualRegistration();
                        }
                        editor.putString("subscriptionName", firebaseValues.subscriptionName);
                        editor.putString("modeOfAppFirebase", firebaseValues.modeOfApp);
                        editor.apply();
                        // The quantity is parsed only when it is neither empty nor 0. Non-numeric
                        // text throws NumberFormatException, which the catch below turns into a
                        // downgrade.
                        if (!"".equalsIgnoreCase(firebaseValues.quantity)) {
                            if (!"0".equalsIgnoreCase(firebaseValues.quantity)) {
                                mainActivity.quantity = Integer.valueOf(firebaseValues.quantity);
                            }
                        }
                        if (!"".equalsIgnoreCase(firebaseValues.userStatus)) {
                            mainActivity.userStatusText = firebaseValues.userStatus;
                        }
                        sharedPreferences.getString("modeOfAppFirebase", "online");
                        // Premium handling runs only in online mode, which is also the default. A
                        // premium state of true leaves the license untouched. An explicit false
                        // together with an active trial, or one reading License activated, saves
                        // the trial data, and any other combination downgrades to free.
                        if (sharedPreferences.getString("modeOfAppFirebase", "online").equalsIgnoreCase("online")) {
                            mainActivity.onlineConfig = firebaseValues.onlineConfig;
                            mainActivity.onlineConfigExtra = firebaseValues.onlineConfigExtra;
                            if (!firebaseValues.premiumState.equalsIgnoreCase("true")) {
                                if (firebaseValues.premiumState.equalsIgnoreCase("false") && (firebaseValues.freeTrialActivated.equalsIgnoreCase("true") || firebaseValues.freeTrialActivated.equalsIgnoreCase("License activated"))) {
                                    saveFreeTrial(firebaseValues);
                                } else {
                                    mainActivity.downgradeToFree();
                                }
                            }
                        }
                        // The flight board is queried again only when the stored password differs
                        // from the group password. The stored copy is updated first, so the query
                        // runs once per change.
                        String storedPassword = sharedPreferences.getString("FlightBoardPasswordStored", "");
                        String groupPassword = sharedPreferences.getString("flightBoardGroupPwd", "");
                        if (!storedPassword.equals(groupPassword)) {
                            editor.putString("FlightBoardPasswordStored", groupPassword).apply();
                            LedControllerFactory factory = new LedControllerFactory((byte) 2);
                            factory.preferences = mainActivity2;
                            factory.colorName = mainActivity;
                            factory.activity = sharedPreferences;
                            factory.queryFlightBoardByOrder();
                        }
                        // The record's email is saved as aap_email only after the
                        // complete-register button has been pressed.
                        if ("true".equalsIgnoreCase(sharedPreferences.getString("CompleteRegisterButtonPressed", "false"))) {
                            editor.putString("aap_email", firebaseValues.email);
                            Log.d("emailCheck", "6582 email : " + firebaseValues.email);
                        }
                        editor.apply();
                        Log.d("Freeze testing : ", "updatingDatabaseLicence 6419");
                        String[] strArr = MainActivity.CALENDAR_SCOPES;
                        mainActivity.updateDatabaseLicence("", true);
                    }
                    // With debugExpLog on, a successful pass clears the expAt6612 entry, and a
                    // failing one records the exception under that same key.
                    SharedPreferences sharedPreferences2 = mainActivity.getSharedPreferences(MainActivity.appPrefsName, 0);
                    String message = AuthErrorMessages.connectionLostMessage;
                    if (sharedPreferences2.getString("debugExpLog", "false").equalsIgnoreCase("true")) {
                        sharedPreferences2.edit().putString("expAt6612", "").apply();
                    }
                } catch (Exception e) {
                    if (Toggle.debugBuild) {
                        mainActivity.runOnUiThread(new BackgroundTask4(this, e, (byte) 25, false));
                    }
                    SharedPreferences sharedPreferences3 = mainActivity.getSharedPreferences(MainActivity.appPrefsName, 0);
                    String message = AuthErrorMessages.connectionLostMessage;
                    if (sharedPreferences3.getString("debugExpLog", "false").equalsIgnoreCase("true")) {
                        ExceptionRecorder.record(e, sharedPreferences3.edit(), "expAt6612");
                    }
                    Log.d("Freeze testing : ", "exception firebase call back: " + e.toString());
                    if (mainActivity.shouldShowErrors()) {
                        Toast.makeText(mainActivity2, String.valueOf(e), Toast.LENGTH_SHORT).show();
                    }
                    mainActivity.downgradeToFree();
                    Log.d("Freeze testing : ", "updatingDatabaseLicence 6434");
                    mainActivity.updateDatabaseLicence("", true);
                    Log.d("Freeze testing :6597 ", "setDisplay");
                    mainActivity.setDisplay();
                }
                // The link-subscription request uses aap_email, falling back to
                // aap_email_adminSetting when that is empty, together with the string in entries
                // and MainActivity.linkSubscriptionKey.
                String email = sharedPreferences.getString("aap_email", "");
                String str = email.equalsIgnoreCase("") ? sharedPreferences.getString("aap_email_adminSetting", "") : email;
                String str2 = MainActivity.linkSubscriptionKey;
                new fireBase();
                String str3 = (String) this.entries;
                ActionDispatcher emailHash = new ActionDispatcher(this, (byte) 11);
                FirebaseValues linkPurchaseDetails = new FirebaseValues();
                try {
                    // The request goes onto the app-wide request queue from AppContext, after a
                    // new RetrySettings replaces its retry policy.
                    HttpQueue requestQueue = AppContext.getInstance().getRequestQueue();
                    ResponseListener emailCallback = new ResponseListener(linkPurchaseDetails, emailHash);
                    ResponseListener emailErrorListener = new ResponseListener(emailHash, linkPurchaseDetails);
                    BaseRequest request = new LinkSubscriptionRequest(emailCallback, emailErrorListener, str, str3, str2);
                    request.retryPolicy = new RetrySettings(7000, 1.0f, 0);
                    requestQueue.add(request);
                } catch (Exception e2) {
                    Log.d("linkSubscription", "request exception: " + e2.toString());
                    emailHash.onResult(linkPurchaseDetails);
                }
                return;
            }
        }
    }

    /**
     * Returns the lazily built value in target, created by the LazyInit with tag 1 in the
     * Paragraph constructor on first access.
     */
    @Override
    public float getIntrinsicWidth() {
        return ((Number) ((LazyValueHolder) this.target).getValue()).floatValue();
    }

    /**
     * Registers a callback and runs function1 only for the first registration of the current
     * generation, while later callers just join the callback list. If function1 throws, the error
     * is stored in items, every registered callback receives onError, the list is emptied, and the
     * counter moves to the next generation with a zero count. Once an error is stored, later calls
     * report it to their own callback at once and return Done.EMPTY.
     */
    public CancellableWork executeOnce(TaskErrorCallback callback, Action function1) {
        IntHolder version = new IntHolder();
        version.element = -1;
        boolean first;
        synchronized (this.owner) {
            Throwable th = (Throwable) this.items;
            if (th != null) {
                callback.onError(th);
                return Done.EMPTY;
            }
            AtomicInteger atomicInteger = (VersionCounter) this.editor;
            int current;
            int next;
            // The compare-and-set loop adds one to the counter without losing an increment made
            // concurrently.
            do {
                current = atomicInteger.get();
                next = current + 1;
            } while (!atomicInteger.compareAndSet(current, next));
            // the low 27 bits count pending callbacks, the top bits hold the generation
            first = (0x7ffffff & next) == 1;
            // A counter of (2 << 27) | 4 becomes (2 << 27) | 5, so first is false and version is
            // 2. Only a count that reaches exactly 1 runs function1.
            version.element = next >>> 27 & 0xf;
            ((CallbackArray) this.entries).add(callback);
        }
        // function1 runs outside the lock, so callbacks registered meanwhile join the same list
        // instead of waiting.
        if (first) {
            try {
                function1.invoke();
            } catch (Throwable th2) {
                synchronized (this.owner) {
                    // Only the first error is kept; a later failure finds items already set and
                    // changes nothing.
                    if (((Throwable) this.items) == null) {
                        this.items = th2;
                        ArrayBase queue = (CallbackArray) this.entries;
                        Object[] content = queue.content;
                        int size = queue.size;
                        for (int i = 0; i < size; i++) {
                            ((TaskErrorCallback) content[i]).onError(th2);
                        }
                        ((CallbackArray) this.entries).clear();
                        // Resets the count to 0 and advances the four-bit generation, wrapping
                        // from 15 to 0; (3 << 27) | 7 becomes 4 << 27, so the next registration
                        // starts a new run.
                        AtomicInteger atomicInteger2 = (VersionCounter) this.editor;
                        int current;
                        do {
                            current = atomicInteger2.get();
                        } while (!atomicInteger2.compareAndSet(current, ((current >>> 27 & 0xf) + 1 & 0xf) << 27));
                    }
                }
            }
        }
        // The returned handle carries the callback, this instance and the generation captured
        // above.
        return new ObjectHolder(new SwitchedAction(callback, this, version, (byte) 0));
    }

    /**
     * Stores the linked subscription fields, then acts on the premium feature flag. Open marks the
     * user premium and updates the license entry with true, Close marks the subscription expired
     * and downgrades, and any other value only keeps the stored fields. The display is redrawn at
     * the end.
     */
    public void saveLinkedSubscription(FirebaseValues firebaseValues) {
        MainActivity mainActivity = (MainActivity) this.target;
        Long l = firebaseValues.linkedPurchaseExpiryTime;
        SharedPreferences.Editor editor = (SharedPreferences.Editor) this.editor;
        String str = AuthErrorMessages.connectionLostMessage;
        editor.putString("linkedSubscriptionPremiumFeature", firebaseValues.linkedPremiumFeature);
        editor.putString("linkedSubscriptionState", firebaseValues.linkedState);
        editor.putString("linkedSubscriptionAssignedOrderId", firebaseValues.linkedAssignedOrderId);
        // A missing expiry time is stored as an empty string and leaves LicenseExpiryDate
        // unchanged. A present one is also formatted as dd-MMM-yyyy with Locale.US, so month names
        // do not follow the device language.
        editor.putString("linkedSubscriptionPurchaseExpiryTime", l == null ? "" : String.valueOf(l));
        if (l != null) {
            editor.putString("LicenseExpiryDate", new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(new Date(l.longValue())));
        }
        editor.apply();
        if ("Open".equalsIgnoreCase(firebaseValues.linkedPremiumFeature)) {
            mainActivity.userStatusText = mainActivity.getString(R.string.PriceInfoUserStatusPremiumSubs);
            mainActivity.refreshUserStatus();
            RoomScheduleHelpers.putTwoStrings(editor, "premiumStatusFreeTrial", "No", "premiumStatus", "Yes");
            Log.d("Freeze testing : ", "updatingDatabaseLicence backend linkSubscription");
            mainActivity.updateDatabaseLicence("true", false);
        } else if ("Close".equalsIgnoreCase(firebaseValues.linkedPremiumFeature)) {
            Log.d("PremiumFeature", "Purchased Expired");
            RoomScheduleHelpers.putTwoStrings(editor, "premiumStatusFreeTrial", "No", "premiumStatus", "subscription expired");
            String[] strArr = MainActivity.CALENDAR_SCOPES;
            mainActivity.downgradeToFree();
        }
        Log.d("Freeze testing :6796 ", "setDisplay");
        mainActivity.setDisplay();
    }

    /**
     * Builds an EventScheduler from five injected providers, asking each for a value on every call
     * in the slot order owner, items, editor, entries, target.
     */
    @Override
    public Object get() {
        Executor executor = (Executor) ((Provider) this.owner).get();
        BackendRegistry registry = (BackendRegistry) ((Provider) this.items).get();
        EventRecordBuilder workScheduler = (EventRecordBuilder) ((SchedulerProvider) this.editor).get();
        TransactionalEventStore source3 = (TransactionalEventStore) ((Provider) this.entries).get();
        TransactionalEventStore source32 = (TransactionalEventStore) ((Provider) this.target).get();
        return new EventScheduler(executor, registry, workScheduler, source3, source32);
    }

    /**
     * Builds the HttpRequest from the builder's state: URL, method, headers built at this moment
     * from the HeaderBuilder, body, and a snapshot of the tags. Without a URL it reports url ==
     * null through ErrorLogger.illegalState, and returns null if that call returns.
     */
    public HttpRequest build() {
        RequestUrl url = (RequestUrl) this.owner;
        if (url != null) {
            String method = (String) this.items;
            HeaderSet headers = ((HeaderBuilder) this.editor).build();
            RequestPayload requestBody = (RequestPayload) this.entries;
            Map tags = (LinkedHashMap) this.target;
            byte[] emptyBytes = Bounds.EMPTY_BYTES;
            Map map;
            // Tags are copied into an unmodifiable map, so later changes to the builder's tag map
            // do not reach a request already built. With no tags, the shared EmptyMap is used
            // instead of a copy.
            if (tags.isEmpty()) {
                map = EmptyMap.INSTANCE;
            } else {
                map = Collections.unmodifiableMap(new LinkedHashMap(tags));
            }
            return new HttpRequest(url, method, headers, requestBody, map);
        }
        ErrorLogger.illegalState("url == null");
        return null;
    }

    /**
     * Continues registration from a boolean result. True closes the registration progress dialog,
     * re-enables the complete button and hands the GoogleSignInAccount in owner to the screen.
     * False creates a Firebase user from the email in editor and the password in entries, using
     * the fireBase helper in items.
     */
    @Override
    public void onComplete(boolean z) {
        Admin_Settings admin_Settings = (Admin_Settings) this.target;
        if (z) {
            Dialog dialog = admin_Settings.registrationProgressDialog;
            if (dialog != null && dialog.isShowing()) {
                admin_Settings.registrationProgressDialog.dismiss();
            }
            admin_Settings.completeRegisterButton.setEnabled(true);
            admin_Settings.handleGoogleAccount((GoogleSignInAccount) this.owner);
            return;
        }
        fireBase helper = (fireBase) this.items;
        String str = (String) this.editor;
        String str2 = (String) this.entries;
        Admin_Settings activity = admin_Settings.self;
        TaskOutcomeCallback resultCallback = new CanvasTransform(this, (byte) 4);
        FirebaseAuth auth = FirebaseAuth.getInstance();
        helper.auth = auth;
        // The completion listener is bound to the activity, so under the Tasks API it is removed
        // when that activity stops. The result reaches the CanvasTransform with tag 4 through
        // OnCompleteHandler.
        auth.createUserWithEmailAndPassword(str, str2).addOnCompleteListener(activity, new OnCompleteHandler(helper, resultCallback, (byte) 3));
    }

    /**
     * Tells whether a position is produced by a pending add or move. The destination of each move,
     * and every position of each add, is carried through the ops after it with findPositionAfter
     * and compared with position; removes and updates never match. For an add at 3 of 2 items with
     * nothing after it, positions 3 and 4 return true.
     */
    public boolean hasPendingAt(int position) {
        ArrayList arrayList = (ArrayList) this.items;
        int size = arrayList.size();
        for (int index = 0; index < size; index++) {
            UpdateOp updateOp = (UpdateOp) arrayList.get(index);
            byte op = updateOp.kind;
            if (op == 8) {
                // A move matches when its destination, carried through the later ops, lands on
                // position.
                if (findPositionAfter(updateOp.itemCount, index + 1) != position) {
                    continue;
                } else {
                    return true;
                }
            } else if (op == 1) {
                int start = updateOp.positionStart;
                int end = updateOp.itemCount + start;
                while (start < end) {
                    if (findPositionAfter(start, index + 1) == position) {
                        return true;
                    }
                    start++;
                }
                continue;
            } else {
                continue;
            }
        }
        return false;
    }

    /**
     * Decides the offline free-trial state when no license record was found. With
     * premiumStatusFreeTrial set to Yes and found[0] false, it compares today with the stored
     * expiry date and a two-day grace period. Before expiry the trial stays active, within grace
     * it stays active and a notice mail goes out at most once a day, and after grace the user is
     * downgraded. Without the trial flag the user is downgraded and the license entry updated; the
     * display is redrawn at the end.
     */
    public void checkFreeTrial() {
        SharedPreferences.Editor editor = (SharedPreferences.Editor) this.editor;
        MainActivity mainActivity = (MainActivity) this.target;
        Log.d("firebase_values : ", "helper null: ");
        SharedPreferences sharedPreferences = (SharedPreferences) this.items;
        if (sharedPreferences.getString("premiumStatusFreeTrial", "").equalsIgnoreCase("Yes")) {
            Log.d("firebase_values : ", "freeTrialExpiryFirebaseOffline gracePeriodOfTwoDays: ");
            // When onValues found a record, found[0] is true and nothing here changes the license;
            // only setDisplay runs.
            if (!((boolean[]) this.owner)[0]) {
                // A missing expiry date falls back to a fixed past date, which lands in the
                // expired branch. An empty stored value skips every check.
                String string = sharedPreferences.getString("FreeTrialExpiryDate", "01-May-2019");
                if (!"".equalsIgnoreCase(string)) {
                    Date today = null;
                    Date graceEndDate = null;
                    Date expiryDate = null;
                    try {
                        expiryDate = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).parse(string);
                        Calendar calendar = Calendar.getInstance();
                        if (expiryDate != null) {
                            calendar.setTime(expiryDate);
                        }
                        // The grace end is two days after expiry. Both it and today go through a
                        // format and parse round trip that drops the time of day, so comparisons
                        // are in whole days. With expiry on day 10 of a month, days 11 and 12
                        // count as grace and day 13 as expired.
                        calendar.add(Calendar.DATE, 2);
                        graceEndDate = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).parse(new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(calendar.getTime()));
                        Log.d("FreeTrialExpiry", "Monthly Premium Purchase Time and Date actual : " + expiryDate);
                        today = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).parse(new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(new Date()));
                        boolean buildFlag = Toggle.buildFlag;
                    } catch (Exception e) {
                        RoomScheduleHelpers.logExceptionWithTag(e, "exception : ", e, "FreeTrialExpiry");
                    }
                    // During grace the trial flag stays Yes, but unlike the active branch the
                    // license entry is not updated.
                    if (today != null && today.after(expiryDate) && graceEndDate != null && !today.after(graceEndDate)) {
                        Log.d("firebase_values : ", "FreeTrialExpiryDateWithTwoDaysGracePeriod : " + graceEndDate);
                        mainActivity.userStatusText = mainActivity.getString(R.string.PriceInfoUserStatusFreeTrial);
                        mainActivity.refreshUserStatus();
                        editor.putString("premiumStatusFreeTrial", "Yes");
                        editor.apply();
                        Log.d("firebase_values", "FreeTrialExpiry less than 1 month with 2 days grace period: " + graceEndDate);
                        String lastEmailDate = sharedPreferences.getString("dateCheckToSendEmail", "");
                        String format = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(today);
                        Log.d("firebase_values : ", "dateCheckToSendEmail 16172: " + lastEmailDate);
                        // dateCheckToSendEmail holds the last day a notice was sent, so the mail
                        // goes out at most once per calendar day. The date is saved before
                        // sending, so a failed send is not retried that day.
                        if (!lastEmailDate.equalsIgnoreCase(format)) {
                            editor.putString("dateCheckToSendEmail", format).apply();
                            try {
                                Log.d("firebase_values : ", "sendGracePeriodEmail : ");
                                boolean buildFlag = Toggle.buildFlag;
                                // MailSendTask receives five parameters: a sender string resource,
                                // a stored credential, the message text, a subject built from two
                                // string resources, and an HTML body listing the build number,
                                // user id, admin email, names, room name and expiry date.
                                Object[] params = new Object[5];
                                String message = mainActivity.getString(R.string.AdminSettingsEmailMessage1Temp);
                                AsyncTask mailSendTask = new MailSendTask((byte) 0);
                                params[0] = mainActivity.getString(R.string.AdminSettingsMailGunMessage1);
                                params[1] = sharedPreferences.getString("mailGunPassword", "");
                                params[2] = message;
                                params[3] = mainActivity.getString(R.string.appTypeInEmailSub) + " " + mainActivity.getString(R.string.PriceInfoFreeTrialActivationEmailMessage8);
                                params[4] = "<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Strict//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-strict.dtd\">\n" +
                                        "<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" /></head><body><p>" +
                                        "Build no: " + sharedPreferences.getString("aap_version", "") + "<br/>" +
                                        "UID: " + sharedPreferences.getString("aap_UserID", "") + "<br/>" +
                                        "EMAIL: " + sharedPreferences.getString("aap_email_adminSetting", "") + "<br/>" +
                                        "First Name: " + sharedPreferences.getString("FirstName", "") + "<br/>" +
                                        "Family Name: " + sharedPreferences.getString("LastName", "") + "<br/>" +
                                        "Room Name: " + sharedPreferences.getString("roomName", "Room Name") + "<br/>" +
                                        "Expiry date: " + sharedPreferences.getString("FreeTrialExpiryDate", "") + "<br/>" +
                                        "</p></body></html>";
                                mailSendTask.execute(params);
                            } catch (Exception e3) {
                                e3.printStackTrace();
                            }
                        }
                    } else if (today != null && today.after(expiryDate)) {
                        Log.d("firebase_values : ", "FreeTrialExpiryDateTime 6771  : " + expiryDate);
                        String[] strArr = MainActivity.CALENDAR_SCOPES;
                        mainActivity.downgradeToFree();
                        editor.putString("premiumStatus", "free trial expired");
                        editor.apply();
                    } else {
                        Log.d("firebase_values : ", "FreeTrialExpiryDateTime 6779: " + expiryDate);
                        mainActivity.userStatusText = mainActivity.getString(R.string.PriceInfoUserStatusFreeTrial);
                        mainActivity.refreshUserStatus();
                        editor.putString("premiumStatusFreeTrial", "Yes");
                        editor.apply();
                        Log.d("FreeTrialExpiry", "FreeTrialExpiry less than 1 month : " + expiryDate);
                        Log.d("Freeze testing : ", "updatingDatabaseLicence 7135");
                        mainActivity.updateDatabaseLicence("False", false);
                    }
                }
            }
        } else {
            // Users not on a free trial are downgraded, and the license entry is updated with an
            // empty value and true.
            String[] strArr2 = MainActivity.CALENDAR_SCOPES;
            mainActivity.downgradeToFree();
            Log.d("Freeze testing : ", "updatingDatabaseLicence 6553");
            mainActivity.updateDatabaseLicence("", true);
        }
        Log.d("Freeze testing :6796 ", "setDisplay");
        mainActivity.setDisplay();
    }

    /**
     * Flushes both op lists through the RecyclerAdapterEditor. Ops in items, already applied by
     * dispatchUpdate, only get onDispatch before they are released. Ops in entries get onDispatch
     * plus the matching add, remove, update or move call. Both lists end up empty, with their ops
     * back in the pool.
     */
    public void dispatchUpdates() {
        RecyclerAdapterEditor recyclerAdapterEditor = (RecyclerAdapterEditor) this.editor;
        ArrayList arrayList = (ArrayList) this.items;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ((RecyclerAdapterEditor) this.editor).onDispatch((UpdateOp) arrayList.get(i));
        }
        dispatchAndClear(arrayList);
        ArrayList arrayList2 = (ArrayList) this.entries;
        int size2 = arrayList2.size();
        for (int i2 = 0; i2 < size2; i2++) {
            UpdateOp updateOp = (UpdateOp) arrayList2.get(i2);
            int opKind = updateOp.kind;
            // An op of any other kind in entries gets no callback and is simply released with the
            // rest.
            if (opKind != 1) {
                if (opKind != 2) {
                    if (opKind != 4) {
                        if (opKind == 8) {
                            recyclerAdapterEditor.onDispatch(updateOp);
                            recyclerAdapterEditor.onMove(updateOp.positionStart, updateOp.itemCount);
                        }
                    } else {
                        recyclerAdapterEditor.onDispatch(updateOp);
                        recyclerAdapterEditor.onUpdate(updateOp.positionStart, updateOp.itemCount);
                    }
                } else {
                    recyclerAdapterEditor.onDispatch(updateOp);
                    int positionStart = updateOp.positionStart;
                    int itemCount = updateOp.itemCount;
                    RecyclerView recyclerView = recyclerAdapterEditor.recyclerView;
                    recyclerView.P(positionStart, itemCount, true);
                    recyclerView.q0 = true;
                    recyclerView.n0.c += itemCount;
                }
            } else {
                recyclerAdapterEditor.onDispatch(updateOp);
                recyclerAdapterEditor.onAdd(updateOp.positionStart, updateOp.itemCount);
            }
        }
        dispatchAndClear(arrayList2);
    }

    /**
     * Starts the purchase check for the main screen. It records the billing helper's state in
     * dumpFileIabHelper as null, setup not done, or empty. It then queries inventory when setup is
     * done, starts BackgroundTask3 when the helper exists but is not set up, or falls back to
     * checkFreeTrial when there is no helper.
     */
    public void queryPurchases() {
        SharedPreferences.Editor editor = (SharedPreferences.Editor) this.editor;
        Log.d("premium: ", "queryPurchasedItems line 4384");
        MainActivity mainActivity = (MainActivity) this.target;
        String[] strArr = MainActivity.CALENDAR_SCOPES;
        // subscriptionName is refreshed from the preferences file named MyPreferenceFile.
        SharedPreferences sharedPreferences = mainActivity.getSharedPreferences("MyPreferenceFile", 0);
        mainActivity.subscriptionName = sharedPreferences.getString("subscriptionName", "");
        Log.d("premium : ", "mHelper: " + String.valueOf(mainActivity.billingHelper));
        BillingManager billingManager = mainActivity.billingHelper;
        editor.putString("dumpFileIabHelper", billingManager == null ? "null" : !billingManager.setUp ? "setup not done" : "").apply();
        BillingManager helper = mainActivity.billingHelper;
        if (helper != null) {
            boolean setUp = helper.setUp;
            if (setUp) {
                try {
                    if (setUp) {
                        boolean buildFlag = Toggle.buildFlag;
                        Log.d("Freeze testing : ", "mGotInventoryListener: ");
                        // Results arrive through mainActivity.inventoryListener. dumpFileIabHelper
                        // becomes setup done as soon as the query has started, before any result.
                        mainActivity.billingHelper.queryInventoryAsync(mainActivity.inventoryListener);
                        editor.putString("dumpFileIabHelper", "setup done").apply();
                    } else {
                        if (helper == null) {
                            Log.d("setupInAppBilling:", " 7094: ");
                            mainActivity.setupInAppBilling();
                        }
                        checkFreeTrial();
                    }
                } catch (Exception e2) {
                    RoomScheduleHelpers.logExceptionBuilder(e2, new StringBuilder("exception 7295 : "), "Freeze testing : ");
                }
            } else {
                new BackgroundTask3(this, (byte) 3).start();
            }
        } else {
            checkFreeTrial();
        }
    }

    /**
     * Splits a remove or update op into runs that stay contiguous after each item's position is
     * translated back through the postponed ops, and dispatches each run through
     * dispatchFirstPass; add and move ops are rejected through ErrorLogger.illegalArgument. For a
     * remove at 5 of 3 items with nothing postponed, every item translates to 5 and a single run
     * of 3 is dispatched.
     */
    public void dispatchRemoveOrUpdate(UpdateOp updateOp) {
        UpdateOpPool pool = (UpdateOpPool) this.owner;
        byte opKind = updateOp.kind;
        if (opKind != 1 && opKind != 8) {
            int position = adjustPositions(updateOp.positionStart, opKind);
            int offset = updateOp.positionStart;
            byte currentKind = updateOp.kind;
            int step;
            // A remove steps by 0, because once the first item is gone the next one sits at the
            // same position; an update steps by 1. Any kind other than 2 or 4 is reported and
            // nothing is dispatched.
            if (currentKind != 2) {
                if (currentKind != 4) {
                    ErrorLogger2.unexpectedOp(updateOp, "op should be remove or update.");
                    return;
                }
                step = 1;
            } else {
                step = 0;
            }
            int count = 1;
            for (int i = 1; i < updateOp.itemCount; i++) {
                int nextPosition = adjustPositions(step * i + updateOp.positionStart, updateOp.kind);
                byte nextKind = updateOp.kind;
                // A remove continues its run when the next item translates to the same position,
                // and an update when it translates to the next one. Otherwise the run so far is
                // dispatched and a new run begins at the new position.
                if (nextKind != 2 ? nextKind == 4 && nextPosition == position + 1 : nextPosition == position) {
                    count++;
                } else {
                    // obtainUpdateOp may hand back a pooled op, so each split op is released again
                    // right after dispatch.
                    UpdateOp split = obtainUpdateOp(nextKind, position, count);
                    dispatchFirstPass(split, offset);
                    pool.release(split);
                    // For updates, offset moves past each dispatched run so it tracks where the
                    // next run sits in the adapter. For removes it stays put, since removed items
                    // no longer take up positions.
                    if (updateOp.kind == 4) {
                        offset += count;
                    }
                    count = 1;
                    position = nextPosition;
                }
            }
            pool.release(updateOp);
            if (count > 0) {
                UpdateOp split = obtainUpdateOp(updateOp.kind, position, count);
                dispatchFirstPass(split, offset);
                pool.release(split);
            }
            return;
        }
        ErrorLogger.illegalArgument("should not dispatch add or move for pre layout");
    }

    /**
     * Sends one remove or update run to the RecyclerAdapterEditor at the given offset rather than
     * at the op's own positionStart. The op reaches onDispatch first, even when its kind is then
     * rejected.
     */
    public void dispatchFirstPass(UpdateOp updateOp, int offset) {
        RecyclerAdapterEditor recyclerAdapterEditor = (RecyclerAdapterEditor) this.editor;
        recyclerAdapterEditor.onDispatch(updateOp);
        byte opKind = updateOp.kind;
        if (opKind != 2) {
            if (opKind == 4) {
                // An update reports the offset and the op's count to onUpdate.
                recyclerAdapterEditor.onUpdate(offset, updateOp.itemCount);
                return;
            }
            ErrorLogger.illegalArgument("only remove and update ops can be dispatched in first pass");
            return;
        }
        int itemCount = updateOp.itemCount;
        RecyclerView recyclerView = recyclerAdapterEditor.recyclerView;
        recyclerView.P(offset, itemCount, true);
        recyclerView.q0 = true;
        recyclerView.n0.c += itemCount;
    }

    /**
     * Translates a position forward through the postponed ops in items, starting at firstIndex,
     * and returns -1 when a later remove deletes it. Position 4 after an add at 2 of 3 items
     * becomes 7. After a remove at 3 of 2 items, position 4 becomes -1 while position 6 becomes 4.
     */
    public int findPositionAfter(int position, int firstIndex) {
        ArrayList arrayList = (ArrayList) this.items;
        int size = arrayList.size();
        for (int index = firstIndex; index < size; index++) {
            UpdateOp updateOp = (UpdateOp) arrayList.get(index);
            byte op = updateOp.kind;
            int start = updateOp.positionStart;
            if (op == 8) {
                // A move takes the moved position to its destination. Any other position first
                // drops by one if the source was before it, then rises by one if the destination
                // is at or before the result; with a move from 2 to 7, position 5 becomes 4.
                if (start == position) {
                    position = updateOp.itemCount;
                } else {
                    if (start < position) {
                        position--;
                    }
                    if (updateOp.itemCount <= position) {
                        position++;
                    }
                }
            } else if (start <= position) {
                if (op == 2) {
                    int count = updateOp.itemCount;
                    if (position < start + count) {
                        return -1;
                    }
                    position -= count;
                } else if (op == 1) {
                    position += updateOp.itemCount;
                }
            }
        }
        return position;
    }

    /**
     * Hands every callback registered so far to callbackExecutorHolder and clears them, all under
     * the lock in owner. The active and spare lists are swapped first, so callbacks added from
     * inside the loop go to the emptied spare list rather than the one being walked. The counter
     * moves to the next generation with a zero count, so the next executeOnce runs its function
     * again; (5 << 27) | 3 becomes 6 << 27.
     */
    public void swapAndNotify(Function1 callbackExecutorHolder) {
        synchronized (this.owner) {
            CallbackArray pending = (CallbackArray) this.entries;
            this.entries = (CallbackArray) this.target;
            this.target = pending;
            AtomicInteger atomicInteger = (VersionCounter) this.editor;
            int current;
            do {
                current = atomicInteger.get();
            } while (!atomicInteger.compareAndSet(current, ((current >>> 27 & 0xf) + 1 & 0xf) << 27));
            int size = pending.size;
            for (int i = 0; i < size; i++) {
                callbackExecutorHolder.invoke(pending.get(i));
            }
            pending.clear();
        }
    }

    /**
     * Saves the trial flag and expiry date from the record only when the flag is true or License
     * activated, using a new editor from the preferences in items; other values leave storage
     * unchanged.
     */
    public void saveFreeTrial(FirebaseValues firebaseValues) {
        SharedPreferences.Editor edit = ((SharedPreferences) this.items).edit();
        if (firebaseValues.freeTrialActivated.equalsIgnoreCase("true") || firebaseValues.freeTrialActivated.equalsIgnoreCase("License activated")) {
            edit.putString("FreeTrialActivated", firebaseValues.freeTrialActivated);
            edit.putString("FreeTrialExpiryDate", firebaseValues.freeTrialExpiryDate);
            edit.apply();
        }
    }

    /**
     * Returns the primary or secondary horizontal position of an offset, clamped to the end of the
     * line containing it; an offset beyond that end uses the line end.
     */
    public float getLinePosition(int offset, boolean primary) {
        Layout layout = (Layout) this.owner;
        int lineForOffset = layout.getLineForOffset(offset);
        int lineEnd = layout.getLineEnd(lineForOffset);
        if (offset <= lineEnd) {
            lineEnd = offset;
        }
        return primary ? layout.getPrimaryHorizontal(lineEnd) : layout.getSecondaryHorizontal(lineEnd);
    }

    /**
     * Turns an event into an encoded record and hands it, with its callback, to an UploadTask on
     * the scheduler's executor. The record gets the transport name, a new metadata map, wall-clock
     * and uptime timestamps, and the payload run through the transformer in entries with the
     * encoding in editor. The context is rebuilt with the event's priority. A missing transformer
     * or priority is reported through ErrorLogger2.nullValue and nothing is scheduled.
     */
    @Override
    public void schedule(SchedulableEvent transportEvent, ScheduleCallback callback) {
        TransportRuntimeConfig eventStoreConfig = (TransportRuntimeConfig) this.target;
        TransportInfo context = (TransportInfo) this.owner;
        String transportName = (String) this.items;
        PayloadTransformer function = (PayloadTransformer) this.entries;
        if (function != null) {
            TransportEncoding encoding = (TransportEncoding) this.editor;
            EventScheduler scheduler = eventStoreConfig.scheduler;
            Request2 event = (Request2) transportEvent;
            EventPriority priority = event.priority;
            EventRecordBuilder builder = TransportInfo.builder();
            builder.setName(context.name);
            if (priority != null) {
                builder.priority = priority;
                builder.extras = context.extras;
                TransportInfo eventContext = builder.build();
                LogBuilder logBuilder = new LogBuilder();
                logBuilder.metadata = new HashMap();
                logBuilder.eventMillis = eventStoreConfig.wallClock.getTime();
                logBuilder.uptimeMillis = eventStoreConfig.uptimeClock.getTime();
                logBuilder.transportName = transportName;
                logBuilder.payload = new EncodedPayload(encoding, (byte[]) function.apply(event.payload));
                logBuilder.code = null;
                Output output = logBuilder.build();
                scheduler.executor.execute(new UploadTask(scheduler, eventContext, callback, output, (byte) 0));
                return;
            }
            ErrorLogger2.nullValue("Null priority");
            return;
        }
        ErrorLogger2.nullValue("Null transformer");
    }

    @Override
    public void send(SchedulableEvent transportEvent) {
        // Schedules the event with an ErrorReporter tagged 28 as its callback.
        schedule(transportEvent, new ErrorReporter((byte) 28));
    }

    /**
     * Finds the horizontal caret position for an offset, taking bidirectional text into account
     * when the offset sits on a line boundary and the upstream side is requested. Offsets inside a
     * line, at the very start or end of the text, or requested downstream, go to getLinePosition.
     * Otherwise the paragraph's cached Bidi decides which edge of which run the caret belongs to.
     */
    public float getOffsetHorizontal(int offset, boolean primary, boolean upstream) {
        ArrayList paragraphEnds = (ArrayList) this.entries;
        Layout layout = (Layout) this.owner;
        if (!upstream) {
            return getLinePosition(offset, primary);
        }
        int line;
        // Looking upstream, an offset at a line start belongs to the previous line, so it reads as
        // the end of that line. Offsets at or past the text end use the last line.
        if (offset <= 0) {
            line = 0;
        } else if (offset >= layout.getText().length()) {
            line = layout.getLineCount() - 1;
        } else {
            line = layout.getLineForOffset(offset);
            int lineStart = layout.getLineStart(line);
            int lineEnd = layout.getLineEnd(line);
            if (lineStart == offset || lineEnd == offset) {
                if (lineStart == offset) {
                    if (upstream) {
                        line--;
                    }
                } else if (!upstream) {
                    line++;
                }
            }
        }
        int lineStart = layout.getLineStart(line);
        int lineEnd = layout.getLineEnd(line);
        if (offset != lineStart && offset != lineEnd) {
            return getLinePosition(offset, primary);
        }
        if (offset != 0 && offset != layout.getText().length()) {
            // The paragraph comes from a search over the paragraph end offsets, read like a
            // binary-search result: a miss gives the insertion point, and a hit gives the next
            // index because an offset equal to an end starts the next paragraph. Upstream then
            // steps back when the offset equals the previous end, so with ends 6 and 12, offset 6
            // belongs to paragraph 0.
            int search = ConstraintDependencyUpdater.search(paragraphEnds, offset);
            int paragraph = search < 0 ? -(search + 1) : search + 1;
            if (upstream && paragraph > 0) {
                int previous = paragraph - 1;
                if (offset == ((Number) paragraphEnds.get(previous)).intValue()) {
                    paragraph = previous;
                }
            }
            boolean rtl;
            // Layout.getParagraphDirection returns -1 for a right-to-left paragraph, which sets
            // rtl.
            if (layout.getParagraphDirection(layout.getLineForOffset(paragraph == 0 ? 0 : ((Number) paragraphEnds.get(paragraph - 1)).intValue())) == -1) {
                rtl = true;
            } else {
                rtl = false;
            }
            // Trailing whitespace is trimmed from the line end so the bidi line below covers only
            // visible characters.
            int visibleEnd = skipWhitespaceBackward(lineEnd, lineStart);
            int paragraphStart;
            if (paragraph == 0) {
                paragraphStart = 0;
            } else {
                paragraphStart = ((Number) paragraphEnds.get(paragraph - 1)).intValue();
            }
            // Line bounds are made relative to the paragraph start because the Bidi object covers
            // only that paragraph.
            int lineStartInParagraph = lineStart - paragraphStart;
            int lineEndInParagraph = visibleEnd - paragraphStart;
            ArrayList bidiCache = (ArrayList) this.items;
            boolean[] cached = (boolean[]) this.editor;
            Bidi paragraphBidi;
            // The cached flags tell apart a paragraph already analysed whose entry is null,
            // meaning no reordering is needed, from one not yet analysed.
            if (cached[paragraph]) {
                paragraphBidi = (Bidi) bidiCache.get(paragraph);
            } else {
                int start;
                if (paragraph == 0) {
                    start = 0;
                } else {
                    start = ((Number) paragraphEnds.get(paragraph - 1)).intValue();
                }
                int end = ((Number) paragraphEnds.get(paragraph)).intValue();
                int length = end - start;
                char[] chars = (char[]) this.target;
                // The char buffer in target is reused when it is long enough and replaced
                // otherwise.
                if (chars == null || chars.length < length) {
                    chars = new char[length];
                }
                TextUtils.getChars(layout.getText(), start, end, chars, 0);
                // Only text that needs bidi gets a Bidi object, with base direction right-to-left
                // (1) or left-to-right (0) taken from the paragraph. A result with one run is
                // stored as null because it behaves like plain text here.
                if (Bidi.requiresBidi(chars, 0, length)) {
                    int flags = layout.getParagraphDirection(layout.getLineForOffset(paragraph == 0 ? 0
                            : ((Number) paragraphEnds.get(paragraph - 1)).intValue())) == -1 ? 1 : 0;
                    paragraphBidi = new Bidi(chars, 0, null, 0, length, flags);
                    if (paragraphBidi.getRunCount() == 1) {
                        paragraphBidi = null;
                    }
                } else {
                    paragraphBidi = null;
                }
                // Each paragraph is analysed once, and the result, null included, is kept for
                // later calls on the same layout.
                bidiCache.set(paragraph, paragraphBidi);
                cached[paragraph] = true;
                // a Bidi built from the shared buffer keeps it, so the buffer is not reused then
                if (paragraphBidi != null) {
                    char[] buffer = (char[]) this.target;
                    if (chars == buffer) {
                        chars = null;
                    } else {
                        chars = buffer;
                    }
                }
                this.target = chars;
            }
            // BidiRun offsets from createLineBidi are relative to the line. The runs below add
            // lineStart back to get text offsets.
            Bidi lineBidi = paragraphBidi != null ? paragraphBidi.createLineBidi(lineStartInParagraph, lineEndInParagraph) : null;
            // With more than one run, the runs are put into visual order by Bidi.reorderVisually
            // using their embedding levels; an odd level marks a run as right-to-left.
            if (lineBidi != null && lineBidi.getRunCount() != 1) {
                int runCount = lineBidi.getRunCount();
                BidiRun[] runs = new BidiRun[runCount];
                for (int r = 0; r < runCount; r++) {
                    runs[r] = new BidiRun(lineBidi.getRunStart(r) + lineStart, lineBidi.getRunLimit(r) + lineStart,
                            lineBidi.getRunLevel(r) % 2 == 1);
                }
                int levelCount = lineBidi.getRunCount();
                byte[] levels = new byte[levelCount];
                for (int r = 0; r < levelCount; r++) {
                    levels[r] = (byte) lineBidi.getRunLevel(r);
                }
                Bidi.reorderVisually(levels, 0, runs, 0, runCount);
                // At a line start the caret is matched to the run that begins there. The direction
                // is flipped for the primary caret, or when it equals that run's direction. Then
                // the first run with rtl gives the line left, the last run without it gives the
                // line right, and any other case gives the start of the neighbouring run in visual
                // order.
                if (offset == lineStart) {
                    int index = 0;
                    while (true) {
                        if (index >= runCount) {
                            index = -1;
                            break;
                        }
                        if (runs[index].start == offset) {
                            break;
                        }
                        index++;
                    }
                    BidiRun run = runs[index];
                    if (primary || rtl == run.rtl) {
                        if (!rtl) {
                            rtl = true;
                        } else {
                            rtl = false;
                        }
                    }
                    if (index == 0 && rtl) {
                        return layout.getLineLeft(line);
                    }
                    if (index == runCount - 1 && !rtl) {
                        return layout.getLineRight(line);
                    }
                    if (rtl) {
                        return layout.getPrimaryHorizontal(runs[index - 1].start);
                    }
                    return layout.getPrimaryHorizontal(runs[index + 1].start);
                }
                // At a line end the caret is matched to the run that ends there, after an offset
                // inside trailing whitespace is moved back to the last visible character. Here the
                // direction flips only for the secondary caret, and only when it differs from the
                // run's direction.
                int lookup = offset > visibleEnd ? skipWhitespaceBackward(offset, lineStart) : offset;
                int index = 0;
                while (true) {
                    if (index >= runCount) {
                        index = -1;
                        break;
                    }
                    if (runs[index].end == lookup) {
                        break;
                    }
                    index++;
                }
                BidiRun run = runs[index];
                if (!primary && rtl != run.rtl) {
                    if (!rtl) {
                        rtl = true;
                    } else {
                        rtl = false;
                    }
                }
                if (index == 0 && rtl) {
                    return layout.getLineLeft(line);
                }
                if (index == runCount - 1 && !rtl) {
                    return layout.getLineRight(line);
                }
                if (rtl) {
                    return layout.getPrimaryHorizontal(runs[index - 1].end);
                }
                return layout.getPrimaryHorizontal(runs[index + 1].end);
            }
            // Without several runs, the direction of the character at the line start decides.
            // After the same flip rule as the line-start case, a line start with rtl, or a line
            // end without it, maps to the line left, and the other cases map to the line right.
            boolean rtlCharAt = layout.isRtlCharAt(lineStart);
            if (primary || rtl == rtlCharAt) {
                if (!rtl) {
                    rtl = true;
                } else {
                    rtl = false;
                }
            }
            if (offset == lineStart ? rtl : !rtl) {
                return layout.getLineLeft(line);
            }
            return layout.getLineRight(line);
        }
        return getLinePosition(offset, primary);
    }

    public boolean hasItems() {
        return ((ArrayList) this.entries).size() > 0;
    }

    /**
     * Sets a header, replacing every earlier value with the same name; the name and value are
     * validated before any existing value is removed.
     */
    public void putHeader(String str, String str2) {
        HeaderBuilder headerBuilder = (HeaderBuilder) this.editor;
        Validation.checkName(str);
        Validation.checkValue(str2, str);
        headerBuilder.removeAll(str);
        headerBuilder.add(str, str2);
    }

    /**
     * Moves end back over trailing whitespace without passing start and returns the new end.
     * Spaces, newlines and the code points 5760, 8192 to 8202 except 8199, 8287 and 12288 count as
     * whitespace; tabs do not. For ab followed by two spaces, end 4 and start 0 give 2.
     */
    public int skipWhitespaceBackward(int end, int start) {
        while (end > start) {
            char charAt = ((Layout) this.owner).getText().charAt(end - 1);
            if (charAt == ' ' || charAt == '\n' || charAt == 5760 || ((ValueUtils.compare(charAt, 8192) >= 0 && ValueUtils.compare(charAt, 8202) <= 0 && charAt != 8199) || charAt == 8287 || charAt == 12288)) {
                end--;
            } else {
                return end;
            }
        }
        return end;
    }

    /**
     * Sets the method and body together after checking they fit. An empty method is rejected,
     * POST, PUT, PATCH, PROPPATCH and REPORT need a body, and a body is refused for any method
     * that ConstraintDependencyUpdater.permitsBody does not allow. Neither field changes when a
     * check fails and its reporter returns.
     */
    public void setMethodAndBody(String str, RequestPayload body) {
        if (str.length() > 0) {
            if (body == null) {
                if (str.equals("POST") || str.equals("PUT") || str.equals("PATCH") || str.equals("PROPPATCH") || str.equals("REPORT")) {
                    ErrorLogger.illegalRequest(RoomScheduleHelpers.joinThree("method ", str, " must have a request body."));
                    return;
                }
            } else if (!ConstraintDependencyUpdater.permitsBody(str)) {
                ErrorLogger.illegalRequest(RoomScheduleHelpers.joinThree("method ", str, " must not have a request body."));
                return;
            }
            this.items = str;
            this.entries = body;
            return;
        }
        ErrorLogger.illegalArgument("method.isEmpty() == true");
    }

    /**
     * Reuses an op from the pool in owner when one is available, otherwise allocates one. All
     * three fields are overwritten either way, so no value from an earlier use remains.
     */
    public UpdateOp obtainUpdateOp(int opKind, int positionStart, int itemCount) {
        UpdateOp acquire = (UpdateOp) ((UpdateOpPool) this.owner).acquire();
        if (acquire == null) {
            UpdateOp created = new UpdateOp();
            created.kind = (byte) opKind;
            created.positionStart = positionStart;
            created.itemCount = itemCount;
            return created;
        }
        acquire.kind = (byte) opKind;
        acquire.positionStart = positionStart;
        acquire.itemCount = itemCount;
        return acquire;
    }

    /**
     * General constructor for roles that only need the five slots filled as given, in the
     * parameter order owner, items, editor, entries, target.
     */
    public SettingsHelper(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, byte b) {
        this.kind = b;
        this.owner = obj;
        this.items = obj2;
        this.editor = obj3;
        this.entries = obj4;
        this.target = obj5;
    }

    /**
     * Role 11 with every slot left null.
     */
    public SettingsHelper(boolean z) {
        this.kind = (byte) 11;
    }

    /**
     * Map-backed role. owner gets a copy of the given map, so later changes to the caller's map
     * are not seen, and the other three maps start empty. putValue writes through owner to the
     * holders kept in editor and entries.
     */
    public SettingsHelper(Map map) {
        this.kind = (byte) 12;
        this.owner = new LinkedHashMap(map);
        this.items = new LinkedHashMap();
        this.editor = new LinkedHashMap();
        this.entries = new LinkedHashMap();
        this.target = new MapObserver(this, (byte) 3);
    }

    /**
     * Byte-tagged roles. Tag 6 leaves every slot null. Tag 11 prepares a request builder with
     * method GET, empty headers and an empty tag map. Any other tag prepares the callback role
     * with a lock object, a zero counter and the two callback lists that swapAndNotify alternates.
     */
    public SettingsHelper(byte b) {
        this.kind = b;
        switch (b) {
            case 6:
                return;
            case 11:
                this.target = new LinkedHashMap();
                this.items = "GET";
                this.editor = new HeaderBuilder();
                return;
            default:
                this.owner = new Object();
                this.editor = new VersionCounter(0);
                this.entries = new CallbackArray();
                this.target = new CallbackArray();
                return;
        }
    }

    /**
     * Records the end offset of every paragraph in the layout's text, each newline counting as the
     * last character of its paragraph, and sizes the bidi cache and its flags to match. For ab,
     * newline, cd the ends are 3 and 5. Text ending in a newline gets no empty paragraph after it,
     * and empty text yields the single end 0.
     */
    public SettingsHelper(Layout layout) {
        this.kind = 7;
        this.owner = layout;
        ArrayList arrayList = new ArrayList();
        int paragraphEnd = 0;
        do {
            paragraphEnd = StringSearchUtils.indexOf(((Layout) this.owner).getText(), '\n', paragraphEnd, 4);
            if (paragraphEnd < 0) {
                paragraphEnd = ((Layout) this.owner).getText().length();
            } else {
                paragraphEnd++;
            }
            arrayList.add(Integer.valueOf(paragraphEnd));
        } while (paragraphEnd < ((Layout) this.owner).getText().length());
        this.entries = arrayList;
        int size = arrayList.size();
        ArrayList arrayList2 = new ArrayList(size);
        for (int i = 0; i < size; i++) {
            arrayList2.add(null);
        }
        this.items = arrayList2;
        this.editor = new boolean[((ArrayList) this.entries).size()];
        ((ArrayList) this.entries).size();
    }

    /**
     * Admin_Settings role with the tag supplied by the caller. onComplete reads the account in
     * owner, the fireBase helper in items, and the email and password strings in editor and
     * entries.
     */
    public SettingsHelper(Admin_Settings editText, Object obj, Object obj2, Object obj3, String str, byte b) {
        this.kind = b;
        this.target = editText;
        this.owner = obj;
        this.items = obj2;
        this.editor = obj3;
        this.entries = str;
    }

    /**
     * List-update role: a new pool in owner, empty op lists in items and entries, and an
     * ActionDispatcher with tag 18 in target.
     */
    public SettingsHelper(RecyclerAdapterEditor recyclerAdapterEditor) {
        this.kind = 1;
        this.owner = new UpdateOpPool(30);
        this.entries = new ArrayList();
        this.items = new ArrayList();
        this.editor = recyclerAdapterEditor;
        this.target = new ActionDispatcher(this, (byte) 18);
    }

    /**
     * Broadcast role. editor maps actions to receiver entries, entries queues matched broadcasts,
     * and target is a handler on the main looper, so queued broadcasts are handled on the main
     * thread. dispatchBroadcast locks on the items map.
     */
    public SettingsHelper(Context context) {
        this.kind = 0;
        this.items = new HashMap();
        this.editor = new HashMap();
        this.entries = new ArrayList();
        this.owner = context;
        this.target = new BroadcastHandler(this, context.getMainLooper());
    }

    /**
     * Admin settings role, kind 3. The two strings in owner and items go to the image download,
     * editor stages the values, and entries is read for demoSelected.
     */
    public SettingsHelper(Admin_Settings admin_Settings, fireBase helper, String str, String str2, SharedPreferences.Editor edit, SharedPreferences sharedPreferences) {
        this.kind = 3;
        this.target = admin_Settings;
        this.owner = str;
        this.items = str2;
        this.editor = edit;
        this.entries = sharedPreferences;
    }
}

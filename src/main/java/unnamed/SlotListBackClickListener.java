/*
 * Drives the slot dialog's paging and confirm button from one shared counter. Each click reads
 * slotStates[0]; the paging states pull per-slot start and end strings from prefs, parse them with
 * timeFormat, reformat them in the activity's 12- or 24-hour style and write them onto the three
 * slot buttons. The confirm state shuts the dialog and timer and rebuilds the booking's date and
 * time from the activity's preferences. slotStates is held by reference, so the value written to
 * slotStates[0] is what the next click, and any other holder of the array, sees.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import mibeto.MeetingRoomSchedule.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Click handler for the slot dialog. Each click shows statusButton, then steps on slotStates[0].
 * State 3 becomes 2 and shows stored slots 4 to 6. State 2 becomes 1 and shows slots 1 to 3. State
 * 1 stays and confirms. Any other state only shows statusButton.
 */
public final class SlotListBackClickListener implements View.OnClickListener {
    /**
     * A byte, so values run from -128 to 127; only 0 picks the first flow, and every other value,
     * negative ones included, takes the default branch.
     */
    public final byte mode;
    public final MainActivity activity;
    public final Button statusButton;
    /**
     * Only element 0 is used; the array needs at least one element, or the first click throws
     * ArrayIndexOutOfBoundsException.
     */
    public final int[] slotStates;
    /**
     * Highest 1-based slot number to read; the page loops run up to and including it, and a value
     * under 1 leaves every button unchanged.
     */
    public final int slotCount;
    /**
     * Source of the per-slot start and end strings only; the confirm step fetches its own
     * SharedPreferences from the activity.
     */
    public final SharedPreferences prefs;
    /**
     * Pattern the stored start and end strings are parsed with; one instance is reused on every
     * click.
     */
    public final SimpleDateFormat timeFormat;
    /**
     * Carries slot 1 on one page and slot 4 on the other; slot2Button and slot3Button pair the
     * same way with slots 2/5 and 3/6.
     */
    public final Button slot1Button;
    /**
     * Passed unchanged to every setSlotText call alongside the formatted day.
     */
    public final String dateLabel;
    public final Button slot2Button;
    public final Button slot3Button;
    /**
     * confirmButton, dialog and timer are used only in the confirm state, where all three are shut
     * down together.
     */
    public final Button confirmButton;
    public final AlertDialog dialog;
    /**
     * Cancelled on confirm, so no further tick or finish callback arrives after the dialog is
     * gone.
     */
    public final CountDownTimer timer;

    /**
     * Stores each argument as given, with no checks and no copies, so slotStates stays the
     * caller's own array.
     */
    public SlotListBackClickListener(
        final MainActivity activity,
        final Button statusButton,
        final int[] slotStates,
        final int slotCount,
        final SharedPreferences prefs,
        final SimpleDateFormat timeFormat,
        final Button slot1Button,
        final String dateLabel,
        final Button slot2Button,
        final Button slot3Button,
        final Button confirmButton,
        final AlertDialog dialog,
        final CountDownTimer timer,
        final byte mode
    ) {
        super();
        this.mode = mode;
        this.activity = activity;
        this.statusButton = statusButton;
        this.slotStates = slotStates;
        this.slotCount = slotCount;
        this.prefs = prefs;
        this.timeFormat = timeFormat;
        this.slot1Button = slot1Button;
        this.dateLabel = dateLabel;
        this.slot2Button = slot2Button;
        this.slot3Button = slot3Button;
        this.confirmButton = confirmButton;
        this.dialog = dialog;
        this.timer = timer;
    }

    /**
     * Every confirm re-reads the booking from preferences, so nothing the paging steps put on the
     * buttons reaches the next dialog.
     */
    @Override
    public final void onClick(final View view) {
        final MainActivity activity;
        int i;
        final int slotCount = this.slotCount;

        // Mode 0 reads the mins-or-blocks choice from preferences, zeroes the seconds of the
        // chosen time and opens showOtherTimeDialog. Every other mode takes the choice from
        // activity.useBlocks, keeps the current seconds and opens showOtherTimeDialog2. Both flows
        // are otherwise the same.
        switch(mode) {
            case 0:
                statusButton.setVisibility(View.VISIBLE);

                activity = this.activity;
                activity.countryCode.equalsIgnoreCase("de");

                // The state is read once into i, so writing slotStates[0] inside a branch affects
                // only the next click, never which branch runs now.
                i = this.slotStates[0];
                if (i == 3) {
                    // The state moves to 2 before the loop, so the next click shows the first
                    // page.
                    this.slotStates[0] = 2;

                    // Slot keys are 1-based, and only indices 4 to 6 have a button here. Slots
                    // past 6 are read but not shown, and with slotCount under 4 no button changes.
                    for (int i2 = 4; i2 <= slotCount; ++i2) {
                        // With slotCount 5, slots 4 and 5 land on slot1Button and slot2Button,
                        // while slot3Button keeps whatever text it showed before this click.
                        String start = ErrorLogger2.getIndexedString(i2, new StringBuilder("bookRoomOtherTimeMeetStart"), this.prefs, "");
                        String end = ErrorLogger2.getIndexedString(i2, new StringBuilder("bookRoomOtherTimeMeetEnd"), this.prefs, "");
                        String day;
                        // If either stored time fails to parse, the raw stored strings are shown
                        // and the day is empty.
                        try {
                            // timeFormat is a single SimpleDateFormat, which is not thread-safe,
                            // so this parsing assumes clicks arrive on one thread.
                            final Date startDate = this.timeFormat.parse(start);
                            // Both strings are parsed before either is reformatted, so if only end
                            // fails, start also stays in its raw stored form.
                            final Date endDate = this.timeFormat.parse(end);

                            // The parsed times are shown again in the user's clock style. A start
                            // at half past two in the afternoon appears as "14:30", or as "2:30
                            // PM" in an English locale.
                            if (activity.use24HourFormat) {
                                // 24-hour format
                                start = (new SimpleDateFormat("HH:mm", new Locale(activity.countryCode)).format(startDate));
                                end = (new SimpleDateFormat("HH:mm", new Locale(activity.countryCode)).format(endDate));
                            } else {
                                // The h pattern has no leading zero, so a 09:05 start reads "9:05
                                // AM" in an English locale.
                                start = (new SimpleDateFormat("h:mm a", new Locale(activity.countryCode)).format(startDate));
                                end = (new SimpleDateFormat("h:mm a", new Locale(activity.countryCode)).format(endDate));
                            }
                            // The day comes from the start time alone, and countryCode is used as
                            // the Locale's language, so "de" gives German month abbreviations.
                            day = (new SimpleDateFormat("dd-MMM-yyyy", new Locale(activity.countryCode)).format(startDate));
                        } catch (Exception e) {
                            e.printStackTrace();
                            day = "";
                        }
                        if (i2 == 4) {
                            // The range text is built for the button first, then handed with
                            // dateLabel and day to setSlotText for that same button.
                            ErrorLogger2.setSlotText(ErrorLogger2.formatRange(slot1Button, 0, start, "-", end), dateLabel, day, slot1Button);
                        } else if (i2 == 5) {
                            ErrorLogger2.setSlotText(ErrorLogger2.formatRange(slot2Button, 0, start, "-", end), dateLabel, day, slot2Button);
                        } else if (i2 == 6) {
                            ErrorLogger2.setSlotText(ErrorLogger2.formatRange(slot3Button, 0, start, "-", end), dateLabel, day, slot3Button);
                        }
                    }
                } else if (i == 2) {
                    // The state moves to 1, so the next click confirms.
                    this.slotStates[0] = 1;

                    // This reuses i as the loop index, and i is not read again after the loop.
                    for (i = 1; i <= slotCount; ++i) {
                        // On this page slot n goes to button n; with slotCount 2, slot3Button
                        // keeps the text it had from the other page.
                        String start = ErrorLogger2.getIndexedString(i, new StringBuilder("bookRoomOtherTimeMeetStart"), this.prefs, "");
                        String end = ErrorLogger2.getIndexedString(i, new StringBuilder("bookRoomOtherTimeMeetEnd"), this.prefs, "");
                        String day;
                        try {
                            final Date startDate = this.timeFormat.parse(start);
                            final Date endDate = this.timeFormat.parse(end);

                            if (activity.use24HourFormat) {
                                // 24-hour format
                                start = (new SimpleDateFormat("HH:mm", new Locale(activity.countryCode)).format(startDate));
                                end = (new SimpleDateFormat("HH:mm", new Locale(activity.countryCode)).format(endDate));
                            } else {
                                start = (new SimpleDateFormat("h:mm a", new Locale(activity.countryCode)).format(startDate));
                                end = (new SimpleDateFormat("h:mm a", new Locale(activity.countryCode)).format(endDate));
                            }
                            // Same day rule as the other page: only the start time sets it.
                            day = (new SimpleDateFormat("dd-MMM-yyyy", new Locale(activity.countryCode)).format(startDate));
                        } catch (Exception e) {
                            e.printStackTrace();
                            day = "";
                        }

                        if (i == 1) {
                            ErrorLogger2.setSlotText(ErrorLogger2.formatRange(slot1Button, 0, start, "-", end), dateLabel, day, slot1Button);
                        } else if (i == 2) {
                            ErrorLogger2.setSlotText(ErrorLogger2.formatRange(slot2Button, 0, start, "-", end), dateLabel, day, slot2Button);
                        } else if (i == 3) {
                            ErrorLogger2.setSlotText(ErrorLogger2.formatRange(slot3Button, 0, start, "-", end), dateLabel, day, slot3Button);
                        }
                    }
                } else if (i == 1) {
                    // Set first, so it is already TRUE even if a stored date part later fails to
                    // parse.
                    activity.appStartFlag = Boolean.TRUE;
                    // The confirm button is disabled and the dialog and timer are stopped before
                    // the booking values are read and the next dialog opens.
                    this.confirmButton.setEnabled(false);

                    // The dialog and timer are shut before any parsing, so a NumberFormatException
                    // below leaves them closed with no next dialog shown.
                    this.dialog.dismiss();
                    this.timer.cancel();
                    // Four formatters are built on each confirm in the activity's locale; only one
                    // date format and one time format are used below.
                    final SimpleDateFormat dateFormat3 = new SimpleDateFormat("MMM-dd-yyyy", new Locale(this.activity.countryCode));
                    final SimpleDateFormat dateFormat4 = new SimpleDateFormat("dd-MMM-yyyy", new Locale(this.activity.countryCode));
                    final SimpleDateFormat timeFormat5 = new SimpleDateFormat("h:mm a", new Locale(this.activity.countryCode));
                    final SimpleDateFormat timeFormat6 = new SimpleDateFormat("HH:mm", new Locale(this.activity.countryCode));
                    // Fetched by name instead of using the prefs field; mode 0 is
                    // Context.MODE_PRIVATE.
                    final SharedPreferences prefs3 = this.activity.getSharedPreferences(MainActivity.appPrefsName, 0);
                    // Every date part must already be stored. A missing key falls back to "", and
                    // Integer.parseInt throws NumberFormatException on it.
                    final int year = Integer.parseInt(prefs3.getString("bookRoomOtherTimeYear", ""));
                    // Stored months are 1-based while Calendar months are 0-based, so a stored "1"
                    // becomes 0 (January).
                    final int month = Integer.parseInt(prefs3.getString("bookRoomOtherTimeMonth", "")) - 1;
                    // Day and hour are taken as stored; Calendar is lenient by default, so an hour
                    // of 24 rolls over to the next day.
                    final int day2 = Integer.parseInt(prefs3.getString("bookRoomOtherTimeDay", ""));
                    final int hour = Integer.parseInt(prefs3.getString("bookRoomOtherTimeHour", ""));
                    final int minute = Integer.parseInt(prefs3.getString("bookRoomOtherTimeMinute", ""));
                    final Calendar instance = Calendar.getInstance();
                    // The seconds argument 0 drops the current seconds that Calendar.getInstance
                    // carried; milliseconds remain.
                    instance.set(year, month, day2, hour, minute, 0);
                    // Logs the Calendar month, so a stored month "1" appears here as month: 0.
                    Log.d("timetodisplay back:", "year: " + year + " month: " + month + " day: " + day2 + " hour: " + hour + " minute: " + minute);

                    // Set timeStamp
                    final SimpleDateFormat dateFormat;

                    // "Month day" (any case) puts the month first as MMM-dd-yyyy; any other label
                    // puts the day first as dd-MMM-yyyy.
                    if (this.activity.monthDayLabel.equalsIgnoreCase("Month day")) {
                        // With "Month day" and 12-hour style, a booking on day 3 at 14:05 gives
                        // the month abbreviation, "-03-", the year, a space and "2:05 PM".
                        dateFormat = dateFormat3;
                    } else {
                        dateFormat = dateFormat4;
                    }

                    // The timestamp is the date, one space, then the time in 12- or 24-hour style.
                    final String timeStamp = StringJoiner.concat(dateFormat.format(instance.getTime()), " ", !this.activity.use24HourFormat ? timeFormat5.format(instance.getTime()) : timeFormat6.format(instance.getTime()));

                    // Duration falls back to 30 when unset; a stored value that is not an integer
                    // throws.
                    final int durationInt = Integer.parseInt(prefs3.getString("bookRoomOtherTimeDuration", "30"));
                    // These three fall back to "today", "mins" and "morning" when unset and are
                    // forwarded without checks.
                    final String highlightMoreStr = prefs3.getString("highlightTodayOrMoreSlots", "today");
                    final String minsOrBlocksStr = prefs3.getString("minsOrBlocksStr", "mins");
                    final String selectedDailyBlockStr = prefs3.getString("selectedDailyBlockStr", "morning");

                    // Receives the stored duration and options plus the rebuilt timeStamp, in that
                    // argument order.
                    this.activity.showOtherTimeDialog(durationInt, timeStamp, highlightMoreStr, minsOrBlocksStr, selectedDailyBlockStr);
                }
                return;

            default:
                // Every mode value other than 0 arrives here; the page steps below copy mode 0
                // line for line.
                this.statusButton.setVisibility(View.VISIBLE);

                activity = this.activity;
                activity.countryCode.equalsIgnoreCase("de");

                i = this.slotStates[0];
                // Same paging as mode 0; only the confirm state differs.
                if (i == 3) {
                    this.slotStates[0] = 2;

                    // This loop duplicates the mode 0 page loop, so a change to one usually needs
                    // the same change in the other.
                    for (int i2 = 4; i2 <= slotCount; ++i2) {
                        String start = ErrorLogger2.getIndexedString(i2, new StringBuilder("bookRoomOtherTimeMeetStart"), this.prefs, "");
                        String end = ErrorLogger2.getIndexedString(i2, new StringBuilder("bookRoomOtherTimeMeetEnd"), this.prefs, "");
                        String cal;
                        try {
                            final Date startDate = this.timeFormat.parse(start);
                            final Date endDate = this.timeFormat.parse(end);

                            if (activity.use24HourFormat) {
                                // 24-hour format
                                start = (new SimpleDateFormat("HH:mm", new Locale(activity.countryCode)).format(startDate));
                                end = (new SimpleDateFormat("HH:mm", new Locale(activity.countryCode)).format(endDate));
                            } else {
                                start = (new SimpleDateFormat("h:mm a", new Locale(activity.countryCode)).format(startDate));
                                end = (new SimpleDateFormat("h:mm a", new Locale(activity.countryCode)).format(endDate));
                            }
                            // cal holds the formatted day string, the same value mode 0 keeps in
                            // day.
                            cal = (new SimpleDateFormat("dd-MMM-yyyy", new Locale(activity.countryCode)).format(startDate));
                        } catch (Exception e) {
                            e.printStackTrace();
                            cal = "";
                        }
                        if (i2 == 4) {
                            ErrorLogger2.setSlotText(ErrorLogger2.formatRange(slot1Button, 0, start, "-", end), dateLabel, cal, slot1Button);
                        } else if (i2 == 5) {
                            ErrorLogger2.setSlotText(ErrorLogger2.formatRange(slot2Button, 0, start, "-", end), dateLabel, cal, slot2Button);
                        } else if (i2 == 6) {
                            ErrorLogger2.setSlotText(ErrorLogger2.formatRange(slot3Button, 0, start, "-", end), dateLabel, cal, slot3Button);
                        }
                    }
                } else if (i == 2) {
                    this.slotStates[0] = 1;

                    // i serves as both loop index and slot number, so button n again shows slot n.
                    for (i = 1; i <= slotCount; ++i) {
                        String start = ErrorLogger2.getIndexedString(i, new StringBuilder("bookRoomOtherTimeMeetStart"), this.prefs, "");
                        String end = ErrorLogger2.getIndexedString(i, new StringBuilder("bookRoomOtherTimeMeetEnd"), this.prefs, "");
                        String cal;
                        try {
                            final Date startDate = this.timeFormat.parse(start);
                            final Date endDate = this.timeFormat.parse(end);

                            if (activity.use24HourFormat) {
                                // 24-hour format
                                start = (new SimpleDateFormat("HH:mm", new Locale(activity.countryCode)).format(startDate));
                                end = (new SimpleDateFormat("HH:mm", new Locale(activity.countryCode)).format(endDate));
                            } else {
                                start = (new SimpleDateFormat("h:mm a", new Locale(activity.countryCode)).format(startDate));
                                end = (new SimpleDateFormat("h:mm a", new Locale(activity.countryCode)).format(endDate));
                            }
                            cal = (new SimpleDateFormat("dd-MMM-yyyy", new Locale(activity.countryCode)).format(startDate));
                        } catch (Exception e) {
                            e.printStackTrace();
                            cal = "";
                        }

                        if (i == 1) {
                            ErrorLogger2.setSlotText(ErrorLogger2.formatRange(slot1Button, 0, start, "-", end), dateLabel, cal, slot1Button);
                        } else if (i == 2) {
                            ErrorLogger2.setSlotText(ErrorLogger2.formatRange(slot2Button, 0, start, "-", end), dateLabel, cal, slot2Button);
                        } else if (i == 3) {
                            ErrorLogger2.setSlotText(ErrorLogger2.formatRange(slot3Button, 0, start, "-", end), dateLabel, cal, slot3Button);
                        }
                    }
                } else if (i == 1) {
                    // The confirm step matches mode 0 except for the seconds, the source of the
                    // unit and the dialog method called.
                    activity.appStartFlag = Boolean.TRUE;
                    this.confirmButton.setEnabled(false);

                    this.dialog.dismiss();
                    // As in mode 0, the dialog is closed and the timer stopped before any
                    // preference is parsed.
                    this.timer.cancel();
                    final SimpleDateFormat dateFormat3 = new SimpleDateFormat("MMM-dd-yyyy", new Locale(this.activity.countryCode));
                    final SimpleDateFormat dateFormat4 = new SimpleDateFormat("dd-MMM-yyyy", new Locale(this.activity.countryCode));
                    final SimpleDateFormat timeFormat5 = new SimpleDateFormat("h:mm a", new Locale(this.activity.countryCode));
                    final SimpleDateFormat timeFormat6 = new SimpleDateFormat("HH:mm", new Locale(this.activity.countryCode));
                    final SharedPreferences prefs3 = this.activity.getSharedPreferences(MainActivity.appPrefsName, 0);
                    // Same precondition as in mode 0: every date part must be stored, or parseInt
                    // throws.
                    final int year = Integer.parseInt(prefs3.getString("bookRoomOtherTimeYear", ""));
                    final int month = Integer.parseInt(prefs3.getString("bookRoomOtherTimeMonth", "")) - 1;
                    final int day2 = Integer.parseInt(prefs3.getString("bookRoomOtherTimeDay", ""));
                    final int hour = Integer.parseInt(prefs3.getString("bookRoomOtherTimeHour", ""));
                    final int minute = Integer.parseInt(prefs3.getString("bookRoomOtherTimeMinute", ""));
                    final Calendar instance = Calendar.getInstance();
                    // Without a seconds argument, the seconds and milliseconds of the current time
                    // stay in the Calendar. The timestamp shows minutes at most, so it is
                    // unaffected.
                    instance.set(year, month, day2, hour, minute);
                    Log.d("timetodisplay back:", "year: " + year + " month: " + month + " day: " + day2 + " hour: " + hour + " minute: " + minute);

                    // Set timeStamp
                    final SimpleDateFormat dateFormat;

                    if (this.activity.monthDayLabel.equalsIgnoreCase("Month day")) {
                        dateFormat = dateFormat3;
                    } else {
                        dateFormat = dateFormat4;
                    }

                    final String timeStamp = StringJoiner.concat(dateFormat.format(instance.getTime()), " ", !this.activity.use24HourFormat ? timeFormat5.format(instance.getTime()) : timeFormat6.format(instance.getTime()));

                    // determine if using mins or blocks
                    String minsOrBlocksStr;
                    // Here the unit follows activity.useBlocks instead of the stored
                    // "minsOrBlocksStr" that mode 0 reads.
                    if (this.activity.useBlocks) {
                        // "blocks" and "mins" match the values mode 0 reads from the
                        // "minsOrBlocksStr" preference, whose fallback is "mins".
                        minsOrBlocksStr = "blocks";
                    } else {
                        minsOrBlocksStr = "mins";
                    }

                    // Duration still comes from preferences with the "30" fallback, even though
                    // the unit now comes from the activity.
                    final int durationInt = Integer.parseInt(prefs3.getString("bookRoomOtherTimeDuration", "30"));
                    final String highlightMoreStr = prefs3.getString("highlightTodayOrMoreSlots", "today");
                    final String selectedDailyBlockStr = prefs3.getString("selectedDailyBlockStr", "morning");

                    // Same argument order as showOtherTimeDialog in mode 0: duration, timestamp,
                    // highlight choice, unit and daily block.
                    this.activity.showOtherTimeDialog2(durationInt, timeStamp, highlightMoreStr, minsOrBlocksStr, selectedDailyBlockStr);
                }
                return;
        }
    }
}

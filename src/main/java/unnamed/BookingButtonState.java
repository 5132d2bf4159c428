/*
 * Decides, from the current time, a meeting's start and end, and stored preferences, which of the
 * book-room, check-in and release buttons should be shown or clickable, and builds their labels
 * and countdown toast text. Callers fill the public input fields, call updateButtonVisibility,
 * then read the output fields; all state lives in those fields and carries over between calls.
 * When reConfirmCheckInEnabled is "true", updateButtonVisibility first runs applyLongEventCheckIn,
 * which may move eventStartDate forward to a later check-in slot of a long event. The main method
 * then sorts the event as all-day, multi-day or ordinary, and for ordinary events works through
 * the check-in window, release window, auto-release countdown, book-room clickability and the
 * show-busy-earlier flag, in that order.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.util.Log;

import com.syterel.exchange.CancelItem;
import com.syterel.exchange.ItemId;

import mibeto.MeetingRoomSchedule.Toggle;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Fields act as both inputs and outputs; flags such as checkInShown and checkInPressed persist
 * across calls and decide whether the check-in window is opened again.
 */
public final class BookingButtonState {
    /**
     * Start-time prefix plus meeting subject, built when the check-in window opens; later matched
     * against addedMeetingTexts and, at the meeting's end, against releaseLabel.
     */
    public String checkInLabel;
    /**
     * The toast suffix ends the seconds countdown and the warning suffix ends the minutes
     * countdown; the prefix starts both.
     */
    public String checkInToastSuffix;
    public String checkInWarningPrefix;
    public String checkInWarningSuffix;
    /**
     * When previousMeetingId is non-empty, this must be non-null because compareTo is called with
     * it.
     */
    public String currentMeetingId;
    /**
     * May be null; it is dismissed only in the all-day and multi-day branches, and only while
     * showing.
     */
    public ProgressDialog progressDialog;
    public String releaseLabel;
    public String releaseLabelAlt;
    /**
     * Must be non-null: every call reads it, and bad numeric values are written back to it.
     */
    public SharedPreferences preferences;
    /**
     * Set to the auto-release time in epoch milliseconds while the auto-release countdown runs.
     */
    public long checkInDeadlineMillis = 0;
    /**
     * Both email flags are only ever raised to "true" here, never reset.
     */
    public String checkInEmailSent = "false";
    public String reCheckInEmailSent = "false";
    /**
     * Whole hours between repeated check-ins for long events, parsed as an integer; reset to "2"
     * when it does not parse.
     */
    public String checkInForLongerEventsHours = "2";
    public String autoReleaseMessagePrefix;
    /**
     * True selects 24-hour "HH:mm" label prefixes, false selects 12-hour "h:mm a".
     */
    public boolean isReversed;
    /**
     * Copied from currentItemId whenever the release labels are refreshed.
     */
    public ItemId releaseItemId;
    /**
     * Written with auto-release or countdown text; otherwise it keeps its previous value.
     */
    public String toastMessage;
    /**
     * True only while the check-in window is open with autoReleaseEnabled; drives the countdown.
     */
    public boolean autoReleaseDue;
    public boolean isAutoReleased;
    /**
     * Zero admits a same-day event to the check-in logic even outside its hours, and allows
     * release to be hidden outside the meeting.
     */
    public int conflictCount;
    public String eventEndDateString;
    public Date eventEndDate;
    public String eventStartDateString;
    /**
     * Must be non-null, because it is formatted on every call; applyLongEventCheckIn sets it to
     * eventStartDate before any shift.
     */
    public Date reConfirmStartDate;
    public Date eventStartDate;
    public String eventEndTimeString;
    public boolean autoReleaseEnabled;
    public String meetingTitle;
    /**
     * Must be non-null whenever checkInPressed is true, since contains is called on it.
     */
    public String addedMeetingTexts;
    public String visibleTitlePrefix = "";
    public String previousMeetingId;
    public String releaseTitlePrefix = "";
    public boolean checkInShown = false;
    /**
     * Read by every book-room decision; it matters only when isBookRoomOverride is set or the room
     * is unmanaged.
     */
    public boolean canBookRoom;
    public String dateNowString;
    public String timeNowString;
    /**
     * String flag, raised to "true" when the seconds countdown reaches 60 or less.
     */
    public String checkInWarningShown = "false";
    public String meetingSubject;
    public String eventStartTimeString;
    public String reConfirmStartTimeString;
    public String eventStartTime12Hour;
    public Date autoReleaseDate;
    /**
     * String flag; "true", in any case, makes updateButtonVisibility run applyLongEventCheckIn
     * first.
     */
    public String reConfirmCheckInEnabled = "false";
    public String autoReleaseMessageSuffix;
    public boolean endReleasePressed;
    public boolean checkInEnabled;
    public boolean isCheckInPending;
    /**
     * True while a checked-in meeting's start time has not yet arrived.
     */
    public boolean isEndingSoon = false;
    public boolean isBookRoomOverride;
    public boolean releaseOverride;
    public boolean checkInPressed;
    /**
     * Output of the 15-minute rule on checkInTime: false when checkInTime is under 15 minutes away
     * or has passed.
     */
    public boolean reCheckInEnabled = true;
    public boolean isCurrentMeetingMatch;
    public boolean isRoomManaged;
    /**
     * Together with checkInEnabled and releaseOverride, decides whether ordinary check-in and
     * release logic runs.
     */
    public boolean isLongEvent;
    /**
     * Output flag; computed from showBusyEarlierState and the minute count in
     * showBusyEarlierMinutes, which must parse as an integer.
     */
    public boolean showBusyEarlierVisible = false;
    public boolean showBusyEarlierState = false;
    public String showBusyEarlierMinutes = "15";
    public boolean bookRoomVisible = true; // visibility state of bookRoom button
    public boolean releaseVisible; // visibility state of endRelease button
    public boolean checkInVisible = false; // visibility state of ckeckIn button
    /**
     * Output; set by many branches, and the book-room block near the end of updateButtonVisibility
     * has the last word when it runs.
     */
    public boolean bookRoomClickable = true;
    /**
     * Must be non-null whenever the book-room block runs, since getTime is called on it.
     */
    public Date checkInTime;
    public ItemId currentItemId;
    /**
     * String flag; "true" keeps the release button visible outside the meeting's hours.
     */
    public String releaseForLongerEvents = "false";

    /**
     * Preconditions: preferences, eventStartDate, eventEndDate and reConfirmStartDate must be
     * non-null, since each is used before any branch. reConfirmStartDate is filled by
     * applyLongEventCheckIn only when reConfirmCheckInEnabled is "true". Apart from dismissing
     * progressDialog, the method only writes fields.
     */
    public final void updateButtonVisibility() {
        long timeDifferenceBeforeInMinutes;
        Calendar cal;

        // Runs first, so any shifted eventStartDate and the releaseForLongerEvents flag are in
        // place before the times below are formatted.
        if (reConfirmCheckInEnabled.equalsIgnoreCase("true")) {
            applyLongEventCheckIn();
        }
        Log.d("Freeze testing : ", "Line 9892");
        int checkinVisibleTimeInMinutes;
        try {
            // A non-numeric value is replaced by "14" in storage as well as in this call, so the
            // repair holds for later calls.
            checkinVisibleTimeInMinutes = Integer.parseInt(preferences.getString("checkinVisibleTimeInMinutes", "14"));
        } catch (Exception e) {
            e.printStackTrace();
            preferences.edit().putString("checkinVisibleTimeInMinutes", "14").apply();
            checkinVisibleTimeInMinutes = 14;
        }
        // Event length in seconds; for example, 10:00 to 11:00 gives 3600. It is compared against
        // 86400 for the multi-day case.
        long durationOfEventInMinutes = (eventEndDate.getTime() - eventStartDate.getTime()) / 1000;
        //Calculating Minute After
        cal = Calendar.getInstance();
        cal.setTime(new Date());
        cal.add(Calendar.SECOND, checkinVisibleTimeInMinutes * 60);
        // Seconds from the start to now plus the check-in lead time; positive once the check-in
        // window has opened. With a 10:00 start and a 14-minute lead, 9:50 gives 10:04 minus
        // 10:00, which is 240, and 9:40 gives -360.
        long timeDifferenceAfterInMinutes = (cal.getTime().getTime() - eventStartDate.getTime()) / 1000;
        timeDifferenceBeforeInMinutes = timeDifferenceAfterInMinutes;

        // Upper bound, in seconds, for the check-in window: (autoReleaseTime + 15) minutes less 20
        // seconds, so the default 15 gives 1780. Unlike checkinVisibleTimeInMinutes, a non-numeric
        // autoReleaseTime is not caught here, and the NumberFormatException leaves the method.
        int endReleasePressedLabelUpdatingTime = ((Integer.parseInt(preferences.getString("autoReleaseTime", "15"))) + 15) * 60;
        endReleasePressedLabelUpdatingTime = endReleasePressedLabelUpdatingTime - 20;

        // Dates in dd-MMM-yyyy form are only tested for equality. Zero-padded HH:mm times sort
        // correctly as strings within one day, which the later compareTo checks on timeNowString
        // rely on. Locale.US keeps month names and AM/PM text fixed.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        dateNowString = sdf.format(new Date());
        sdf = new SimpleDateFormat("HH:mm", Locale.US);
        timeNowString = sdf.format(new Date());
        sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        eventStartDateString = sdf.format(eventStartDate);

        sdf = new SimpleDateFormat("HH:mm", Locale.US);
        eventStartTimeString = sdf.format(eventStartDate);

        sdf = new SimpleDateFormat("HH:mm", Locale.US);
        reConfirmStartTimeString = sdf.format(reConfirmStartDate);

        // 12-hour form, such as "2:30 PM", used as the label prefix when isReversed is false.
        sdf = new SimpleDateFormat("h:mm a", Locale.US);
        eventStartTime12Hour = sdf.format(eventStartDate);

        sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        eventEndDateString = sdf.format(eventEndDate);

        sdf = new SimpleDateFormat("HH:mm", Locale.US);
        eventEndTimeString = sdf.format(eventEndDate);

        sdf = new SimpleDateFormat("h:mm a", Locale.US);
        sdf.format(eventEndDate);

        // All-day case: both clock times are midnight and the end date is today. Check-in and
        // release are hidden, the per-meeting check-in state is cleared, and book room becomes
        // unclickable.
        if (eventStartTimeString.equalsIgnoreCase("00:00") && eventEndTimeString.equalsIgnoreCase("00:00")
                && eventEndDateString.equalsIgnoreCase(dateNowString)) {
            System.out.println("checkin logic: Allday3vent true  ");

            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            releaseVisible = false;
            Log.d("ReleaseVisible : ", "Buttons line 122 : invisible");
            Log.d("checkinVisible : ", "Buttons line 123 : invisible");
            checkInVisible = false;
            // Book room ends up hidden only when isBookRoomOverride is set or the room is
            // unmanaged, canBookRoom is false and the BookRoomPurchased preference is "true";
            // every other path here shows it. The same nesting recurs in later branches.
            if (isBookRoomOverride || !isRoomManaged) {
                if (!canBookRoom) {
                    if ("true".equalsIgnoreCase(preferences.getString("BookRoomPurchased", "false"))) {
                        if (!canBookRoom) {
                            bookRoomVisible = false;
                            Log.d("BookRoomVisible : ", "line 161 : invisible");
                        } else {
                            bookRoomVisible = true;
                            Log.d("BookRoomVisible : ", "line 161 : visible");
                        }
                    } else {
                        bookRoomVisible = true;
                        Log.d("BookRoomVisible : ", "line 12605 : visible");
                        Log.d("BRvisibility", "12");
                    }
                } else {

                    if (Toggle.sideLoadEnabled) {
                    }
                    bookRoomVisible = true;
                    Log.d("BookRoomVisible : ", "line 12605 : visible");
                    Log.d("BRvisibility", "12");
                }
            } else {
                bookRoomVisible = true;
                Log.d("BookRoomVisible : ", "line 12605 : visible");
                Log.d("BRvisibility", "12");
            }
            checkInPressed = false;
            checkInShown = false;
            autoReleaseDue = false;
            bookRoomClickable = false;

        } else if (durationOfEventInMinutes > (60 * 60 * 24) && (eventStartDateString.equalsIgnoreCase(dateNowString) || eventEndDateString.equalsIgnoreCase(dateNowString)) && timeNowString.compareTo(eventStartTimeString) >= 0) {
            System.out.println("checkin logic: multiday true  ");

            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            releaseVisible = false;
            Log.d("ReleaseVisible : ", "Buttons line 148 : invisible");
            checkInVisible = false;
            Log.d("checkinVisible : ", "Buttons line 151 : invisible");
            if (isBookRoomOverride || !isRoomManaged) {
                if (!canBookRoom) {
                    if ("true".equalsIgnoreCase(preferences.getString("BookRoomPurchased", "false"))) {
                        if (!canBookRoom) {
                            bookRoomVisible = false;
                            Log.d("BookRoomVisible : ", "line 206 : invisible");
                        } else {
                            bookRoomVisible = true;
                            Log.d("BookRoomVisible : ", "line 206 : visible");
                        }
                    } else {
                        bookRoomVisible = true;
                        Log.d("BookRoomVisible : ", "line 206 : visible");
                        Log.d("BRvisibility", "12");
                    }
                } else {
                    if (Toggle.sideLoadEnabled) {
                    }
                    Log.d("BRvisibility", "13");
                    bookRoomVisible = true;
                    Log.d("BookRoomVisible : ", "line 12644 : visible");
                }
            } else {
                Log.d("BRvisibility", "13");
                bookRoomVisible = true;
                Log.d("BookRoomVisible : ", "line 12644 : visible");
            }
            checkInPressed = false;
            checkInShown = false;
            autoReleaseDue = false;
            bookRoomClickable = false;
        } else {
            Log.d("Freeze testing : ", "Line 9957");
            System.out.println("checkin logic: Allday3vent/Mulitday false  ");

            Log.d("checkinVisible : ", "eventStartDateString : " + eventStartDateString);
            Log.d("checkinVisible : ", "eventEndDateString : " + eventEndDateString);
            Log.d("checkinVisible : ", "dateNow : " + dateNowString);
            Log.d("checkinVisible : ", "eventStartTimeString : " + eventStartTimeString);
            Log.d("checkinVisible : ", "eventEndTimeString : " + eventEndTimeString);
            Log.d("checkinVisible : ", "timeNow : " + timeNowString);
            Log.d("checkinVisible : ", "timeDifferenceBeforeInMinutes : " + timeDifferenceBeforeInMinutes);

            // Holds unless isLongEvent is true and both checkInEnabled and releaseOverride are
            // false; the isRoomManaged term is covered by !isLongEvent.
            if (checkInEnabled || releaseOverride || (isRoomManaged && !isLongEvent) || !isLongEvent) {

                // Needs the event to start and end today. The test on
                // timeDifferenceBeforeInMinutes is true for every value, so the second alternative
                // reduces to conflictCount == 0; with no conflicts, a same-day event enters here
                // even before it starts.
                if (eventStartDateString.equalsIgnoreCase(dateNowString) && eventEndDateString.equalsIgnoreCase(dateNowString)
                        && ((timeNowString.compareTo(eventStartTimeString) >= 0 && eventEndTimeString.compareTo(timeNowString) >= 0)
                        || ((timeDifferenceBeforeInMinutes == 0 || timeDifferenceBeforeInMinutes != 0) && conflictCount == 0))) {
                    // booked meetings for todays date
                    if (previousMeetingId == null || "".equalsIgnoreCase(previousMeetingId)) {
                        isCurrentMeetingMatch = false;
                    } else {
                        if (previousMeetingId.compareTo(currentMeetingId) == 0) {
                            isCurrentMeetingMatch = true;
                            // A pending check-in for the same meeting is dropped and check-in is
                            // hidden. Book room follows the shared rule and becomes unclickable on
                            // the two paths that show it without the purchase check.
                            if (isCheckInPending) {

                                isCheckInPending = false;
                                checkInShown = false;
                                checkInVisible = false;
                                Log.d("checkinVisible : ", "Buttons line 188 : invisible");
                                if (isBookRoomOverride || !isRoomManaged) {
                                    if (!canBookRoom) {
                                        if ("true".equalsIgnoreCase(preferences.getString("BookRoomPurchased", "false"))) {
                                            if (!canBookRoom) {
                                                bookRoomVisible = false;
                                                Log.d("BookRoomVisible : ", "line 255 : invisible");
                                            } else {
                                                bookRoomVisible = true;
                                                Log.d("BookRoomVisible : ", "line 255 : visible");
                                            }
                                        } else {
                                            bookRoomVisible = true;
                                            Log.d("BookRoomVisible : ", "line 255 : visible");
                                            Log.d("BRvisibility", "12");
                                        }
                                    } else {
                                        if (Toggle.sideLoadEnabled) {
                                        }
                                        bookRoomVisible = true;
                                        Log.d("BookRoomVisible : ", "line 12682 : visible");
                                        Log.d("BRvisibility", "14");
                                        bookRoomClickable = false;
                                    }
                                } else {
                                    bookRoomVisible = true;
                                    Log.d("BookRoomVisible : ", "line 12682 : visible");
                                    Log.d("BRvisibility", "14");
                                    bookRoomClickable = false;
                                }
                            }
                        } else {
                            isCurrentMeetingMatch = false;
                        }
                    }
                    // Only a meeting not already matched runs the check-in window. autoReleaseDue
                    // is cleared first, so it holds only while the window is open.
                    if (!isCurrentMeetingMatch) {
                        autoReleaseDue = false;

                        // The window runs from the moment the lead time is reached until
                        // endReleasePressedLabelUpdatingTime seconds later. With the defaults (a
                        // 14-minute lead and a 1780-second bound) and a 10:00 start, it runs from
                        // 9:46 to about 10:15:40.
                        if (timeDifferenceBeforeInMinutes > 0 && timeDifferenceBeforeInMinutes <= endReleasePressedLabelUpdatingTime) {
                            if (autoReleaseEnabled) {
                                autoReleaseDue = true;
                                // autoReleaseDate is the start plus autoReleaseTime minutes; for
                                // example, 10:00 plus 15 gives 10:15. cal is reused, so its
                                // earlier now-based value is overwritten.
                                cal.setTime(eventStartDate);
                                int autoReleaseReminderMinutes = Integer.parseInt(preferences.getString("autoReleaseTime", "15"));
                                cal.add(Calendar.MINUTE, autoReleaseReminderMinutes);
                                autoReleaseDate = cal.getTime();
                            }
                            meetingTitle = meetingSubject;

                            // The release prefix uses reConfirmStartTimeString, which holds
                            // eventStartDate as it stood before any shift made by
                            // applyLongEventCheckIn in this call.
                            visibleTitlePrefix = (isReversed) ? eventStartTimeString : eventStartTime12Hour;
                            releaseTitlePrefix = (isReversed) ? reConfirmStartTimeString : eventStartTime12Hour;

                            checkInLabel = visibleTitlePrefix + " " + meetingTitle;
                            // checkInShown and checkInPressed limit this branch to one pass per
                            // window. After it runs, later calls reach the pressed branches, or do
                            // nothing while check-in is shown but not pressed.
                            if (!checkInShown && !checkInPressed) {
                                isEndingSoon = false;

                                if (checkInEnabled) {
                                    checkInVisible = true;
                                    Log.d("checkinVisible : ", "Buttons line 237 : visible");
                                    // While check-in shows, book room is hidden and unclickable.
                                    // With override set or an unmanaged room, it is changed only
                                    // when canBookRoom is true.
                                    if (isBookRoomOverride || !isRoomManaged) {
                                        if (canBookRoom) {

                                            if (Toggle.sideLoadEnabled) {
                                            }
                                            bookRoomVisible = false;
                                            Log.d("BookRoomVisible : ", "line 12751 : invisible");
                                            Log.d("BRvisibility", "02");
                                            bookRoomClickable = false;
                                        }
                                    } else {
                                        bookRoomVisible = false;
                                        Log.d("BookRoomVisible : ", "line 12751 : invisible");
                                        Log.d("BRvisibility", "02");
                                        bookRoomClickable = false;
                                    }

                                    checkInShown = true;
                                    checkInPressed = false;

                                    Log.d("reConfirmCheckIn", "266 checkInNotificationEmailToOrganizerSend : " + preferences.getString("checkInNotificationEmailToOrganizerSend", "false"));

                                    // Only raises checkInEmailSent; no mail is sent here. It needs
                                    // the State preference to be "true" (default "true") and the
                                    // Send preference to be "false" (default "false").
                                    if (preferences.getString("checkInNotificationEmailToOrganizerState", "true").equalsIgnoreCase("true")
                                            && preferences.getString("checkInNotificationEmailToOrganizerSend", "false").equalsIgnoreCase("false")) {
                                        checkInEmailSent = "true";
                                    }
                                }
                                meetingTitle = meetingSubject;

                                visibleTitlePrefix = (isReversed) ? eventStartTimeString : eventStartTime12Hour;
                                releaseTitlePrefix = (isReversed) ? reConfirmStartTimeString : eventStartTime12Hour;

                                checkInLabel = visibleTitlePrefix + " " + meetingTitle;
                                System.out.println("checkin logic: ckin for " + checkInLabel);

                            } else if (checkInPressed && !addedMeetingTexts.contains(checkInLabel)) {
                                // The press is forgotten because the label is absent from
                                // addedMeetingTexts; book room is shown but left unclickable.
                                checkInPressed = false;
                                checkInShown = false;
                                System.out.println("addmeeting INVISIBLE");

                                Log.d("BRvisibility", "1");
                                bookRoomVisible = true;
                                Log.d("BookRoomVisible : ", "line 12783 : visible");
                                bookRoomClickable = false;
                            } else if (checkInPressed && addedMeetingTexts.contains(checkInLabel)) {
                                // isEndingSoon is set while the current HH:mm is still before the
                                // start HH:mm.
                                if (timeNowString.compareTo(eventStartTimeString) < 0) {
                                    isEndingSoon = true;
                                } else {
                                    isEndingSoon = false;
                                }
                            }

                        } else {
                            // Outside the window, check-in is hidden and its state cleared; book
                            // room, where shown without the purchase check, becomes clickable.
                            checkInVisible = false;
                            Log.d("checkinVisible : ", "Buttons line 277 : invisible");
                            if (isBookRoomOverride || !isRoomManaged) {
                                if (!canBookRoom) {
                                    if ("true".equalsIgnoreCase(preferences.getString("BookRoomPurchased", "false"))) {
                                        if (!canBookRoom) {
                                            bookRoomVisible = false;
                                            Log.d("BookRoomVisible : ", "line 368 : invisible");
                                        } else {
                                            bookRoomVisible = true;
                                            Log.d("BookRoomVisible : ", "line 368 : visible");
                                        }
                                    } else {
                                        bookRoomVisible = true;
                                        Log.d("BookRoomVisible : ", "line 368 : visible");
                                        Log.d("BRvisibility", "12");
                                    }
                                } else {
                                    if (Toggle.sideLoadEnabled) {
                                    }
                                    bookRoomVisible = true;
                                    Log.d("BookRoomVisible : ", "line 12801 : visible");
                                    Log.d("BRvisibility", "2 true");
                                    bookRoomClickable = true;
                                }
                            } else {
                                bookRoomVisible = true;
                                Log.d("BookRoomVisible : ", "line 12801 : visible");
                                Log.d("BRvisibility", "2 true");
                                bookRoomClickable = true;
                            }
                            checkInPressed = false;
                            checkInShown = false;
                            autoReleaseDue = false;
                        }
                    }
                    Log.d("sd", "dfgd");

                }

                Log.d("ReleaseVisible : ", "eventStartDate: " + eventStartDate + ", eventEndDate : " + eventEndDate);

                Log.d("sd", "dfgd");

                // From here the release button is handled for the time when now lies within the
                // event, inclusive at both ends.
                if ((new Date().compareTo(eventStartDate) >= 0 && eventEndDate.compareTo(new Date()) >= 0)) {

                    Log.d("Freeze testing : ", "Line 10083");
                    System.out.println("checkin logic: inside find curent meeting ");

                    // Seconds since the start, seconds until the end, and total length; for
                    // example, 10:00 to 11:00 at 10:30 gives 1800, 1800 and 3600.
                    long tim_diff_start = (new Date().getTime() - eventStartDate.getTime()) / 1000;
                    long tim_diff_end = (eventEndDate.getTime() - new Date().getTime()) / 1000;
                    long tim_diff_start_end = (eventEndDate.getTime() - eventStartDate.getTime()) / 1000;
                    Log.d("ReleaseVisible : ", "tim_diff_start: " + tim_diff_start + ", tim_diff_end : " + tim_diff_end + ", tim_diff_start_end: " + tim_diff_start_end);
                    // first 20 seconds of the current meeting
                    if (tim_diff_start >= 0 && tim_diff_start <= 20) {
                        System.out.println("checkin logic: inside  First Time Curr meeting");
                        System.out.println("checkin logic: inside Visbile release FIRST meeting");

                        // Release shows when override is set or the event is not long.
                        // isAutoReleased is reset, and both label prefixes use the event start
                        // here, not reConfirmStartTimeString.
                        if (releaseOverride || (isRoomManaged && !isLongEvent) || !isLongEvent) {
                            releaseVisible = true;
                            Log.d("ReleaseVisible : ", "Buttons line 313 : visible");
                        }

                        isAutoReleased = false;
                        meetingTitle = meetingSubject;

                        visibleTitlePrefix = (isReversed) ? eventStartTimeString : eventStartTime12Hour;

                        releaseTitlePrefix = (isReversed) ? eventStartTimeString : eventStartTime12Hour;

                        releaseLabel = visibleTitlePrefix + " " + meetingTitle;
                        releaseLabelAlt = releaseTitlePrefix + " " + meetingTitle;
                        releaseItemId = currentItemId;
                    }
                    // between the start and the last 20 seconds of the meeting
                    else if (tim_diff_end > 20 && tim_diff_end < tim_diff_start_end - 20) {

                        // Since seconds elapsed plus seconds left is about the total, this branch
                        // covers more than 20 seconds elapsed with more than 20 left. Labels and
                        // release are refreshed except for a midnight-to-midnight event.
                        releaseItemId = currentItemId;
                        System.out.println("checkin logic: inside release In between  visibilty/ check current time curr meetingrelease pressed false" + "Release visible=" + endReleasePressed);

                        boolean relablecheck = !(
                                eventStartTimeString.equalsIgnoreCase("00:00") && eventEndTimeString.equalsIgnoreCase("00:00"));

                        if (relablecheck) {
                            meetingTitle = meetingSubject;

                            visibleTitlePrefix = (isReversed) ? eventStartTimeString : eventStartTime12Hour;
                            releaseTitlePrefix = (isReversed) ? eventStartTimeString : eventStartTime12Hour;

                            releaseLabel = visibleTitlePrefix + " " + meetingTitle;
                            releaseLabelAlt = releaseTitlePrefix + " " + meetingTitle;
                            releaseItemId = currentItemId;

                            System.out.println("checkin logic: inside Visbile release unsusal inbetween meeting");

                            if (releaseOverride || (isRoomManaged && !isLongEvent) || !isLongEvent) {
                                releaseVisible = true;
                                Log.d("ReleaseVisible : ", "Button line 380 : visible");
                            }
                        }

                    }
                    // last 20 seconds of the meeting
                    else if (tim_diff_end > 0 && tim_diff_end <= 20) {
                        System.out.println("checkin logic: inside END curr meeting");


                        // When the check-in label equals the release label, ignoring case, all
                        // check-in and release state is cleared and book room follows the shared
                        // rule, unclickable where shown directly. Otherwise release stays up.
                        if (checkInLabel != null && releaseLabel != null && checkInLabel.equalsIgnoreCase(releaseLabel)) {
                            System.out.println("checkin logic: release for + chekin for eqls "+releaseLabel);

                            checkInShown = false;
                            checkInPressed = false;
                            endReleasePressed = false;
                            System.out.println("checkin logic: Both inside INvisbile release/checkin END meeting");
                            checkInVisible = false;
                            releaseVisible = false;
                            Log.d("checkinVisible : ", "Buttons line 404 : invisible");
                            Log.d("ReleaseVisible : ", "Buttons line 398 : invisible");
                            if (isBookRoomOverride || !isRoomManaged) {
                                if (!canBookRoom) {
                                    if ("true".equalsIgnoreCase(preferences.getString("BookRoomPurchased", "false"))) {
                                        if (!canBookRoom) {
                                            bookRoomVisible = false;
                                            Log.d("BookRoomVisible : ", "line 527 : invisible");
                                        } else {
                                            bookRoomVisible = true;
                                            Log.d("BookRoomVisible : ", "line 527 : visible");
                                        }
                                    } else {
                                        bookRoomVisible = true;
                                        Log.d("BookRoomVisible : ", "line 527 : visible");
                                        Log.d("BRvisibility", "12");
                                    }
                                } else {
                                    if (Toggle.sideLoadEnabled) {
                                    }
                                    bookRoomVisible = true;
                                    Log.d("BookRoomVisible : ", "line 12982 : visible");
                                    Log.d("BRvisibility", "5");
                                    bookRoomClickable = false;
                                }
                            } else {
                                bookRoomVisible = true;
                                Log.d("BookRoomVisible : ", "line 12982 : visible");
                                Log.d("BRvisibility", "5");
                                bookRoomClickable = false;
                            }
                        } else {

                            // endReleasePressed is set even when the release button itself is not
                            // shown.
                            endReleasePressed = true;
                            System.out.println("checkin logic: end release only invisible for  END meeting");

                            if (releaseOverride || (isRoomManaged && !isLongEvent) || !isLongEvent) {
                                endReleasePressed = true;
                                releaseVisible = true;
                                Log.d("ReleaseVisible : ", "Buttons line 413 : visible");
                            }
                        }

                    } else {
                        // Reached, for example, when tim_diff_end has truncated to 0 in the
                        // meeting's final second.
                        System.out.println("checkin logic: end release only invisible for  LAST ELSE no current meeting");

                        if (releaseOverride || (isRoomManaged && !isLongEvent) || !isLongEvent) {
                            endReleasePressed = true;
                            releaseVisible = true;
                            Log.d("ReleaseVisible : ", "Buttons line 424 : visible");
                        }
                    }
                    // After a check-in, the auto-release countdown is skipped entirely.
                    if (checkInPressed) {
                        System.out.println("checkin logic:inside checkin pressed meeting");
                        System.out.println("checkin logic: CHECKIN PRESSD TRUE");
                    } else if (autoReleaseDue) {
                        // Seconds before autoReleaseDate below which the countdown switches from
                        // minutes to seconds.
                        final long CHECK_IN_WARNING_TIME = 120;

                        // Once autoReleaseDate has passed, the meeting is marked auto-released,
                        // both buttons are hidden and the release toast is set. The countdown
                        // below still runs, but with a negative timer it leaves that toast in
                        // place.
                        if (new Date().compareTo(autoReleaseDate) >= 0) {
                            System.out.println("checkin logic: inside AUTO RELEASED Passed meeting");


                            ItemId i = releaseItemId;
                            CancelItem cm = new CancelItem(i);

                            isAutoReleased = true;
                            checkInPressed = false; // reset check in
                            toastMessage = autoReleaseMessagePrefix + " " + meetingSubject + " " + autoReleaseMessageSuffix;

                            System.out.println("checkin logic: inside meeting auto relase INVISIBLE BOTH  maker pressed meeting");

                            checkInVisible = false;
                            releaseVisible = false;
                            Log.d("checkinVisible : ", "Buttons line 470 : invisible");
                            Log.d("ReleaseVisible : ", "Buttons line 459 : invisible");

                            if (isBookRoomOverride || !isRoomManaged) {
                                if (!canBookRoom) {
                                    if ("true".equalsIgnoreCase(preferences.getString("BookRoomPurchased", "false"))) {
                                        if (!canBookRoom) {
                                            bookRoomVisible = false;
                                            Log.d("BookRoomVisible : ", "line 605 : invisible");
                                        } else {
                                            bookRoomVisible = true;
                                            Log.d("BookRoomVisible : ", "line 605 : visible");
                                        }
                                    } else {
                                        bookRoomVisible = true;
                                        Log.d("BookRoomVisible : ", "line 605 : visible");
                                        Log.d("BRvisibility", "12");
                                    }
                                } else {
                                    if (Toggle.sideLoadEnabled) {
                                    }
                                    bookRoomVisible = true;
                                    Log.d("BookRoomVisible : ", "line 13069 : visible");
                                    Log.d("BRvisibility", "6");
                                    bookRoomClickable = false;
                                }
                            } else {
                                bookRoomVisible = true;
                                Log.d("BookRoomVisible : ", "line 13069 : visible");
                                Log.d("BRvisibility", "6");
                                bookRoomClickable = false;
                            }
                            checkInPressed = false;
                            checkInShown = false;
                        }

                        long timer = (autoReleaseDate.getTime() - new Date().getTime()) / 1000;
                        // minues truncates toward zero; for example, 250 seconds gives 4.
                        checkInDeadlineMillis = autoReleaseDate.getTime();
                        String dateAndTime = autoReleaseDate.toString();
                        long minues = timer / 60;
                        System.out.println("checkin logic: inside else not relese and checkin deadline  " + dateAndTime + "warning " + minues);
                        int checkinRemainingMinutesWarningInMinutes;
                        try {
                            checkinRemainingMinutesWarningInMinutes = Integer.parseInt(preferences.getString("checkinRemainingMinutesWarningInMinutes", "5"));
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A bad stored value is reset to "5" both here and in preferences.
                            preferences.edit().putString("checkinRemainingMinutesWarningInMinutes", "5").apply();
                            checkinRemainingMinutesWarningInMinutes = 5;
                        }
                        // A minutes toast appears when 120 < timer <= warning minutes times 60,
                        // showing minues + 1 (250 seconds shows "5"). A seconds toast appears when
                        // 0 <= timer <= 120, and checkInWarningShown is raised at 60 or less.
                        // Outside both ranges, for example 400 with the default 5, toastMessage
                        // keeps its last value.
                        if (!(timer > CHECK_IN_WARNING_TIME) || !(timer <= (checkinRemainingMinutesWarningInMinutes * 60))) {
                            if (!(timer >= 0) || !(timer <= CHECK_IN_WARNING_TIME)) {
                            } else {
                                if (timer <= 60) {
                                    checkInWarningShown = "true";
                                }
                                System.out.println("checkin logic: inside  RELEASED TOAST Seconds Remaining =  " + minues);

                                toastMessage = checkInWarningPrefix + " " + timer + " " + checkInToastSuffix;
                            }
                        } else {
                            toastMessage = checkInWarningPrefix + " " + (minues + 1) + " " + checkInWarningSuffix;
                        }
                    }
                } else if (conflictCount == 0) { //release button invisible for anytime buffer time
                    endReleasePressed = false;
                    System.out.println("checkin logic: OUTSIDE current release for only invisible ");
                    releaseVisible = false;
                    Log.d("ReleaseVisible : ", "Buttons line 495 : invisible");
                    Log.d("ReleaseVisible : ", "Buttons line 535 : releaseForLongerEventsState " + releaseForLongerEvents);

                    if (releaseForLongerEvents.equalsIgnoreCase("true")) {
                        releaseVisible = true;
                        endReleasePressed = true;
                        Log.d("ReleaseVisible : ", "Buttons line 539 : visible");
                    }
                }
            } else {
                // Reached only for a long event with neither checkInEnabled nor releaseOverride:
                // release is hidden and all check-in state is cleared.
                if (isLongEvent) {
                    Log.d("ReleaseVisible : ", "Buttons line 507 : invisible");
                    releaseVisible = false;
                } else {
                    Log.d("ReleaseVisible : ", "Buttons line 510 : visible");
                    releaseVisible = true;
                    releaseLabel = visibleTitlePrefix + " " + meetingTitle;
                    releaseLabelAlt = releaseTitlePrefix + " " + meetingTitle;
                }
                checkInVisible = false;
                checkInPressed = false;
                checkInShown = false;
                autoReleaseDue = false;
                Log.d("checkinVisible : ", "Buttons line 532 : invisible");
            }
            // book room button
            if ((eventStartDateString.equalsIgnoreCase(dateNowString) && eventEndDateString.equalsIgnoreCase(dateNowString)) || new Date().before(eventStartDate)) {
                cal.setTime(new Date());
                Date timeNow = cal.getTime();

                Date checkInDate;
                try {
                    checkInDate = checkInTime;
                } catch (Exception e) {
                    e.printStackTrace();
                    checkInDate = null;
                }
                // Seconds from now until checkInTime, negative once it has passed. Under 900 (15
                // minutes), book room is unclickable and reCheckInEnabled is false. With
                // checkInTime at 10:00, 9:50 gives 600 and locks the button, while 9:30 gives 1800
                // and unlocks it.
                long currentTime_Minus_FutureTime_inMilliSecond = (checkInDate.getTime() - timeNow.getTime()) / 1000;

                long currentTime_Minus_FutureTime_inMinute = currentTime_Minus_FutureTime_inMilliSecond;
                Log.d("BookRoomVisible : ", "line 12828 : visible");
                if (isBookRoomOverride || !isRoomManaged) {

                    if (canBookRoom) {
                        if (Toggle.sideLoadEnabled) {
                        }
                    }
                    // When the room cannot be booked or check-in is showing, book room is hidden
                    // only under isBookRoomOverride; clickability still follows the 15-minute
                    // rule.
                    if (!canBookRoom || checkInShown) {
                        if (isBookRoomOverride) {
                            bookRoomVisible = false;
                        }

                        if (currentTime_Minus_FutureTime_inMinute < 15 * 60) {
                            bookRoomClickable = false;
                            reCheckInEnabled = false;
                        } else {
                            reCheckInEnabled = true;
                            bookRoomClickable = true;
                        }
                        Log.d("BookRoomVisible : ", "line 12850 : invisible");
                    } else {
                        // Book room shows exactly when check-in does not, so the two never share
                        // the slot.
                        if (!checkInVisible) {
                            bookRoomVisible = true;
                        } else {
                            bookRoomVisible = false;
                        }
                        Log.d("BookRoomVisible : ", "line 12828 : visible");

                        Log.d("BRvisibility", "3 time : " + currentTime_Minus_FutureTime_inMinute);
                        if (currentTime_Minus_FutureTime_inMinute < 15 * 60) {
                            bookRoomClickable = false;
                            reCheckInEnabled = false;
                        } else {
                            reCheckInEnabled = true;
                            bookRoomClickable = true;
                        }
                    }

                } else {
                    if (!checkInVisible) {
                        bookRoomVisible = true;
                    } else {
                        bookRoomVisible = false;
                    }
                    Log.d("BookRoomVisible : ", "line 12828 : visible");

                    Log.d("BRvisibility", "3 time : " + currentTime_Minus_FutureTime_inMinute);
                    if (currentTime_Minus_FutureTime_inMinute < 15 * 60) {
                        bookRoomClickable = false;
                        reCheckInEnabled = false;
                    } else {
                        reCheckInEnabled = true;
                        bookRoomClickable = true;
                    }

                }
                Log.d("sd", "dfgd");
            }

            // showBusyEarlierVisible is true when the whole minutes until start, truncated, fall
            // in [0, showBusyEarlierMinutes). With 15 and a 10:00 start, 9:46:30 gives 13 and sets
            // it. Once the event has started, the flag keeps its last value, and a non-numeric
            // showBusyEarlierMinutes throws.
            if (showBusyEarlierState) {
                if (new Date().compareTo(eventStartDate) < 0) {
                    final int showBusyEarlierForMinutes = Integer.parseInt(showBusyEarlierMinutes);
                    long tim_diff_start = (eventStartDate.getTime() - new Date().getTime()) / 60000;
                    Log.d("showBusyEarlier", " 639 tim_diff_start: " + tim_diff_start);
                    if (tim_diff_start >= 0 && tim_diff_start < showBusyEarlierForMinutes) {
                        showBusyEarlierVisible = true;
                    } else {
                        showBusyEarlierVisible = false;
                    }
                } else {
                    Log.d("showBusyEarlier", " 637 tim_diff_start: ");
                }
            } else {
                showBusyEarlierVisible = false;
            }
            Log.d("showBusyEarlier", " 639 showBusyEarlierState: " + showBusyEarlierState);
            Log.d("showBusyEarlier", " 639 showBusyEarlierTimeInMinute: " + showBusyEarlierMinutes);
            Log.d("showBusyEarlier", " 639 showBusyEarlier: " + showBusyEarlierVisible);
        }

    }

    /**
     * Repeats check-in for events longer than checkInForLongerEventsHours. It finds the latest
     * slot, start plus n intervals, that is under 30 minutes ahead of now; once now is within
     * checkinVisibleTimeInMinutes of that slot, it moves eventStartDate to it and sets
     * releaseForLongerEvents. Because eventStartDate is overwritten, a later call sees the shifted
     * start and a shorter duration.
     */
    public final void applyLongEventCheckIn() {
        // Length in minutes, unlike the seconds used in updateButtonVisibility.
        long durationOfEventInMinutes2 = (eventEndDate.getTime() - eventStartDate.getTime()) / 60000;
        reConfirmStartDate = eventStartDate;
        try {
            // A value that does not parse is reset to "2" hours for this call and later ones.
            Integer.parseInt(checkInForLongerEventsHours);
        } catch (Exception e) {
            e.printStackTrace();
            checkInForLongerEventsHours = "2";
        }
        // With the default 2, the threshold is 120 minutes, so a 180-minute event qualifies and a
        // 120-minute one does not.
        if (durationOfEventInMinutes2 > (Integer.parseInt(checkInForLongerEventsHours) * 60L)) {
            Log.d("reConfirmCheckIn", "if block : ");

            Calendar counter = Calendar.getInstance();
            Date currentDateAndTimeNow = counter.getTime();
            counter.setTime(eventStartDate);
            Date actualEventStartDateAndTime = eventStartDate;
            Date actualEventStartDateAndTimeToCheckCounter = eventStartDate;
            int counterValue = 0;
            Log.d("reConfirmCheckIn", "actualEventStartDateAndTimeToCheckCounter.getTime() - currentDateAndTimeNow.getTime(): " + (actualEventStartDateAndTimeToCheckCounter.getTime() - currentDateAndTimeNow.getTime()));
            // step forward by the check-in interval until the slot is at least 30 minutes ahead of now
            while ((actualEventStartDateAndTimeToCheckCounter.getTime() - currentDateAndTimeNow.getTime()) < 1800000) {
                // counterValue counts the steps taken; it stays 0 when the start is already 30
                // minutes or more ahead of now.
                counterValue++;
                Log.d("reConfirmCheckIn", "while counter: " + counterValue);
                counter.add(Calendar.MINUTE, (Integer.parseInt(checkInForLongerEventsHours) * 60));
                actualEventStartDateAndTimeToCheckCounter = counter.getTime();
                Log.d("reConfirmCheckIn", "actualEventStartDateAndTimeToCheckCounter: " + actualEventStartDateAndTimeToCheckCounter);
                Log.d("reConfirmCheckIn", "actualEventStartDateAndTimeToCheckCounter.getTime() - currentDateAndTimeNow.getTime(): " + (actualEventStartDateAndTimeToCheckCounter.getTime() - currentDateAndTimeNow.getTime()));
            }
            // Replays counterValue - 1 steps from the start, landing on the last slot under 30
            // minutes ahead. With a 2-hour interval, an 8:00 start and now at 12:10, the loop
            // tries 10:00, 12:00 and 14:00, so counterValue is 3 and this lands on 12:00 with i
            // equal to 2.
            counter.setTime(eventStartDate);
            int i;
            for (i = 0; i < counterValue - 1; i++) {
                Log.d("reConfirmCheckIn", "for counter: " + i);
                counter.add(Calendar.MINUTE, (Integer.parseInt(checkInForLongerEventsHours) * 60));
                actualEventStartDateAndTime = counter.getTime();
            }
            int checkinVisibleTimeInMinutes;
            try {
                checkinVisibleTimeInMinutes = Integer.parseInt(preferences.getString("checkinVisibleTimeInMinutes", "14"));
            } catch (Exception e) {
                e.printStackTrace();
                preferences.edit().putString("checkinVisibleTimeInMinutes", "14").apply();
                checkinVisibleTimeInMinutes = 14;
            }
            // The lead is subtracted from the slot, for example 12:00 minus 14 minutes gives
            // 11:46. When no step was replayed, i stays 0 and the shift below is skipped.
            counter.add(Calendar.MINUTE, -checkinVisibleTimeInMinutes);
            Date checkInVisibleStartDateAndTime = counter.getTime();

            if (i > 0) {
                Log.d("reConfirmCheckIn", "durationOfEventInMinutes: " + durationOfEventInMinutes2);
                Log.d("reConfirmCheckIn", "checkInForLongerEventsDuration: " + Integer.parseInt(checkInForLongerEventsHours) * 60L);
                Log.d("reConfirmCheckIn", "actualEventStartDateAndTime: " + actualEventStartDateAndTime);
                Log.d("reConfirmCheckIn", "calendar.getTimeInMillis(): " + counter.getTimeInMillis());

                // Shifts only once now has reached the lead time. At 12:10 the start becomes
                // 12:00, but at 11:40 (the same slot, since 12:00 is only 20 minutes ahead)
                // nothing changes, and releaseForLongerEvents keeps its previous value.
                if (currentDateAndTimeNow.getTime() >= checkInVisibleStartDateAndTime.getTime()) {
                    Log.d("reConfirmCheckIn", "current time is greater than 2x start time: ");
                    eventStartDate = actualEventStartDateAndTime;
                    releaseForLongerEvents = "true";
                    Log.d("reConfirmCheckIn", "718 reCheckInNotificationEmailToOrganizerSend : " + preferences.getString("reCheckInNotificationEmailToOrganizerSend", "false"));
                    Log.d("reConfirmCheckIn", "719 reCheckInNotificationEmailToOrganizerState : " + preferences.getString("reCheckInNotificationEmailToOrganizerState", "false"));

                    // Like checkInEmailSent, this only raises reCheckInEmailSent, when the State
                    // preference is "true" and the Send preference is "false".
                    if (preferences.getString("reCheckInNotificationEmailToOrganizerState", "true").equalsIgnoreCase("true")
                            && preferences.getString("reCheckInNotificationEmailToOrganizerSend", "false").equalsIgnoreCase("false")) {
                        reCheckInEmailSent = "true";
                    }

                } else {
                    Log.d("reConfirmCheckIn", "current time is smaller than 2x start time:");
                }
            }
        } else {
            Log.d("reConfirmCheckIn", "else block : ");

            // Events at or under the threshold clear the long-event release flag.
            releaseForLongerEvents = "false";
        }

    }
}

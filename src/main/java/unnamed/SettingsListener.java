/*
 * Listens to a Firebase Realtime Database read and, when the snapshot holds a Settings child,
 * copies the device settings into the room display's SharedPreferences. onDataChange fills the
 * shared FirebaseValues through fireBase.loadSettings, then applySettings writes a first batch of
 * flight-board keys with apply(), starts downloads of the background, logo and header pictures,
 * writes the rest on the same editor and commits it. The fireBase object is shared state: this
 * listener sets its imagesReady flag, its database and its rootReference. applySettings also
 * replaces the static MainActivity.roomsByName, sets Toggle.testBuild, and registers a one-time
 * UserListListener read under the user's node.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import mibeto.MeetingRoomSchedule.MainActivity;
import mibeto.MeetingRoomSchedule.Toggle;
import mibeto.MeetingRoomSchedule.fireBase;
import mibeto.roomdisplay.powerbutton.AppContext;

import java.util.TreeMap;

public final class SettingsListener implements ValueEventListener {

    /**
     * Shared helper whose imagesReady, database and rootReference this listener overwrites, and
     * which also runs the download route used when Play Services are usable.
     */
    public final fireBase firebase;
    /**
     * Filled by fireBase.loadSettings in onDataChange; applySettings runs takeConfigValues on it
     * and then only reads it, so calling applySettings directly needs it loaded already.
     */
    public final FirebaseValues settings;
    /**
     * Used for the preference file, the Play Services check and the picture downloads.
     */
    public final Context context;
    /**
     * When true, picture paths leave out the user and group segments and use imageId alone.
     */
    public final boolean directImages;
    /**
     * Null skips every picture download; otherwise it is the last folder segment of each picture
     * path.
     */
    public final String imageId;

    public SettingsListener(fireBase firebase, FirebaseValues settings, Context context, boolean directImages, String imageId) {
        this.firebase = firebase;
        this.settings = settings;
        this.context = context;
        this.directImages = directImages;
        this.imageId = imageId;
    }

    @Override
    public final void onDataChange(DataSnapshot snap) {
        // Snapshots without a Settings child change nothing, not even imagesReady, and return
        // before any logging.
        if (!snap.hasChild("Settings")) {
            return;
        }

        Log.d("deviceInfo", "datasnapshot size : " + String.valueOf(snap.getChildrenCount()));
        // Must run before applySettings, which reads only what loadSettings put into settings.
        fireBase.loadSettings(snap, settings);
        applySettings();
    }

    /**
     * The loaded settings into the preferences the room display reads, with the room's pictures; without
     * them for imageId null (the intro screen's restore, which downloads them itself).
     */
    public final void applySettings() {
        settings.takeConfigValues(); // the database read's names (statusFontFamily ...) under the ones read here
        // An empty orientation ends the method before any preference is written or any download
        // starts, yet still sets imagesReady; a null orientation throws NullPointerException here.
        if (settings.orientation.equalsIgnoreCase("")) {
            firebase.imagesReady = true;
            return;
        }

        Log.d("Freeze testing : ", "applySettings");

        Context preferenceContext = context;
        // Mode 0 is Context.MODE_PRIVATE; this one editor carries every write below and is also
        // handed to the picture download code, so edits made there share its pending batch.
        SharedPreferences shared = preferenceContext.getSharedPreferences("MyPreferenceFile", 0);
        SharedPreferences.Editor edit = shared.edit();
        // Falls back to aap_email_adminSetting when aap_email is empty; if both are empty, user
        // stays empty and the per-user picture paths get an empty segment.
        String user = shared.getString("aap_email", "");

        if (user.equalsIgnoreCase("")) {
            user = shared.getString("aap_email_adminSetting", "");
        }

        // First batch: flight-board keys applied on their own before the downloads start, so
        // flightBoardGroupPwd is stored before it is read back below.
        edit.putString("flightBoardGroupPwd", settings.spareText1);
        edit.putString("flightBoardOfficeOpenHour", settings.openTime);
        edit.putString("flightBoardOfficeCloseHour", settings.closeTime);
        edit.putString("flightBoardFontSize", settings.timeSlotLabel);
        edit.putString("flightBoardTableVerticalAlignment", settings.titleAlign);
        edit.putString("flightBoardTableHorizontalAlignment", settings.subtitleAlign);

        edit.putString("flightBoardFontColor", fireBase.parseColorToString(settings.statusAlignLabel));
        edit.putString("flightBoardBackgroundColor", fireBase.parseColorToString(settings.infoLabel));
        edit.putString("flightBoardTableLinesColor", fireBase.parseColorToString(settings.warningLabel));

        edit.putString("arrowDirection", settings.defaultAlign);
        edit.putString("showStatusOnFlightBoard", settings.defaultOn);

        // apply() updates the in-memory preferences at once and writes to disk in the background;
        // the editor stays usable for the later puts.
        edit.apply();

        // Reads back the value put above, which apply() has already made visible; an empty group
        // value selects the picture path without a group segment.
        String flightBoardGroupPwd = shared.getString("flightBoardGroupPwd", "");

        // Picks one download route: none for a null imageId, three direct requests through the
        // app's request queue when Play Services are not usable, otherwise firebase.downloadImages
        // with the same user, group and editor.
        if (imageId == null) {
            // the intro screen's restore: LogIn1 downloads them
        } else if (!fireBase.isPlayServicesUsable(preferenceContext)) {
            user.replace("@", "%40");
            String imageUrl = "";
            // directImages gives images, imageId, file; an empty group gives images, user,
            // imageId, file; otherwise images, user, group, imageId, file, each joined by %2F, an
            // encoded slash; e.g. user u, group g and imageId 7 yield
            // images%2Fu%2Fg%2F7%2FBackground_Image.png.
            if (directImages)
                imageUrl = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/images%2F" + imageId + "%2FBackground_Image.png?alt=media";
            else if (flightBoardGroupPwd.equalsIgnoreCase("")) {
                imageUrl = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/images%2F" + user + "%2F" + imageId + "%2FBackground_Image.png?alt=media";
            } else {
                imageUrl = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/images%2F" + user + "%2F" + flightBoardGroupPwd + "%2F" + imageId + "%2FBackground_Image.png?alt=media";
            }

            // One single-element flag per picture (background, logo, header), held in arrays so
            // that the three callbacks share the same mutable cells.
            boolean[] myBooleanArray0 = {false};
            boolean[] myBooleanArray1 = {false};
            boolean[] myBooleanArray2 = {false};

            Log.d("volleyLib", "started");

            // The app-wide request queue from AppContext; all three picture requests go into it.
            DownloadQueue mRequestQueue = AppContext.getInstance().getRequestQueue();

            // Each callback gets its own flag first and the other two after it, tagged 0 for the
            // background; the logo request passes the flags in order 1, 0, 2 and the header
            // request in order 2, 0, 1.
            BaseRequest imageRequest = new Request2(imageUrl, new ImageSaveCallback(firebase, flightBoardGroupPwd, myBooleanArray0, myBooleanArray1, myBooleanArray2, preferenceContext, edit, (byte) 0), new ImageErrorCallback(firebase, myBooleanArray0, myBooleanArray1, myBooleanArray2, (byte) 0));

            // Same three-way path choice as the background, for the logo file; dummyUrl is then
            // reused for the header.
            String dummyUrl = "";
            if (directImages)
                dummyUrl = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/images%2F" + imageId + "%2FCompany_Logo.png?alt=media";
            else if (flightBoardGroupPwd.equalsIgnoreCase(""))
                dummyUrl = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/images%2F" + user + "%2F" + imageId + "%2FCompany_Logo.png?alt=media";
            else
                dummyUrl = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/images%2F" + user + "%2F" + flightBoardGroupPwd + "%2F" + imageId + "%2FCompany_Logo.png?alt=media";

            BaseRequest logoRequest = new Request2(dummyUrl, new ImageSaveCallback(firebase, flightBoardGroupPwd, myBooleanArray1, myBooleanArray0, myBooleanArray2, preferenceContext, edit, (byte) 1), new ImageErrorCallback(firebase, myBooleanArray1, myBooleanArray0, myBooleanArray2, (byte) 1));

            if (directImages)
                dummyUrl = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/images%2F" + imageId + "%2FTop_Header_Info_Picture.png?alt=media";
            else if (flightBoardGroupPwd.equalsIgnoreCase(""))
                dummyUrl = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/images%2F" + user + "%2F" + imageId + "%2FTop_Header_Info_Picture.png?alt=media";
            else
                dummyUrl = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/images%2F" + user + "%2F" + flightBoardGroupPwd + "%2F" + imageId + "%2FTop_Header_Info_Picture.png?alt=media";

            BaseRequest headerRequest = new Request2(dummyUrl, new ImageSaveCallback(firebase, flightBoardGroupPwd, myBooleanArray2, myBooleanArray0, myBooleanArray1, preferenceContext, edit, (byte) 2), new ImageErrorCallback(firebase, myBooleanArray2, myBooleanArray0, myBooleanArray1, (byte) 2));

            // Each request's retry policy is set before that request is queued.
            imageRequest.retryPolicy = new RetryTimeoutPolicy(5000, 1.0f, 0);

            mRequestQueue.add(imageRequest);

            logoRequest.retryPolicy = new RetryTimeoutPolicy(5000, 1.0f, 0);

            mRequestQueue.add(logoRequest);

            headerRequest.retryPolicy = new RetryTimeoutPolicy(5000, 1.0f, 0);

            mRequestQueue.add(headerRequest);
        } else {
            firebase.downloadImages(user, flightBoardGroupPwd, edit, directImages, imageId, context);
        }
        // Second batch, written whichever download route was taken; nothing from here on is
        // persisted by this method until the commit at its end.
        edit.putString("compNameSize", settings.tipText);
        edit.putString("CompanyName", settings.appTitle);

        edit.putString("compNameFont", settings.clockFormat);
        edit.putString("noOfNextEventsDisplay", settings.timeoutMinutes);
        edit.putString("daySeparatorState", settings.showClock);

        edit.putString("screenOrientation", settings.orientation);
        edit.putString("manualScreenSize", settings.eventNotes);
        // Stored as a real boolean: true only for "true" in any case, e.g. "TRUE" gives true and
        // "yes" gives false; a null showFooter throws.
        edit.putBoolean("manualScreenSizeSelected", settings.showFooter.equalsIgnoreCase("true"));


        // Four blocks of size, style, family and colour keys, one block per key suffix.
        edit.putString("Font_Size_Toph", settings.eventTitle);
        edit.putString("Font_Style_Toph", settings.statusStyle);
        edit.putString("Font_Family_Toph", settings.topHeaderFontFamily);
        edit.putString("color_Toph", fireBase.parseColorToString(settings.statusColor));

        edit.putString("Font_Size_CEH", settings.statusText);
        edit.putString("Font_Style_CEH", settings.statusWeight);
        edit.putString("Font_Family_CEH", settings.titleFontFamily);
        edit.putString("color_CEH", fireBase.parseColorToString(settings.titleColorHex));

        edit.putString("Font_Size_CED", settings.availableText);
        edit.putString("Font_Style_CED", settings.availableStyle);
        edit.putString("Font_Family_CED", settings.availableFontFamily);
        edit.putString("color_CED", fireBase.parseColorToString(settings.availableColor));

        edit.putString("Font_Size_NEH", settings.busyText);
        edit.putString("Font_Style_NEH", settings.busyWeight);
        edit.putString("Font_Family_NEH", settings.busyFontFamily);
        edit.putString("color_NEH", fireBase.parseColorToString(settings.busyColor));

        edit.putString("Font_Size_NED", settings.freeText);
        edit.putString("Font_Style_NED", settings.freeStyle);
        edit.putString("Font_Family_NED", settings.freeFontFamily);
        edit.putString("color_NED", fireBase.parseColorToString(settings.freeColor));


        edit.putString("dateFormat", settings.dateLabelFormat);
        edit.putString("wifiResetState", settings.retryEnabled);
        // Always "10", not taken from settings.
        edit.putString("accessGrantTimeout", "10");
        edit.putString("language", settings.languageName);

        edit.putString("CurrMeetBackgrndcolor", fireBase.parseColorToString(settings.lightBackgroundColor));
        edit.putString("MainScreenBackgrndcolor", fireBase.parseColorToString(settings.cardBackgroundColor));
        edit.putString("StatusBarcolor", fireBase.parseColorToString(settings.shadowColor));
        edit.putString("StatusBarBusycolor", fireBase.parseColorToString(settings.alertColor));
        edit.putString("TopEvntBakgrndcolor", fireBase.parseColorToString(settings.dimmedColor));
        edit.putString("NextEvntBakgrndcolor", fireBase.parseColorToString(settings.dimmedTextColor));
        edit.putString("LogoTitleBakgrndcolor", fireBase.parseColorToString(settings.whiteColor));
        edit.putString("LogoTitleFontcolor", fireBase.parseColorToString(settings.primaryColor));
        String connectionLostMessage = AppConstants.connectionLostMessage;
        edit.putString("interactiveButtonsColor", fireBase.parseColorToString(settings.defaultFontColor));
        edit.putString("EnlargeLogoState", settings.refreshEnabled);
        edit.putString("MainScreenBackgrndColorStatus", settings.doorMode);
        // The model value passes through Toggle.filterBlockedModel; both branches store that
        // filtered value, empty included, and it is reused below for the LED strip check.
        String LedStripsDevice = Toggle.filterBlockedModel(settings.noticeText);
        if (!LedStripsDevice.equalsIgnoreCase("")) {
            edit.putString("LedStripsDevice", LedStripsDevice);
        } else {
            edit.putString("LedStripsDevice", "");
        }

        edit.putString("checkInState", settings.clockFont);
        edit.putString("checkInReminderState", settings.clockStyle);
        edit.putString("checkInForLongerEventsState", settings.sessionTimeout);
        edit.putString("checkInForLongerEventsDuration", settings.maxAttendees);
        edit.putString("checkInNotificationEmailToOrganizerState", settings.allowBooking);
        edit.putString("reCheckInNotificationEmailToOrganizerState", settings.allowCheckin);
        edit.putString("checkinVisibleTimeInMinutes", settings.checkinWindow);
        edit.putString("checkinRemainingMinutesWarningInMinutes", settings.autoReleaseMinutes);

        edit.putString("checkInReminderEmailSubject", settings.checkinPrompt);
        edit.putString("checkInReminderEmailBody", settings.checkinInstructions);

        edit.putString("bookroomState", settings.autoReleaseEnabled);

        // LED strips are switched off on these devices unless the filter is bypassed
        if (settings.extendEnabled == null ||
                (!Toggle.filterBypassed && ("rockchip_ys".equalsIgnoreCase(LedStripsDevice) ||
                        "hopestar".equalsIgnoreCase(LedStripsDevice) ||
                        "geekland2".equalsIgnoreCase(LedStripsDevice)))) {
            edit.putString("LedStripsState", "false");
        } else {
            edit.putString("LedStripsState", settings.extendEnabled);
        }

        edit.putString("hopestarLedBrightness", settings.noticeDuration);

        edit.putString("rfidAuthState", settings.notifyEnabled);
        edit.putString("pinAuthState", settings.cancelEnabled);
        edit.putString("pinAccessOnTouch", settings.buttonMode);
        edit.putString("pinAccessRights", settings.defaultAudience);


        edit.putString("HideEmailsFromSummaryState", settings.noticeVisible);
        edit.putString("ShowTodaysNextEventsState", settings.soundEnabled);
        edit.putString("ShowPrivateSubjectState", settings.vibrateEnabled);
        edit.putString("bookRoomLaterOnlyForTodayState", settings.weekendMode);

        edit.putString("attendeesState", settings.darkMode);
        edit.putString("organizerState", settings.nightMode);
        edit.putString("releaseState", settings.largeText);

        edit.putString("rearrangeCompanyLogoState", settings.highContrast);
        edit.putString("calendarDisconnectionNotifyState", settings.kioskMode);
        edit.putString("cancelEventUpdateState", settings.lockScreen);


        edit.putString("screenOnOffTimerState", settings.showNews);
        edit.putString("screenOnTimerState", settings.workdayStart);
        edit.putString("screenOffTimerState", settings.workdayEnd);
        edit.putString("updateOrganizerState", settings.autoStart);
        edit.putString("updateAttendeeState", settings.autoUpdate);
        edit.putString("updateReportingPersonState", settings.debugMode);
        edit.putString("showSpecialFeaturesOnAdminWebState", settings.trialExpired);
        edit.putString("showDoorLockFeaturesOnAdminWebState", settings.purchaseEnabled);
        edit.putString("reportingPersonEmail", settings.logoUrl);

        edit.putString("acousticSignalState", settings.holidayMode);
        edit.putString("hideLocationFromEventsState", settings.lunchMode);
        edit.putString("dailyBlocksState", settings.wifiOnly);
        edit.putString("morningBlockStartTime", settings.lunchStart);
        edit.putString("morningBlockEndTime", settings.lunchEnd);
        edit.putString("afternoonBlockStartTime", settings.breakStart);
        edit.putString("afternoonBlockEndTime", settings.breakEnd);
        edit.putString("fullDayBlockStartTime", settings.sleepStart);
        edit.putString("fullDayBlockEndTime", settings.sleepEnd);

        edit.putString("attendeeInfoOnScreenState", settings.showLogo);
        edit.putString("attendeeInfoByResourceState", settings.showRoomName);
        edit.putString("availableRemainingMinutesState", settings.showOrganizer);
        edit.putString("attendeeInfoState", settings.showDuration);
        edit.putString("attendeeInfoEmailState", settings.backgroundImage);
        // The Demo keys get the same two values as the non-Demo keys just above.
        edit.putString("attendeeInfoStateDemo", settings.showDuration);
        edit.putString("attendeeInfoEmailStateDemo", settings.backgroundImage);
        edit.putString("hideMenuBarState", settings.showWeather);
        edit.putString("autoReleaseTime", settings.slotMinutes);

        edit.putString("showBusyEarlierState", settings.clockColor);
        edit.putString("showBusyEarlierTimeInMinute", settings.clockSize);

        edit.putString("NoOfRegularEvents", settings.columnCount);
        edit.putString("NoOfAllDayEvents", settings.rowCount);

        edit.putString("MeetBookFromTabSub", settings.walkInLabel);
        edit.putString("DisplayDefaultSubState", settings.showWalkIn);
        edit.putString("webOAuthSignedInUserStateKey", settings.showPastSlots);
        edit.putString("DisplayDefaultSub", settings.bookedLabel);
        edit.putString("CheckedinBy", settings.bookedNote);
        edit.putString("CurrentlyAvailable", settings.freeNote);
        edit.putString("CurrentEvent", settings.busyNote);
        edit.putString("NextEvents", settings.footerNote);
        edit.putString("ContactInfo", settings.headerNote);

        edit.putString("Tap_Bubbles_State", settings.showHeader);
        edit.putString("aap_password", settings.headerImage);

        edit.putString("ShowLocationFromEventsState", settings.hideAfterEnd);
        edit.putString("ShowDescriptionFromEventsState", settings.hideBeforeStart);
        edit.putString("ShowOnlyAcceptedEventsState", settings.showAllDay);
        edit.putString("timeZoneRegularValueServer", settings.startOffsetMillis);
        edit.putString("timeZoneValue", settings.endOffsetMillis);
        edit.putString("timeZoneStartValue", settings.rescheduleOffset);
        edit.putString("timeZoneEndValue", settings.cancelOffset);
        edit.putString("timeZoneValueGoogle", settings.exportOffset);
        edit.putString("defaultSubjectsFromBackend", settings.customLabel);
        edit.putString("flightBoardState", settings.customNote);

        edit.putString("resourceBookingEnabled", settings.showOrganizerInitials);
        edit.putString("connDetailsState", settings.customFooter);
        edit.putString("topHeaderInfoState", settings.welcomeEnabled);
        edit.putString("topHeaderInfoText", settings.defaultMessage);
        edit.putString("countDownTimerTwentySecs", settings.standardPrice);

        edit.putString("countDownTimerFifteenSecs", settings.memberPrice);

        edit.putString("countDownTimerThirtySecs", settings.vipPrice);

        edit.putString("countDownTimerFourSecs", settings.discountPrice);

        edit.putString("countDownTimerTenSecs", settings.guestPrice);

        edit.putString("countDownTimerOneSecs", settings.studentPrice);

        edit.putString("countDownTimerSixtySecs", settings.corporatePrice);

        edit.putString("countDownTimerInterval", settings.trialPrice);


        edit.putString("exchangeTokenRefreshMaxTries", settings.priceCount);
        edit.putString("hideLogoArea", settings.dismissEnabled);
        edit.putString("topHeaderAlignment", settings.textAlign);
        edit.putString("dateAlignment", settings.textAlignEnd);
        edit.putString("hideTopHeader", settings.rtlEnabled);
        edit.putString("hideDate", settings.boldEnabled);
        edit.putString("interactiveButtonsTextState", settings.wakeEnabled);
        edit.putString("allowedOneWeekFastRefreshRate", settings.retryUrl);

        edit.putString("exchangeSettingsUpdated", settings.showOrganizerName);
        edit.putString("location", settings.defaultRoomName);
        edit.putString("seatCapacity", settings.maxNameLength);
        // rfidAuthState and pinAuthState are put again with the same values as earlier, so their
        // stored results are unchanged.
        edit.putString("rfidAuthState", settings.notifyEnabled);
        edit.putString("rfidAuthBookingFunctionality", settings.showClockPanel);
        edit.putString("pinAuthState", settings.cancelEnabled);
        edit.putString("pinAuthBookingFunctionality", settings.showStatusBar);

        // Copies the display connection fields when showOrganizerName is "true"; unlike the check
        // further down, a null showOrganizerName throws NullPointerException here.
        if (settings.showOrganizerName.equalsIgnoreCase("true")) {
            edit.putString("ExchangeTenantDisplay", settings.logoImage);
            edit.putString("ExchangeUserDisplay", settings.footerImage);
            edit.putString("ExchangeUrlDisplay", settings.organizerNote);
            edit.putString("ExchangePwdDisplay", settings.organizerEmail);
            edit.putString("ExchangeResourceDisplay", settings.contactPhone);

            edit.putString("CustomClientIdDisplay", settings.contactEmail);
        }
        // Points the shared fireBase at the employee-details node, replacing whatever database and
        // rootReference it held.
        firebase.database = FirebaseDatabase.getInstance();
        firebase.rootReference = firebase.database.getReference("Non_Google_Play_Customer_Employees_Details");
        // Replaced with an empty map before the one-time read is registered; its case-insensitive
        // order makes keys such as Room A and room a the same entry.
        MainActivity.roomsByName = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        user = user.replace(".", "_");
        // Registers a one-time read; UserListListener runs later on its own, and the rest of this
        // method does not wait for it.
        firebase.rootReference.child(user)
                .addListenerForSingleValueEvent(new UserListListener());

        // Comparing from the literal side means a null customFooter skips this block instead of
        // throwing.
        if ("true".equalsIgnoreCase(settings.customFooter)) {
            edit.putString("ExchangeTenant", settings.logoImage);
            edit.putString("ExchangeUser", settings.footerImage);
            edit.putString("ExchangeUrl", settings.organizerNote);
            edit.putString("ExchangePwd", settings.organizerEmail);
            edit.putString("ExchangeResource", settings.contactPhone);

            edit.putString("CustomClientID", settings.contactEmail);
            edit.putString("excResourceState", settings.useSecureMode);
            edit.putString("customClientIdState", settings.useTls);
            edit.putString("SelectedCalendarExchange", settings.serverUrl);
            edit.putString("SelectedCalendarAddressExchange", settings.serverUser);
            edit.putString("calendarArrayExchange", settings.serverToken);
            edit.putString("calendarArrayAddressExchange", settings.apiKey);
            edit.putString("calendarIdsArrayExchange", settings.apiSecret);
            edit.putString("IsExchangeResourceModifiedCurrMeet", settings.timezoneLabel);
            edit.putString("IsExchangeResourceModifiedNextMeet", settings.localeCode);
            edit.putString("defaultColor", settings.syncEnabled);
            edit.putString("Conn_Sett_defaultColor", settings.pushEnabled);
            edit.putString("defaultSetting", settings.helpText);

            // Further connection keys written only in this branch; outside it, their stored values
            // stay as they were.
            edit.putString("Save&Exit", settings.tenantId);
            edit.putString("GoogleUser", settings.gmtOffset);
            edit.putString("SelectedCalendar", settings.utcOffset);
            edit.putString("calendarArray", settings.exportFormat);
            edit.putString("calendarIdsArray", settings.exportPath);
            edit.putString("LocalPath", settings.importPath);
            edit.putString("ConnSetMainActCheck", settings.importEnabled);
            edit.putString("ServerUser", settings.importFormat);
            edit.putString("ServerUrl", settings.mapUrl);
            edit.putString("ServerPwd", settings.mapLabel);
        }

        edit.putString("debugTestMessage", settings.italicEnabled);
        edit.putString("debugExpLog", settings.underlineEnabled);
        edit.putString("debugExpLogDurationInMillis", settings.idleTimeoutMillis);
        // Long.parseLong needs plain decimal digits: "5" stores 5L, while "5.0", an empty string
        // or null throws NumberFormatException and leaves the method before the commit.
        edit.putLong("debugExpLogMaxSizeMB", Long.parseLong(settings.idleTimeoutSeconds));
        edit.putString("eventsLog", settings.sleepEnabled);
        edit.putString("eventsLogDurationInMillis", settings.pingIntervalMillis);
        // Same parsing rule as debugExpLogMaxSizeMB above.
        edit.putLong("eventsLogMaxSizeMB", Long.parseLong(settings.pingIntervalSeconds));

        // Sets the static Toggle.testBuild for the whole app from italicEnabled, true only for
        // "true" in any case; a null value throws.
        if (settings.italicEnabled.equalsIgnoreCase("true")) {
            Toggle.testBuild = true;
        } else {
            Toggle.testBuild = false;
        }
        Log.d("debugMEsage", "toggle_TestMessages: " + Toggle.testBuild + ", databaseUserDetails.getDebugTestMessage: " + settings.italicEnabled);

        // commit() writes synchronously and returns whether it succeeded, which is ignored here;
        // it persists the second batch together with anything else pending on the editor.
        edit.commit();
    }

    @Override
    public final void onCancelled(DatabaseError databaseError) {
    }
}

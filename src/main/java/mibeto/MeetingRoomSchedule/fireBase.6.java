package mibeto.MeetingRoomSchedule;

import android.app.Activity;
import com.google.firebase.database.DatabaseReference;

public class fireBase extends Activity {

    public String settingValue;
    public String icsUrl;

    //region Connection settings
    public String userId;
    public String email;
    //endregion

    //region Client custom settings
    public String screenOrientation;
    public String manualScreenSize;
    public String manualScreenSizeSelected;
    public String fontSizeTopHeader;
    public String fontStyleTopHeader;
    public String fontFamilyTopHeader;
    public String colorTopHeader;
    public String fontSizeCurrentEventHeader;
    public String fontStyleCurrentEventHeader;
    public String fontFamilyCurrentEventHeader;
    public String colorCurrentEventHeader;
    public String fontSizeCurrentEventData;
    public String fontStyleCurrentEventData;
    public String fontFamilyCurrentEventData;
    public String colorCurrentEventData;
    public String fontSizeNextEventHeader;
    public String fontStyleNextEventHeader;
    public String fontFamilyNextEventHeader;
    public String colorNextEventHeader;
    public String fontSizeNextEventData;
    public String fontStyleNextEventData;
    public String fontFamilyNextEventData;
    public String colorNextEventData;
    public String dateFormat;
    public String accessGrantTimeout;
    public String appLanguage;
    public String currentEventBackgroundColor;
    public String mainScreenBackgroundColor;
    public String statusBarFreeColor;
    public String statusBarBusyColor;
    public String topEventBackgroundColor;
    public String nextEventBackgroundColor;
    public String logoTitleBakgrndColor;
    public String logoTitleFontColor;
    public String interactiveButtonsColor;
    public String enlargeLogoState;
    public String mainScreenBackgroundColorStatus;
    public String companyName;
    public String backgroundPicture;
    public String companyLogo;
    public String companyNameSize;
    public String noOfNextEventsDisplay;
    public String daySeparatorState;
    public String companyNameFont;
    public String checkInState;
    public String checkInReminderState;
    public String checkInForLongerEventsState;
    public String checkInForLongerEventsDuration;
    public String checkInNotificationEmailToOrganizerState;
    public String recheckInNotificationEmailToOrganizerState;
    public String checkInVisibleTimeMinutes;
    public String checkInRemainingMinutesWarning;
    public String checkInReminderEmailSubject;
    public String checkInReminderEmailBody;
    public String bookRoomState;
    public String ledStripsState;
    public String ledStripsDevice;
    public String hopestarLedBrightness;
    public String rfidAuthorizationState;
    public String askEmployeesPinState;
    public String pinAccessOnTouch;
    public String pinAccessRights;
    public String hideEmailsFromSummaryState;
    public String showTodaysNextEventsState;
    public String showPrivateSubjectState;
    public String bookRoomLaterOnlyForTodayState;
    public String attendeesState;
    public String organizerState;
    public String releaseState;
    public String rearrangeCompanyLogoState;
    public String calendarDisconnectionNotifyState;
    public String cancelEventUpdateState;
    public String updateOrganizerState;
    public String updateAttendeeState;
    public String updateReportingPersonState;
    public String showSpecialFeaturesOnAdminWebState;
    public String showDoorLockFeaturesOnAdminWebState;
    public String reportingPersonEmail;
    public String attendeeInfoOnScreenState;
    public String attendeeInfoByResourceState;
    public String availableRemainingMinutesState;
    public String attendeeInfoState;
    public String attendeeInfoEmailState;
    public String hideMenuBarState;
    public String screenOnOffTimerState;
    public String screenOnTimerState;
    public String screenOffTimerState;
    public String acousticSignalState;
    public String hideLocationFromEventsState;
    public String dailyBlocksState;
    public String morningBlockStartTime;
    public String morningBlockEndTime;
    public String afternoonBlockStartTime;
    public String afternoonBlockEndTime;
    public String fullDayBlockStartTime;
    public String fullDayBlockEndTime;
    public String autoReleaseTime;
    public String noOfRegularEvents;
    public String noOfAllDayEvents;
    public String location;
    public String seatCapacity;
    public String meetBookFromTabSubject;
    public String displayDefaultSubjectState;
    public String webOauthSignedInUserState;
    public String displayDefaultSubject;
    public String checkedinBy;
    public String deviceCurrentlyAvailable;
    public String deviceCurrentEvent;
    public String deviceNextEvents;
    public String deviceContactInformation;
    public String deviceTapBubblesState;
    public String deviceAppPassword;
    //endregion

    //region Exchange calendar settings
    public String exchangeSettingsUpdated;
    public String exchangeDomain;
    public String exchangeUser;
    public String exchangeUrl;
    public String exchangePwd;
    public String exchangeResource;
    public String exchangeCustomClientId;
    public String defaultSetting;
    public String excResourceState;
    public String excCustomClientIdState;
    public String selectedCalendarExchange;
    public String selectedCalendarAddressExchange;
    public String calendarArrayExchange;
    public String calendarArrayAddressExchange;
    public String calendarIdsArrayExchange;
    public String saveAndExit;
    public String defaultColor;
    public String connSettDefaultColor;
    public String isExchangeResourceModifiedCurrMeet;
    public String isExchangeResourceModifiedNextMeet;
    //endregion

    //region Google calendar settings
    public String googleUser;
    public String selectedCalendarGoogle;
    public String timeZoneValueGoogle;
    public String calendarArrayGoogle;
    public String calendarIdsArrayGoogle;
    //endregion

    public String localPath;
    public String connSetMainActCheck;

    //region Server settings
    public String serverUser;
    public String serverUrl;
    public String serverPwd;
    public String timeZoneRegularValueServer;
    public String timeZoneValueServer;
    public String timeZoneStartValueServer;
    public String timeZoneEndValueServer;
    //endregion

    public String configUploadTime;
    public String showLocationFromEventsState;
    public String showDescriptionFromEventsState;
    public String showOnlyAcceptedEventsState;
    public String flightBoardEnabled;
    public String reportingEnabled;
    public String resourceBookingEnabled;
    public String configCloningAndFlightboardState;
    public String overrideConnectionDetailsAndLocationState;
    public String topHeaderInfoState;
    public String topHeaderInfoText;
    public String topHeaderInfoPicture;

    public String hideLogoArea;
    public String topHeaderAlignment;
    public String dateAlignment;
    public String hideTopHeader;
    public String hideDate;
    public String interactiveButtonsTextState;
    public String allowedFastRefreshRateState;

    //region Test log settings
    public String debugTestMessages;
    public String debugExpLog;
    public String debugExpLogDurationInMillis;
    public String debugExpLogMaxSizeMB;
    public String eventsLog;
    public String eventsLogDurationInMillis;
    public String eventsLogMaxSizeMB;
    //endregion

    public String connectedCalendar;
    public String connectedCalendarType;

    //region Device info
    public String deviceBoard;
    public String deviceBootLoader;
    public String deviceBrand;
    public String device;
    public String deviceDisplay;
    public String deviceHardware;
    public String deviceHost;
    public String deviceId;
    public String deviceManufacturer;
    public String deviceModel;
    public String devicePartitionNameSystem;
    public String deviceProduct;
    public String deviceTime;
    public String deviceVersionRelease;
    public String deviceVersionReleaseOrCode;
    public String deviceVersionSdkNumber;
    public String deviceBatteryInfo;
    public String deviceBatteryCharging;
    public String appStartTime;
    public String appCloseTime;
    public String deviceLastTouchTime;
    public String deviceInfoUpdateTime;
    public String databaseConnectedStatus;
    public String calendarConnectedStatus;
    public String eventsUpdatedStatus;
    //endregion

    //region Count down timer settings (milliseconds)
    public String countDownTimerTwentySecs = "21000";
    public String countDownTimerFifteenSecs = "15000";
    public String countDownTimerThirtySecs = "31000";
    public String countDownTimerFourSecs = "4000";
    public String countDownTimerTenSecs = "11000";
    public String countDownTimerOneSec = "1000";
    public String countDownTimerSixtySecs = "61000";
    public String countDownTimerInterval = "1000";
    //endregion

    public String exchangeTokenRefreshMaxTries = "5";

    // Writes every non-null setting of this device below <location>/<device>/Settings.
    public final void saveSettings(DatabaseReference reference, String location_string) {

        reference.child(location_string).child(icsUrl);

        if (userId != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("User_ID").setValue(userId);
        }

        if (email != null) {
            reference.child(location_string).child(icsUrl).child("Email").setValue(email);
        }

        if (email != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Email").setValue(email);
        }

        if (screenOrientation != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Screen_Orientation").setValue(screenOrientation);
        }

        if (manualScreenSize != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Manual_Screen_Size").setValue(manualScreenSize);
        }

        if (manualScreenSizeSelected != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Manual_Screen_Size_Selected").setValue(manualScreenSizeSelected);
        }

        //region Customize top header, current event header and data, next event header and data
        if (fontSizeTopHeader != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Font_Size_Top_Header").setValue(fontSizeTopHeader);
        }

        if (fontStyleTopHeader != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Font_Style_Top_Header").setValue(fontStyleTopHeader);
        }

        if (fontFamilyTopHeader != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Font_Family_Top_header").setValue(fontFamilyTopHeader);
        }

        if (colorTopHeader != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Color_Top_Header").setValue(colorTopHeader);
        }

        if (fontSizeCurrentEventHeader != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Font_Size_Current_Event_Header").setValue(fontSizeCurrentEventHeader);
        }

        if (fontStyleCurrentEventHeader != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Font_Style_Current_Event_Header").setValue(fontStyleCurrentEventHeader);
        }

        if (fontFamilyCurrentEventHeader != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Font_Family_Current_Event_Header").setValue(fontFamilyCurrentEventHeader);
        }

        if (colorCurrentEventHeader != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Color_Current_Event_Header").setValue(colorCurrentEventHeader);
        }

        if (fontSizeCurrentEventData != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Font_Size_Current_Event_Data").setValue(fontSizeCurrentEventData);
        }

        if (fontStyleCurrentEventData != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Font_Style_Current_Event_Data").setValue(fontStyleCurrentEventData);
        }

        if (fontFamilyCurrentEventData != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Font_Family_Current_Event_Data").setValue(fontFamilyCurrentEventData);
        }

        if (colorCurrentEventData != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Color_Current_Event_Data").setValue(colorCurrentEventData);
        }

        if (fontSizeNextEventHeader != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Font_Size_Next_Event_Header").setValue(fontSizeNextEventHeader);
        }

        if (fontStyleNextEventHeader != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Font_Style_Next_Event_Header").setValue(fontStyleNextEventHeader);
        }

        if (fontFamilyNextEventHeader != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Font_Family_Next_Event_Header").setValue(fontFamilyNextEventHeader);
        }

        if (colorNextEventHeader != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Color_Next_Event_Header").setValue(colorNextEventHeader);
        }

        if (fontSizeNextEventData != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Font_Size_Next_Event_Data").setValue(fontSizeNextEventData);
        }

        if (fontStyleNextEventData != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Font_Style_Next_Event_Data").setValue(fontStyleNextEventData);
        }

        if (fontFamilyNextEventData != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Font_Family_Next_Event_Data").setValue(fontFamilyNextEventData);
        }

        if (colorNextEventData != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Color_Next_Event_Data").setValue(colorNextEventData);
        }
        //endregion

        //region Date format setting.
        if (dateFormat != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Date_Format").setValue(dateFormat);
        }
        //endregion

        //region Access grant timeout setting.
        if (accessGrantTimeout != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Access_Integrations").child("Access_Grant_Timeout").setValue(accessGrantTimeout);
        }
        //endregion

        //region App language setting.
        if (appLanguage != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("App_Language").setValue(appLanguage);
        }
        //endregion

        //region Set color setting for background for current, main screen, status bar, top and next events.
        if (currentEventBackgroundColor != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Current_event_Background_Color").setValue(currentEventBackgroundColor);
        }

        if (mainScreenBackgroundColor != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Main_screen_Background_Color").setValue(mainScreenBackgroundColor);
        }

        if (statusBarFreeColor != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Status_Bar_Free_Color").setValue(statusBarFreeColor);
        }

        if (statusBarBusyColor != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Status_Bar_Busy_Color").setValue(statusBarBusyColor);
        }

        if (topEventBackgroundColor != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Top_Event_Background_Color").setValue(topEventBackgroundColor);
        }

        if (nextEventBackgroundColor != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Next_Event_Background_Color").setValue(nextEventBackgroundColor);
        }
        //endregion

        //region Company logo, name and background.
        if (logoTitleBakgrndColor != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Logo_Title_Bakgrnd_Color").setValue(logoTitleBakgrndColor);
        }

        if (logoTitleFontColor != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Logo_Title_Font_Color").setValue(logoTitleFontColor);
        }

        if (interactiveButtonsColor != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Interactive_Buttons_Color").setValue(interactiveButtonsColor);
        }

        if (enlargeLogoState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Enlarge_Logo_State").setValue(enlargeLogoState);
        }

        if (mainScreenBackgroundColorStatus != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Main_Screen_Background_Color_Status").setValue(mainScreenBackgroundColorStatus);
        }

        if (companyName != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Company_Name").setValue(companyName);
        }

        if (backgroundPicture != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Background_Picture").setValue(backgroundPicture);
        }

        if (companyLogo != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Company_Logo").setValue(companyLogo);
        }

        if (companyNameSize != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Company_Name_Size").setValue(companyNameSize);
        }

        if (noOfNextEventsDisplay != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("No_of_Next_Events_Display").setValue(noOfNextEventsDisplay);
        }

        if (daySeparatorState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Day_Separator_State").setValue(daySeparatorState);
        }

        if (companyNameFont != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Company_Name_Font").setValue(companyNameFont);
        }
        //endregion

        //region Enable/disable check in feature, notification email to organizer, visibility time and check in reminder on screen.
        if (checkInState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Check_In_State").setValue(checkInState);
        }

        if (checkInReminderState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Check_In_Reminder_State").setValue(checkInReminderState);
        }

        if (checkInForLongerEventsState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Check_In_For_longer_Events_State").setValue(checkInForLongerEventsState);
        }

        if (checkInForLongerEventsDuration != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Check_In_For_Longer_Events_Duration").setValue(checkInForLongerEventsDuration);
        }

        if (checkInNotificationEmailToOrganizerState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Check_In_Notificaiton_Email_To_Organizer_State").setValue(checkInNotificationEmailToOrganizerState);
        }

        if (recheckInNotificationEmailToOrganizerState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Recheck_In_Notificaiton_Email_To_Organizer_State").setValue(recheckInNotificationEmailToOrganizerState);
        }

        if (checkInVisibleTimeMinutes != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Check_In_Visible_Time_Minutes").setValue(checkInVisibleTimeMinutes);
        }

        if (checkInRemainingMinutesWarning != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Check_In_Remaining_Minutes_Warning").setValue(checkInRemainingMinutesWarning);
        }

        if (checkInReminderEmailSubject != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Check_In_Reminder_Email_Subject").setValue(checkInReminderEmailSubject);
        }

        if (checkInReminderEmailBody != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Check_In_Reminder_Email_Body").setValue(checkInReminderEmailBody);
        }
        //endregion

        //region Enable/disable book room feature.
        if (bookRoomState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Book_Room_State").setValue(bookRoomState);
        }
        //endregion

        //region Enable/disable led strip feature.
        if (ledStripsState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("LED_Strips_State").setValue(ledStripsState);
        }

        if (ledStripsDevice != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("LED_Strips_Device").setValue(ledStripsDevice);
        }

        if (hopestarLedBrightness != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Hopestar_Led_Brightness").setValue(hopestarLedBrightness);
        }
        //endregion

        //region Enable/disable RFID authorization.
        if (rfidAuthorizationState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("RFID_Authorization_State").setValue(rfidAuthorizationState);
        }
        //endregion

        //region Enable/disable ask employees pin.
        if (askEmployeesPinState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Ask_Employees_Pin_State").setValue(askEmployeesPinState);
        }

        if (pinAccessOnTouch != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Pin_Access_On_Touch").setValue(pinAccessOnTouch);
        }

        if (pinAccessRights != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Pin_Access_Rights").setValue(pinAccessRights);
        }
        //endregion

        //region Event summary display states.
        if (hideEmailsFromSummaryState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Hide_Emails_From_Summary_State").setValue(hideEmailsFromSummaryState);
        }

        if (showTodaysNextEventsState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Show_Todays_Next_Events_State").setValue(showTodaysNextEventsState);
        }

        if (showPrivateSubjectState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Show_Private_Subject_State").setValue(showPrivateSubjectState);
        }

        if (bookRoomLaterOnlyForTodayState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Book_Room_Later_Only_For_Today_State").setValue(bookRoomLaterOnlyForTodayState);
        }

        if (attendeesState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Attendees_State").setValue(attendeesState);
        }

        if (organizerState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Organizer_State").setValue(organizerState);
        }

        if (releaseState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Release_State").setValue(releaseState);
        }
        //endregion

        //region Enable/disable rearrange company logo.
        if (rearrangeCompanyLogoState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Rearrange_Company_Logo_State").setValue(rearrangeCompanyLogoState);
        }
        //endregion

        //region Calendar disconnection notify state and event update states.
        if (calendarDisconnectionNotifyState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Calendar_Disconnection_Notify_State").setValue(calendarDisconnectionNotifyState);
        }

        if (cancelEventUpdateState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Cancel_Event_Update_State").setValue(cancelEventUpdateState);
        }

        if (updateOrganizerState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Update_Organizer_State").setValue(updateOrganizerState);
        }

        if (updateAttendeeState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Update_Attendee_State").setValue(updateAttendeeState);
        }

        if (updateReportingPersonState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Update_Reporting_Person_State").setValue(updateReportingPersonState);
        }
        //endregion

        //region Show special features on admin web enabled/disabled.
        if (showSpecialFeaturesOnAdminWebState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Show_Special_Features_On_Admin_Web_State").setValue(showSpecialFeaturesOnAdminWebState);
        }
        //endregion

        //region Show door lock features on admin web enabled/disabled.
        if (showDoorLockFeaturesOnAdminWebState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Show_Door_Lock_Features_On_Admin_Web_State").setValue(showDoorLockFeaturesOnAdminWebState);
        }
        //endregion

        //region Reporting person email
        if (reportingPersonEmail != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Reporting_Person_Email").setValue(reportingPersonEmail);
        }
        //endregion

        //region Attendee info on screen disabled/enabled.
        if (attendeeInfoOnScreenState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Attendee_Info_On_Screen_State").setValue(attendeeInfoOnScreenState);
        }
        //endregion

        //region Attendee info by resource enabled/disabled.
        if (attendeeInfoByResourceState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Attendee_Info_By_Resource_State").setValue(attendeeInfoByResourceState);
        }
        //endregion

        //region Available remaining minutes state enabled/disabled.
        if (availableRemainingMinutesState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Available_Remaining_Minutes_State").setValue(availableRemainingMinutesState);
        }
        //endregion

        //region Attendee info details enabled/disabled.
        if (attendeeInfoState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Attendee_Info_State").setValue(attendeeInfoState);
        }

        if (attendeeInfoEmailState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Attendee_Info_Email_State").setValue(attendeeInfoEmailState);
        }
        //endregion

        //region Hide menu bar enabled/disabled.
        if (hideMenuBarState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Hide_Menu_Bar_State").setValue(hideMenuBarState);
        }
        //endregion

        //region Screen on/off timer state
        if (screenOnOffTimerState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Screen_On_Off_Timer_State").setValue(screenOnOffTimerState);
        }

        if (screenOnTimerState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Screen_On_Timer_State").setValue(screenOnTimerState);
        }

        if (screenOffTimerState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Screen_Off_Timer_State").setValue(screenOffTimerState);
        }
        //endregion Screen on/off timer state

        //region Acoustic signal enabled/disabled.
        if (acousticSignalState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Acoustic_Signal_State").setValue(acousticSignalState);
        }
        //endregion

        //region Hide location from events
        if (hideLocationFromEventsState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Hide_Location_From_Events_State").setValue(hideLocationFromEventsState);
        }
        //endregion

        //region Daily blocks
        if (dailyBlocksState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Daily_Blocks_State").setValue(dailyBlocksState);
        }

        if (morningBlockStartTime != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Morning_Block_Start_Time").setValue(morningBlockStartTime);
        }

        if (morningBlockEndTime != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Morning_Block_End_Time").setValue(morningBlockEndTime);
        }

        if (afternoonBlockStartTime != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Afternoon_Block_Start_Time").setValue(afternoonBlockStartTime);
        }

        if (afternoonBlockEndTime != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Afternoon_Block_End_Time").setValue(afternoonBlockEndTime);
        }

        if (fullDayBlockStartTime != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("FullDay_Block_Start_Time").setValue(fullDayBlockStartTime);
        }

        if (fullDayBlockEndTime != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("FullDay_Block_End_Time").setValue(fullDayBlockEndTime);
        }
        //endregion

        //region Auto release time
        if (autoReleaseTime != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Auto_Release_Time").setValue(autoReleaseTime);
        }
        //endregion

        //region No Of regular events
        if (noOfRegularEvents != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("No_Of_Regular_Events").setValue(noOfRegularEvents);
        }
        //endregion

        //region No Of all day events
        if (noOfAllDayEvents != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("No_Of_All_Day_Events").setValue(noOfAllDayEvents);
        }
        //endregion

        //region Location
        if (location != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Location").setValue(location);
        }
        //endregion

        //region Seat capacity
        if (seatCapacity != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Seat_Capacity").setValue(seatCapacity);
        }
        //endregion

        //region Subject of meetings booked from the tablet.
        if (meetBookFromTabSubject != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Meet_Book_From_Tab_Subject").setValue(meetBookFromTabSubject);
        }
        //endregion

        //region Display default subject enabled/disabled.
        if (displayDefaultSubjectState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Display_Default_Subject_State").setValue(displayDefaultSubjectState);
        }
        //endregion

        //region Web oauth user signed in enabled disabled.
        if (webOauthSignedInUserState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Web_Oauth_Signed_In_User_State").setValue(webOauthSignedInUserState);
        }
        //endregion

        //region Display default subject.
        if (displayDefaultSubject != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Display_Default_Subject").setValue(displayDefaultSubject);
        }
        //endregion

        //region Checked in by property.
        if (checkedinBy != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Checkedin_By").setValue(checkedinBy);
        }
        //endregion

        //region Currently available property.
        String currentlyAvailable = deviceCurrentlyAvailable;
        if (currentlyAvailable != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Currently_Available").setValue(currentlyAvailable);
        }
        //endregion

        //region Current event property.
        String currentEvent = deviceCurrentEvent;
        if (currentEvent != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Current_Event").setValue(currentEvent);
        }
        //endregion

        //region Next events property.
        String nextEvents = deviceNextEvents;
        if (nextEvents != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Next_Events").setValue(nextEvents);
        }
        //endregion

        //region Contact information property.
        String contactInformation = deviceContactInformation;
        if (contactInformation != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Contact_Information").setValue(contactInformation);
        }
        //endregion

        //region Tap Bubbles information property.
        String tapBubblesState = deviceTapBubblesState;
        if (tapBubblesState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Tap_Bubbles_State").setValue(tapBubblesState);
        }
        //endregion

        //region App password property.
        String appPassword = deviceAppPassword;
        if (appPassword != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("App_Password").setValue(appPassword);
        }
        //endregion

        //region Exchange settings updated
        if (exchangeSettingsUpdated != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Exchange_Settings_Updated").setValue(exchangeSettingsUpdated);
        }
        //endregion

        //region Exchange domain and user
        if (exchangeDomain != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Exchange_Domain").setValue(exchangeDomain);
        }

        if (exchangeUser != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Exchange_User").setValue(exchangeUser);
        }
        //endregion

        //region Exchange Url
        if (exchangeUrl != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Exchange_Url").setValue(exchangeUrl);
        }

        if (exchangePwd != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Exchange_Pwd").setValue(exchangePwd);
        }

        if (exchangeResource != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Exchange_Resource").setValue(exchangeResource);
        }

        if (exchangeCustomClientId != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Exchange_Custom_Client_ID").setValue(exchangeCustomClientId);
        }

        if (defaultSetting != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Default_Setting").setValue(defaultSetting);
        }

        if (excResourceState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Exc_Resource_State").setValue(excResourceState);
        }

        if (excCustomClientIdState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Exc_Custom_Client_ID_State").setValue(excCustomClientIdState);
        }

        if (selectedCalendarExchange != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Selected_Calendar_Exchange").setValue(selectedCalendarExchange);
        }

        if (selectedCalendarAddressExchange != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Selected_Calendar_Address_Exchange").setValue(selectedCalendarAddressExchange);
        }

        if (calendarArrayExchange != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Calendar_Array_Exchange").setValue(calendarArrayExchange);
        }

        if (calendarArrayAddressExchange != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Calendar_Array_Address_Exchange").setValue(calendarArrayAddressExchange);
        }

        if (calendarIdsArrayExchange != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Calendar_Ids_Array_Exchange").setValue(calendarIdsArrayExchange);
        }
        //endregion

        //region Save and exit
        if (saveAndExit != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Save_And_Exit").setValue(saveAndExit);
        }
        //endregion

        if (defaultColor != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Default_Color").setValue(defaultColor);
        }

        //region Connection settings default color
        if (connSettDefaultColor != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Conn_Sett_default_Color").setValue(connSettDefaultColor);
        }
        //endregion

        //region Is exchange resource modified
        if (isExchangeResourceModifiedCurrMeet != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Is_Exchange_Resource_Modified_Curr_Meet").setValue(isExchangeResourceModifiedCurrMeet);
        }

        if (isExchangeResourceModifiedNextMeet != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Is_Exchange_Resource_Modified_Next_Meet").setValue(isExchangeResourceModifiedNextMeet);
        }
        //endregion

        //region Google calendar elements
        if (googleUser != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Google_User").setValue(googleUser);
        }

        if (selectedCalendarGoogle != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Selected_Calendar_Google").setValue(selectedCalendarGoogle);
        }

        if (timeZoneValueGoogle != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Time_Zone_Value_Google").setValue(timeZoneValueGoogle);
        }

        if (calendarArrayGoogle != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Calendar_Array_Google").setValue(calendarArrayGoogle);
        }

        if (calendarIdsArrayGoogle != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Calendar_Ids_Array_Google").setValue(calendarIdsArrayGoogle);
        }
        //endregion

        if (localPath != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Local_Path").setValue(localPath);
        }

        if (connSetMainActCheck != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Conn_Set_Main_Act_Check").setValue(connSetMainActCheck);
        }

        //region Server user
        if (serverUser != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Server_User").setValue(serverUser);
        }
        //endregion

        //region Server Url
        if (serverUrl != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Server_Url").setValue(serverUrl);
        }

        if (serverPwd != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Server_Pwd").setValue(serverPwd);
        }
        //endregion

        //region Timezone setting
        if (timeZoneRegularValueServer != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Time_Zone_Regular_Value_Server").setValue(timeZoneRegularValueServer);
        }

        if (timeZoneValueServer != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Time_Zone_Value_Server").setValue(timeZoneValueServer);
        }

        if (timeZoneStartValueServer != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Time_Zone_Start_Value_Server").setValue(timeZoneStartValueServer);
        }

        if (timeZoneEndValueServer != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Time_Zone_End_Value_Server").setValue(timeZoneEndValueServer);
        }
        //endregion

        //region Config upload time
        if (configUploadTime != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Config_Upload_Time").setValue(configUploadTime);
        }
        //endregion

        //region Show location from events
        if (showLocationFromEventsState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Show_Location_From_Events_State").setValue(showLocationFromEventsState);
        }
        //endregion

        //region Show description from events
        if (showDescriptionFromEventsState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Show_Description_From_Events_State").setValue(showDescriptionFromEventsState);
        }
        //endregion

        //region Show only accepted events
        if (showOnlyAcceptedEventsState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Show_Only_Accepted_Events_State").setValue(showOnlyAcceptedEventsState);
        }
        //endregion

        //region Flight board enabled/disabled.
        if (flightBoardEnabled != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Flight_Board_Enabled").setValue(flightBoardEnabled);
        }
        //endregion

        //region Reporting enabled/disabled.
        if (reportingEnabled != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Reporting_Enabled").setValue(reportingEnabled);
        }
        //endregion

        //region Resource booking enabled/disabled.
        if (resourceBookingEnabled != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Resource_Booking_Enabled").setValue(resourceBookingEnabled);
        }
        //endregion

        //region Config cloning and flightboard state
        if (configCloningAndFlightboardState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Config_Cloning_And_Flightboard_State").setValue(configCloningAndFlightboardState);
        }
        //endregion

        //region Override connection details and location state
        if (overrideConnectionDetailsAndLocationState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Override_Connection_Details_And_Location_State").setValue(overrideConnectionDetailsAndLocationState);
        }
        //endregion

        //region Top header info state
        if (topHeaderInfoState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Top_Header_Info_State").setValue(topHeaderInfoState);
        }
        //endregion

        //region Top header info text
        if (topHeaderInfoText != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Top_Header_Info_Text").setValue(topHeaderInfoText);
        }
        //endregion

        //region Save count down timer settings
        if (countDownTimerTwentySecs != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Count_Down_Timer_Twenty_Secs").setValue(countDownTimerTwentySecs);
        }

        if (countDownTimerFifteenSecs != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Count_Down_Timer_Fifteen_Secs").setValue(countDownTimerFifteenSecs);
        }

        if (countDownTimerThirtySecs != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Count_Down_Timer_Thirty_Secs").setValue(countDownTimerThirtySecs);
        }

        if (countDownTimerFourSecs != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Count_Down_Timer_Four_Secs").setValue(countDownTimerFourSecs);
        }

        if (countDownTimerTenSecs != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Count_Down_Timer_Ten_Secs").setValue(countDownTimerTenSecs);
        }

        if (countDownTimerOneSec != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Count_Down_Timer_One_Secs").setValue(countDownTimerOneSec);
        }

        if (countDownTimerSixtySecs != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Count_Down_Timer_Sixty_Secs").setValue(countDownTimerSixtySecs);
        }

        if (countDownTimerInterval != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Count_Down_Timer_Interval").setValue(countDownTimerInterval);
        }
        //endregion

        //region Save token refresh max tries
        if (exchangeTokenRefreshMaxTries != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Exchange_Token_Refresh_Max_Tries").setValue(exchangeTokenRefreshMaxTries);
        }
        //endregion

        //region Hide logo areas
        if (hideLogoArea != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Hide_Logo_Area").setValue(hideLogoArea);
        }
        //endregion

        //region Top header alignment
        if (topHeaderAlignment != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Top_Header_Alignment").setValue(topHeaderAlignment);
        }
        //endregion

        //region Date alignment
        if (dateAlignment != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Date_Alignment").setValue(dateAlignment);
        }
        //endregion

        //region Hide top header and date from display
        if (hideTopHeader != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Hide_Top_Header").setValue(hideTopHeader);
        }
        if (hideDate != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Hide_Date").setValue(hideDate);
        }

        //endregion

        //region Save interactive button text state.
        if (interactiveButtonsTextState != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Interactive_Buttons_Text_State").setValue(interactiveButtonsTextState);
        }
        //endregion

        //region Allowed fast refresh rate state.
        if (allowedFastRefreshRateState != null && !allowedFastRefreshRateState.equalsIgnoreCase("")) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Allowed_Fast_Refresh_Rate_State").setValue(allowedFastRefreshRateState);
        }
        //endregion

        //region Save debug test messages
        if (debugTestMessages != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Debug_Test_Messages").setValue(debugTestMessages);
        }
        //endregion

        //region Save debug exception log settings
        if (debugExpLog != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Debug_Exp_Log").setValue(debugExpLog);
        }

        if (debugExpLogDurationInMillis != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Debug_Exp_Log_Duration_In_Millis").setValue(debugExpLogDurationInMillis);
        }

        if (debugExpLogMaxSizeMB != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Debug_Exp_Log_Max_Size_MB").setValue(debugExpLogMaxSizeMB);
        }
        //endregion

        //region Save events log settings
        if (eventsLog != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Events_Log").setValue(eventsLog);
        }

        if (eventsLogDurationInMillis != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Events_Log_Duration_In_Millis").setValue(eventsLogDurationInMillis);
        }

        if (eventsLogMaxSizeMB != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Events_Log_Max_Size_MB").setValue(eventsLogMaxSizeMB);
        }
        //endregion

        //region Top header info picture and connected calendar
        if (topHeaderInfoPicture != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Top_Header_Info_Picture").setValue(topHeaderInfoPicture);
        }

        if (connectedCalendar != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Connected_Calendar").setValue(connectedCalendar);
        }

        if (connectedCalendarType != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Connected_Calendar_Type").setValue(connectedCalendarType);
        }
        //endregion

        //region Device info save.
        if (deviceBoard != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Device_Board").setValue(deviceBoard);
        }

        if (deviceBootLoader != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Device_Boot_Loader").setValue(deviceBootLoader);
        }

        if (deviceBrand != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Device_Brand").setValue(deviceBrand);
        }

        if (device != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Device").setValue(device);
        }

        if (deviceDisplay != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Device_Display").setValue(deviceDisplay);
        }

        if (deviceHardware != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Device_Hardware").setValue(deviceHardware);
        }

        if (deviceHost != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Device_Host").setValue(deviceHost);
        }

        if (deviceId != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Device_ID").setValue(deviceId);
        }

        if (deviceManufacturer != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Device_Manufacturer").setValue(deviceManufacturer);
        }

        if (deviceModel != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Device_Model").setValue(deviceModel);
        }

        if (devicePartitionNameSystem != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Device_Partition_Name_System").setValue(devicePartitionNameSystem);
        }

        if (deviceProduct != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Device_Product").setValue(deviceProduct);
        }

        if (deviceTime != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Device_Time").setValue(deviceTime);
        }

        if (deviceVersionRelease != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Device_Version_Release").setValue(deviceVersionRelease);
        }

        if (deviceVersionReleaseOrCode != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Device_Version_Release_Or_Code").setValue(deviceVersionReleaseOrCode);
        }

        if (deviceVersionSdkNumber != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Device_Version_Sdk_Number").setValue(deviceVersionSdkNumber);
        }

        if (deviceBatteryInfo != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Device_Battery_Info").setValue(deviceBatteryInfo);
        }

        if (deviceBatteryCharging != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Device_Battery_Charging").setValue(deviceBatteryCharging);
        }

        if (appStartTime != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("App_Start_Time").setValue(appStartTime);
        }

        if (appCloseTime != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("App_Close_Time").setValue(appCloseTime);
        }

        if (deviceLastTouchTime != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Device_Last_Touch_Time").setValue(deviceLastTouchTime);
        }

        if (deviceInfoUpdateTime != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Device_Info_Update_Time").setValue(deviceInfoUpdateTime);
        }

        if (databaseConnectedStatus != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Database_Connected_status").setValue(databaseConnectedStatus);
        }

        if (calendarConnectedStatus != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Calendar_Connected_status").setValue(calendarConnectedStatus);
        }

        if (eventsUpdatedStatus != null) {
            reference.child(location_string).child(icsUrl).child("Settings").child("Events_Updated_Status").setValue(eventsUpdatedStatus);
        }
        //endregion
    }

}

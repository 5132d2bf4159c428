package unnamed;

/**
 * One device's settings as read from the cloud database (admin, style, connection, flight-board
 * and licence values), or the answer of a backend request. Values are kept as the text stored in
 * the database ("" when absent), so callers compare and store them as strings. It is the
 * configuration object under the name its readers use: the fields declared here are those that
 * {@link MeetingRoomConfigActivity} lacks.
 */
public final class FirebaseValues extends MeetingRoomConfigActivity {
    public String
            acousticSignalState = "", afternoonBlockEndTime = "", afternoonBlockStartTime = "", appPassword = "",
            arrowDirection = "", attendeeInfoEmailState = "", attendeeInfoState = "", attendeesState = "",
            autoReleaseTime = "", bookRoomLaterOnlyForTodayState = "", bookroomState = "", calendarArray = "",
            calendarArrayAddressExchange = "", calendarArrayExchange = "", calendarDisconnectionNotifyState = "",
            calendarIdsArray = "", calendarIdsArrayExchange = "", cancelEventUpdateState = "",
            checkInForLongerEventsDuration = "", checkInForLongerEventsState = "",
            checkInNotificationEmailToOrganizerState = "", checkInReminderEmailBody = "", checkInReminderEmailSubject =
            "", checkInReminderState = "", checkInState = "", checkedInBy = "", checkinRemainingMinutesWarningInMinutes
            = "", checkinVisibleTimeInMinutes = "", colorCed = "", colorCeh = "", colorNed = "", colorNeh = "",
            colorToph = "", compNameFont = "", compNameSize = "", companyName = "", connSetMainActCheck = "",
            connSettDefaultColor = "", contactInfo = "", currMeetBackgroundColor = "", currentEvent = "",
            currentEventDataSize = "", currentEventTitleSize = "", currentMeetingDataSize = "", currentMeetingTitleSize
            = "", currentlyAvailable = "", customClientId = "", customClientIdState = "", dailyBlocksState = "",
            dateFormat = "", daySeparator = "", daySeparatorState = "", defaultAttendeesFromBackend = "", defaultColor =
            "", defaultMeetingMinutes = "", defaultSetting = "", defaultSubjectsFromBackend = "", displayDefaultSub =
            "", displayDefaultSubState = "", email = "", enlargeLogoState = "", excResourceState = "", exchangeDisplay =
            "", exchangePwd = "", exchangeResource = "", exchangeTenant = "", exchangeUrl = "", exchangeUser = "",
            flightBoardBackgroundColor = "", flightBoardFontColor = "", flightBoardFontSize = "",
            flightBoardOfficeCloseHour = "", flightBoardOfficeOpenHour = "", flightBoardTableHorizontalAlignment = "",
            flightBoardTableLinesColor = "", flightBoardTableVerticalAlignment = "", fontFamilyCed = "", fontFamilyCeh =
            "", fontFamilyNed = "", fontFamilyNeh = "", fontFamilyToph = "", fontSizeCed = "", fontSizeCeh = "",
            fontSizeNed = "", fontSizeNeh = "", fontSizeToph = "", fontStyleCed = "", fontStyleCeh = "", fontStyleNed =
            "", fontStyleNeh = "", fontStyleToph = "", freeTrialActivated = "", freeTrialExpiryDate = "", googleUser =
            "", hideEmailsFromSummaryState = "", hideLocationFromEventsState = "", hideMenuBarState = "",
            idleTimeoutSeconds = "", interactiveButtonsColor = "", isExchangeResourceModifiedCurrMeet = "",
            isExchangeResourceModifiedNextMeet = "", language = "", ledStripsDevice = "", ledStripsState = "",
            linkedAssignedOrderId = "", linkedPremiumFeature = "", linkedState = "", localPath = "", location = "",
            logoTitleBackgroundColor = "", logoTitleFontColor = "", mainScreenBackgroundColor = "",
            mainScreenBackgroundColorStatus = "", manualRegistration = "", manualScreenSize = "",
            manualScreenSizeSelected = "", meetBookFromTabSub = "", modeOfApp = "", morningBlockEndTime = "",
            morningBlockStartTime = "", nextEventBackgroundColor = "", nextEvents = "", noOfAllDayEvents = "",
            noOfNextEventsDisplay = "", noOfRegularEvents = "", onlineConfig = "", onlineConfigExtra = "",
            openDoorMethod = "", openDoorUrl = "", organizerState = "", pingIntervalSeconds = "", premiumState = "",
            quantity = "", rabbitTextFontSize = "", rabbitTextGravity = "", reCheckInNotificationEmailToOrganizerState =
            "", rearrangeCompanyLogoState = "", releaseState = "", reportingPersonEmail = "", saveAndExit = "",
            screenOffTimerState = "", screenOnOffTimerState = "", screenOnTimerState = "", screenOrientation = "",
            seatCapacity = "", selectedCalendar = "", selectedCalendarAddressExchange = "", selectedCalendarExchange =
            "", serverPwd = "", showDescriptionFromEventsState = "", showDoorLockFeaturesOnAdminWebState = "",
            showLocationFromEventsState = "", showOnlyAcceptedEventsState = "", showPrivateSubjectState = "",
            showSpecialFeaturesOnAdminWebState = "", showStatusOnFlightBoard = "", showTodaysNextEventsState = "",
            statusBarBusyColor = "", statusBarColor = "", subscriptionName = "", tapBubblesState = "", timeZoneEndValue
            = "", timeZoneRegularValueServer = "", timeZoneStartValue = "", timeZoneValue = "", timeZoneValueGoogle =
            "", topEventBackgroundColor = "", topHeaderFontFamily = "", updateAttendeeState = "", updateOrganizerState =
            "", updateReportingPersonState = "", userStatus = "", webOAuthSignedInUserState = "";
    /** Expiry time (ms) of a linked subscription purchase; null when none is linked. */
    public Long linkedPurchaseExpiryTime;
}

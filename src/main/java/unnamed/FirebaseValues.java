package unnamed;

/**
 * One device's settings as read from the cloud database (admin, style, connection, flight-board
 * and licence values), or the answer of a backend request. Values are kept as the text stored in
 * the database ("" when absent), so callers compare and store them as strings.
 */
public final class FirebaseValues {
    public String
            accountName = "", acousticSignalState = "", afternoonBlockEndTime = "", afternoonBlockStartTime = "",
            alertColor = "", allowBooking = "", allowCheckin = "", apiKey = "", apiSecret = "", appPassword = "", appTitle
            = "", arrowDirection = "", attendeeInfoEmailState = "", attendeeInfoState = "", attendeesState = "",
            autoReleaseEnabled = "", autoReleaseMinutes = "", autoReleaseTime = "", autoStart = "", autoUpdate = "",
            availableColor = "", availableFontFamily = "", availableStyle = "", availableText = "", backgroundImage = "",
            boldEnabled = "", bookRoomLaterOnlyForTodayState = "", bookedLabel = "", bookedNote = "", bookingColor = "",
            bookingText = "", bookroomState = "", breakEnd = "", breakStart = "", busyColor = "", busyFontFamily = "",
            busyNote = "", busyText = "", busyWeight = "", buttonMode = "", calendarArray = "",
            calendarArrayAddressExchange = "", calendarArrayExchange = "", calendarDisconnectionNotifyState = "",
            calendarIdsArray = "", calendarIdsArrayExchange = "", cancelEnabled = "", cancelEventUpdateState = "",
            cancelOffset = "", cardBackgroundColor = "", checkInForLongerEventsDuration = "", checkInForLongerEventsState
            = "", checkInNotificationEmailToOrganizerState = "", checkInReminderEmailBody = "",
            checkInReminderEmailSubject = "", checkInReminderState = "", checkInState = "", checkedInBy = "",
            checkinInstructions = "", checkinPrompt = "", checkinRemainingMinutesWarningInMinutes = "",
            checkinVisibleTimeInMinutes = "", checkinWindow = "", clockColor = "", clockFont = "", clockFormat = "",
            clockSize = "", clockStyle = "", closeTime = "", colorCed = "", colorCeh = "", colorNed = "", colorNeh = "",
            colorToph = "", columnCount = "", compNameFont = "", compNameSize = "", companyName = "", connSetMainActCheck
            = "", connSettDefaultColor = "", contactEmail = "", contactInfo = "", contactPhone = "", corporatePrice = "",
            currMeetBackgroundColor = "", currentEvent = "", currentEventDataSize = "", currentEventTitleSize = "",
            currentMeetingDataSize = "", currentMeetingTitleSize = "", currentlyAvailable = "", customClientId = "",
            customClientIdState = "", customFooter = "", customLabel = "", customNote = "", dailyBlocksState = "",
            darkMode = "", dateFormat = "", dateLabelFormat = "", daySeparator = "", daySeparatorState = "", debugMode =
            "", defaultAlign = "", defaultAttendeesFromBackend = "", defaultAudience = "", defaultColor = "",
            defaultFontColor = "", defaultMeetingMinutes = "", defaultMessage = "", defaultOn = "", defaultRoomName = "",
            defaultSetting = "", defaultSubjectsFromBackend = "", dimmedColor = "", dimmedTextColor = "", discountPrice =
            "", dismissEnabled = "", displayDefaultSub = "", displayDefaultSubState = "", doorMode = "", email = "",
            endOffsetMillis = "", enlargeLogoState = "", eventNotes = "", eventTitle = "", excResourceState = "",
            exchangeDisplay = "", exchangePwd = "", exchangeResource = "", exchangeTenant = "", exchangeUrl = "",
            exchangeUser = "", exportFormat = "", exportOffset = "", exportPath = "", extendEnabled = "",
            flightBoardBackgroundColor = "", flightBoardFontColor = "", flightBoardFontSize = "",
            flightBoardOfficeCloseHour = "", flightBoardOfficeOpenHour = "", flightBoardTableHorizontalAlignment = "",
            flightBoardTableLinesColor = "", flightBoardTableVerticalAlignment = "", fontFamilyCed = "", fontFamilyCeh =
            "", fontFamilyNed = "", fontFamilyNeh = "", fontFamilyToph = "", fontSizeCed = "", fontSizeCeh = "",
            fontSizeNed = "", fontSizeNeh = "", fontSizeToph = "", fontStyleCed = "", fontStyleCeh = "", fontStyleNed =
            "", fontStyleNeh = "", fontStyleToph = "", footerImage = "", footerNote = "", freeColor = "", freeFontFamily =
            "", freeNote = "", freeStyle = "", freeText = "", freeTrialActivated = "", freeTrialExpiryDate = "", gmtOffset
            = "", googleUser = "", guestPrice = "", headerImage = "", headerNote = "", helpText = "", hideAfterEnd = "",
            hideBeforeStart = "", hideEmailsFromSummaryState = "", hideLocationFromEventsState = "", hideMenuBarState =
            "", highContrast = "", holidayMode = "", idleTimeoutMillis = "", idleTimeoutSeconds = "", importEnabled = "",
            importFormat = "", importPath = "", infoLabel = "", interactiveButtonsColor = "",
            isExchangeResourceModifiedCurrMeet = "", isExchangeResourceModifiedNextMeet = "", italicEnabled = "",
            kioskMode = "", language = "", languageName = "", largeText = "", ledStripsDevice = "", ledStripsState = "",
            lightBackgroundColor = "", linkedAssignedOrderId = "", linkedPremiumFeature = "", linkedState = "", localPath
            = "", localeCode = "", location = "", lockScreen = "", logoImage = "", logoTitleBackgroundColor = "",
            logoTitleFontColor = "", logoUrl = "", lunchEnd = "", lunchMode = "", lunchStart = "",
            mainScreenBackgroundColor = "", mainScreenBackgroundColorStatus = "", manualRegistration = "",
            manualScreenSize = "", manualScreenSizeSelected = "", mapLabel = "", mapUrl = "", maxAttendees = "",
            maxNameLength = "", meetBookFromTabSub = "", memberPrice = "", modeOfApp = "", morningBlockEndTime = "",
            morningBlockStartTime = "", nextEventBackgroundColor = "", nextEvents = "", nightMode = "", noOfAllDayEvents =
            "", noOfNextEventsDisplay = "", noOfRegularEvents = "", noticeDuration = "", noticeText = "", noticeVisible =
            "", notifyEnabled = "", onlineConfig = "", onlineConfigExtra = "", openDoorMethod = "", openDoorUrl = "",
            openTime = "", organizerEmail = "", organizerNote = "", organizerState = "", orientation = "",
            pingIntervalMillis = "", pingIntervalSeconds = "", premiumState = "", priceCount = "", primaryColor = "",
            purchaseEnabled = "", pushEnabled = "", quantity = "", rabbitTextFontSize = "", rabbitTextGravity = "",
            reCheckInNotificationEmailToOrganizerState = "", rearrangeCompanyLogoState = "", refreshEnabled = "",
            releaseState = "", reportingPersonEmail = "", rescheduleOffset = "", retryEnabled = "", retryUrl = "",
            rowCount = "", rtlEnabled = "", saveAndExit = "", screenOffTimerState = "", screenOnOffTimerState = "",
            screenOnTimerState = "", screenOrientation = "", seatCapacity = "", selectedCalendar = "",
            selectedCalendarAddressExchange = "", selectedCalendarExchange = "", serverPwd = "", serverToken = "",
            serverUrl = "", serverUser = "", sessionTimeout = "", shadowColor = "", showAllDay = "", showClock = "",
            showClockPanel = "", showDescriptionFromEventsState = "", showDoorLockFeaturesOnAdminWebState = "",
            showDuration = "", showFooter = "", showHeader = "", showLocationFromEventsState = "", showLogo = "", showNews
            = "", showOnlyAcceptedEventsState = "", showOrganizer = "", showOrganizerInitials = "", showOrganizerName =
            "", showPastSlots = "", showPrivateSubjectState = "", showRoomName = "", showSpecialFeaturesOnAdminWebState =
            "", showStatusBar = "", showStatusOnFlightBoard = "", showTodaysNextEventsState = "", showWalkIn = "",
            showWeather = "", sleepEnabled = "", sleepEnd = "", sleepStart = "", slotMinutes = "", soundEnabled = "",
            spareText1 = "", spareText2 = "", standardPrice = "", startOffsetMillis = "", statusAlignLabel = "",
            statusBarBusyColor = "", statusBarColor = "", statusColor = "", statusStyle = "", statusText = "",
            statusWeight = "", studentPrice = "", subscriptionName = "", subtitleAlign = "", syncEnabled = "",
            tapBubblesState = "", tenantId = "", textAlign = "", textAlignEnd = "", timeSlotLabel = "", timeZoneEndValue =
            "", timeZoneRegularValueServer = "", timeZoneStartValue = "", timeZoneValue = "", timeZoneValueGoogle = "",
            timeoutMinutes = "", timezoneLabel = "", tipText = "", titleAlign = "", titleColorHex = "", titleFontFamily =
            "", topEventBackgroundColor = "", topHeaderFontFamily = "", trialExpired = "", trialPrice = "",
            underlineEnabled = "", updateAttendeeState = "", updateOrganizerState = "", updateReportingPersonState = "",
            useSecureMode = "", useTls = "", userStatus = "", utcOffset = "", vibrateEnabled = "", vipPrice = "",
            wakeEnabled = "", walkInLabel = "", warningLabel = "", webOAuthSignedInUserState = "", weekendMode = "",
            welcomeEnabled = "", whiteColor = "", wifiOnly = "", workdayEnd = "", workdayStart = "";
    /** Expiry time (ms) of a linked subscription purchase; null when none is linked. */
    public Long linkedPurchaseExpiryTime;
    /** Whether the backend reported the purchase as successful. */
    public boolean purchaseSuccess;
}

/*
 * Extends the configuration activity with one public String field per setting, each starting as
 * "", and a nullable expiry time. takeConfigValues copies values between fields by name. For each
 * pair in SAME_VALUES it reads the right-hand field, found on this class or a superclass, and
 * writes it into the left-hand field here, but only while that field still holds "". The fields
 * are public because the copy finds them with getField, which sees only public fields. A second
 * call leaves filled fields alone and fills only fields that were reset to "" in between.
 */
package unnamed;

/**
 * One device's settings as read from the cloud database (admin, style, connection, flight-board
 * and licence values), or the answer of a backend request. Values are kept as the text stored in
 * the database ("" when absent), so callers compare and store them as strings. It is the
 * configuration object under the name its readers use: the fields declared here are those that
 * {@link MeetingRoomConfigActivity} lacks.
 */
public final class FirebaseValues extends MeetingRoomConfigActivity {
    /**
     * Every field starts as "", which is the only value takeConfigValues treats as empty, so a
     * field set to null is never filled by the copy. Renaming a field here means changing its name
     * in SAME_VALUES too, or the copy fails with IllegalStateException. Fields absent from
     * SAME_VALUES, such as email, modeOfApp or premiumState, are never touched by the copy.
     */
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
            interactiveButtonsColor = "", isExchangeResourceModifiedCurrMeet = "",
            isExchangeResourceModifiedNextMeet = "", language = "", ledStripsDevice = "", ledStripsState = "",
            linkedAssignedOrderId = "", linkedPremiumFeature = "", linkedState = "", localPath = "", location = "",
            logoTitleBackgroundColor = "", logoTitleFontColor = "", mainScreenBackgroundColor = "",
            mainScreenBackgroundColorStatus = "", manualRegistration = "", manualScreenSize = "",
            manualScreenSizeSelected = "", meetBookFromTabSub = "", modeOfApp = "", morningBlockEndTime = "",
            morningBlockStartTime = "", nextEventBackgroundColor = "", nextEvents = "", noOfAllDayEvents = "",
            noOfNextEventsDisplay = "", noOfRegularEvents = "", onlineConfig = "", onlineConfigExtra = "",
            openDoorMethod = "", openDoorUrl = "", organizerState = "", premiumState = "",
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

    /**
     * Each value that the database read (fireBase.getSettings) stores under the configuration's
     * name, paired with the name the settings restore reads it under here ("here=there").
     */
    private static final String SAME_VALUES = ""
            + "acousticSignalState=holidayMode,afternoonBlockEndTime=breakEnd,"
            + "afternoonBlockStartTime=breakStart,appPassword=headerImage,arrowDirection=defaultAlign,"
            + "attendeeInfoEmailState=backgroundImage,attendeeInfoState=showDuration,attendeesState=darkMode,"
            + "autoReleaseTime=slotMinutes,bookRoomLaterOnlyForTodayState=weekendMode,"
            + "bookroomState=autoReleaseEnabled,calendarArray=exportFormat,calendarArrayAddressExchange=apiKey,"
            + "calendarArrayExchange=serverToken,calendarDisconnectionNotifyState=kioskMode,"
            + "calendarIdsArray=exportPath,calendarIdsArrayExchange=apiSecret,"
            + "cancelEventUpdateState=lockScreen,checkInForLongerEventsDuration=maxAttendees,"
            + "checkInForLongerEventsState=sessionTimeout,"
            + "checkInNotificationEmailToOrganizerState=allowBooking,"
            + "checkInReminderEmailBody=checkinInstructions,checkInReminderEmailSubject=checkinPrompt,"
            + "checkInReminderState=clockStyle,checkInState=clockFont,checkedInBy=bookedNote,"
            + "checkinRemainingMinutesWarningInMinutes=autoReleaseMinutes,"
            + "checkinVisibleTimeInMinutes=checkinWindow,colorCed=availableColor,colorCeh=titleColorHex,"
            + "colorNed=freeColor,colorNeh=busyColor,colorToph=statusColor,compNameFont=clockFormat,"
            + "compNameSize=tipText,companyName=appTitle,connSetMainActCheck=importEnabled,"
            + "connSettDefaultColor=pushEnabled,contactInfo=headerNote,"
            + "currMeetBackgroundColor=lightBackgroundColor,currentEvent=busyNote,currentlyAvailable=freeNote,"
            + "customClientId=contactEmail,customClientIdState=useTls,dailyBlocksState=wifiOnly,"
            + "dateFormat=dateLabelFormat,daySeparatorState=showClock,defaultColor=syncEnabled,"
            + "defaultSetting=helpText,defaultSubjectsFromBackend=customLabel,displayDefaultSub=bookedLabel,"
            + "displayDefaultSubState=showWalkIn,enlargeLogoState=refreshEnabled,"
            + "excResourceState=useSecureMode,exchangePwd=organizerEmail,exchangeResource=contactPhone,"
            + "exchangeTenant=logoImage,exchangeUrl=organizerNote,exchangeUser=footerImage,"
            + "flightBoardBackgroundColor=infoLabel,flightBoardFontColor=statusAlignLabel,"
            + "flightBoardFontSize=timeSlotLabel,flightBoardOfficeCloseHour=closeTime,"
            + "flightBoardOfficeOpenHour=openTime,flightBoardTableHorizontalAlignment=subtitleAlign,"
            + "flightBoardTableLinesColor=warningLabel,flightBoardTableVerticalAlignment=titleAlign,"
            + "fontFamilyCed=availableFontFamily,fontFamilyCeh=titleFontFamily,fontFamilyNed=freeFontFamily,"
            + "fontFamilyNeh=busyFontFamily,fontFamilyToph=statusFontFamily,fontSizeCed=availableText,"
            + "fontSizeCeh=statusText,fontSizeNed=freeText,fontSizeNeh=busyText,fontSizeToph=eventTitle,"
            + "fontStyleCed=availableStyle,fontStyleCeh=statusWeight,fontStyleNed=freeStyle,"
            + "fontStyleNeh=busyWeight,fontStyleToph=statusStyle,googleUser=gmtOffset,"
            + "hideEmailsFromSummaryState=noticeVisible,hideLocationFromEventsState=lunchMode,"
            + "hideMenuBarState=showWeather,interactiveButtonsColor=defaultFontColor,"
            + "isExchangeResourceModifiedCurrMeet=timezoneLabel,isExchangeResourceModifiedNextMeet=localeCode,"
            + "language=languageName,ledStripsDevice=noticeText,ledStripsState=extendEnabled,"
            + "localPath=importPath,location=defaultRoomName,"
            + "logoTitleBackgroundColor=whiteColor,logoTitleFontColor=primaryColor,"
            + "mainScreenBackgroundColor=cardBackgroundColor,mainScreenBackgroundColorStatus=doorMode,"
            + "manualScreenSize=eventNotes,manualScreenSizeSelected=showFooter,meetBookFromTabSub=walkInLabel,"
            + "morningBlockEndTime=lunchEnd,morningBlockStartTime=lunchStart,"
            + "nextEventBackgroundColor=dimmedTextColor,nextEvents=footerNote,noOfAllDayEvents=rowCount,"
            + "noOfNextEventsDisplay=timeoutMinutes,noOfRegularEvents=columnCount,organizerState=nightMode,"
            + "reCheckInNotificationEmailToOrganizerState=allowCheckin,rearrangeCompanyLogoState=highContrast,"
            + "releaseState=largeText,reportingPersonEmail=logoUrl,saveAndExit=tenantId,"
            + "screenOffTimerState=workdayEnd,screenOnOffTimerState=showNews,screenOnTimerState=workdayStart,"
            + "screenOrientation=orientation,seatCapacity=maxNameLength,selectedCalendar=utcOffset,"
            + "selectedCalendarAddressExchange=serverUser,selectedCalendarExchange=serverUrl,"
            + "serverPwd=mapLabel,showDescriptionFromEventsState=hideBeforeStart,"
            + "showDoorLockFeaturesOnAdminWebState=purchaseEnabled,showLocationFromEventsState=hideAfterEnd,"
            + "showOnlyAcceptedEventsState=showAllDay,showPrivateSubjectState=vibrateEnabled,"
            + "showSpecialFeaturesOnAdminWebState=trialExpired,showStatusOnFlightBoard=defaultOn,"
            + "showTodaysNextEventsState=soundEnabled,statusBarBusyColor=alertColor,statusBarColor=shadowColor,"
            + "tapBubblesState=showHeader,timeZoneEndValue=cancelOffset,"
            + "timeZoneRegularValueServer=startOffsetMillis,timeZoneStartValue=rescheduleOffset,"
            + "timeZoneValue=endOffsetMillis,timeZoneValueGoogle=exportOffset,"
            + "topEventBackgroundColor=dimmedColor,updateAttendeeState=autoUpdate,"
            + "updateOrganizerState=autoStart,updateReportingPersonState=debugMode,"
            + "webOAuthSignedInUserState=showPastSlots,topHeaderFontFamily=statusFontFamily";

    /**
     * Takes the values the database read stored under the configuration's names into the fields of
     * the same meaning here that are still empty.
     */
    public void takeConfigValues() {
        // Pairs run in string order and each write takes effect at once, so a pair that throws
        // leaves the earlier pairs applied and the later ones undone. A trailing comma would be
        // harmless, because String.split drops trailing empty strings.
        for (String pair : SAME_VALUES.split(",")) {
            // names[0] is the field written and names[1] the field read; for
            // "companyName=appTitle" the array is {"companyName", "appTitle"}. A pair without "="
            // gives a one-element array, and reading names[1] then throws
            // ArrayIndexOutOfBoundsException, which the catch below does not handle.
            String[] names = pair.split("=");
            try {
                // getClass() is always FirebaseValues because the class is final, and getField
                // searches public fields here and in every superclass, so a right-hand name may be
                // declared in MeetingRoomConfigActivity or above it; a missing or non-public name
                // throws NoSuchFieldException.
                java.lang.reflect.Field own = getClass().getField(names[0]);
                // The source is read for every pair, even when the target is already filled, so a
                // bad right-hand name fails no matter what state the target is in; a primitive
                // source field arrives boxed.
                Object value = getClass().getField(names[1]).get(this);
                // Only a target still equal to "" is written, so values already set win over the
                // copy, and a null source is skipped, leaving the target at "". The source must be
                // a String or null, because setting a String field to another type throws
                // IllegalArgumentException, which is not a ReflectiveOperationException and so
                // escapes the catch. Two targets may share one source: fontFamilyToph and
                // topHeaderFontFamily both read statusFontFamily and end up equal when both
                // started empty.
                if ("".equals(own.get(this)) && value != null) own.set(this, value);
            } catch (ReflectiveOperationException e) {
                // NoSuchFieldException and IllegalAccessException are both
                // ReflectiveOperationException, so a misspelled or inaccessible name ends the copy
                // with IllegalStateException whose message is the failing pair, for example
                // "colorCed=availableColor", and whose cause is the reflective failure.
                throw new IllegalStateException(pair, e);
            }
        }
    }
}

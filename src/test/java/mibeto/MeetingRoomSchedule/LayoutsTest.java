package mibeto.MeetingRoomSchedule;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import mibeto.MeetingRoomSchedule.OD.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Inflates each layout that the code inflates and checks that it holds every view the code looks up
 * in it, of the type the code casts it to; and that the spinners whose entries come from the layout
 * hold the values the code selects by text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LayoutsTest {
    /** Layouts (variants with the same views share a row) and "Type: id, id; Type: id ..." of their views. */
    private static final String[][] LAYOUTS = {
            {"activity_style_preview_dialog activity_style_preview_dialog_small activity_style_preview_dialog_land_new activity_style_preview_dialog_small_land_new",
                    "RelativeLayout: statusBarDiag, LogoTitlePreview; LinearLayout: dialog_content; TextView:"
                    + " next_meeting_diag, curr_meeting_diag, title, room_location_diag, curr_label_diag,"
                    + " next_label_diag, digital_clock_diag, CompanyNamePreview; ImageView: CompanyLogoPreview,"
                    + " releasePreview, BookRoomPreview; Button: dialogButtonOK"},
            {"attendee_info attendee_info_small",
                    "TextView: tv_noAttendeeInfo, tv_hostCounter, tv_host, tv_attendanceCounter,"
                    + " tv_attendance, tv_attendeesCounter, tv_attendees, tv_acceptedCounter, tv_accepted,"
                    + " tv_declinedCounter, tv_declined, tv_tentativeCounter, tv_tentative,"
                    + " tv_noResponseCounter, tv_noResponse, timer; ImageView: iv_addInvitees; Button: back,"
                    + " more"},
            {"confirmation_box_grey",
                    "TextView: message; Button: ok, cancel"},
            {"kiosk_warning_layout",
                    "TextView: title; Button: ok, cancel"},
            {"activity_admin_settings",
                    "Button: btnpwd, btnClr1, btnClr2, btnRestCstmHdr, btnRegister, btnCompRegister,"
                    + " btnResendCode, btnRemovePass, showMoreLess, b_sendAdminWebDetails; EditText: editPwd1,"
                    + " editPwd2, editFname, editLname, editEmail, editEmail2, editEmailConfCode, etLocation,"
                    + " et_seatCapacity, etMeetBookFromTabSub, etFlightBoardGroupPassword, DisplayDefaultSub,"
                    + " etCurrentlyavailable, etCheckedInBy, etCurrentEvent, etNextEvent, etContactInfo,"
                    + " ReportingPersonEmail; ImageButton: btn_show_password1, btn_show_password2, HelpImage1,"
                    + " HelpImage2, HelpImage3, HelpImage4, HelpImage5, HelpImage6, HelpImage7, HelpImage8,"
                    + " HelpImage9, HelpImage10, HelpImage12, HelpImage13, HelpImage14, HelpImage15,"
                    + " HelpImage16, HelpImage17, HelpImage18, HelpImage19, HelpImage20, HelpImage21,"
                    + " HelpImage22, HelpImage23, HelpImage24, HelpImage25, HelpImage26, HelpImage27,"
                    + " HelpImage28, ib_HideLocationFromEvent, HelpImageDisplay, HelpImageButtons,"
                    + " HelpImageDisplayAttendees, HelpImageDisplayOnlyLogo, HelpImage30, HelpImage31,"
                    + " iv_sendAdminWebDetails; ImageView: uploadConfigBtnImage, downloadConfigBtnImage;"
                    + " LinearLayout: linearLayout1, linearLayout3, cstmheadlayout, ll_checkinAutoRelease,"
                    + " ll_screenTimer, ll_linearLayout1, ll_linearLayout2, ll_linearLayout3, ll_linearLayout4,"
                    + " ll_linearLayout5; RelativeLayout: regularEventlayout, allDayEventlayout, rl_hideMenuBar,"
                    + " spAutoReleaseLayout, rl_backend, rl_ledStrips; TextView: textView2, textView24,"
                    + " textViewBookroom, receiveEmailTV, subBullet8, subBullet9, subBullet10, subBullet11,"
                    + " subBullet12, subPriceInfo8, subPriceInfo9, subPriceInfo10, subPriceInfo11, InfoAdmin7,"
                    + " readMore, textView13, textView14, textView15, textView23, tv_seatCapacity, textView21,"
                    + " textView22, textView11, mainScreenOrientation, HideEmailsFromSummary,"
                    + " ShowTodaysNextEvents, ShowOnlyAcceptedEvents, tv_dailyBlocks, textViewAttendees,"
                    + " textViewCancelEventUpdate, tv_screenOnTime, tv_screenOffTime, tv_morningStartTime,"
                    + " tv_morningEndTime, tv_afternoonStartTime, tv_afternoonEndTime, tv_fullDayStartTime,"
                    + " tv_fullDayEndTime, tv_morningStartTimeHeading, tv_morningEndTimeHeading,"
                    + " tv_afternoonStartTimeHeading, tv_afternoonEndTimeHeading, tv_fullDayStartTimeHeading,"
                    + " tv_fullDayEndTimeHeading, tv_sendAdminWebDetails, textViewUpdateOrganizer,"
                    + " textViewUpdateAttendee, textViewUpdateReportingPerson, tv_attendeeInfoEmail,"
                    + " textViewLedStrips, textViewHideMenuBar, textViewRfidAuth; View: vsrvr2, vsrvr3, vsrvr4,"
                    + " vsrvr5, vsrvr6, vsrvr7, vsrvr8, vsrvr11, vsrvr12, vsrvr13, vsrvr14, vsrvr15,"
                    + " customizeContentLayout, securityLayout, buttonsLayout; Switch: check_In_Switch,"
                    + " BookRoom_Switch, mainScreenOrientationSwitch, HideEmailsFromSummarySwitch,"
                    + " ShowTodaysNextEventsSwitch, ShowOnlyAcceptedEventsSwitch, DisplayAttendeesSwitch,"
                    + " DisplayOnlyLogoSwitch, ShowPrivateSubjectSwitch, attendees_Switch, organizer_Switch,"
                    + " release_Switch, flightBoard_Switch, ConnDetails_Switch, LedStrips_Switch,"
                    + " RfidAuth_Switch, DisplayDefaultSubSwitch, CalendarDisconnectionNotify_Switch,"
                    + " CancelEventUpdate_Switch, updateOrganizer_Switch, updateAttendee_Switch,"
                    + " updateReportingPerson_Switch, s_attendeeInfo, s_attendeeInfoEmail, HideMenuBar_Switch,"
                    + " screen_on_off_timer_Switch, HideLocationFromEvent_Switch, AcousticSignal_Switch,"
                    + " ShowDescriptionFromEventSwitch, sw_dailyBlocks; Spinner: s_ledStrips, spAutoRelease,"
                    + " dateFormat, languageSpinner, regularEvent, allDayEvent; ScrollView: adminSettScrollBar;"
                    + " ToggleButton: customizeContentToggleButton, securityToggleButton, buttonsToggleButton"},
            {"book_room book_room_small",
                    "TextView: meetingTitle, meetingName, timer; ImageView: mic, mainCalendarView;"
                    + " AutoCompleteTextView: meetingSubject, act_meetingOrganizer; View:"
                    + " v_meetingOrganizerAttendees, v_minsOrBlocksSupport; MultiAutoCompleteTextView:"
                    + " meetingAttendeesHalf, meetingAttendeesFull; Button: minutes15, minutes30, minutes45,"
                    + " minutesMax, bt_morning, bt_afternoon, bt_fullDay, bt_minsOrBlocksShort,"
                    + " bt_minsOrBlocksLong, ok, cancel, OtherTime, OtherRoom; LinearLayout:"
                    + " layoutMinutesButtons, layoutButtons5"},
            {"activity_conn_frag_exchange",
                    "RelativeLayout: rl_accountType, rl_resourceType, rl_exgOptions, rl_m365Options,"
                    + " rl_mB2cOptions; LinearLayout: ll_exchangeActionButtons, ll_exchangeDelegate,"
                    + " ll_customClientID; Spinner: s_accountType, s_calendarType, ExchangeCalendarSpinner,"
                    + " s_m365AccountSign, s_mB2cAccountSign; Button: btnSaveExg, btnClrExg, btnSelectResource,"
                    + " btnexg, btnServer, btnlocal, btnGoogle, b_sendAdminWebDetails, b_exchangeAccountSign,"
                    + " b_m365AccountSign, b_mB2cAccountSign, b_exchangeSelectCalendar, b_m365SelectCalendar,"
                    + " b_mB2cSelectCalendar; ImageButton: HelpImage1, HelpImage2, HelpImage3, HelpImage4,"
                    + " HelpImage5, HelpImage6, HelpImage7, HelpImage8, ib_CustomClientSecret, ib_goToAdminWeb;"
                    + " AutoCompleteTextView: etExgTenant, etExgUsername, etExchangeUrl, etExchangePasswd,"
                    + " etExchangeResource, etExchangeDistributionGroup, etCustomClientID,"
                    + " et_CustomClientSecret, s_exchangeSelectCalendar, s_m365SelectCalendar,"
                    + " s_mB2cSelectCalendar; Switch: resources_Switch, customClientID_Switch; TextView:"
                    + " InfoConn, Infoexg6, Infoexg8, Infoexg9, Infoexg10, tv_decideOAuthOptions,"
                    + " tv_sendAdminWebDetails; ToggleButton: tb_goToAdminWeb, tb_stayInTheApp; View:"
                    + " rl_goToAdminWeb, rl_stayInTheApp"},
            {"activity_conn_frag_google_calendar",
                    "Button: btnSaveGoogle, btnClrGoogle, btnSelectCalendar, btnexg, btnServer, btnlocal,"
                    + " btnGoogle; com.google.android.gms.common.SignInButton: btnSelectGoogleAccount; Spinner:"
                    + " GoogleCalendarSpinner, sptimeZone; Switch: shiftTabBookings_Switch; ImageView:"
                    + " HelpImage; TextView: etGoogleUsername, InfoConn"},
            {"activity_conn_frag_local",
                    "Button: btnSavelocal, btnClrlocal, Browse, btnexg, btnServer, btnlocal, btnGoogle;"
                    + " EditText: etLocalPath; TextView: InfoConn"},
            {"activity_conn_frag_server",
                    "Button: btnSaveServer, btnClrServer, btnexg, btnServer, btnlocal, btnGoogle; EditText:"
                    + " etServerUsername, etServerUrl, etServerPasswd; ImageButton: btn_show_password; TextView:"
                    + " InfoConn; Spinner: sptimeZoneRegular, sptimeZone, sptimeZoneStart, sptimeZoneEnd;"
                    + " Switch: ShowLocationFromEventSwitch"},
            {"activity_conn_frag_local_file_browser",
                    "ImageView: fd_Icon1; TextView: name"},
            {"activity_help",
                    "ImageView: validateLicBtnImage, hardwareBtnImage, counselingBtnImage, contactBtnImage,"
                    + " featureBtnImage, chatBtnImage, dumpFileBtnImage, flightBoardBtnImage,"
                    + " shiftConfigBtnImage, userAgreementBtnImage; LinearLayout: rl_flightboard, ll_shiftConfig"},
            {"log_in_1",
                    "ImageView: LogIn1CompanyLogo; TextView: LogIn1CompanyName; Button: LogIn1Button"},
            {"shift_iab_config_to_od_layout shift_iab_config_to_od_layout_small release_layout release_layout_small",
                    "TextView: meetingTitle, meetingName, timer; Button: ok, cancel"},
            {"log_in_2",
                    "TextView: LogIn2TextView13; Button: LogIn2Button"},
            {"log_in_3",
                    "ImageView: LogIn3CompanyLogo; TextView: LogIn3TextView3; Button: LogIn3RegBtn,"
                    + " LogIn3DemoBtn"},
            {"activity_main_settings",
                    "ImageView: stylebtnImage, connbtnImage, adminbtnImage, PriceInfoImage, HelpImage"},
            {"activity_price_info",
                    "Button: package1, freeTrial, freeTrialActivation, licenseActivationFirebase,"
                    + " freeTrialFirebase; EditText: freeTrialActivationCode; TextView: PriceInfoHeading,"
                    + " PriceInfo1, subBullet1, subBullet2, subBullet3, subBullet4, subBullet5, subBullet6,"
                    + " subBullet7, subBullet8, subBullet9, subBullet10, subBullet11, subBullet12, subBullet13,"
                    + " subBullet14, subBullet15, subBullet16, subBullet18, subBullet19, subBullet20,"
                    + " subBullet21, PriceInfo2, tv_premiumPriceInfoBuyButton, subPriceInfo1, subPriceInfo2,"
                    + " subPriceInfo3, subPriceInfo4, subPriceInfo5, subPriceInfo6, subPriceInfo7,"
                    + " subPriceInfo8, subPriceInfo9, subPriceInfo10, subPriceInfo11, subPriceInfo12,"
                    + " subPriceInfo13, subPriceInfo14, subPriceInfo15, subPriceInfo16, subPriceInfo19,"
                    + " subPriceInfo20, subPriceInfo21, readMore; LinearLayout: ll_linearLayout6,"
                    + " ll_linearLayout10, ll_linearLayout13, ll_linearLayout16, ll_linearLayout22,"
                    + " ll_linearLayout23, ll_linearLayout24, ll_linearLayout25, ll_functionsOfOD,"
                    + " ll_premiumInfo; ScrollView: scrollViewPricing"},
            {"book_room_other_time_slots book_room_other_time_slots_small",
                    "Button: back, slot1, slot2, slot3, more; TextView: warningMessage, meetingTitle; View:"
                    + " slot1View, slot2View, slot3View, slotButtonView1, slotButtonView2, slotButtonView3"},
            {"checkin_layout checkin_layout_small",
                    "TextView: meetingTitle, meetingName, timer; Button: ok, cancel, bookRoom"},
            {"top_header_info top_header_info_small",
                    "TextView: tv_topHeaderInfo, tv_firstBulletTopHeaderInfo,"
                    + " tv_firstBulletPointTopHeaderInfo, tv_secondBulletTopHeaderInfo,"
                    + " tv_secondBulletPointTopHeaderInfo, tv_thirdBulletTopHeaderInfo,"
                    + " tv_thirdBulletPointTopHeaderInfo, tv_fourthBulletTopHeaderInfo,"
                    + " tv_fourthBulletPointTopHeaderInfo, tv_fifthBulletTopHeaderInfo,"
                    + " tv_fifthBulletPointTopHeaderInfo, timer; ImageView: iv_topHeaderInfo; Button: ok"},
            {"extend_room extend_room_small",
                    "TextView: meetingTitle, meetingName, timer; AutoCompleteTextView: meetingSubject;"
                    + " Button: minutes15, minutes30, minutes45, minutesMax, bt_morning, bt_afternoon,"
                    + " bt_fullDay, ok, cancel, OtherTime, OtherRoom; LinearLayout: layoutMinutesButtons,"
                    + " layoutButtons5; View: v_minsOrBlocksSupport"},
            {"alert_layout alert_layout_small",
                    "TextView: alertTitle; Button: dismiss"},
            {"activity_start_screen",
                    "TextView: EulaInfo; Button: exit, accept; View: ll_buttons"},
            {"confirmation_box confirmation_box_small",
                    "TextView: tv_confirmationMessage; Button: ok, cancel"},
            {"activity_style_settings",
                    "Spinner: spScreenOrientation, spScreenSize, spFsize, spFstyle, spFamily, spApplyArea,"
                    + " spCompName, spNextEventsDisplay, spCompNameStyle; Button: btnBrowser,"
                    + " btnDefaultBackgrnd, btnBrowser2, btnSaveAndExit, btnPrev, btnReset; TextView:"
                    + " SelectFontColor, SelectCurrEvntColorBakgrnd, SelectColorBakgrnd, SelectColorStatusBar,"
                    + " SelectColorStatusBarBusy, SelectTopEvntColorBakgrnd, SelectNextEvntColorBakgrnd,"
                    + " SelectLogoTitleBakgrnd, SelectColorLogoTitle, textView10; ImageView: SelectedImage,"
                    + " DisplayCompanyLogo; EditText: DisplayCompanyName; ImageButton: HelpImage1, HelpImage2,"
                    + " HelpImage3, HelpImage4, HelpImage5, HelpImage6, HelpImage7, HelpImage8, HelpImage9,"
                    + " HelpImage10, HelpImage11, HelpImage12, HelpImage13; Switch: EnlargeLogo_Switch,"
                    + " daySeparator_Switch"},
            {"abc_list_menu_item_layout",
                    "TextView: title"},
    };

    /** Layout, spinner id and entries that the code looks up by text (getPosition). */
    private static final String[][] SPINNERS = {
            {"activity_admin_settings", "languageSpinner", "English", "Deutsch", "P\u0443\u0441\u0441\u043a\u0438\u0439"},
            {"activity_admin_settings", "dateFormat", "Month day"},
            {"activity_admin_settings", "spAutoRelease", "15"},
            {"activity_admin_settings", "regularEvent", "1"},
            {"activity_admin_settings", "s_ledStrips", "No led", "Philips", "RockchipYs"},
            {"activity_conn_frag_server", "sptimeZone", "+00:00"},
            {"activity_conn_frag_exchange", "s_accountType", "Admin", "Resource/User"},
            {"activity_style_settings", "spScreenOrientation", "Landscape"},
            {"activity_style_settings", "spScreenSize", "<6 inch", ">15 inch"},
            {"activity_style_settings", "spFsize", "12", "28", "100"},
            {"activity_style_settings", "spNextEventsDisplay", "2"},
    };

    private final Context context =
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppThemeStyle);

    private View inflate(String layout) throws Exception {
        return LayoutInflater.from(context).inflate(R.layout.class.getField(layout).getInt(null), null);
    }

    private static View find(View root, String id) throws Exception {
        return root.findViewById(R.id.class.getField(id).getInt(null));
    }

    @SuppressWarnings("unchecked")
    private static int position(View root, String spinnerId, String entry) throws Exception {
        return ((ArrayAdapter<CharSequence>) ((Spinner) find(root, spinnerId)).getAdapter()).getPosition(entry);
    }

    @Test
    public void layoutsHoldTheViewsTheCodeLooksUp() throws Exception {
        for (String[] row : LAYOUTS) {
            for (String layout : row[0].split(" ")) {
                View root = inflate(layout);
                for (String group : row[1].split(";\\s*")) {
                    String[] typeAndIds = group.split(":\\s*");
                    String name = typeAndIds[0];
                    Class<?> type = Class.forName(name.contains(".") ? name
                            : ("View".equals(name) ? "android.view." : "android.widget.") + name);
                    for (String id : typeAndIds[1].split(",\\s*")) {
                        View view = find(root, id);
                        assertNotNull(layout + " has no " + id, view);
                        assertTrue(layout + ": " + id + " is not a " + typeAndIds[0], type.isInstance(view));
                    }
                }
            }
        }
    }

    @Test
    public void spinnersHoldTheEntriesTheCodeSelects() throws Exception {
        for (String[] row : SPINNERS) {
            View root = inflate(row[0]);
            for (int i = 2; i < row.length; i++) {
                assertTrue(row[1] + " lacks " + row[i], position(root, row[1], row[i]) >= 0);
            }
        }
        // These spinners list the string resources that the code compares their selection with
        View style = inflate("activity_style_settings");
        assertTrue(position(style, "spApplyArea", context.getString(R.string.TopH)) >= 0);
        assertTrue(position(style, "spApplyArea", context.getString(R.string.NextEventsData)) >= 0);
        assertTrue(position(style, "spFstyle", context.getString(R.string.BoldItalic)) >= 0);
        View exchange = inflate("activity_conn_frag_exchange");
        assertTrue(position(exchange, "s_calendarType", context.getString(R.string.demoCalendarType)) >= 0);
        assertTrue(position(exchange, "s_calendarType", context.getString(R.string.microsoftB2C)) >= 0);
    }
}

package mibeto.MeetingRoomSchedule;

import android.app.Activity;
import android.util.Log;
import com.google.firebase.database.DataSnapshot;
import unnamed.AuthErrorMessages;
import unnamed.MeetingRoomConfigActivity;
import unnamed.UnnamedHelpers;

/**
 * The class holds only a static loader. Nothing in it uses the Activity instance or its lifecycle,
 * so getSettings can be called without an instance.
 */
public class fireBase extends Activity {

    // Copies the stored settings and flight board values from the snapshot into the configuration.
    public static void getSettings(final DataSnapshot dataSnapshot, MeetingRoomConfigActivity config) {
        Log.d("Freeze testing : ","getSettings");

        //Email/////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Email")) {
            String accountName = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Email");
            config.accountName = accountName;
        }
        //Screen oriantation/////
        if (dataSnapshot.child("Settings").hasChild("Screen_Orientation")) {
            String screenOrientation = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Screen_Orientation");
            config.orientation = screenOrientation;

        }
        //manually screen size/////
        if (dataSnapshot.child("Settings").hasChild("Manual_Screen_Size")) {
            String key_MANUAL_SCREEN_SIZE = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Manual_Screen_Size");
            config.eventNotes = key_MANUAL_SCREEN_SIZE;
        }
        ///manual screen size selected//
        if (dataSnapshot.child("Settings").hasChild("Manual_Screen_Size_Selected")) {
            String key_fontSizetopHeader = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Manual_Screen_Size_Selected");
            config.showFooter = key_fontSizetopHeader;
        }
        ///Font Size top header//
        if (dataSnapshot.child("Settings").hasChild("Font_Size_Top_Header")) {
            String key_fontstyletopheder = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Font_Size_Top_Header");
            config.eventTitle = key_fontstyletopheder;
        }
        ///font style top header//
        if (dataSnapshot.child("Settings").hasChild("Font_Style_Top_Header")) {
            String key_colortopheder = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Font_Style_Top_Header");
            config.statusStyle = key_colortopheder;
        }
        ///Font Family top header//
        if (dataSnapshot.child("Settings").hasChild("Font_Family_Top_header")) {
            // The key is matched exactly as stored, including the lowercase "header". Realtime
            // Database keys are case-sensitive, so changing the spelling here stops the match.
            String key_lBoxtopheder = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Font_Family_Top_header");
            config.fontFamilyTopHeader = key_lBoxtopheder;
        }
        ///Color top header//
        if (dataSnapshot.child("Settings").hasChild("Color_Top_Header")) {
            String key_sizeboxtopheder = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Color_Top_Header");
            config.statusColor = key_sizeboxtopheder;
        }
        ///Font size current event header//
        if (dataSnapshot.child("Settings").hasChild("Font_Size_Current_Event_Header")) {
            String key_fontstylecurrentheder = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Font_Size_Current_Event_Header");
            config.statusText = key_fontstylecurrentheder;
        }
        ///Font style current event header//
        if (dataSnapshot.child("Settings").hasChild("Font_Style_Current_Event_Header")) {
            String key_familycurrentheder = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Font_Style_Current_Event_Header");
            config.statusWeight = key_familycurrentheder;
        }
        ///Font family current event header//
        if (dataSnapshot.child("Settings").hasChild("Font_Family_Current_Event_Header")) {
            String key_colorcurrentheder = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Font_Family_Current_Event_Header");
            config.titleFontFamily = key_colorcurrentheder;
        }
        ///Color Current Event current event header//
        if (dataSnapshot.child("Settings").hasChild("Color_Current_Event_Header")) {
            String key_lboxcurrentheder = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Color_Current_Event_Header");
            config.titleColorHex = key_lboxcurrentheder;
        }
        ///Font Size Current Event data//
        if (dataSnapshot.child("Settings").hasChild("Font_Size_Current_Event_Data")) {
            String key_sizecurrentheder = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Font_Size_Current_Event_Data");
            config.availableText = key_sizecurrentheder;
        }
        ///Font Style Current Event data//
        if (dataSnapshot.child("Settings").hasChild("Font_Style_Current_Event_Data")) {
            String key_fontstylecurrentforheder = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Font_Style_Current_Event_Data");
            config.availableStyle = key_fontstylecurrentforheder;
        }
        ///Font Family Current Event data//
        if (dataSnapshot.child("Settings").hasChild("Font_Family_Current_Event_Data")) {
            String key_familycurrentforheder = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Font_Family_Current_Event_Data");
            config.availableFontFamily = key_familycurrentforheder;
        }
        ///Color Current Event data//
        if (dataSnapshot.child("Settings").hasChild("Color_Current_Event_Data")) {
            String key_colorcurrentforheder = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Color_Current_Event_Data");
            config.availableColor = key_colorcurrentforheder;
        }
        ///Font Size Next event header//
        if (dataSnapshot.child("Settings").hasChild("Font_Size_Next_Event_Header")) {
            String key_fontSizenextevent = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Font_Size_Next_Event_Header");
            config.busyText = key_fontSizenextevent;
        }
        ///Font Style Next Event header//
        if (dataSnapshot.child("Settings").hasChild("Font_Style_Next_Event_Header")) {
            String key_fontStylenextevent = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Font_Style_Next_Event_Header");
            config.busyWeight = key_fontStylenextevent;
        }
        ///Font Family Next Event header//
        if (dataSnapshot.child("Settings").hasChild("Font_Family_Next_Event_Header")) {
            String key_fontFamilynextevent = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Font_Family_Next_Event_Header");
            config.busyFontFamily = key_fontFamilynextevent;
        }
        ///Color Next Event header//
        if (dataSnapshot.child("Settings").hasChild("Color_Next_Event_Header")) {
            String key_colorcurrentfornextevent = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Color_Next_Event_Header");
            config.busyColor = key_colorcurrentfornextevent;
        }
        ///Font Size Next Event content//
        if (dataSnapshot.child("Settings").hasChild("Font_Size_Next_Event_Data")) {
            String key_fontSizecurrentfornextevent = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Font_Size_Next_Event_Data");
            config.freeText = key_fontSizecurrentfornextevent;
        }
        ///Font Style Next Event content//
        if (dataSnapshot.child("Settings").hasChild("Font_Style_Next_Event_Data")) {
            String key_fontStylenextevent = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Font_Style_Next_Event_Data");
            config.freeStyle = key_fontStylenextevent;
        }
        ///Font Family Next Event content//
        if (dataSnapshot.child("Settings").hasChild("Font_Family_Next_Event_Data")) {
            String key_fontFamilynextevent = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Font_Family_Next_Event_Data");
            config.freeFontFamily = key_fontFamilynextevent;
        }
        ///Color Next Event content//
        if (dataSnapshot.child("Settings").hasChild("Color_Next_Event_Data")) {
            String key_colorcurrentfornextevent = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Color_Next_Event_Data");
            config.freeColor = key_colorcurrentfornextevent;
        }
        ///Date Format//////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Date_Format")) {
            String key_dateformat = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Date_Format");
            config.dateLabelFormat = key_dateformat;
        }
        ///Wifi Reset State////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Wifi_Reset_State")) {
            String key_wifiresetstate = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Wifi_Reset_State");
            config.retryEnabled = key_wifiresetstate;
        }
        /////App Language//////////////////////////
        if (dataSnapshot.child("Settings").hasChild("App_Language")) {
            String app_language = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "App_Language");
            config.languageName = app_language;
        }
        ///// Current event background color //////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Current_event_Background_Color")) {
            String current_event_bg_color = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Current_event_Background_Color");
            config.lightBackgroundColor = current_event_bg_color;
        }
        ///////Main screen background color //////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Main_screen_Background_Color")) {
            String main_screen_bg_color = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Main_screen_Background_Color");
            config.cardBackgroundColor = main_screen_bg_color;
        }
        ////////free color ////////////////////
        if (dataSnapshot.child("Settings").hasChild("Status_Bar_Free_Color")) {
            String free_color = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Status_Bar_Free_Color");
            config.shadowColor = free_color;
        }
        ////////Busy color ////////////////////
        if (dataSnapshot.child("Settings").hasChild("Status_Bar_Busy_Color")) {
            String busy_color = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Status_Bar_Busy_Color");
            config.alertColor = busy_color;
        }
        ////////Top event color ////////////////////
        if (dataSnapshot.child("Settings").hasChild("Top_Event_Background_Color")) {
            String top_header_bg_color = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Top_Event_Background_Color");
            config.dimmedColor = top_header_bg_color;
        }
        ////////Next event color ////////////////////
        if (dataSnapshot.child("Settings").hasChild("Next_Event_Background_Color")) {
            String next_event_color = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Next_Event_Background_Color");
            config.dimmedTextColor = next_event_color;
        }
        /////Logo header color ////////////////////
        if (dataSnapshot.child("Settings").hasChild("Logo_Title_Bakgrnd_Color")) {
            // "Bakgrnd" is the stored key spelling and must stay as written for the lookup to find
            // it.
            String logo_header_bg_color = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Logo_Title_Bakgrnd_Color");
            config.whiteColor = logo_header_bg_color;
        }
        /////Logo title font color ////////////////////
        if (dataSnapshot.child("Settings").hasChild("Logo_Title_Font_Color")) {
            String logo_title_font_color = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Logo_Title_Font_Color");
            config.primaryColor = logo_title_font_color;
        }
        /////INTERACTIVE BUTTONS COLOR //////////////////////////
        String key_interactive_buttons_color = AuthErrorMessages.connectionLostMessage;
        if (dataSnapshot.child("Settings").hasChild("Interactive_Buttons_Color")) {
            String interactive_buttons_color = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Interactive_Buttons_Color");
            config.defaultFontColor = interactive_buttons_color;
        }
        /////ENLARGE LOGO STATE //////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Enlarge_Logo_State")) {
            String enable_logo_status = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Enlarge_Logo_State");
            config.refreshEnabled = enable_logo_status;
        }
        /////MAIN SCREEN BACKGROUND COLOR STATUS //////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Main_Screen_Background_Color_Status")) {
            String main_screen_bg_color_status = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Main_Screen_Background_Color_Status");
            config.doorMode = main_screen_bg_color_status;
        }
        ///////Company name//////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Company_Name")) {
            String company_name = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Company_Name");
            config.appTitle = company_name;
        }
        ///////////////Background Picture //////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Background_Picture")) {
            String background_picture = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Background_Picture");
            config.announcementText = background_picture;
        }
        //////////// Company Lofo Picture//////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Company_Logo")) {
            String company_logo = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Company_Logo");
            config.announcementDetail = company_logo;
        }
        //////////////Company Header Size //////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Company_Name_Size")) {
            String company_name_size = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Company_Name_Size");
            config.tipText = company_name_size;
        }
        ////////No Of Next event Display /////////////////////////
        if (dataSnapshot.child("Settings").hasChild("No_of_Next_Events_Display")) {
            String key_next_event_disp = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "No_of_Next_Events_Display");
            config.timeoutMinutes = key_next_event_disp;
        }
        //////////// day separator state /////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Day_Separator_State")) {
            String day_separator_state = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Day_Separator_State");
            config.showClock = day_separator_state;
        }
        //////////////Company Name Font //////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Company_Name_Font")) {
            String company_name_font = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Company_Name_Font");
            config.clockFormat = company_name_font;
        }
        ////////////// Check In State //////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Check_In_State")) {
            String check_in_state = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Check_In_State");
            config.clockFont = check_in_state;
        }
        ////////////////checkin reminder//////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Check_In_Reminder_State")) {
            String check_in_reminder = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Check_In_Reminder_State");
            config.clockStyle = check_in_reminder;
        }
        ////////////////checkin for longer events//////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Check_In_For_longer_Events_State")) {
            // The lowercase "longer" in this key must match the stored key exactly.
            String checkin_for_longer_events = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Check_In_For_longer_Events_State");
            config.sessionTimeout = checkin_for_longer_events;
        }
        ////////////////checkin for longer events duration in mins//////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Check_In_For_Longer_Events_Duration")) {
            // The duration is copied as text, like every value here. Nothing in this method checks
            // that it is numeric, so any reader has to parse it.
            String longer_events_duration = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Check_In_For_Longer_Events_Duration");
            config.maxAttendees = longer_events_duration;
        }
        ////////// check in email notification////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Check_In_Notification_Email_To_Organizer_State")) {
            String checkin_notification_email = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Check_In_Notification_Email_To_Organizer_State");
            config.allowBooking = checkin_notification_email;
        }
        ////////// Re check in email notification ////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Recheck_In_Notification_Email_To_Organizer_State")) {
            String recheckin_notification_email = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Recheck_In_Notification_Email_To_Organizer_State");
            config.allowCheckin = recheckin_notification_email;
        }
        //////////// check in visible time mins////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Check_In_Visible_Time_Minutes")) {
            String checkin_visible_time_mins = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Check_In_Visible_Time_Minutes");
            config.checkinWindow = checkin_visible_time_mins;
        }
        //////////// check in remaining time mins////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Check_In_Remaining_Minutes_Warning")) {
            String checkin_remaining_time_mins = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Check_In_Remaining_Minutes_Warning");
            config.autoReleaseMinutes = checkin_remaining_time_mins;
        }
        ////////// checkin reminder email subject////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Check_In_Reminder_Email_Subject")) {
            String checkin_reminder_email_sub = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Check_In_Reminder_Email_Subject");
            config.checkinPrompt = checkin_reminder_email_sub;
        }
        //////////// checkin reminder email body////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Check_In_Reminder_Email_Body")) {
            String checkin_reminder_email_body = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Check_In_Reminder_Email_Body");
            config.checkinInstructions = checkin_reminder_email_body;
        }
        //////////// book room state////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Book_Room_State")) {
            String book_room_state = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Book_Room_State");
            config.buttonMode = book_room_state;
        }
        /////////Pin and RFID/NFC Authentication/////////////////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Access_Integrations")) {

            if (dataSnapshot.child("Settings").child("Access_Integrations").hasChild("Pin_Authentication")) {

                if (dataSnapshot.child("Settings").child("Access_Integrations").child("Pin_Authentication").hasChild("Pin_Authentication_Booking_Functionality")) {

                    // This path skips the helper and converts the raw value with toString. A
                    // stored boolean true becomes "true", and a stored number 4 becomes "4". Each
                    // level is checked with hasChild first, and a Realtime Database child that
                    // exists holds a value, so getValue() is not null here.
                    String pinauthentication = dataSnapshot.child("Settings").child("Access_Integrations").child("Pin_Authentication").child("Pin_Authentication_Booking_Functionality").getValue().toString();
                    config.showStatusBar = pinauthentication;
                }
            }
            // This check is independent of the Pin branch. Either sub-node may be present alone,
            // and a missing one leaves its own field unchanged.
            if (dataSnapshot.child("Settings").child("Access_Integrations").hasChild("RFID_NFC_Authentication")) {
                if (dataSnapshot.child("Settings").child("Access_Integrations").child("RFID_NFC_Authentication").hasChild("RFID_NFC_Authentication_Booking_Functionality")) {
                    String rfidnfcauthentication = dataSnapshot.child("Settings").child("Access_Integrations").child("RFID_NFC_Authentication").child("RFID_NFC_Authentication_Booking_Functionality").getValue().toString();
                    config.showClockPanel = rfidnfcauthentication;
                }
            }
        }
        //////////// led strips state////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("LED_Strips_State")) {
            String led_strips_state = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "LED_Strips_State");
            config.extendEnabled = led_strips_state;
        }
        //////////// led strips device////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("LED_Strips_Device")) {
            String led_strips_device = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "LED_Strips_Device");
            config.noticeText = led_strips_device;
        }
        //////////// led brightness////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Hopestar_Led_Brightness")) {
            String led_status_bar_brightness = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Hopestar_Led_Brightness");
            config.noticeDuration = led_status_bar_brightness;
        }
        ///////////// rfid authorization////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("RFID_Authorization_State")) {
            String rfid_authorization_state = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "RFID_Authorization_State");
            config.notifyEnabled = rfid_authorization_state;
        }
        ////////////////ask employee pin////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Ask_Employees_Pin_State")) {
            String ask_employee_pin_state = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Ask_Employees_Pin_State");
            config.cancelEnabled = ask_employee_pin_state;
        }
        //////////////pin access on touch////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Pin_Access_On_Touch")) {
            String pin_access_on_touch = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Pin_Access_On_Touch");
            config.pinAccessOnTouch = pin_access_on_touch;
        }
        //////////////pin access rights////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Pin_Access_Rights")) {
            String pin_access_rights = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Pin_Access_Rights");
            config.defaultAudience = pin_access_rights;
        }
        //////////////hide emails from summary state////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Hide_Emails_From_Summary_State")) {
            String hide_emails_from_summary = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Hide_Emails_From_Summary_State");
            config.noticeVisible = hide_emails_from_summary;
        }
        //////////////show todays/next events////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Show_Todays_Next_Events_State")) {
            String show_todays_next_events = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Show_Todays_Next_Events_State");
            config.soundEnabled = show_todays_next_events;
        }
        //////////////show private subject////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Show_Private_Subject_State")) {
            String show_private_subject = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Show_Private_Subject_State");
            config.vibrateEnabled = show_private_subject;
        }
        //////////////book room later only for today////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Book_Room_Later_Only_For_Today_State")) {
            String book_room_later_only_for_today = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Book_Room_Later_Only_For_Today_State");
            config.weekendMode = book_room_later_only_for_today;
        }
        //////////////attendees state////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Attendees_State")) {
            String attendees_state = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Attendees_State");
            config.darkMode = attendees_state;
        }
        //////////////organizer state////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Organizer_State")) {
            String organizer_state = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Organizer_State");
            config.nightMode = organizer_state;
        }
        //////////////rearrange company logo state////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Rearrange_Company_Logo_State")) {
            String rearrange_company_logo_state = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Rearrange_Company_Logo_State");
            config.highContrast = rearrange_company_logo_state;
        }
        //////////////release state////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Release_State")) {
            String release_state = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Release_State");
            config.largeText = release_state;
        }
        //////////////calender disconnection notify state////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Calendar_Disconnection_Notify_State")) {
            String calender_disconnection_notify_state = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Calendar_Disconnection_Notify_State");
            config.kioskMode = calender_disconnection_notify_state;
        }
        //////////////cancel event update state////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Cancel_Event_Update_State")) {
            String cancel_event_update_state = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Cancel_Event_Update_State");
            config.lockScreen = cancel_event_update_state;
        }
        //////////////update organizer state////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Update_Organizer_State")) {
            String update_organizer_state = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Update_Organizer_State");
            config.autoStart = update_organizer_state;
        }
        //////////////update attendee state////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Update_Attendee_State")) {
            String update_attendee_state = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Update_Attendee_State");
            config.autoUpdate = update_attendee_state;
        }
        //////////////update reporting person state////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Update_Reporting_Person_State")) {
            String update_reporting_person_state = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Update_Reporting_Person_State");
            config.debugMode = update_reporting_person_state;
        }
        //////////////show special features on Admin web state////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Show_Special_Features_On_Admin_Web_State")) {
            String show_special_features_state = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Show_Special_Features_On_Admin_Web_State");
            config.trialExpired = show_special_features_state;
        }
        //////////////show door lock features on Admin web state////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Show_Door_Lock_Features_On_Admin_Web_State")) {
            String show_door_lock_features_state = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Show_Door_Lock_Features_On_Admin_Web_State");
            config.purchaseEnabled = show_door_lock_features_state;
        }
        //////////////reporting person email////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Reporting_Person_Email")) {
            String reporting_persons_email_state = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Reporting_Person_Email");
            config.logoUrl = reporting_persons_email_state;
        }
        //////////////attendee info on screen state////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Attendee_Info_On_Screen_State")) {
            String attendee_info_on_screen_state = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Attendee_Info_On_Screen_State");
            config.showLogo = attendee_info_on_screen_state;
        }
        //////////////attendee info by resource state////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Attendee_Info_By_Resource_State")) {
            String attendee_info_by_resource_state = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Attendee_Info_By_Resource_State");
            config.showRoomName = attendee_info_by_resource_state;
        }
        //////////////available remaining minutes state////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Available_Remaining_Minutes_State")) {
            String available_remaining_minutes_state = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Available_Remaining_Minutes_State");
            config.showOrganizer = available_remaining_minutes_state;
        }
        //////////////attendee info state////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Attendee_Info_State")) {
            String attendee_info_state = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Attendee_Info_State");
            config.showDuration = attendee_info_state;
        }
        //////////////attendee info by email state////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Attendee_Info_Email_State")) {
            String attendee_info_email_state = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Attendee_Info_Email_State");
            config.backgroundImage = attendee_info_email_state;
        }
        //////////////hide menu bar state////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Hide_Menu_Bar_State")) {
            String hide_menu_bar_state = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Hide_Menu_Bar_State");
            config.showWeather = hide_menu_bar_state;
        }
        //////////////screen on off timer state////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Screen_On_Off_Timer_State")) {
            String screen_on_off_timer_state = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Screen_On_Off_Timer_State");
            config.showNews = screen_on_off_timer_state;
        }
        //////////////screen on timer state////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Screen_On_Timer_State")) {
            String screen_on_timer_state = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Screen_On_Timer_State");
            config.workdayStart = screen_on_timer_state;
        }
        //////////////screen off timer state////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Screen_Off_Timer_State")) {
            String screen_off_timer_state = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Screen_Off_Timer_State");
            config.workdayEnd = screen_off_timer_state;
        }
        //////////////acoustic signal state////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Acoustic_Signal_State")) {
            String acoustic_signal_state = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Acoustic_Signal_State");
            config.holidayMode = acoustic_signal_state;
        }
        //////////////hide location from events state////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Hide_Location_From_Events_State")) {
            String hide_location_from_events_state = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Hide_Location_From_Events_State");
            config.lunchMode = hide_location_from_events_state;
        }
        //////////////daily blocks state////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Daily_Blocks_State")) {
            String daily_blocks_state = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Daily_Blocks_State");
            config.wifiOnly = daily_blocks_state;
        }
        //////////////morning block start time////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Morning_Block_Start_Time")) {
            String morning_block_start_time = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Morning_Block_Start_Time");
            config.lunchStart = morning_block_start_time;
        }
        //////////////morning block end time////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Morning_Block_End_Time")) {
            String morning_block_end_time = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Morning_Block_End_Time");
            config.lunchEnd = morning_block_end_time;
        }
        //////////////afternoon block start time////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Afternoon_Block_Start_Time")) {
            String afternoon_block_start_time = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Afternoon_Block_Start_Time");
            config.breakStart = afternoon_block_start_time;
        }
        //////////////afternoon block end time////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Afternoon_Block_End_Time")) {
            String afternoon_block_end_time = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Afternoon_Block_End_Time");
            config.breakEnd = afternoon_block_end_time;
        }
        //////////////fullday block start time////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("FullDay_Block_Start_Time")) {
            String fullday_block_start_time = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "FullDay_Block_Start_Time");
            config.sleepStart = fullday_block_start_time;
        }
        //////////////fullday block end time////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("FullDay_Block_End_Time")) {
            String fullday_block_end_time = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "FullDay_Block_End_Time");
            config.sleepEnd = fullday_block_end_time;
        }
        //////////////auto release time////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Auto_Release_Time")) {
            String auto_release_time = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Auto_Release_Time");
            config.slotMinutes = auto_release_time;
        }
        //////////////show busy earlier state////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Show_Busy_Earlier_State")) {
            String show_busy_earlier_state = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Show_Busy_Earlier_State");
            config.clockColor = show_busy_earlier_state;
        }
        //////////////show busy earlier time in minutes////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Show_Busy_Earlier_Time_In_Minute")) {
            // The key ends in the singular "Minute", as stored.
            String show_busy_earlier_time_state = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Show_Busy_Earlier_Time_In_Minute");
            config.clockSize = show_busy_earlier_time_state;
        }
        ///////////// no of regular events////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("No_Of_Regular_Events")) {
            String key_No_OF_Regular_events = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "No_Of_Regular_Events");
            config.columnCount = key_No_OF_Regular_events;
        }
        ///////////// no of all day events////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("No_Of_All_Day_Events")) {
            String key_Total_All_Day_Events = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "No_Of_All_Day_Events");
            config.rowCount = key_Total_All_Day_Events;
        }
        ///////////// location////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Location")) {
            String key_Location = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Location");
            config.defaultRoomName = key_Location;
        }
        ///////////// seat capacity////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Seat_Capacity")) {
            String key_Seat_Capacity = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Seat_Capacity");
            config.maxNameLength = key_Seat_Capacity;
        }
        ///////////// Meet/Book from Tab Subject////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Meet_Book_From_Tab_Subject")) {
            String key_Meet_Book_From_Tab_Subject = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Meet_Book_From_Tab_Subject");
            config.walkInLabel = key_Meet_Book_From_Tab_Subject;
        }
        ///////////// Display Default Subject state////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Display_Default_Subject_State")) {
            String key_Display_Default_Subject_State = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Display_Default_Subject_State");
            config.showWalkIn = key_Display_Default_Subject_State;
        }
        ///////////// web oauth signed in user state////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Web_Oauth_Signed_In_User_State")) {
            String key_Web_Oauth_Signed_In_User_State = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Web_Oauth_Signed_In_User_State");
            config.showPastSlots = key_Web_Oauth_Signed_In_User_State;
        }
        ///////////// Display Default Subject////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Display_Default_Subject")) {
            String key_Display_Default_Subject = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Display_Default_Subject");
            config.bookedLabel = key_Display_Default_Subject;
        }
        ///////////// Checked in By ////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Checkedin_By")) {
            String key_Checked_in_By = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Checkedin_By");
            config.bookedNote = key_Checked_in_By;
        }
        ///////////// Currently Available////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Currently_Available")) {
            String key_Currently_Available = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Currently_Available");
            config.freeNote = key_Currently_Available;
        }
        ///////////// Current Event////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Current_Event")) {
            String key_Current_Event = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Current_Event");
            config.busyNote = key_Current_Event;
        }
        ///////////// Next Events////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Next_Events")) {
            String key_Next_Events = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Next_Events");
            config.footerNote = key_Next_Events;
        }
        ///////////// Contact Information////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Contact_Information")) {
            String key_Contact_Information = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Contact_Information");
            config.headerNote = key_Contact_Information;
        }
        ///////////// Tap Bubbles State////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Tap_Bubbles_State")) {
            String key_Tap_bubbles_state = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Tap_Bubbles_State");
            config.showHeader = key_Tap_bubbles_state;
        }
        ///////////// App Password////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("App_Password")) {
            String key_App_Pwd = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "App_Password");
            config.headerImage = key_App_Pwd;
        }
        ///////////// Exchange Settings Updated////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Exchange_Settings_Updated")) {
            String key_Exchange_Event_Read = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Exchange_Settings_Updated");
            config.showOrganizerName = key_Exchange_Event_Read;
        }
        ///////////// Exchange Domain////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Exchange_Domain")) {
            String key_Exchange_Domain = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Exchange_Domain");
            config.logoImage = key_Exchange_Domain;
        }
        ///////////// Exchange User////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Exchange_User")) {
            String key_Exchange_User = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Exchange_User");
            config.footerImage = key_Exchange_User;
        }
        ///////////// Exchange URL////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Exchange_Url")) {
            String key_Exchange_Url = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Exchange_Url");
            config.organizerNote = key_Exchange_Url;
        }
        ///////////// Exchange Password////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Exchange_Pwd")) {
            String key_Exchange_Pwd = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Exchange_Pwd");
            config.organizerEmail = key_Exchange_Pwd;
        }
        ///////////// Exchange Resource////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Exchange_Resource")) {
            String key_Exchange_Resource = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Exchange_Resource");
            config.contactPhone = key_Exchange_Resource;
        }
        ///////////// Exchange Custom Client ID////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Exchange_Custom_Client_ID")) {
            String key_Exchange_Custom_Client_Id = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Exchange_Custom_Client_ID");
            config.contactEmail = key_Exchange_Custom_Client_Id;
        }
        ///////////// Default Settings////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Default_Setting")) {
            String key_Default_Settings = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Default_Setting");
            config.helpText = key_Default_Settings;
        }
        ///////////// Exchange Resource State////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Exc_Resource_State")) {
            String key_Exch_Resource_State = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Exc_Resource_State");
            config.useSecureMode = key_Exch_Resource_State;
        }
        ///////////// Exchange Custom Client ID State////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Exc_Custom_Client_ID_State")) {
            String key_Exch_Custom_Client_ID_State = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Exc_Custom_Client_ID_State");
            config.useTls = key_Exch_Custom_Client_ID_State;
        }
        ///////////// Selected Calendar Exchange////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Selected_Calendar_Exchange")) {
            String key_Selected_Calendar_Exchange = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Selected_Calendar_Exchange");
            config.serverUrl = key_Selected_Calendar_Exchange;
        }
        ///////////// Selected Calendar Exchange Address////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Selected_Calendar_Address_Exchange")) {
            String key_Selected_Calendar_Address_Exchanage = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Selected_Calendar_Address_Exchange");
            config.serverUser = key_Selected_Calendar_Address_Exchanage;
        }
        ///////////// Calendar Array Exchange////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Calendar_Array_Exchange")) {
            String key_Calendar_Array_Exchange = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Calendar_Array_Exchange");
            config.serverToken = key_Calendar_Array_Exchange;
        }
        ///////////// Calendar Array Address Exchange////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Calendar_Array_Address_Exchange")) {
            String key_Calendar_Array_Address_Exchange = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Calendar_Array_Address_Exchange");
            config.apiKey = key_Calendar_Array_Address_Exchange;
        }
        ///////////// Calendar Ids Array Exchange////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Calendar_Ids_Array_Exchange")) {
            String key_Calendar_Ids_Array_Exchange = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Calendar_Ids_Array_Exchange");
            config.apiSecret = key_Calendar_Ids_Array_Exchange;
        }
        ///////////// Save And Exit////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Save_And_Exit")) {
            String key_Save_And_Exit = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Save_And_Exit");
            config.tenantId = key_Save_And_Exit;
        }
        ///////////// Default Color////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Default_Color")) {
            String key_Default_Color = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Default_Color");
            config.syncEnabled = key_Default_Color;
        }
        ///////////// Conn Sett Default Color////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Conn_Sett_default_Color")) {
            // The lowercase "default" in this key must match the stored key exactly.
            String key_Conn_Sett_Default_Color = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Conn_Sett_default_Color");
            config.pushEnabled = key_Conn_Sett_Default_Color;
        }
        ///////////// Is Exchange Resource Modified Current Meet////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Is_Exchange_Resource_Modified_Curr_Meet")) {
            String key_Is_Exchange_Resource_Modified_Curr_Meet = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Is_Exchange_Resource_Modified_Curr_Meet");
            config.timezoneLabel = key_Is_Exchange_Resource_Modified_Curr_Meet;
        }
        ///////////// Is Exchange Resource Modified Next Meet////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Is_Exchange_Resource_Modified_Next_Meet")) {
            String key_Is_Exchange_Resource_Modified_Next_Meet = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Is_Exchange_Resource_Modified_Next_Meet");
            config.localeCode = key_Is_Exchange_Resource_Modified_Next_Meet;
        }
        ///////////// Google User////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Google_User")) {
            String key_Google_User = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Google_User");
            config.utcOffset = key_Google_User;
        }
        ///////////// Selected Calendar Google////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Selected_Calendar_Google")) {
            String key_Selected_Calendar_Google = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Selected_Calendar_Google");
            config.exportOffset = key_Selected_Calendar_Google;
        }
        ///////////// Time Zone value Google////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Time_Zone_Value_Google")) {
            String key_Time_Zone_Value_Google = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Time_Zone_Value_Google");
            config.exportFormat = key_Time_Zone_Value_Google;
        }
        ///////////// Calendar Array Google////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Calendar_Array_Google")) {
            String key_Calendar_Array_Google = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Calendar_Array_Google");
            config.exportPath = key_Calendar_Array_Google;
        }
        ///////////// Calendar IDs Array Google////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Calendar_Ids_Array_Google")) {
            String key_Calendar_IDS_Array_Google = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Calendar_Ids_Array_Google");
            config.importPath = key_Calendar_IDS_Array_Google;
        }
        ///////////// Local Path////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Local_Path")) {
            String key_Local_Path = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Local_Path");
            config.importEnabled = key_Local_Path;
        }
        ///////////// Connection Setting Main Activity Check////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Conn_Set_Main_Act_Check")) {
            String key_Conn_Sett_Main_Act_Check = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Conn_Set_Main_Act_Check");
            config.importFormat = key_Conn_Sett_Main_Act_Check;
        }
        ///////////// Server User////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Server_User")) {
            String key_Server_User = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Server_User");
            config.mapUrl = key_Server_User;
        }
        ///////////// Server URL////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Server_Url")) {
            String key_Server_URL = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Server_Url");
            config.mapLabel = key_Server_URL;
        }
        ///////////// Server PWD////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Server_Pwd")) {
            String key_Server_PWD = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Server_Pwd");
            config.startOffsetMillis = key_Server_PWD;
        }
        ///////////// Time Zone Regular Value Server////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Time_Zone_Regular_Value_Server")) {
            String key_Time_Zone_Regular_Value_Server = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Time_Zone_Regular_Value_Server");
            config.endOffsetMillis = key_Time_Zone_Regular_Value_Server;
        }
        ///////////// Time Zone Value Server////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Time_Zone_Value_Server")) {
            String key_Time_Zone_Value_Server = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Time_Zone_Value_Server");
            config.rescheduleOffset = key_Time_Zone_Value_Server;
        }
        ///////////// Time Zone Start Value Server////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Time_Zone_Start_Value_Server")) {
            String key_Time_Zone_Start_Value_Server = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Time_Zone_Start_Value_Server");
            config.cancelOffset = key_Time_Zone_Start_Value_Server;
        }
        ///////////// Time Zone End Value Server////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Time_Zone_End_Value_Server")) {
            String key_Time_Zone_End_Value_Server = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Time_Zone_End_Value_Server");
            config.queueName = key_Time_Zone_End_Value_Server;
        }
        ///////////// Config Upload Time////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Config_Upload_Time")) {
            String key_Config_Upload_Time = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Config_Upload_Time");
            config.configUploadTime = key_Config_Upload_Time;
        }
        ///////////// Show Location From Events State////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Show_Location_From_Events_State")) {
            String key_SHOW_LOCATION_FROM_EVENTS_STATE = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Show_Location_From_Events_State");
            config.hideAfterEnd = key_SHOW_LOCATION_FROM_EVENTS_STATE;
        }
        ///////////// Show Description From Events State////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Show_Description_From_Events_State")) {
            String key_SHOW_DESCRIPTION_FROM_EVENTS_STATE = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Show_Description_From_Events_State");
            config.hideBeforeStart = key_SHOW_DESCRIPTION_FROM_EVENTS_STATE;
        }
        ///////////// Show Only Accepted Events State////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Show_Only_Accepted_Events_State")) {
            String key_SHOW_ONLY_ACCEPTED_EVENTS_STATE = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Show_Only_Accepted_Events_State");
            config.showAllDay = key_SHOW_ONLY_ACCEPTED_EVENTS_STATE;
        }
        ///////////// Flight Board Enable////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Flight_Board_Enabled")) {
            String key_flight_board_anabled = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Flight_Board_Enabled");
            config.showTentative = key_flight_board_anabled;
        }
        ///////////// Reporting Enable////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Reporting_Enabled")) {
            String key_reporting_anabled = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Reporting_Enabled");
            config.showPrivate = key_reporting_anabled;
        }

        ///////////// Resource Booking Enable////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Resource_Booking_Enabled")) {
            String key_resource_booking_anabled = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Resource_Booking_Enabled");
            config.showOrganizerInitials = key_resource_booking_anabled;
        }
        /////////// Default Subjects////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Default_Subjects")) {
            String key_available_status_label = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Default_Subjects");
            config.customLabel = key_available_status_label;
        }
        /////////// Default Attendees////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Default_Attendees")) {
            String key_available_status_alt_text = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Default_Attendees");
            config.customText = key_available_status_alt_text;
        }
        /////////// config cloning and flight board state////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Config_Cloning_And_Flightboard_State")) {
            String key_flight_board_permission = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Config_Cloning_And_Flightboard_State");
            config.customNote = key_flight_board_permission;
        }
        /////////// Override connection details and location state////////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Override_Connection_Details_And_Location_State")) {
            String key_override_setting_state = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Override_Connection_Details_And_Location_State");
            config.customFooter = key_override_setting_state;
        }
        ///Total No of Events///////////
        if (dataSnapshot.child("Settings").hasChild("Total_No_Of_Events")) {
            UnnamedHelpers.readNestedChildValue(dataSnapshot, "Settings", "Total_No_Of_Events");
        }
        //Office Start time /////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Office_Start_time")) {
            // The lowercase "time" in this key must match the stored key exactly.
            UnnamedHelpers.readNestedChildValue(dataSnapshot, "Settings", "Office_Start_time");

        }
        //Office End Time Time /////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Office_End_Time")) {
            UnnamedHelpers.readNestedChildValue(dataSnapshot, "Settings", "Office_End_Time");
        }
        //Usage of Room Time /////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Usage_Of_Room")) {
            UnnamedHelpers.readNestedChildValue(dataSnapshot, "Settings", "Usage_Of_Room");
        }
        //Book RoomNow /////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Usage_Of_Book_Room_Now")) {
            UnnamedHelpers.readNestedChildValue(dataSnapshot, "Settings", "Usage_Of_Book_Room_Now");
        }
        //Auto Release /////////////////////////
        if (dataSnapshot.child("Settings").hasChild("Usage_Of_Auto_Release")) {
            UnnamedHelpers.readNestedChildValue(dataSnapshot, "Settings", "Usage_Of_Auto_Release");
        }
        /////////////List of resources for hot desks/////////////////////////
        if (dataSnapshot.child("Settings").hasChild("List_Of_Resources_For_Hot_Desks")) {
            String key_list_Header = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "List_Of_Resources_For_Hot_Desks");
            config.customHeader = key_list_Header;
        }

        if (dataSnapshot.child("Settings").hasChild("Top_Header_Info_State")) {
            String key_topHeaderInfoState = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Top_Header_Info_State");
            config.welcomeEnabled = key_topHeaderInfoState;
        }
        if (dataSnapshot.child("Settings").hasChild("Top_Header_Info_Text")) {
            String key_topHeaderInfoText = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Top_Header_Info_Text");
            config.defaultMessage = key_topHeaderInfoText;
        }
        if (dataSnapshot.child("Settings").hasChild("Count_Down_Timer_Twenty_Secs")) {
            String key_timerValue20sec = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Count_Down_Timer_Twenty_Secs");
            config.standardPrice = key_timerValue20sec;
        }
        if (dataSnapshot.child("Settings").hasChild("Count_Down_Timer_Fifteen_Secs")) {
            String key_timerValue15sec = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Count_Down_Timer_Fifteen_Secs");
            config.memberPrice = key_timerValue15sec;
        }
        if (dataSnapshot.child("Settings").hasChild("Count_Down_Timer_Thirty_Secs")) {
            String key_timerValue30sec = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Count_Down_Timer_Thirty_Secs");
            config.vipPrice = key_timerValue30sec;
        }
        if (dataSnapshot.child("Settings").hasChild("Count_Down_Timer_Four_Secs")) {
            String key_timerValue4sec = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Count_Down_Timer_Four_Secs");
            config.discountPrice = key_timerValue4sec;
        }
        if (dataSnapshot.child("Settings").hasChild("Count_Down_Timer_Ten_Secs")) {
            String key_timerValue10sec = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Count_Down_Timer_Ten_Secs");
            config.guestPrice = key_timerValue10sec;
        }
        if (dataSnapshot.child("Settings").hasChild("Count_Down_Timer_One_Secs")) {
            String key_timerValue1sec = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Count_Down_Timer_One_Secs");
            config.studentPrice = key_timerValue1sec;
        }
        if (dataSnapshot.child("Settings").hasChild("Count_Down_Timer_Sixty_Secs")) {
            String key_timerValue60sec = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Count_Down_Timer_Sixty_Secs");
            config.corporatePrice = key_timerValue60sec;
        }
        if (dataSnapshot.child("Settings").hasChild("Count_Down_Timer_Interval")) {
            String key_timerInterval = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Count_Down_Timer_Interval");
            config.trialPrice = key_timerInterval;
        }
        if (dataSnapshot.child("Settings").hasChild("Exchange_Token_Refresh_Max_Tries")) {
            String key_maxTokenRefreshtries = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Exchange_Token_Refresh_Max_Tries");
            config.priceCount = key_maxTokenRefreshtries;
        }
        if (dataSnapshot.child("Settings").hasChild("Hide_Logo_Area")) {
            String key_hideLogo = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Hide_Logo_Area");
            config.dismissEnabled = key_hideLogo;
        }
        if (dataSnapshot.child("Settings").hasChild("Top_Header_Alignment")) {
            String key_topHeaderAlignment = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Top_Header_Alignment");
            config.textAlign = key_topHeaderAlignment;
        }
        if (dataSnapshot.child("Settings").hasChild("Date_Alignment")) {
            String key_dateAlign = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Date_Alignment");
            config.textAlignEnd = key_dateAlign;
        }
        if (dataSnapshot.child("Settings").hasChild("Hide_Top_Header")) {
            String key_hide_top_header = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Hide_Top_Header");
            config.rtlEnabled = key_hide_top_header;
        }
        if (dataSnapshot.child("Settings").hasChild("Interactive_Buttons_Text_State")) {
            String key_interactive_buttons_text_State = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Interactive_Buttons_Text_State");
            config.wakeEnabled = key_interactive_buttons_text_State;
        }
        if (dataSnapshot.child("Settings").hasChild("Hide_Date")) {
            String key_hide_Date = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Hide_Date");
            config.boldEnabled = key_hide_Date;
        }
        if (dataSnapshot.child("Settings").hasChild("Allowed_Fast_Refresh_Rate_State")) {
            String key_allowedFastRefreshrateState = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Allowed_Fast_Refresh_Rate_State");
            config.retryUrl = key_allowedFastRefreshrateState;
        }
        if (dataSnapshot.child("Settings").hasChild("Debug_Test_Messages")) {
            String key_debug_test_messages = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Debug_Test_Messages");
            config.italicEnabled = key_debug_test_messages;
        }
        if (dataSnapshot.child("Settings").hasChild("Debug_Exp_Log")) {
            String key_debug_exp_log = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Debug_Exp_Log");
            config.underlineEnabled = key_debug_exp_log;
        }
        if (dataSnapshot.child("Settings").hasChild("Debug_Exp_Log_Duration_In_Millis")) {
            // Millisecond and megabyte counts, here and in the log blocks below, stay text.
            // Nothing in this method checks that they are numeric.
            String key_debug_exp_log_duration_inmil = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Debug_Exp_Log_Duration_In_Millis");
            config.idleTimeoutMillis = key_debug_exp_log_duration_inmil;
        }
        if (dataSnapshot.child("Settings").hasChild("Debug_Exp_Log_Max_Size_MB")) {
            String key_debug_exp_log_maxsize_inmb = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Debug_Exp_Log_Max_Size_MB");
            config.idleTimeoutSeconds = key_debug_exp_log_maxsize_inmb;
        }
        if (dataSnapshot.child("Settings").hasChild("Events_Log")) {
            String key_events_log = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Events_Log");
            config.sleepEnabled = key_events_log;
        }
        if (dataSnapshot.child("Settings").hasChild("Events_Log_Duration_In_Millis")) {
            String key_events_log_duration_inmi = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Events_Log_Duration_In_Millis");
            config.pingIntervalMillis = key_events_log_duration_inmi;
        }
        if (dataSnapshot.child("Settings").hasChild("Events_Log_Max_Size_MB")) {
            String key_events_log_maxsize_inmb = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Events_Log_Max_Size_MB");
            config.pingIntervalSeconds = key_events_log_maxsize_inmb;
        }
        if (dataSnapshot.child("Settings").hasChild("Top_Header_Info_Picture")) {
            UnnamedHelpers.readNestedChildValue(dataSnapshot, "Settings", "Top_Header_Info_Picture");
        }
        if (dataSnapshot.child("Settings").hasChild("Connected_Calendar")) {
            UnnamedHelpers.readNestedChildValue(dataSnapshot, "Settings", "Connected_Calendar");
        }
        if (dataSnapshot.child("Settings").hasChild("Connected_Calendar_Type")) {
            UnnamedHelpers.readNestedChildValue(dataSnapshot, "Settings", "Connected_Calendar_Type");
        }
        if (dataSnapshot.child("Settings").hasChild("Floor_Layout")) {
            String key_floor_LayOut = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Settings", "Floor_Layout");
            config.welcomeText = key_floor_LayOut;
        }
        // Unlike the Flight_Board keys after it, this key has no emptiness check and no default.
        // An absent key keeps the previous spareText1, and a stored empty string is copied as is.
        if (dataSnapshot.child("Flight_Board").hasChild("Flight_Board_Password")) {
            String key_Flight_Board_Password = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Flight_Board", "Flight_Board_Password");
            config.spareText1 = key_Flight_Board_Password;
        }
        ////Office_Opening_Hours//////
        if (dataSnapshot.child("Flight_Board").hasChild("Office_Opening_Hours")
                && !dataSnapshot.child("Flight_Board").child("Office_Opening_Hours").
                getValue().toString().equalsIgnoreCase("")) {
            // equalsIgnoreCase against "" is true only for the empty string, so the condition
            // above is an emptiness test. A value made only of spaces counts as set and is kept.
            // Non-string values go through toString first, so a stored number is never taken as
            // empty.
            String key_Office_Opening_Hours = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Flight_Board", "Office_Opening_Hours");
            config.openTime = key_Office_Opening_Hours;
        } else {
            // The Flight_Board fields from here on are written on every call. An absent key, an
            // empty value or a missing Flight_Board node all give the default. For example,
            // Office_Opening_Hours stored as "" yields "07:30", and stored as "08:00" it yields
            // "08:00". The Settings keys above behave differently: they keep the old value when
            // the key is absent.
            config.openTime = "07:30";
        }
        // if Office_Opening_Hours  value empty then set in default this value!
        ///Office_Closing_Hours//////
        if (dataSnapshot.child("Flight_Board").hasChild("Office_Closing_Hours")
                && !dataSnapshot.child("Flight_Board").child("Office_Closing_Hours").
                getValue().toString().equalsIgnoreCase("")) {
            String key_Office_Closing_Hours = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Flight_Board", "Office_Closing_Hours");
            config.closeTime = key_Office_Closing_Hours;
        } else {
            config.closeTime = "18:30";
        }
        // if Office_Closing_Hours value empty then set in default this value!
        ///Font_Size_Flight_Board//////
        if (dataSnapshot.child("Flight_Board").hasChild("Font_Size_Flight_Board")
                && !dataSnapshot.child("Flight_Board").child("Font_Size_Flight_Board").
                getValue().toString().equalsIgnoreCase("")) {
            String key_Font_Size_Flight_Board = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Flight_Board", "Font_Size_Flight_Board");
            config.timeSlotLabel = key_Font_Size_Flight_Board;
        } else {
            // The default is the text "24", not a number. Readers have to parse it like any stored
            // value.
            config.timeSlotLabel = "24";
        }
        // if Font_Size_Flight_Board value empty then set in default this value!
        ///Flight_Board_Table_Vertical_Alignment//////
        if (dataSnapshot.child("Flight_Board").hasChild("Flight_Board_Table_Vertical_Alignment") &&
                !dataSnapshot.child("Flight_Board").child("Flight_Board_Table_Vertical_Alignment").
                        getValue().toString().equalsIgnoreCase("")) {
            String key_Flight_Board_Table_Vertical_Alignment = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Flight_Board", "Flight_Board_Table_Vertical_Alignment");
            config.titleAlign = key_Flight_Board_Table_Vertical_Alignment;
        } else {
            // Default alignment values are capitalised words, "Center" here and "Left" below. A
            // reader matching by exact text needs the same case.
            config.titleAlign = "Center";
        }
        // if Flight_Board_Table_Vertical_Alignment value empty then set in default this value!
        ///Flight_Board_Table_Horizontal_Alignment//////
        if (dataSnapshot.child("Flight_Board").hasChild("Flight_Board_Table_Horizontal_Alignment") &&
                !dataSnapshot.child("Flight_Board").child("Flight_Board_Table_Horizontal_Alignment").
                        getValue().toString().equalsIgnoreCase("")) {
            String key_Flight_Board_Table_Horizontal_Alignment = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Flight_Board", "Flight_Board_Table_Horizontal_Alignment");
            config.subtitleAlign = key_Flight_Board_Table_Horizontal_Alignment;
        } else {
            config.subtitleAlign = "Center";
        }
        // if Flight_Board_Table_Horizontal_Alignment value empty then set in default this value!
        ///Flight_Board_Font_Color//////
        if (dataSnapshot.child("Flight_Board").hasChild("Flight_Board_Font_Color") &&
                !dataSnapshot.child("Flight_Board").child("Flight_Board_Font_Color").
                        getValue().toString().equalsIgnoreCase("")) {
            String key_Flight_Board_Font_Color = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Flight_Board", "Flight_Board_Font_Color");
            config.statusAlignLabel = key_Flight_Board_Font_Color;
        } else {
            // Default colours are kept as text: '#' followed by eight hex digits, alpha byte
            // first.
            config.statusAlignLabel = "#FF000000";
        }
        // if Flight_Board_Font_Color value empty then set in default this value!
        ///Flight_Board_Background_Color//////
        if (dataSnapshot.child("Flight_Board").hasChild("Flight_Board_Background_Color") &&
                !dataSnapshot.child("Flight_Board").child("Flight_Board_Background_Color").
                        getValue().toString().equalsIgnoreCase("")) {
            String key_Flight_Board_Background_Color = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Flight_Board", "Flight_Board_Background_Color");
            config.infoLabel = key_Flight_Board_Background_Color;
        } else {
            config.infoLabel = "#FFDFE2DB";
        }
        // if Flight_Board_Background_Color value empty then set in default this value!
        ///Flight_Board_Table_Lines_Color//////
        if (dataSnapshot.child("Flight_Board").hasChild("Flight_Board_Table_Lines_Color") &&
                !dataSnapshot.child("Flight_Board").child("Flight_Board_Table_Lines_Color").
                        getValue().toString().equalsIgnoreCase("")) {
            String key_Flight_Board_Table_Lines_Color = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Flight_Board", "Flight_Board_Table_Lines_Color");
            config.warningLabel = key_Flight_Board_Table_Lines_Color;
        } else {
            config.warningLabel = "#FFFFFFFF";
        }
        // if Flight_Board_Table_Lines_Color value empty then set in default this value!
        ///Arrow_Direction//////
        if (dataSnapshot.child("Flight_Board").hasChild("Arrow_Direction") &&
                !dataSnapshot.child("Flight_Board").child("Arrow_Direction").
                        getValue().toString().equalsIgnoreCase("")) {
            String key_Arrow_Direction = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Flight_Board", "Arrow_Direction");
            config.defaultAlign = key_Arrow_Direction;
        } else {
            config.defaultAlign = "Left";
        }
        // if Arrow_Direction value empty then set in default this value!
        ///Show_Status_On_Flight_Board//////
        if (dataSnapshot.child("Flight_Board").hasChild("Show_Status_On_Flight_Board") &&
                !dataSnapshot.child("Flight_Board").child("Show_Status_On_Flight_Board").
                        getValue().toString().equalsIgnoreCase("")) {
            String key_Show_Status_On_Flight_Board = UnnamedHelpers.getNestedChildValue(dataSnapshot, "Flight_Board", "Show_Status_On_Flight_Board");
            config.defaultOn = key_Show_Status_On_Flight_Board;
        } else {
            // The default is the string "True" with a capital T, not a boolean. A reader comparing
            // this field by exact text sees a different value than for a lowercase "true".
            config.defaultOn = "True";
        }
    }
}

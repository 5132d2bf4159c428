/*
 * Reacts to status strings from the admin screen's registration and e-mail verification flow. It
 * also formats a room's calendar events into a tagged text report for a LedControllerFactory. Both
 * methods read their inputs from public fields that the caller must set first. The untyped fields
 * are cast per method: onStatus needs uid and accountKey as String, hostContext as
 * SharedPreferences.Editor and settingsScreen as Admin_Settings. sendEventsReport needs
 * hostContext and uid as MainActivity, and any other object throws ClassCastException. onStatus
 * saves the user's names and e-mail, notifies the screen, logs analytics and shows a dialog, with
 * the exact steps chosen by the status.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.Html;

import mibeto.MeetingRoomSchedule.Admin_Settings;
import mibeto.MeetingRoomSchedule.MainActivity;
import mibeto.MeetingRoomSchedule.OD.R;
import mibeto.MeetingRoomSchedule.Toggle;

import java.util.List;

/**
 Handles the registration status reported to the admin settings screen and builds
 the event report for a room.
 */
public final class VerificationResultHandler implements AuthStatusListener {

    /**
     * Source of stored values such as aap_version, the mail password entry and roomName.
     */
    public SharedPreferences preferences;
    public Object uid;
    public String email;
    public String firstName;
    public String lastName;
    public Object accountKey;
    public Object hostContext;
    public Object settingsScreen;

    /**
     Called with the status of the registration and e-mail verification flow.
     @param status The status of the flow, such as "verificationEmailSend" or "emailVerified".
     */
    @Override
    public void onStatus(String status){
        SharedPreferences preferences=this.preferences;
        String userKey=(String)this.uid;
        String userEmail=this.email;
        String userFirstName=this.firstName;
        String userLastName=this.lastName;
        String userAccountKey=(String)this.accountKey;
        SharedPreferences.Editor editor=(SharedPreferences.Editor) this.hostContext;
        Admin_Settings admin_settings= (Admin_Settings)this.settingsScreen;
        // The progress dialog is closed first for every status, including unrecognised ones, which
        // get no further handling.
        if ( (admin_settings.registrationProgressDialog != null) && (admin_settings.registrationProgressDialog.isShowing())) {
            admin_settings.registrationProgressDialog.dismiss();
        }
        if(status.equalsIgnoreCase("verificationEmailSend")){
            // All puts go through the same editor, so any apply call also writes the values put
            // earlier without their own apply.
            editor.putString("FirstName", userFirstName).apply();
            editor.putString("LastName", userLastName).apply();
            editor.putString("aap_email_adminSetting", userEmail).apply();

            admin_settings.sendVerificationEmail(userKey, userEmail, userAccountKey);
            admin_settings.onVerificationLinkRegistered(userAccountKey);

            boolean sideLoadEnabled=Toggle.sideLoadEnabled;
            String emailMessage1=admin_settings.getString(R.string.AdminSettingsEmailMessage1Temp);
            AsyncTask mailSendAsyncTask = new MailSendTask((byte) 0);
            StringBuilder adminEmailMessage1=new StringBuilder("<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Strict//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-strict.dtd\">\n" +
                    "<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" /></head><body><p>Build no: ");
            // The HTML body lists the stored aap_version (empty if absent), the UID, the address
            // typed in emailEdit rather than the email field, and then the first and last name.
            PreferenceText.appendString(preferences, "aap_version", "", adminEmailMessage1, "<br/>UID: ");
            String emailBody=BuilderText.finish(adminEmailMessage1.append(userKey).append("<br/>EMAIL: ").append(admin_settings.emailEdit.getText().toString()).append("<br/>First Name: ").append(userFirstName).append("<br/>Family Name: "), userLastName, "<br/></p></body></html>");
            // Task arguments in order: a string resource, the stored mail password (empty if
            // unset), the message template, a subject of app type plus the sent notice, and the
            // HTML body.
            mailSendAsyncTask.execute(new Object[]{admin_settings.getString(R.string.AdminSettingsMailGunMessage1), preferences.getString("mailGunPassword", ""), emailMessage1, admin_settings.getString(R.string.appTypeInEmailSub)+ " " + admin_settings.getString(R.string.AdminSettingsVerificationEmailSend), emailBody});

            String message4= admin_settings.getString(R.string.AdminSettingsMessage4, admin_settings.activationCode);
            // The confirmation message is written to the MainActivity.prefsName file with commit,
            // which writes synchronously, unlike the editor's apply calls.
            SharedPreferences.Editor confirmCodeEditor=admin_settings.getSharedPreferences(MainActivity.prefsName, 0).edit();
            confirmCodeEditor.putString("AdminSettingEmailConfirmCode", message4);
            confirmCodeEditor.commit();
            admin_settings.mLogger.setUserProperty("Registration_Status_Prop","Verification_Email_Send");
            admin_settings.mLogger.logEvent("Verification_Email_Send", "Admin_Settings");

            // Newlines in the resource become <br>, since Html.fromHtml treats plain newlines as
            // spaces.
            admin_settings.showHtmlDialog(Html.fromHtml(admin_settings.getString(R.string.AdminSettingsMessage39).replace("\n", "<br>")));
        }else if(status.equalsIgnoreCase("emailVerified")){
            // These two flags are saved by the later apply calls on the same editor.
            editor.putString("firebaseUserEmailVerified", "true");
            editor.putString("registrationMethod", "firebaseVerificationLink");
            editor.putString("FirstName", userFirstName).apply();
            editor.putString("LastName", userLastName).apply();
            editor.putString("aap_email_adminSetting", userEmail);
            editor.apply();
            admin_settings.sendVerificationEmail(userKey, userEmail, userAccountKey);
            admin_settings.onRegistrationSubmitted();
            admin_settings.completeRegisterButton.setEnabled(Boolean.TRUE);
            // Verified registration re-enables the complete button and hands on to
            // handleGoogleAccount with no account.
            admin_settings.handleGoogleAccount(null);
        }else if(status.equalsIgnoreCase("emailVerificationFailed")){
            editor.putString("FirstName", userFirstName).apply();
            editor.putString("LastName", userLastName).apply();
            editor.putString("aap_email_adminSetting", userEmail);
            editor.apply();
            admin_settings.sendVerificationEmail(userKey, userEmail, userAccountKey);
            admin_settings.onVerificationLinkRegistered(userAccountKey);
            admin_settings.mLogger.setUserProperty("Registration_Status_Prop","Verification_Email_Send");
            admin_settings.mLogger.logEvent("Verification_Email_Send", "Admin_Settings");
            boolean sideLoadEnabled=Toggle.sideLoadEnabled;
            admin_settings.showHtmlDialog(Html.fromHtml(admin_settings.getString(R.string.AdminSettingsMessage39).replace("\n", "<br>")));
        } else if (status.equalsIgnoreCase("signUpFailed") || status.equalsIgnoreCase("signInFailed") || status.equalsIgnoreCase("verificationEmailFailed")) {
            admin_settings.showHtmlDialog(Html.fromHtml(admin_settings.getString(R.string.AdminSettingsToast13).replace("\n", "<br>")));
            editor.putString("googlePlayServicesCorrupted", "true").apply();
        }

    }
    /**
     Builds a tagged report of the given events and hands it to the display controller.
     @param roomId     The id of the room the events belong to.
     @param eventList  The events to report; nothing is done when it is null or empty.
     */

    public void sendEventsReport(String roomId, List<CalendarEvent> eventList) {
        if (eventList != null && eventList.size()>0) {
            StringBuilder eventLines = new StringBuilder();
            // nextTag is read once and appended after each event as the separator between event
            // blocks.
            String nextTag=  ((MainActivity) this.hostContext).getString(R.string.nextTag);
            for (CalendarEvent event : eventList) {

                // Each event gets ten begin and end tag pairs from string resources, and each
                // block repeats the room name (default "Room Name"). For two events the report
                // holds two such blocks, each ending with nextTag.
                eventLines.append(((MainActivity) this.hostContext).getString(R.string.roomNameBeginTag) + this.preferences.getString("roomName", "Room Name") + ((MainActivity) this.hostContext).getString(R.string.roomNameFinishTag));
                eventLines.append(((MainActivity) this.hostContext).getString(R.string.eventOrganizerNameBeginTag) + event.organizerName + ((MainActivity) this.hostContext).getString(R.string.eventOrganizerNameFinishTag));
                eventLines.append(((MainActivity) this.hostContext).getString(R.string.eventOrganizerEmailBeginTag) + event.organizerEmail + ((MainActivity) this.hostContext).getString(R.string.eventOrganizerEmailFinishTag));
                // String concatenation writes the millisecond values as decimal text, and a null
                // reference field is written as "null".
                eventLines.append(((MainActivity) this.hostContext).getString(R.string.eventStartDateBeginTag) + event.startDateAndTimeInMillis + ((MainActivity) this.hostContext).getString(R.string.eventStartDateFinishTag));
                eventLines.append(((MainActivity) this.hostContext).getString(R.string.eventEndDateBeginTag) + event.endDateAndTimeInMillis + ((MainActivity) this.hostContext).getString(R.string.eventEndDateFinishTag));
                eventLines.append(((MainActivity) this.hostContext).getString(R.string.eventRealIdInCloudBeginTag) + event.eventID + ((MainActivity) this.hostContext).getString(R.string.eventRealIdInCloudFinishTag));
                eventLines.append(((MainActivity) this.hostContext).getString(R.string.eventReservationSourceBeginTag) + event.reservationSource + ((MainActivity) this.hostContext).getString(R.string.eventReservationSourceFinishTag));
                eventLines.append(((MainActivity) this.hostContext).getString(R.string.eventSubjectBeginTag) + event.subject + ((MainActivity) this.hostContext).getString(R.string.eventSubjectFinishTag));
                eventLines.append(((MainActivity) this.hostContext).getString(R.string.eventDescriptionBeginTag) + event.description + ((MainActivity) this.hostContext).getString(R.string.eventDescriptionFinishTag));
                eventLines.append(((MainActivity) this.hostContext).getString(R.string.eventStatusBeginTag) + event.eventStatus + ((MainActivity) this.hostContext).getString(R.string.eventStatusFinishTag));
                eventLines.append(nextTag);

                // The same fields also go to a readable debug line tagged "findAllEvent", one per
                // event.
                RoomScheduleHelpers.logBuilder(new StringBuilder().append("\n\n").append("Event :").append(" getOrganizerName : ").append(event.organizerName).append(", getOrganizerEmail : ").append(event.organizerEmail).append(", getStartDateAndTimeInMillis : ").append(event.startDateAndTimeInMillis).append(", getEndDateAndTimeInMillis : ").append(event.endDateAndTimeInMillis).append(", getEventID : ").append(event.eventID).append(", getReservationSource : ").append(event.reservationSource).append(", getSubject : ").append(event.subject).append(", getDescription : ").append(event.description).append(", getEventStatus : "), event.eventStatus, "findAllEvent");
            }

            // All five fields are assigned before updateFlightBoardListener runs: preferences go
            // into activity, the host into colorName, uid (cast to MainActivity) into preferences,
            // the room id into blueList and the report into greenList.
            LedControllerFactory displayInfo=new LedControllerFactory((byte) 2);
            displayInfo.activity=this.preferences;
            displayInfo.colorName=(MainActivity) this.hostContext;
            displayInfo.preferences=(MainActivity)this.uid;
            displayInfo.blueList=roomId;
            displayInfo.greenList=eventLines;

            displayInfo.updateFlightBoardListener();
        }

    }

}

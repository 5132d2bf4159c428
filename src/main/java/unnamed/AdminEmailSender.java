/*
 * Builds and sends two HTML emails describing the admin account held in the "MyPreferenceFile"
 * preferences. sendAdminEmail first checks whether the backend "Password" value equals the
 * password derived from the backend "Email", and includes a derived password line in both bodies
 * only when they match. Each body embeds HTML-escaped preference values and string resources and
 * is handed to its own EmailTask. onComplete is a separate entry point that reloads settings on
 * the activity, which must then be a Conn_frag_exchange.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import mibeto.MeetingRoomSchedule.Admin_Settings;
import mibeto.MeetingRoomSchedule.Conn_frag_exchange;
import mibeto.MeetingRoomSchedule.OD.R;

import java.util.HashMap;

public final class AdminEmailSender implements CompletionTarget {
    public final Activity activity;
    /**
     * When true, sendAdminEmail shows a toast after starting both tasks, and onComplete passes
     * true to loadSettings.
     */
    public final boolean showFeedback;

    /**
     * The owner argument is not stored; only activity is kept, so onComplete's cast depends on
     * that activity's real type.
     */
    public AdminEmailSender(Admin_Settings owner, Activity activity, boolean showFeedback) {
        this.activity = activity;
        this.showFeedback = showFeedback;
    }

    public void sendAdminEmail(HashMap<String, String> firebaseValues) {
        int state = Admin_Settings.INITIAL_STATE;
        String adminEmailBackend = "";
        // Missing keys leave these values as empty strings, so the later equals never sees null.
        if (firebaseValues.get("Email") != null) {
            adminEmailBackend = firebaseValues.get("Email");
        }

        String adminPassword = "";
        if (firebaseValues.get("Password") != null) {
            adminPassword = firebaseValues.get("Password") ;
        }

        Log.d("firebasevaluesadmin", "adminEmail : "+adminEmailBackend);
        String createdAdminPasss = "";
        // An empty backend email skips derivation and leaves createdAdminPasss empty, so when both
        // Email and Password are absent the match below is true.
        if(adminEmailBackend != null && !adminEmailBackend.equalsIgnoreCase("")) {

            createdAdminPasss = Admin_Settings.createBackendAdminPassword(adminEmailBackend);
        }
        // Example: stored Password "abc" matches only when createBackendAdminPassword(Email) also
        // returns "abc".
        boolean isMatch = createdAdminPasss.equals(adminPassword);

        Activity activity = this.activity;
        SharedPreferences sharedPreferences = activity.getSharedPreferences("MyPreferenceFile", Context.MODE_PRIVATE);

        String userID = sharedPreferences.getString("aap_UserID","");

        String adminEmail = sharedPreferences.getString("aap_email_adminSetting","");
        String FirstName = sharedPreferences.getString("FirstName","");
        String LastName = sharedPreferences.getString("LastName","");

        // The shown password is derived from the locally stored admin email, not from the backend
        // email used for the match check.
        String adminPasswordMessage = "<br/>Password: "+Admin_Settings.createBackendAdminPassword(adminEmail)+"";

        if(FirstName != null && !FirstName.equalsIgnoreCase("") && FirstName.length() > 0) {

            // Example: "mARY" becomes "Mary"; a one-letter name such as "a" becomes "A" because
            // substring(1) is empty.
            FirstName  = FirstName.substring(0, 1).toUpperCase() + FirstName.substring(1).toLowerCase();
        }

        if(LastName != null && !LastName.equalsIgnoreCase("") && LastName.length() > 0) {

            LastName  = LastName.substring(0, 1).toUpperCase() + LastName.substring(1).toLowerCase();
        }

        // On mismatch the password line is removed from both bodies.
        if(!isMatch){

            adminPasswordMessage = "";
        }

        // Escaping keeps stored values from being read as markup inside the HTML bodies.
        String htmlAdminEmail = escapeHtml(adminEmail);
        String htmlUserID = escapeHtml(userID);
        String htmlFirstName = escapeHtml(FirstName);
        String htmlLastName = escapeHtml(LastName);

        // First message: its third argument is the template resource string, its subject carries
        // the app-type prefix, and its body has no greeting.
        EmailTask emailAdminTask = new EmailTask();

        String temp_template = activity.getString(R.string.AdminSettingsEmailMessage1Temp);

        emailAdminTask.execute(activity.getString(R.string.AdminSettingsMailGunMessage1), sharedPreferences.getString("mailGunPassword","")
                , temp_template
                , activity.getString(R.string.appTypeInEmailSub)+" "+activity.getString(R.string.AdminSettingsEmailMessage42)
                ,"<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Strict//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-strict.dtd\">\n" +
                        "<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" /></head><body><p>"
                        + activity.getString(R.string.AdminSettingsEmailMessage43)
                        + "<br/>"+ activity.getString(R.string.AdminSettingsEmailMessage44)+ "<br/>Link: <a href="+activity.getString(R.string.AdminSettingsEmailMessage45)+">"+activity.getString(R.string.AdminSettingsEmailMessage46)+"</a>"
                        + "<br/>Email: "+htmlAdminEmail+adminPasswordMessage+"<br/>UID: " + htmlUserID
                        + "<br/>First Name: "+htmlFirstName+"<br/>Family Name: "+htmlLastName+"<br/></p></body></html>"
        );

        // Second message: its third argument is the stored admin email, the subject has no prefix,
        // and the body opens with a greeting naming the user.
        EmailTask emailTask = new EmailTask();
        emailTask.execute(activity.getString(R.string.AdminSettingsMailGunMessage1) ,sharedPreferences.getString("mailGunPassword","")
                ,adminEmail
                ,activity.getString(R.string.AdminSettingsEmailMessage42)
                ,"<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Strict//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-strict.dtd\">\n" +
                        "<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" /></head><body>"
                        + activity.getString(R.string.AdminSettingsEmailMessage30)+" "+htmlFirstName+" "+htmlLastName+","
                        +"<br><br><p>"
                        + activity.getString(R.string.AdminSettingsEmailMessage43)
                        + "<br/>"+ activity.getString(R.string.AdminSettingsEmailMessage44)+ "<br/>Link: <a href="+activity.getString(R.string.AdminSettingsEmailMessage45)+">"+activity.getString(R.string.AdminSettingsEmailMessage46)+"</a>"
                        + "<br/>Email: "+htmlAdminEmail+adminPasswordMessage+"<br/>UID: " + htmlUserID
                        + "<br/>First Name: "+htmlFirstName+"<br/>Family Name: "+htmlLastName+"<br/></p></body></html>"
        );

        // Any exception while showing the toast is printed and sendAdminEmail still returns
        // normally.
        if(showFeedback) {
            try {

                Toast.makeText(activity, activity.getString(R.string.sendAdminEmailFeedback), Toast.LENGTH_LONG).show();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onComplete() {
        // Throws ClassCastException unless the activity given at construction is a
        // Conn_frag_exchange.
        Conn_frag_exchange conn_frag = (Conn_frag_exchange)activity;

        int activityState = Conn_frag_exchange.DEFAULT_FLAG;
        conn_frag.loadSettings(showFeedback);
    }

    /**
     * Stores the owner itself as the activity, which keeps onComplete's cast valid.
     */
    public AdminEmailSender(Conn_frag_exchange owner, boolean showFeedback) {
        this.activity = owner;
        this.showFeedback = showFeedback;
    }

    /**
     * Null passes through as null; otherwise TextUtils.htmlEncode replaces characters such as <,
     * >, & and quotes with entities.
     */
    private static String escapeHtml(String value) {
        return value == null ? null : TextUtils.htmlEncode(value);
    }
}

/*
 * On any uncaught exception, resets display settings to fixed defaults and then ends the process.
 * Each setting has a companion "toggle_" key in prefs. When that toggle does not read "true"
 * (case-insensitive, with a missing key counting as "false"), the setting is rewritten and
 * committed through prefsEditor. If firebase is set, the matching firebase field gets the same
 * default. An oversized-canvas error first forces the three image toggles off so those images are
 * cleared too. Finally the device identifier is put into firebase, its data is saved, and after a
 * three-second pause the process is killed.
 */
package unnamed;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.Log;

import mibeto.MeetingRoomSchedule.fireBase;
import mibeto.roomdisplay.powerbutton.AppContext;

/**
 * Handles uncaught exceptions:
 *  every display setting whose toggle is not "true" is reset to its default,
 *  the defaults are sent to the firebase and the process is killed.
 */
public final class CrashRecoveryHandler
        implements Thread.UncaughtExceptionHandler {
    /**
     * Read for every toggle, so it must be assigned before the handler can run; it is dereferenced
     * without a null check, unlike firebase.
     */
    public SharedPreferences prefs;
    /**
     * Every reset is written and committed on its own through this editor, so each change is
     * persisted before the next block runs.
     */
    public SharedPreferences.Editor prefsEditor;
    /**
     * Optional: when null, only local preferences are reset and the final save is skipped.
     */
    public fireBase firebase;
    /**
     * Thread t is not used; e only supplies the log message and the text for the canvas check.
     */
    @Override
    public final void uncaughtException(final Thread t, final Throwable e) {
        final String appName = AuthErrorMessages.connectionLostMessage;
        // handles the uncaught exceptions
        Log.d("UncaughtException", "Unhandled exception: " + e.getMessage(), e);

        // The null check and contains both call getMessage, so a null message skips this branch.
        // It must come before the reset blocks below, because those blocks read these three
        // toggles.
        if(e.getMessage() != null && e.getMessage().contains("Canvas: trying to draw too large")){
            // disable the image toggles so the images are reset below
            String oldName = AuthErrorMessages.connectionLostMessage;
            // Writing "false" makes the background, logo and header picture checks below clear
            // their paths, provided prefs reads the store this editor writes.
            prefsEditor.putString("toggle_filePathBakGrnd", "false").commit();
            prefsEditor.putString("toggle_filePathCompLogo", "false").commit();
            prefsEditor.putString("toggle_topHeaderInfoPicture", "false").commit();

        }

        // reset screen orientation to default
        {
            // Each block below follows this pattern: method2 names the toggle, its current value
            // is logged, and the setting is reset unless the toggle equals "true".
            final String method2 = "toggle_screenOrientation";
            Log.d("UncaughtException", method2 +": " + this.prefs.getString(method2, "false"));
            final String enabled = "true";
            // Example: a toggle of "TRUE" keeps the current orientation, while a toggle that was
            // never written reads as "false" and the orientation becomes "Landscape".
            if(!enabled.equalsIgnoreCase(this.prefs.getString(method2, "false")) ){
                // Orientation, the three image paths and screen size are reset only in local
                // preferences; these blocks never touch firebase.
                this.prefsEditor.putString("screenOrientation", "Landscape").commit();
            }
        }

        // reset background images to default
        {
            final String method2 = "toggle_filePathBakGrnd";
            Log.d("UncaughtException", method2 +": " + this.prefs.getString(method2, "false"));
            final String enabled = "true";
            if(!enabled.equalsIgnoreCase(this.prefs.getString(method2, "false")) ){
                // The path is overwritten with an empty string rather than removed.
                this.prefsEditor.putString("filepath", "").commit();
            }
        }

        // reset logo image to default
        {
            final String method2 = "toggle_filePathCompLogo";
            Log.d("UncaughtException", method2 +": " + this.prefs.getString(method2, "false"));
            final String enabled = "true";
            if(!enabled.equalsIgnoreCase(this.prefs.getString(method2, "false")) ){
                this.prefsEditor.putString("filepath2", "").commit();
                Log.d("UncaughtException", "logo applied: 44");
            }
        }

        // reset top header info picture to default
        {
            final String method2 = "toggle_topHeaderInfoPicture";
            Log.d("UncaughtException", method2 +": " + this.prefs.getString(method2, "false"));
            final String enabled = "true";
            if(!enabled.equalsIgnoreCase(this.prefs.getString(method2, "false")) ){
                this.prefsEditor.putString("topHeaderInfoPicture", "").commit();
                Log.d("UncaughtException", "topHeaderInfoPicture applied: 44");
            }
        }

        // reset screen size to default
        {
            final String method2 = "toggle_manualScreenSize";
            Log.d("UncaughtException", method2 +": " + this.prefs.getString(method2, "false"));
            final String enabled = "true";
            if(!enabled.equalsIgnoreCase(this.prefs.getString(method2, "false")) ){
                // The default is stored as the literal text "6-9 inch", not as a number.
                this.prefsEditor.putString("manualScreenSize", "6-9 inch").commit();
            }
        }

        // reset font Size Toph to default
        {
            final String method2 = "toggle_fontSizeTH";
            Log.d("UncaughtException", method2 +": " + this.prefs.getString(method2, "false"));
            final String enabled = "true";
            if(!enabled.equalsIgnoreCase(this.prefs.getString(method2, "false")) ){
                this.prefsEditor.putString("Font_Size_Toph","36").commit();
                // The firebase copy gets the same default as a string, so the firebase object and
                // the local preferences agree before the save at the end.
                if(this.firebase != null) this.firebase.fontSizeTopHeader = "36";
                Log.d("UncaughtException", "Font_Size_Toph applied: 59");
            }
        }

        // reset font Size CEH to default
        {
            final String method2 = "toggle_fontSizeCEH";
            Log.d("UncaughtException", method2 +": " + this.prefs.getString(method2, "false"));
            final String enabled = "true";
            if(!enabled.equalsIgnoreCase(this.prefs.getString(method2, "false")) ){
                this.prefsEditor.putString("Font_Size_CEH","20").commit();
                if(this.firebase != null) this.firebase.fontSizeCurrentEventHeader = "20";
                Log.d("UncaughtException", "Font_Size_CEH applied: 83");
            }
        }

        // reset font Size CED to default
        {
            final String method2 = "toggle_fontSizeCED";
            Log.d("UncaughtException", method2 +": " + this.prefs.getString(method2, "false"));
            final String enabled = "true";
            if(!enabled.equalsIgnoreCase(this.prefs.getString(method2, "false")) ){
                this.prefsEditor.putString("Font_Size_CED","36").commit();
                if(this.firebase != null) this.firebase.fontSizeCurrentEventData = "36";
                Log.d("UncaughtException", "Font_Size_CED applied: 89");
            }
        }

        // reset font Size NEH to default
        {
            final String method2 = "toggle_fontSizeNEH";
            Log.d("UncaughtException", method2 +": " + this.prefs.getString(method2, "false"));
            final String enabled = "true";
            if(!enabled.equalsIgnoreCase(this.prefs.getString(method2, "false")) ){
                this.prefsEditor.putString("Font_Size_NEH","20").commit();
                if(this.firebase != null) this.firebase.fontSizeNextEventHeader = "20";
                Log.d("UncaughtException", "Font_Size_NEH applied: 95");
            }
        }

        // reset font Size NED to default
        {
            final String method2 = "toggle_fontSizeNED";
            Log.d("UncaughtException", method2 +": " + this.prefs.getString(method2, "false"));
            final String enabled = "true";
            if(!enabled.equalsIgnoreCase(this.prefs.getString(method2, "false")) ){
                this.prefsEditor.putString("Font_Size_NED","20").commit();
                if(this.firebase != null) this.firebase.fontSizeNextEventData = "20";
                Log.d("UncaughtException", "Font_Size_NED applied: 101");
            }
        }

        // reset topEvntBakgrndcolor to default
        {
            final String method2 = "toggle_topEvntBakgrndcolor";
            Log.d("UncaughtException", method2 +": " + this.prefs.getString(method2, "false"));
            final String enabled = "true";
            if(!enabled.equalsIgnoreCase(this.prefs.getString(method2, "false")) ){
                // Locally the color is stored as the decimal string of the int returned by
                // Color.parseColor, while firebase keeps the hex text.
                this.prefsEditor.putString("TopEvntBakgrndcolor",String.valueOf(Color.parseColor("#00A6A6A6"))).commit();
                if(this.firebase != null) this.firebase.topEventBackgroundColor = "#00A6A6A6";
                Log.d("UncaughtException", "TopEvntBakgrndcolor applied: 101");
            }
        }

        // reset logoTitleFontcolor to default
        {
            final String method2 = "toggle_logoTitleFontcolor";
            Log.d("UncaughtException", method2 +": " + this.prefs.getString(method2, "false"));
            final String enabled = "true";
            if(!enabled.equalsIgnoreCase(this.prefs.getString(method2, "false")) ){
                this.prefsEditor.putString("LogoTitleFontcolor",String.valueOf(Color.parseColor("#FF2E2E2E"))).commit();
                if(this.firebase != null) this.firebase.logoTitleFontColor = "#FF2E2E2E";
                Log.d("UncaughtException", "LogoTitleFontcolor applied: 101");
            }
        }

        // reset logoTitleBackground to default
        {
            final String method2 = "toggle_logoTitleBakgrndcolor";
            Log.d("UncaughtException", method2 +": " + this.prefs.getString(method2, "false"));
            final String enabled = "true";
            if(!enabled.equalsIgnoreCase(this.prefs.getString(method2, "false")) ){
                // Example: "#FFFFFFFF" parses to the int -1, so the local value becomes "-1" while
                // firebase holds "#FFFFFFFF".
                this.prefsEditor.putString("LogoTitleBakgrndcolor",String.valueOf(Color.parseColor("#FFFFFFFF"))).commit();
                if(this.firebase != null) this.firebase.logoTitleBakgrndColor = "#FFFFFFFF";
                Log.d("UncaughtException", "LogoTitleBakgrndcolor applied: 101");
            }
        }

        // reset nextEventBackground to default
        {
            final String method2 = "toggle_nextEvntBakgrndcolor";
            Log.d("UncaughtException", method2 +": " + this.prefs.getString(method2, "false"));
            final String enabled = "true";
            if(!enabled.equalsIgnoreCase(this.prefs.getString(method2, "false")) ){
                this.prefsEditor.putString("NextEvntBakgrndcolor",String.valueOf(Color.parseColor("#00A6A6A6"))).commit();
                if(this.firebase != null) this.firebase.nextEventBackgroundColor = "#00A6A6A6";
                Log.d("UncaughtException", "NextEvntBakgrndcolor applied: 101");
            }
        }

        // reset currMeetBackgrndcolor to default
        {
            final String method2 = "toggle_currMeetBackgrndcolor";
            Log.d("UncaughtException", method2 +": " + this.prefs.getString(method2, "false"));
            final String enabled = "true";
            if(!enabled.equalsIgnoreCase(this.prefs.getString(method2, "false")) ){
                // With alpha 00, "#002E2E2E" parses to 0x002E2E2E, so the local value becomes
                // "3026478".
                this.prefsEditor.putString("currMeetBackgrndcolor",String.valueOf(Color.parseColor("#002E2E2E"))).commit();
                if(this.firebase != null) this.firebase.currentEventBackgroundColor = "#002E2E2E";
                Log.d("UncaughtException", "currMeetBackgrndcolor applied: 101");
            }
        }

        // reset MainScreenBackgrndcolor to default
        {
            final String method2 = "toggle_mainScreenBackgrndcolor";
            Log.d("UncaughtException", method2 +": " + this.prefs.getString(method2, "false"));
            final String enabled = "true";
            if(!enabled.equalsIgnoreCase(this.prefs.getString(method2, "false")) ){
                // Color.parseColor gives a six-digit color alpha FF, so "#DFE2DB" becomes
                // 0xFFDFE2DB and is stored as "-2104613".
                this.prefsEditor.putString("MainScreenBackgrndcolor",String.valueOf(Color.parseColor("#DFE2DB"))).commit();
                if(this.firebase != null) this.firebase.mainScreenBackgroundColor = "#DFE2DB";
                Log.d("UncaughtException", "MainScreenBackgrndcolor applied: 101");
            }
        }

        // reset StatusBarcolor to default
        {
            final String method2 = "toggle_statusBarcolor";
            Log.d("UncaughtException", method2 +": " + this.prefs.getString(method2, "false"));
            final String enabled = "true";
            if(!enabled.equalsIgnoreCase(this.prefs.getString(method2, "false")) ){
                this.prefsEditor.putString("StatusBarcolor",String.valueOf(Color.parseColor("#842E3535"))).commit();
                if(this.firebase != null) this.firebase.statusBarFreeColor = "#842E3535";
                Log.d("UncaughtException", "StatusBarcolor applied: 101");
            }
        }

        // reset StatusBarBusycolor to default
        {
            final String method2 = "toggle_statusBarBusyColor";
            Log.d("UncaughtException", method2 +": " + this.prefs.getString(method2, "false"));
            final String enabled = "true";
            if(!enabled.equalsIgnoreCase(this.prefs.getString(method2, "false")) ){
                this.prefsEditor.putString("StatusBarBusycolor",String.valueOf(Color.parseColor("#b73428"))).commit();
                if(this.firebase != null) this.firebase.statusBarBusyColor = "#b73428";
                Log.d("UncaughtException", "StatusBarBusycolor applied: 101");
            }
        }

        // reset compName size to default
        {
            final String method2 = "toggle_compNameSize";
            Log.d("UncaughtException", method2 +": " + this.prefs.getString(method2, "false"));
            final String enabled = "true";
            if(!enabled.equalsIgnoreCase(this.prefs.getString(method2, "false")) ){
                this.prefsEditor.putString("compNameSize","24").commit();
                if(this.firebase != null) this.firebase.companyNameSize = "24";
                Log.d("UncaughtException", "LogoTitleFontcolor applied: 101");
            }
        }

        // Runs after all resets, so the firebase fields hold the defaults for every setting whose
        // toggle was off. Any exception from the identifier lookup or the save is only logged, so
        // the shutdown below still happens.
        if(this.firebase != null){
            try {
                Log.d("UncaughtException", "Applying the default settings to the firebase");
                // The device identifier becomes the firebase userKey just before saving.
                this.firebase.userKey=AppContext.getInstance().getDeviceIdentifier();
                this.firebase.saveUserData(true,true,true);
            }catch(Exception exp){
                Log.d("UncaughtException", "exp updateCustomerSettingsInDatabase: " +exp.getMessage(), exp);
            }
        }

        // Waits three seconds before killing the process; an interrupt only prints its stack trace
        // and the kill proceeds.
        try{
            Thread.sleep(3000);
        }catch(InterruptedException exp){
            exp.printStackTrace();
        }

        // exit the application
        android.os.Process.killProcess(android.os.Process.myPid());
        // System.exit(1) is reached only if killProcess has not already ended the process.
        System.exit(1);

        Log.d("UncaughtException", "finished the function: " );
    }
}

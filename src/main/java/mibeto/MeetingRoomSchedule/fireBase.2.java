package mibeto.MeetingRoomSchedule;

import android.app.Activity;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;

import mibeto.roomdisplay.powerbutton.AppContext;
import unnamed.AppHelpers;
import unnamed.AuthErrorMessages;
import unnamed.MeetingRoomConfigActivity;
import unnamed.Validator;

/**
 * Extends Activity but is used through its static helpers, which take the snapshot or root
 * reference as arguments and keep no state of their own.
 */
public class fireBase extends Activity {

    public String s1;

    // Copies the license and settings values found in the snapshot into the activity's fields.
    public static void loadLicenseAndSettings(DataSnapshot dataSnapshot, MeetingRoomConfigActivity addRoomActivity) {

        // Each key is read only when it exists in the snapshot, so a missing key leaves the
        // matching activity field at its previous value instead of clearing it. If the License
        // node itself is absent, child("License") gives an empty snapshot, every hasChild check is
        // false, and none of the license fields change.
        if (dataSnapshot.child("License").hasChild("User_ID")) {
            AppHelpers.readNestedValue(dataSnapshot, "License", "User_ID");
        }

        if (dataSnapshot.child("License").hasChild("Email")) {
            addRoomActivity.accountName = AppHelpers.getNestedChildValue(dataSnapshot, "License", "Email");
        }

        if (dataSnapshot.child("License").hasChild("First_name")) {
            addRoomActivity.accountEmail = AppHelpers.getNestedChildValue(dataSnapshot, "License", "First_name");
        }

        if (dataSnapshot.child("License").hasChild("Last_Name")) {
            addRoomActivity.roomName = AppHelpers.getNestedChildValue(dataSnapshot, "License", "Last_Name");
        }

        if (dataSnapshot.child("License").hasChild("Free_Trial_Activated")) {
            addRoomActivity.roomEmail = AppHelpers.getNestedChildValue(dataSnapshot, "License", "Free_Trial_Activated");
        }

        if (dataSnapshot.child("License").hasChild("Free_Trial_End_Date")) {
            addRoomActivity.openHour = AppHelpers.getNestedChildValue(dataSnapshot, "License", "Free_Trial_End_Date");
        }

        if (dataSnapshot.child("License").hasChild("Free_Trial_Start_Date")) {
            AppHelpers.readNestedValue(dataSnapshot, "License", "Free_Trial_Start_Date");
        }

        if (dataSnapshot.child("License").hasChild("License_Activated")) {
            addRoomActivity.closeHour = AppHelpers.getNestedChildValue(dataSnapshot, "License", "License_Activated");
        }

        if (dataSnapshot.child("License").hasChild("License_End_Date")) {
            addRoomActivity.displayName = AppHelpers.getNestedChildValue(dataSnapshot, "License", "License_End_Date");
        }

        if (dataSnapshot.child("License").hasChild("License_Start_Date")) {
            addRoomActivity.roomCapacity = AppHelpers.getNestedChildValue(dataSnapshot, "License", "License_Start_Date");
        }

        if (dataSnapshot.child("License").hasChild("License_Key")) {
            addRoomActivity.displayTitle = AppHelpers.getNestedChildValue(dataSnapshot, "License", "License_Key");
        }

        if (dataSnapshot.child("License").hasChild("Premium_Payment")) {
            AppHelpers.readNestedValue(dataSnapshot, "License", "Premium_Payment");
        }

        if (dataSnapshot.child("License").hasChild("Build_No")) {
            AppHelpers.readNestedValue(dataSnapshot, "License", "Build_No");
        }

        if (dataSnapshot.child("License").hasChild("Initial_Install_Date")) {
            addRoomActivity.headerText = AppHelpers.getNestedChildValue(dataSnapshot, "License", "Initial_Install_Date");
        }

        if (dataSnapshot.child("License").hasChild("Mode_Of_App")) {
            addRoomActivity.headerFont = AppHelpers.getNestedChildValue(dataSnapshot, "License", "Mode_Of_App");
        }

        if (dataSnapshot.child("License").hasChild("Last_Update_Date")) {
            AppHelpers.readNestedValue(dataSnapshot, "License", "Last_Update_Date");
        }

        if (dataSnapshot.child("License").hasChild("Subscription_Name")) {
            addRoomActivity.headerFontStyle = AppHelpers.getNestedChildValue(dataSnapshot, "License", "Subscription_Name");
        }

        if (dataSnapshot.child("License").hasChild("Subscription_Duration")) {
            AppHelpers.readNestedValue(dataSnapshot, "License", "Subscription_Duration");
        }

        if (dataSnapshot.child("License").hasChild("Subscription_Price")) {
            AppHelpers.readNestedValue(dataSnapshot, "License", "Subscription_Price");
        }

        if (dataSnapshot.child("License").hasChild("Subscription_Order_ID")) {
            AppHelpers.readNestedValue(dataSnapshot, "License", "Subscription_Order_ID");
        }

        if (dataSnapshot.child("License").hasChild("Refresh_Rate")) {
            addRoomActivity.headerColor = AppHelpers.getNestedChildValue(dataSnapshot, "License", "Refresh_Rate");
        }

        if (dataSnapshot.child("License").hasChild("IAB_Helper_Status")) {
            AppHelpers.readNestedValue(dataSnapshot, "License", "IAB_Helper_Status");
        }

        if (dataSnapshot.child("License").hasChild("Search_And_Install_Update")) {
            addRoomActivity.bookingFont = AppHelpers.getNestedChildValue(dataSnapshot, "License", "Search_And_Install_Update");
        }

        if (dataSnapshot.child("License").hasChild("Expiry_Of_Install_Update_OD")) {
            addRoomActivity.bookingSize = AppHelpers.getNestedChildValue(dataSnapshot, "License", "Expiry_Of_Install_Update_OD");
        }

        if (dataSnapshot.child("License").hasChild("Refresh_Rate")) {
            addRoomActivity.headerSize = AppHelpers.getNestedChildValue(dataSnapshot, "License", "Refresh_Rate");
        }

        if (dataSnapshot.child("License").hasChild("User_Status") && dataSnapshot.child("License").hasChild("Last_Update_Date")) {
            AppHelpers.readNestedValue(dataSnapshot, "License", "Last_Update_Date");
        }

        if (dataSnapshot.child("License").hasChild("Subscription_Name")) {
            addRoomActivity.headerFontStyle = AppHelpers.getNestedChildValue(dataSnapshot, "License", "Subscription_Name");
        }

        if (dataSnapshot.child("License").hasChild("Subscription_Duration")) {
            AppHelpers.readNestedValue(dataSnapshot, "License", "Subscription_Duration");
        }

        if (dataSnapshot.child("License").hasChild("Subscription_Price")) {
            AppHelpers.readNestedValue(dataSnapshot, "License", "Subscription_Price");
        }

        if (dataSnapshot.child("License").hasChild("Refresh_Rate")) {
            addRoomActivity.headerColor = AppHelpers.getNestedChildValue(dataSnapshot, "License", "Refresh_Rate");
        }

        if (dataSnapshot.child("License").hasChild("IAB_Helper_Status")) {
            AppHelpers.readNestedValue(dataSnapshot, "License", "IAB_Helper_Status");
        }

        if (dataSnapshot.child("License").hasChild("Search_And_Install_Update")) {
            addRoomActivity.bookingFont = AppHelpers.getNestedChildValue(dataSnapshot, "License", "Search_And_Install_Update");
        }

        if (dataSnapshot.child("License").hasChild("Expiry_Of_Install_Update_OD")) {
            addRoomActivity.bookingSize = AppHelpers.getNestedChildValue(dataSnapshot, "License", "Expiry_Of_Install_Update_OD");
        }

        if (dataSnapshot.child("License").hasChild("Refresh_Rate")) {
            addRoomActivity.headerSize = AppHelpers.getNestedChildValue(dataSnapshot, "License", "Refresh_Rate");
        }

        if (dataSnapshot.child("License").hasChild("User_Status")) {
            addRoomActivity.footerText = AppHelpers.getNestedChildValue(dataSnapshot, "License", "User_Status");
        }

        if (dataSnapshot.child("License").hasChild("User_Successfully_Registered")) {
            AppHelpers.readNestedValue(dataSnapshot, "License", "User_Successfully_Registered");
        }

        if (dataSnapshot.child("License").hasChild("Intensive_Free_User")) {
            AppHelpers.readNestedValue(dataSnapshot, "License", "Intensive_Free_User");
        }

        if (dataSnapshot.child("License").hasChild("Firebase_Account_Created")) {
            addRoomActivity.footerFont = AppHelpers.getNestedChildValue(dataSnapshot, "License", "Firebase_Account_Created");
        }

        if (dataSnapshot.child("License").hasChild("Manually_Register_User")) {
            addRoomActivity.footerColor = AppHelpers.getNestedChildValue(dataSnapshot, "License", "Manually_Register_User");
        }

        if (dataSnapshot.child("License").hasChild("Complete_Registration_Pressed")) {
            AppHelpers.readNestedValue(dataSnapshot, "License", "Complete_Registration_Pressed");
        }

        if (dataSnapshot.child("License").hasChild("Entered_Activation_Code")) {
            addRoomActivity.footerStyle = AppHelpers.getNestedChildValue(dataSnapshot, "License", "Entered_Activation_Code");
        }

        if (dataSnapshot.child("License").hasChild("Verification_Email_Send")) {
            AppHelpers.readNestedValue(dataSnapshot, "License", "Verification_Email_Send");
        }

        if (dataSnapshot.child("License").hasChild("Verification_Email_Resend")) {
            AppHelpers.readNestedValue(dataSnapshot, "License", "Verification_Email_Resend");
        }

        if (dataSnapshot.child("License").hasChild("Activation_Code_Send")) {
            AppHelpers.readNestedValue(dataSnapshot, "License", "Activation_Code_Send");
        }

        if (dataSnapshot.child("License").hasChild("Activation_Code_Resend")) {
            AppHelpers.readNestedValue(dataSnapshot, "License", "Activation_Code_Resend");
        }

        if (dataSnapshot.child("License").hasChild("Google_Api_Activation")) {
            AppHelpers.readNestedValue(dataSnapshot, "License", "Google_Api_Activation");
        }

        if (dataSnapshot.child("License").hasChild("Registration_Method")) {
            addRoomActivity.footerSize = AppHelpers.getNestedChildValue(dataSnapshot, "License", "Registration_Method");
        }

        // The Settings keys are read only when a Settings node is present. Without it, the display
        // option fields keep whatever values they already held.
        if (dataSnapshot.hasChild("Settings")) {
            if (dataSnapshot.child("Settings").hasChild("Flight_Board_Enabled")) {
                addRoomActivity.showTentative = AppHelpers.getNestedChildValue(dataSnapshot, "Settings", "Flight_Board_Enabled");
            }

            if (dataSnapshot.child("Settings").hasChild("Reporting_Enabled")) {
                addRoomActivity.showPrivate = AppHelpers.getNestedChildValue(dataSnapshot, "Settings", "Reporting_Enabled");
            }

            if (dataSnapshot.child("Settings").hasChild("Resource_Booking_Enabled")) {
                addRoomActivity.showOrganizerInitials = AppHelpers.getNestedChildValue(dataSnapshot, "Settings", "Resource_Booking_Enabled");
            }

            if (dataSnapshot.child("Settings").hasChild("List_Of_Resources_For_Hot_Desks")) {
                addRoomActivity.customHeader = AppHelpers.getNestedChildValue(dataSnapshot, "Settings", "List_Of_Resources_For_Hot_Desks");
            }

            if (dataSnapshot.child("Settings").hasChild("Floor_Layout")) {
                addRoomActivity.welcomeText = AppHelpers.getNestedChildValue(dataSnapshot, "Settings", "Floor_Layout");
            }
        }

        // hasChild guarantees the child exists, so getValue() is not null here and toString()
        // cannot throw.
        if (dataSnapshot.hasChild("Email_And_Backend_Admin_Password")) {
            dataSnapshot.child("Email_And_Backend_Admin_Password").getValue().toString();
        }
    }

    /**
     * Builds the path root/Web_OAuth/Settings/<customer type>/<normalized
     * email>/Calendar_Connection and returns null when no usable email is given, so callers must
     * check for null before attaching listeners or writing. A null accountEmail throws on
     * isEmpty() rather than returning null.
     */
    public static DatabaseReference getCalendarConnectionReference(DatabaseReference root, String accountEmail) {

        String connectionLostMessage;
        DatabaseReference calendarConnection = null;
        String roomEmailUpdated;
        // check for empty room email
        if (accountEmail.isEmpty())
            return null;

        roomEmailUpdated = Validator.normalizeRoomEmail(accountEmail);
        // A non-empty email can still normalize to an empty string, so this second check keeps the
        // reference from being built with an empty email segment.
        if (roomEmailUpdated.isEmpty())
            return null;

        connectionLostMessage = AuthErrorMessages.connectionLostMessage;

        // The customer type from the AppContext singleton picks the branch under Settings, so the
        // same email under another customer type points to a different node. Calling child() only
        // builds a reference and does no database access.
        calendarConnection = root.child("Web_OAuth").child("Settings").child(AppContext.getInstance().getCustomerType()).child(roomEmailUpdated).child("Calendar_Connection");

        return calendarConnection;
    }
}

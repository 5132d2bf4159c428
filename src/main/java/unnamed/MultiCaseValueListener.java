/*
 * Handles Firebase value events for three unrelated callers, and the constructor that was called
 * sets the type that picks the branch. Type 0 writes the first non-null list held by a
 * LedControllerFactory under Selected_Listener_Children, along with a listener name and a "true"
 * state. Type 1 copies booking fields from the snapshot into a GroupListener's SharedPreferences
 * editor, resets the group's listener node, and then calls handleSelection with the key and value
 * it was given. Type 2 cancels a pending CountDownTimer, copies configuration children into a
 * MeetingRoomConfigActivity, and reports back through ViewHelper.onResult. onCancelled follows the
 * same three branches and still finishes the type 1 and type 2 flows.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import mibeto.MeetingRoomSchedule.MainActivity;
import mibeto.MeetingRoomSchedule.OD.R;

// One listener class serving three callers; type selects which one this instance handles.
public final class MultiCaseValueListener implements ValueEventListener {
    /**
     * The three Object fields hold different types for each type value, and each branch casts them
     * back to what its constructor stored.
     */
    public final byte type;
    public final Object adminSettingsRef;
    public final Object anonymousUniqueId;
    public final Object handler;

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        switch (this.type) {
            case 0:
                String uniqueId = (String) this.anonymousUniqueId;
                // The lists are checked in a fixed order: redList, then allColors, then greenList.
                // Only the first non-null one is written, and if all three are null nothing is
                // written.
                if (((StringBuilder) ((LedControllerFactory) this.handler).redList) != null) {
                    if ((String) ((LedControllerFactory) this.handler).blueList != null) {
                        // Dots in blueList become underscores because Firebase keys may not
                        // contain '.', so "a.b" is stored under a node named "a_b" with uniqueId
                        // below it.
                        DatabasePaths.childPath((DatabaseReference) this.adminSettingsRef, "Selected_Listener_Children", ((String) ((LedControllerFactory) this.handler).blueList).replaceAll("\\.", "_"), uniqueId).setValue(((StringBuilder) ((LedControllerFactory) this.handler).redList).toString());
                    } else {
                        ((DatabaseReference) this.adminSettingsRef).child("Selected_Listener_Children").child(uniqueId).setValue(((StringBuilder) ((LedControllerFactory) this.handler).redList).toString());
                    }
                    ((DatabaseReference) this.adminSettingsRef).child("Selected_Listener").setValue(((MainActivity) ((LedControllerFactory) this.handler).colorName).getString(R.string.FBSearchDataTag));
                    ((DatabaseReference) this.adminSettingsRef).child("Selected_Listener_State").setValue("true");
                    // Every branch that writes also sets Selected_Listener to a string resource
                    // and Selected_Listener_State to "true"; the resource differs per list.
                    break;
                } else if (((StringBuilder) ((LedControllerFactory) this.handler).allColors) != null) {
                    if ((String) ((LedControllerFactory) this.handler).blueList != null) {
                        ((DatabaseReference) this.adminSettingsRef).child("Selected_Listener_Children").child(((String) ((LedControllerFactory) this.handler).blueList).replaceAll("\\.", "_")).setValue(((StringBuilder) ((LedControllerFactory) this.handler).allColors).toString());
                    } else {
                        ((DatabaseReference) this.adminSettingsRef).child("Selected_Listener_Children").setValue(((StringBuilder) ((LedControllerFactory) this.handler).allColors).toString());
                    }
                    ((DatabaseReference) this.adminSettingsRef).child("Selected_Listener").setValue(((MainActivity) ((LedControllerFactory) this.handler).preferences).getString(R.string.attendanceStatusFromWebTag));
                    ((DatabaseReference) this.adminSettingsRef).child("Selected_Listener_State").setValue("true");
                    break;
                } else if (((StringBuilder) ((LedControllerFactory) this.handler).greenList) != null) {
                    if ((String) ((LedControllerFactory) this.handler).blueList != null) {
                        DatabasePaths.childPath((DatabaseReference) this.adminSettingsRef, "Selected_Listener_Children", ((String) ((LedControllerFactory) this.handler).blueList).replaceAll("\\.", "_"), uniqueId).setValue(((StringBuilder) ((LedControllerFactory) this.handler).greenList).toString());
                    } else {
                        ((DatabaseReference) this.adminSettingsRef).child("Selected_Listener_Children").child(uniqueId).setValue(((StringBuilder) ((LedControllerFactory) this.handler).greenList).toString());
                    }
                    ((DatabaseReference) this.adminSettingsRef).child("Selected_Listener").setValue(((MainActivity) ((LedControllerFactory) this.handler).colorName).getString(R.string.searchAllEventsFromWebTag));
                    ((DatabaseReference) this.adminSettingsRef).child("Selected_Listener_State").setValue("true");
                    break;
                }
                break;
            case 1:
                // The GroupListener is reached through the FirebaseListener's target; its editor,
                // firebase root and groupKey are all used below.
                GroupListener groupListener = (GroupListener) ((FirebaseListener) this.handler).target;
                // A missing snapshot skips the preference writes, yet the reset and
                // handleSelection below still run.
                if (snapshot.exists()) {
                    // Each of the four children is copied only when present, so absent children
                    // keep whatever the editor already holds; the batch is committed with a single
                    // apply.
                    if (snapshot.hasChild("Book_Other_Room_Subject")) {
                        ((SharedPreferences.Editor) groupListener.editor).putString("bookOtherRoomSubject", snapshot.child("Book_Other_Room_Subject").getValue().toString());
                    }
                    if (snapshot.hasChild("Book_Other_Room_Organizer")) {
                        ((SharedPreferences.Editor) groupListener.editor).putString("bookOtherRoomOrganizer", snapshot.child("Book_Other_Room_Organizer").getValue().toString());
                    }
                    if (snapshot.hasChild("Book_Other_Room_Start_Time")) {
                        ((SharedPreferences.Editor) groupListener.editor).putString("bookOtherRoomStartTime", snapshot.child("Book_Other_Room_Start_Time").getValue().toString());
                    }
                    if (snapshot.hasChild("Book_Other_Room_End_Time")) {
                        ((SharedPreferences.Editor) groupListener.editor).putString("bookOtherRoomEndTime", snapshot.child("Book_Other_Room_End_Time").getValue().toString());
                    }
                    ((SharedPreferences.Editor) groupListener.editor).apply();
                }
                // Selected_Listener is cleared to "" and the state set to "false" under
                // Listener_For_Group, so the group node ends up idle whatever the snapshot held.
                groupListener.firebase.rootRef.child(groupListener.groupKey).child("Listener_For_Group").child("Selected_Listener").setValue("");
                groupListener.firebase.rootRef.child(groupListener.groupKey).child("Listener_For_Group").child("Selected_Listener_State").setValue("false");
                // anonymousUniqueId holds the key and adminSettingsRef holds the value for type 1,
                // so the arguments reach handleSelection in the order they were passed to the
                // constructor.
                groupListener.listener.handleSelection((String) this.anonymousUniqueId, (String) this.adminSettingsRef);
                break;
            default:
                // For type 2 the same fields carry the activity, the timer and the ViewHelper.
                MeetingRoomConfigActivity meetingRoomConfigActivity = (MeetingRoomConfigActivity) this.anonymousUniqueId;
                CountDownTimer countDownTimer = (CountDownTimer) this.adminSettingsRef;
                // The timer may be null, so it is cancelled only when one was supplied; cancelling
                // stops it from firing once a result has arrived.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                Log.d("firebasevaluesadmin", "datasnapshot size : " + String.valueOf(snapshot.getChildrenCount()));
                // purchaseRestored is a String flag, and it is set to "false" on both the success
                // path and the error path.
                meetingRoomConfigActivity.purchaseRestored = "false";
                // Each known child is copied into its own spareText field, from spareText3 up to
                // spareText28; a child that is absent leaves that field as it was.
                if (snapshot.hasChild("Mailgun_Password")) {
                    meetingRoomConfigActivity.spareText3 = UnnamedHelpers.getChildValue(snapshot, "Mailgun_Password");
                }
                if (snapshot.hasChild("Old_Exchange_Demo_Password")) {
                    meetingRoomConfigActivity.spareText4 = UnnamedHelpers.getChildValue(snapshot, "Old_Exchange_Demo_Password");
                }
                if (snapshot.hasChild("New_Exchange_Demo_Password")) {
                    meetingRoomConfigActivity.spareText5 = UnnamedHelpers.getChildValue(snapshot, "New_Exchange_Demo_Password");
                }
                if (snapshot.hasChild("Testroom_1_Password")) {
                    meetingRoomConfigActivity.spareText6 = UnnamedHelpers.getChildValue(snapshot, "Testroom_1_Password");
                }
                if (snapshot.hasChild("Testroom_2_Password")) {
                    meetingRoomConfigActivity.spareText7 = UnnamedHelpers.getChildValue(snapshot, "Testroom_2_Password");
                }
                if (snapshot.hasChild("Google_Calendar_Scheme_Rest_API")) {
                    meetingRoomConfigActivity.spareText8 = UnnamedHelpers.getChildValue(snapshot, "Google_Calendar_Scheme_Rest_API");
                }
                if (snapshot.hasChild("Google_Play_Key_IAB")) {
                    meetingRoomConfigActivity.spareText9 = UnnamedHelpers.getChildValue(snapshot, "Google_Play_Key_IAB");
                }
                if (snapshot.hasChild("Google_Play_Key_HOS")) {
                    meetingRoomConfigActivity.spareText10 = UnnamedHelpers.getChildValue(snapshot, "Google_Play_Key_HOS");
                }
                if (snapshot.hasChild("Firebase_Authentication_Password")) {
                    meetingRoomConfigActivity.spareText11 = UnnamedHelpers.getChildValue(snapshot, "Firebase_Authentication_Password");
                }
                if (snapshot.hasChild("Firebase_API_Key")) {
                    meetingRoomConfigActivity.spareText12 = UnnamedHelpers.getChildValue(snapshot, "Firebase_API_Key");
                }
                if (snapshot.hasChild("Database_Integration_Project_ID")) {
                    meetingRoomConfigActivity.spareText13 = UnnamedHelpers.getChildValue(snapshot, "Database_Integration_Project_ID");
                }
                if (snapshot.hasChild("Database_Integration_Application_ID")) {
                    meetingRoomConfigActivity.spareText14 = UnnamedHelpers.getChildValue(snapshot, "Database_Integration_Application_ID");
                }
                if (snapshot.hasChild("Database_Integration_Api_Key")) {
                    meetingRoomConfigActivity.spareText15 = UnnamedHelpers.getChildValue(snapshot, "Database_Integration_Api_Key");
                }
                if (snapshot.hasChild("Database_Integration_URL")) {
                    meetingRoomConfigActivity.spareText16 = UnnamedHelpers.getChildValue(snapshot, "Database_Integration_URL");
                }
                if (snapshot.hasChild("Flight_Board_Project_ID")) {
                    meetingRoomConfigActivity.spareText17 = UnnamedHelpers.getChildValue(snapshot, "Flight_Board_Project_ID");
                }
                if (snapshot.hasChild("Flight_Board_Application_ID")) {
                    meetingRoomConfigActivity.spareText18 = UnnamedHelpers.getChildValue(snapshot, "Flight_Board_Application_ID");
                }
                if (snapshot.hasChild("Flight_Board_Api_Key")) {
                    meetingRoomConfigActivity.spareText19 = UnnamedHelpers.getChildValue(snapshot, "Flight_Board_Api_Key");
                }
                if (snapshot.hasChild("Flight_Board_URL")) {
                    meetingRoomConfigActivity.spareText20 = UnnamedHelpers.getChildValue(snapshot, "Flight_Board_URL");
                }
                if (snapshot.hasChild("License_Admin_Project_ID")) {
                    meetingRoomConfigActivity.spareText21 = UnnamedHelpers.getChildValue(snapshot, "License_Admin_Project_ID");
                }
                if (snapshot.hasChild("License_Admin_Application_ID")) {
                    meetingRoomConfigActivity.spareText22 = UnnamedHelpers.getChildValue(snapshot, "License_Admin_Application_ID");
                }
                if (snapshot.hasChild("License_Admin_Api_Key")) {
                    meetingRoomConfigActivity.spareText23 = UnnamedHelpers.getChildValue(snapshot, "License_Admin_Api_Key");
                }
                if (snapshot.hasChild("License_Admin_URL")) {
                    meetingRoomConfigActivity.spareText24 = UnnamedHelpers.getChildValue(snapshot, "License_Admin_URL");
                }
                if (snapshot.hasChild("MRS_Cloud_Auth_Project_ID")) {
                    meetingRoomConfigActivity.spareText25 = UnnamedHelpers.getChildValue(snapshot, "MRS_Cloud_Auth_Project_ID");
                }
                if (snapshot.hasChild("MRS_Cloud_Auth_Application_ID")) {
                    meetingRoomConfigActivity.spareText26 = UnnamedHelpers.getChildValue(snapshot, "MRS_Cloud_Auth_Application_ID");
                }
                if (snapshot.hasChild("MRS_Cloud_Auth_Api_Key")) {
                    meetingRoomConfigActivity.spareText27 = UnnamedHelpers.getChildValue(snapshot, "MRS_Cloud_Auth_Api_Key");
                }
                if (snapshot.hasChild("MRS_Cloud_Auth_URL")) {
                    meetingRoomConfigActivity.spareText28 = UnnamedHelpers.getChildValue(snapshot, "MRS_Cloud_Auth_URL");
                }
                ((ViewHelper) this.handler).onResult(meetingRoomConfigActivity);
                return;
        }
    }

    @Override
    public void onCancelled(DatabaseError error) {
        switch (this.type) {
            case 0:
                // For type 0 the error is only logged, and nothing is written to the database.
                Log.d("roomview", " : error " + error);
                return;
            case 1:
                // On a cancelled read, the four booking preferences are overwritten with empty
                // strings instead of being left stale, and then the same reset and handleSelection
                // as the success path run, so the caller continues either way.
                GroupListener groupListener = (GroupListener) ((FirebaseListener) this.handler).target;
                ((SharedPreferences.Editor) groupListener.editor).putString("bookOtherRoomSubject", "");
                ((SharedPreferences.Editor) groupListener.editor).putString("bookOtherRoomOrganizer", "");
                ((SharedPreferences.Editor) groupListener.editor).putString("bookOtherRoomStartTime", "");
                ((SharedPreferences.Editor) groupListener.editor).putString("bookOtherRoomEndTime", "");
                ((SharedPreferences.Editor) groupListener.editor).apply();
                groupListener.firebase.rootRef.child(groupListener.groupKey).child("Listener_For_Group").child("Selected_Listener").setValue("");
                groupListener.firebase.rootRef.child(groupListener.groupKey).child("Listener_For_Group").child("Selected_Listener_State").setValue("false");
                groupListener.listener.handleSelection((String) this.anonymousUniqueId, (String) this.adminSettingsRef);
                return;
            default:
                // The error path for type 2 cancels the timer and calls onResult without copying
                // any spareText values, so the activity keeps its earlier ones.
                CountDownTimer countDownTimer = (CountDownTimer) this.adminSettingsRef;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                ((MeetingRoomConfigActivity) this.anonymousUniqueId).purchaseRestored = "false";
                ((ViewHelper) this.handler).onResult((MeetingRoomConfigActivity) this.anonymousUniqueId);
                return;
        }
    }

    /**
     * The constructor argument types decide the type: a factory, a reference and an id give 0.
     */
    public MultiCaseValueListener(LedControllerFactory ledControllerFactory, DatabaseReference databaseReference, String anonymousUniqueId) {
        this.type = (byte) 0;
        this.handler = ledControllerFactory;
        this.adminSettingsRef = databaseReference;
        this.anonymousUniqueId = anonymousUniqueId;
    }

    /**
     * A timer, an activity and a ViewHelper give type 2, and the timer may be null.
     */
    public MultiCaseValueListener(CountDownTimer countDownTimer, MeetingRoomConfigActivity meetingRoomConfigActivity, ViewHelper viewHelper) {
        this.type = (byte) 2;
        this.adminSettingsRef = countDownTimer;
        this.anonymousUniqueId = meetingRoomConfigActivity;
        this.handler = viewHelper;
    }

    /**
     * A FirebaseListener and two strings give type 1; key is stored in anonymousUniqueId and value
     * in adminSettingsRef.
     */
    public MultiCaseValueListener(FirebaseListener firebaseListener, String key, String value) {
        this.type = (byte) 1;
        this.handler = firebaseListener;
        this.anonymousUniqueId = key;
        this.adminSettingsRef = value;
    }
}

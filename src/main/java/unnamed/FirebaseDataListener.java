/*
 * Handles Firebase Realtime Database value events for four separate reads, picking the branch from
 * the kind byte fixed at construction; the payload and target fields hold whatever objects that
 * branch casts them to. Kind 0 turns room nodes into RoomSlot entries, hands them to the RoomView
 * table and empties the list again. Kind 1 reads admin email credentials for an AdminEmailSender,
 * and kind 2 copies company settings into a MeetingRoomConfigActivity and returns it through an
 * ObjectHolder. Any other kind parses Users_N entries into RfidUser objects published on
 * MainActivity, or detaches its own listener when the node is missing.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import mibeto.FlightBoard.RoomView;
import mibeto.MeetingRoomSchedule.MainActivity;
import mibeto.MeetingRoomSchedule.fireBase;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * All three fields are final, so one instance always runs the same branch of onDataChange and
 * onCancelled; if kind does not match the objects passed in, the cast inside the callback throws a
 * ClassCastException.
 */
public final class FirebaseDataListener implements ValueEventListener {
    /**
     * Branch selector: 0, 1 and 2 have their own cases, and any other value, including the 3 set
     * by the DatabaseReference constructor, goes to the user-list branch in onDataChange and does
     * nothing in onCancelled.
     */
    public final byte kind;
    /**
     * Per kind: the RoomView (0), an AdminEmailSender (1), an ObjectHolder (2), or a one-element
     * ValueEventListener array whose slot the user-list branch clears.
     */
    public final Object target;
    /**
     * Per kind: a SharedPreferences editor (0), a CountDownTimer or null (1), the
     * MeetingRoomConfigActivity being filled (2), or the DatabaseReference this listener is
     * registered on (3).
     */
    public final Object payload;


    /**
     * Room-status listener; the editor is used to blank this device's locally stored status once
     * it has been shown in the table.
     */
    public FirebaseDataListener(RoomView roomView,SharedPreferences.Editor editor2) {
        kind = 0;
        target = roomView;
        payload = editor2;

    }

    /**
     * User-list listener; the array lets the callback remove the instance held in slot 0 from ref
     * and null that slot when the users node is absent.
     */
    public FirebaseDataListener(final fireBase fireBaseParam, final DatabaseReference ref, final ValueEventListener[] listen) {
        kind = 3;
        payload = ref;
        target = listen;

    }

    /**
     * Generic form with payload first and target second: for kind 1 it takes a CountDownTimer or
     * null plus an AdminEmailSender, and for kind 2 a MeetingRoomConfigActivity plus an
     * ObjectHolder.
     */
    public FirebaseDataListener(Object payloadObject, Object targetObject, byte listenerKind) {
        kind = listenerKind;
        payload = payloadObject;
        target = targetObject;
    }



    @Override
    public final void onDataChange(final DataSnapshot dataSnapshot) {
        byte b = this.kind;
        Object object1 = this.payload;
        Object object2 = this.target;
        switch(b){
            case 0:
                SharedPreferences.Editor  editor21 =(SharedPreferences.Editor) object1;
                RoomView roomView = (RoomView) object2;
                // A missing node leaves the table untouched, because buildTable is called only
                // when the snapshot exists.
                if (dataSnapshot.exists()) {

                    Log.d("roomview", " : dataSnapshot.hasChildren " + dataSnapshot.getChildrenCount());

                    for (DataSnapshot dataSnapshot2 : dataSnapshot.getChildren()) {
                        // A child lacking either the status or the end time is skipped entirely
                        // and never reaches the table.
                        if (dataSnapshot2.hasChild("Availability_Status") && dataSnapshot2.hasChild("On_Going_Meeting_End_Time")) {

                            RoomSlot roomSlot = new RoomSlot();

                            // A status stored locally for this device takes precedence over the database values
                            if (dataSnapshot2.getKey().equalsIgnoreCase(roomView.prefs.getString("deviceId", ""))
                                    && !roomView.prefs.getString("availabilityStatusOnSameDevice", "").equalsIgnoreCase("")) {
                                Log.d("roomview", " : onGoingMeetEndTimeOnSameDevice " + roomView.prefs.getString("onGoingMeetEndTimeOnSameDevice", ""));

                                roomSlot.availabilityStatus = roomView.prefs.getString("availabilityStatusOnSameDevice", "");
                                roomSlot.meetingEndTime = roomView.prefs.getString("onGoingMeetEndTimeOnSameDevice", "");
                                roomSlot.meetingOrganizer = roomView.prefs.getString("onGoingMeetOrganizerOnSameDevice", "");
                                roomSlot.meetingSubject = roomView.prefs.getString("onGoingMeetSubjectOnSameDevice", "");

                                // Blanking the stored values makes the override one-shot: on the
                                // next update the condition above is false and the database fields
                                // are used again.
                                editor21.putString("availabilityStatusOnSameDevice", "");
                                editor21.putString("onGoingMeetEndTimeOnSameDevice", "");
                                EditorHelper.putStrings(editor21, "onGoingMeetOrganizerOnSameDevice", "",
                                        "onGoingMeetSubjectOnSameDevice", "");
                            } else {
                                if (dataSnapshot2.hasChild("Availability_Status")) {
                                    roomSlot.availabilityStatus = dataSnapshot2.child("Availability_Status").getValue(String.class);
                                }
                                if (dataSnapshot2.hasChild("On_Going_Meeting_End_Time")) {
                                    roomSlot.meetingEndTime = dataSnapshot2.child("On_Going_Meeting_End_Time").getValue(String.class);
                                }
                                if (dataSnapshot2.hasChild("On_Going_Meeting_Organizer")) {
                                    roomSlot.meetingOrganizer = dataSnapshot2.child("On_Going_Meeting_Organizer").getValue(String.class);
                                }
                                if (dataSnapshot2.hasChild("On_Going_Meeting_Subject")) {
                                    roomSlot.meetingSubject = dataSnapshot2.child("On_Going_Meeting_Subject").getValue(String.class);
                                }
                            }

                            // The node key is the room id, and it is also the value compared with
                            // deviceId above.
                            roomSlot.roomId = dataSnapshot2.getKey();

                            if (dataSnapshot2.hasChild("Room_Name")) {
                                roomSlot.roomName = dataSnapshot2.child("Room_Name").getValue(String.class);
                            }
                            if (dataSnapshot2.hasChild("Free_Slot_After_On_Going_Meeting")) {
                                roomSlot.freeSlotAfterMeeting = dataSnapshot2.child("Free_Slot_After_On_Going_Meeting").getValue(String.class);
                            }
                            // Unlike the fields above, these two test the value rather than
                            // hasChild; an absent child gives null, so the field is simply left
                            // unassigned.
                            if (dataSnapshot2.child("Next_Meet_Organizer").getValue(String.class) != null) {
                                roomSlot.nextMeetOrganizer = dataSnapshot2.child("Next_Meet_Organizer").getValue(String.class);
                            }
                            if (dataSnapshot2.child("Next_Meet_Subject").getValue(String.class) != null) {
                                roomSlot.nextMeetSubject = dataSnapshot2.child("Next_Meet_Subject").getValue(String.class);
                            }

                            roomView.roomStatuses.add(roomSlot);

                        }

                    }

                    // buildTable must read roomStatuses before the clear below; the clear stops
                    // the next update from appending to this update's rooms.
                    roomView.buildTable();

                    roomView.roomStatuses.clear();

                }
                break;

            case 1:

                // The timer is cancelled as soon as any answer arrives, whether or not the node
                // exists.
                CountDownTimer countDownTimer = (CountDownTimer) object1;
                if (countDownTimer != null) {
                    Log.d("firebasevaluesadmin", "License timer cancel");
                    countDownTimer.cancel();
                }
                String email = "";
                String password = "";

                if (dataSnapshot.exists()) {

                    // The children are read under lowercase keys but passed on under the
                    // capitalised Email and Password keys; a missing node or child leaves the
                    // empty string.
                    if (dataSnapshot.hasChild("Email".toLowerCase())) {
                        email = dataSnapshot.child("Email".toLowerCase()).getValue().toString();
                    }
                    if (dataSnapshot.hasChild("Password".toLowerCase())) {
                        password = dataSnapshot.child("Password".toLowerCase()).getValue().toString();
                    }


                }
                HashMap<String, String> hashMap = new HashMap<String, String>();
                hashMap.put("Email", email);
                hashMap.put("Password", password);
                // The password is masked in the log, so only whether it is empty shows.
                Log.d("firebasevaluesadmin", "email: " + email + ", password: " + (password.isEmpty() ? "" : "***"));
                AdminEmailSender adminEmailSender = (AdminEmailSender) this.target;

                // This runs on every data event, so the sender always gets a map with both keys,
                // possibly empty, the same shape that onCancelled sends.
                adminEmailSender.sendAdminEmail(hashMap);


                break;


            case 2:
                MeetingRoomConfigActivity f = (MeetingRoomConfigActivity) this.payload;
                Log.d("roomview", " : dataSnapshot.hasChildren " + dataSnapshot.hasChildren());

                // Without data, the ObjectHolder is never called back from this branch.
                if (dataSnapshot.exists()) {
                    for (DataSnapshot uid : dataSnapshot.getChildren()) {
                        uid.getKey();

                        // Every child writes to the same fields, so with several children the last
                        // one holding a field wins; for example, two children with Company_Name
                        // leave the second child's value.
                        if (uid.child("App_Admin_Email").exists()) {
                            f.spareText32 = SnapshotHelper.childString(uid, "App_Admin_Email");
                        }
                        if (uid.child("Company_Name").exists()) {
                            f.spareText29 = SnapshotHelper.childString(uid, "Company_Name");
                        }
                        if (uid.child("Company_Website").exists()) {
                            f.spareText30 = SnapshotHelper.childString(uid, "Company_Website");
                        }
                        if (uid.child("Contact_Email").exists()) {
                            f.spareText31 = SnapshotHelper.childString(uid, "Contact_Email");
                        }
                        if (uid.child("Generated_Code_For_device").exists()) {
                            f.spareText33 = SnapshotHelper.childString(uid, "Generated_Code_For_device");
                        }



                    }
                    // The activity is handed back only after all children have been copied.
                    ObjectHolder objectHolder = (ObjectHolder) this.target;
                    objectHolder.onResult(f);
                }
                break;


            default:


                    // The array from the kind-3 constructor; slot 0 holds the listener to remove.
                    ValueEventListener[] accountListener2 = (ValueEventListener[]) object2;

                    Log.d("innes", "from firebase");
                    ArrayList<RfidUser> userList  = new ArrayList<RfidUser>();
                    if (dataSnapshot.exists()) {
                        Log.d("innes", "dataSnapshot child : " + dataSnapshot.getChildrenCount());
                        final DefaultLogger defaultLogger = fireBase.accountListener;
                        // Users_1 must be present for any user to be read; without it, rfidUsers
                        // keeps its previous list.
                        if (dataSnapshot.hasChild("Users_1")) {
                            long childrenCount =dataSnapshot.getChildrenCount();
                            // Keys are probed by index from 1 to the node's child count, so only
                            // Users_1 through Users_N are read; with children Users_1 and Users_3
                            // the count is 2, and only Users_1 is found.
                            for(int i =1;i<=childrenCount;i++){
                                if(dataSnapshot.hasChild("Users_"+i)){
                                    RfidUser user = new RfidUser();
                                    user.name = "";
                                    user.mail = "";
                                    user.rfidTag = "";
                                    user.admin = "";
                                    user.bookRoom = "";
                                    user.checkIn = "";
                                    user.release = "";

                                    // The entry's value is flattened with toString and scanned as
                                    // text.
                                    String value = dataSnapshot.child("Users_"+i).getValue().toString();

                                    // Each attribute is a "key: value" line of the user entry
                                    try{

                                        String name = "";
                                        String mail = "";
                                        String rfidTag = "";
                                        String admin = "";
                                        String bookRoom = "";
                                        String checkIn = "";
                                        String release  = "";

                                        String doorLock = "";
                                        String doorUnlock = "";

                                        // An attribute runs from the character after the first
                                        // space following its key up to the first newline after
                                        // the key followed by a space; for example, "cn: abc"
                                        // followed by a newline gives the name abc. A missing key,
                                        // or one with no space or newline after it, keeps the
                                        // empty string.
                                        if (value.contains("cn:") && (value.indexOf(" ", value.indexOf("cn:")) + 1) > 0
                                                && value.indexOf("\n", value.indexOf("cn: ")) > 0) {
                                            name = value.substring(value.indexOf(" ", value.indexOf("cn:")) + 1, value.indexOf("\n", value.indexOf("cn: ")));
                                        }
                                        if (value.contains("mail:") && (value.indexOf(" ", value.indexOf("mail:")) + 1) > 0
                                                && value.indexOf("\n", value.indexOf("mail: ")) > 0) {
                                            mail = value.substring(value.indexOf(" ", value.indexOf("mail:")) + 1, value.indexOf("\n", value.indexOf("mail: ")));
                                        }

                                        if (value.contains("rfidTag:") && (value.indexOf(" ", value.indexOf("rfidTag:")) + 1) > 0
                                                && value.indexOf("\n", value.indexOf("rfidTag: ")) > 0) {
                                            rfidTag = value.substring(value.indexOf(" ", value.indexOf("rfidTag:")) + 1, value.indexOf("\n", value.indexOf("rfidTag: ")));
                                        }
                                        if (value.contains("admin:") && (value.indexOf(" ", value.indexOf("admin:")) + 1) > 0
                                                && value.indexOf("\n", value.indexOf("admin: ")) > 0) {
                                            admin = value.substring(value.indexOf(" ", value.indexOf("admin:")) + 1, value.indexOf("\n", value.indexOf("admin: ")));
                                        }
                                        if (value.contains("bookRoom:") && (value.indexOf(" ", value.indexOf("bookRoom:")) + 1) > 0
                                                && value.indexOf("\n", value.indexOf("bookRoom: ")) > 0) {
                                            bookRoom = value.substring(value.indexOf(" ", value.indexOf("bookRoom:")) + 1, value.indexOf("\n", value.indexOf("bookRoom: ")));
                                        }
                                        if (value.contains("checkIn:") && (value.indexOf(" ", value.indexOf("checkIn:")) + 1) > 0
                                                && value.indexOf("\n", value.indexOf("checkIn: ")) > 0) {
                                            checkIn = value.substring(value.indexOf(" ", value.indexOf("checkIn:")) + 1, value.indexOf("\n", value.indexOf("checkIn: ")));
                                        }
                                        // release may also be the last attribute: when no newline
                                        // follows it, the value runs to the end of the string.
                                        if (value.contains("release:")) {
                                            if ((value.indexOf(" ", value.indexOf("release:")) + 1) > 0
                                                    && value.indexOf("\n", value.indexOf("release: ")) > 0) {
                                                release = value.substring(value.indexOf(" ", value.indexOf("release:")) + 1, value.indexOf("\n", value.indexOf("release: ")));
                                            } else {
                                                if ((value.indexOf(" ", value.indexOf("release:")) + 1) > 0) {
                                                    release = value.substring(value.indexOf(" ", value.indexOf("release:")) + 1);
                                                }
                                            }
                                        }
                                        if (value.contains("doorLock:") && (value.indexOf(" ", value.indexOf("doorLock:")) + 1) > 0
                                                && value.indexOf("\n", value.indexOf("doorLock: ")) > 0) {
                                            doorLock = value.substring(value.indexOf(" ", value.indexOf("doorLock:")) + 1, value.indexOf("\n", value.indexOf("doorLock: ")));
                                        }
                                        // Same end-of-string fallback as release.
                                        if (value.contains("doorUnlock:")) {
                                            if ((value.indexOf(" ", value.indexOf("doorUnlock:")) + 1) > 0
                                                    && value.indexOf("\n", value.indexOf("doorUnlock: ")) > 0) {
                                                doorUnlock = value.substring(value.indexOf(" ", value.indexOf("doorUnlock:")) + 1, value.indexOf("\n", value.indexOf("doorUnlock: ")));
                                            } else {
                                                if ((value.indexOf(" ", value.indexOf("doorUnlock:")) + 1) > 0) {
                                                    doorUnlock = value.substring(value.indexOf(" ", value.indexOf("doorUnlock:")) + 1);
                                                }
                                            }
                                        }

                                        user.name = name;
                                        user.mail = mail;
                                        user.rfidTag = rfidTag;
                                        user.admin = admin;
                                        user.bookRoom = bookRoom;
                                        user.checkIn = checkIn;
                                        user.release = release;


                                        Log.d("rfidnfc", "\n******************\n" + "name: " + name + "rfidTag: " + rfidTag + " release: " + release + " doorLock: " + doorLock + " doorUnlock: " + doorUnlock + "\n" + "***********" + "\n");

                                        // Only fully parsed users are added; an exception from
                                        // substring, for example when the newline comes before the
                                        // space after a key, skips just this entry and the loop
                                        // goes on.
                                        userList.add(user);
                                    }
                                    catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }
                            }

                        // The whole list is replaced rather than merged, so users absent from this
                        // snapshot drop out of rfidUsers.
                        MainActivity.rfidUsers = userList;
                        }
                    } else {
                        // When the node does not exist, the listener detaches itself; the payload
                        // is the DatabaseReference, which works as the Query it extends.
                        Log.d("innes", "removing listener and query");
                        ((Query)object1).removeEventListener(accountListener2[0]);
                        // Nulling the slot means the array no longer holds a reference to the
                        // removed listener.
                        accountListener2[0] = null;
                    }
                    break;
        }
    }



    @Override
    public final void onCancelled(final DatabaseError databaseError) {
        // The kind-1 and kind-2 branches read target, not payload; every other kind only logs the
        // error or ignores it.
        byte b = kind;
        Object object1 = target;
        switch(b){
            case 0:
                Log.d("roomview", " : error " + databaseError);
                break;
            case 1:
                // A failed read still reaches the sender, with both values empty, exactly as for a
                // missing node.
                HashMap<String, String> hashMap = new HashMap<String, String>();
                hashMap.put("Email", "");
                hashMap.put("Password", "");
                AdminEmailSender adminEmailSender = (AdminEmailSender) object1;
                adminEmailSender.sendAdminEmail(hashMap);
                break;
            case 2:
                Log.d("roomview", " : Error " + databaseError.getMessage());
                ObjectHolder objectHolder = (ObjectHolder) object1;
                // Unlike onDataChange, a cancelled read hands back the activity without copying
                // any settings into it.
                objectHolder.onResult((MeetingRoomConfigActivity) payload);
                break;
            default:
                break;

        }
    }

    private void logError(DatabaseError databaseError1) {

    }
}

/*
 * Registers this device on the flight board in the remote database when a value snapshot arrives.
 * onDataChange first removes the device's entry from every child of the snapshot whose key differs
 * from the current flight board password. It then writes a fresh record for the device under the
 * node returned by RoomScheduleHelpers.childPath. The record copies room name, office hours,
 * header info and seat capacity from holder.activity read as SharedPreferences, and blanks every
 * meeting and booking field. onCancelled only logs the error.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import mibeto.MeetingRoomSchedule.MainActivity;
import mibeto.MeetingRoomSchedule.OD.R;

import java.util.Iterator;

public final class RoomDataListener implements ValueEventListener {
    /**
     * holder supplies both the MainActivity, through colorName, and the SharedPreferences, through
     * activity, that every write below uses.
     */
    public final LedControllerFactory holder;
    /**
     * The board entry this device should stay under; it is also written as the record's
     * Flight_Board_Password.
     */
    public final String flightBoardPassword;
    /**
     * Key of this device's record, used both when pruning other board entries and when writing the
     * new one.
     */
    public final String deviceId;
    public final DatabaseReference databaseRef;
    public final String databaseUrl;
    public final String rootPath;
    public final String userId;
    public final String email;

    public RoomDataListener(LedControllerFactory holder, String flightBoardPassword, String deviceId, DatabaseReference databaseRef, String databaseUrl, String rootPath, String userId, String email) {
        this.holder = holder;
        this.flightBoardPassword = flightBoardPassword;
        this.deviceId = deviceId;
        this.databaseRef = databaseRef;
        this.databaseUrl = databaseUrl;
        this.rootPath = rootPath;
        this.userId = userId;
        this.email = email;
    }

    @Override
    public final void onDataChange(DataSnapshot dataSnapshot) {
        // If the snapshot does not exist, pruning is skipped but the record below is still
        // written.
        if (dataSnapshot.exists()) {
            // Drop this device from every board entry except the one under the current password
            Iterator<DataSnapshot> iterator = dataSnapshot.getChildren().iterator();
            while (iterator.hasNext()) {
                DataSnapshot childSnapshot = iterator.next();
                Log.d("roomview", " 65 : flightBoardPassword " + flightBoardPassword);
                Log.d("roomview", " 66 : dataSnapshot.getKey " + childSnapshot.getKey());

                // For children A and B with password B, only A/deviceId is removed; a password
                // matching no key removes the device from every child.
                if (!flightBoardPassword.equals(childSnapshot.getKey())) {
                    Log.d("roomview", " 66 : dataSnapshot.child( deviceId ).getRef() " + childSnapshot.child(deviceId).getRef());

                    // removeValue is asynchronous, so the writes below are issued without waiting
                    // for these removals to finish.
                    childSnapshot.child(deviceId).getRef().removeValue();
                }
            }
        }

        // Each field is written with its own setValue on a newly built path, so the record is
        // updated as many separate writes rather than one combined update.
        RoomScheduleHelpers.childPath((MainActivity) holder.colorName, R.string.flightBoardDatabaseTableName, databaseRef, databaseUrl, rootPath).child(deviceId).child("User_ID").setValue(userId);
        RoomScheduleHelpers.childPath((MainActivity) holder.colorName, R.string.flightBoardDatabaseTableName, databaseRef, databaseUrl, rootPath).child(deviceId).child("Email").setValue(email);
        RoomScheduleHelpers.childPath((MainActivity) holder.colorName, R.string.flightBoardDatabaseTableName, databaseRef, databaseUrl, rootPath).child(deviceId).child("Flight_Board_Password").setValue(flightBoardPassword);
        // Falls back to "Room Name" when no room name is stored.
        RoomScheduleHelpers.childPath((MainActivity) holder.colorName, R.string.flightBoardDatabaseTableName, databaseRef, databaseUrl, rootPath).child(deviceId).child("Room_Name").setValue(((SharedPreferences) holder.activity).getString("roomName", "Room Name"));
        // The availability status and the three time fields always start empty.
        RoomScheduleHelpers.childPath((MainActivity) holder.colorName, R.string.flightBoardDatabaseTableName, databaseRef, databaseUrl, rootPath).child(deviceId).child("Availability_Status").setValue("");
        RoomScheduleHelpers.childPath((MainActivity) holder.colorName, R.string.flightBoardDatabaseTableName, databaseRef, databaseUrl, rootPath).child(deviceId).child("Next_Free_Slot_Start_Time").setValue("");
        RoomScheduleHelpers.childPath((MainActivity) holder.colorName, R.string.flightBoardDatabaseTableName, databaseRef, databaseUrl, rootPath).child(deviceId).child("On_Going_Meeting_End_Time").setValue("");
        RoomScheduleHelpers.childPath((MainActivity) holder.colorName, R.string.flightBoardDatabaseTableName, databaseRef, databaseUrl, rootPath).child(deviceId).child("Free_Slot_After_On_Going_Meeting").setValue("");

        // Office hours default to 07:30 opening and 18:30 closing when they are not configured.
        RoomScheduleHelpers.childPath((MainActivity) holder.colorName, R.string.flightBoardDatabaseTableName, databaseRef, databaseUrl, rootPath).child(deviceId).child("Office_Opening_Hours").setValue(((SharedPreferences) holder.activity).getString("flightBoardOfficeOpenHour", "07:30"));
        RoomScheduleHelpers.childPath((MainActivity) holder.colorName, R.string.flightBoardDatabaseTableName, databaseRef, databaseUrl, rootPath).child(deviceId).child("Office_Closing_Hours").setValue(((SharedPreferences) holder.activity).getString("flightBoardOfficeCloseHour", "18:30"));

        // The ongoing and next meeting organizer and subject are blanked along with the four
        // book-other-room fields that follow.
        RoomScheduleHelpers.childPath((MainActivity) holder.colorName, R.string.flightBoardDatabaseTableName, databaseRef, databaseUrl, rootPath).child(deviceId).child("On_Going_Meeting_Organizer").setValue("");
        RoomScheduleHelpers.childPath((MainActivity) holder.colorName, R.string.flightBoardDatabaseTableName, databaseRef, databaseUrl, rootPath).child(deviceId).child("On_Going_Meeting_Subject").setValue("");
        RoomScheduleHelpers.childPath((MainActivity) holder.colorName, R.string.flightBoardDatabaseTableName, databaseRef, databaseUrl, rootPath).child(deviceId).child("Next_Meet_Organizer").setValue("");
        RoomScheduleHelpers.childPath((MainActivity) holder.colorName, R.string.flightBoardDatabaseTableName, databaseRef, databaseUrl, rootPath).child(deviceId).child("Next_Meet_Subject").setValue("");
        RoomScheduleHelpers.childPath((MainActivity) holder.colorName, R.string.flightBoardDatabaseTableName, databaseRef, databaseUrl, rootPath).child(deviceId).child("Book_Other_Room_Subject").setValue("");
        RoomScheduleHelpers.childPath((MainActivity) holder.colorName, R.string.flightBoardDatabaseTableName, databaseRef, databaseUrl, rootPath).child(deviceId).child("Book_Other_Room_Organizer").setValue("");
        RoomScheduleHelpers.childPath((MainActivity) holder.colorName, R.string.flightBoardDatabaseTableName, databaseRef, databaseUrl, rootPath).child(deviceId).child("Book_Other_Room_Start_Time").setValue("");
        RoomScheduleHelpers.childPath((MainActivity) holder.colorName, R.string.flightBoardDatabaseTableName, databaseRef, databaseUrl, rootPath).child(deviceId).child("Book_Other_Room_End_Time").setValue("");


        // The header state is written as the string "false" by default, not a boolean, and the
        // text defaults to "Default text".
        RoomScheduleHelpers.childPath((MainActivity) holder.colorName, R.string.flightBoardDatabaseTableName, databaseRef, databaseUrl, rootPath).child(deviceId).child("Top_Header_Info_State").setValue(((SharedPreferences) holder.activity).getString("topHeaderInfoState", "false"));
        RoomScheduleHelpers.childPath((MainActivity) holder.colorName, R.string.flightBoardDatabaseTableName, databaseRef, databaseUrl, rootPath).child(deviceId).child("Top_Header_Info_Text").setValue(((SharedPreferences) holder.activity).getString("topHeaderInfoText", "Default text"));
        RoomScheduleHelpers.childPath((MainActivity) holder.colorName, R.string.flightBoardDatabaseTableName, databaseRef, databaseUrl, rootPath).child(deviceId).child("Top_Header_Info_Picture").setValue(((SharedPreferences) holder.activity).getString("topHeaderInfoPicture", ""));
        // Seat capacity is copied as the stored string, "20" when unset.
        RoomScheduleHelpers.childPath((MainActivity) holder.colorName, R.string.flightBoardDatabaseTableName, databaseRef, databaseUrl, rootPath).child(deviceId).child("Seat_Capacity").setValue(((SharedPreferences) holder.activity).getString("seatCapacity", "20"));


    }

    @Override
    public final void onCancelled(DatabaseError databaseError) {
        // A cancelled listen writes nothing; the error is only logged.
        Log.d("roomview", " : error " + databaseError);
    }
}

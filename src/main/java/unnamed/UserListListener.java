/*
 * Reads a database snapshot of people records into MainActivity.roomsByName, building one
 * DirectoryEmployee per child from its Name, Email, Department, status and Tag_ID fields. The
 * field values sit in variables that persist across loop iterations, which decides what a child
 * with missing fields produces.
 */
package unnamed;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import mibeto.MeetingRoomSchedule.MainActivity;

/**
 * Copies each child under the snapshot into MainActivity.roomsByName as a DirectoryEmployee, keyed by
 * name. Read errors are ignored.
 */
public final class UserListListener implements ValueEventListener {
    @Override
    public final void onCancelled(final DatabaseError databaseError) {

    }

    @Override
    public final void onDataChange(final DataSnapshot dataSnapshot) {

        // When the snapshot does not exist nothing is written, and nothing here clears earlier
        // entries either.
        if (dataSnapshot.exists()) {

            // Declared outside the loop, so a child lacking a field reuses the value from the last
            // earlier child that had it. E.g. if child A has Email E1 and child B has no Email, B
            // is stored with E1.
            String currentName = "";
            String currentEmail = "";
            String currentDepartment = "";
            String currentAdminStatus = "";
            String currentCheckinStatus = "";
            String currentBookRoomStatus = "";
            String currentReleaseStatus = "";
            String currentTagID = "";

            for (final DataSnapshot childDataSnapshot : dataSnapshot.getChildren()) {
                // A fresh object per child, so objects already stored are not changed by later
                // children.
                final DirectoryEmployee user = new DirectoryEmployee();
                if (childDataSnapshot.hasChild("Name")) {
                    currentName = UnnamedHelpers.getChildValue(childDataSnapshot, "Name");
                }
                if (childDataSnapshot.hasChild("Email")) {
                    currentEmail = UnnamedHelpers.getChildValue(childDataSnapshot, "Email");
                }

                if (childDataSnapshot.hasChild("Department")) {
                    currentDepartment = UnnamedHelpers.getChildValue(childDataSnapshot, "Department");
                }

                if (childDataSnapshot.hasChild("Admin_Status")) {
                    currentAdminStatus = UnnamedHelpers.getChildValue(childDataSnapshot, "Admin_Status");
                }

                if (childDataSnapshot.hasChild("Checkin_Status")) {
                    currentCheckinStatus = UnnamedHelpers.getChildValue(childDataSnapshot, "Checkin_Status");
                }

                if (childDataSnapshot.hasChild("Book_Room_Status")) {
                    currentBookRoomStatus = UnnamedHelpers.getChildValue(childDataSnapshot, "Book_Room_Status");
                }

                if (childDataSnapshot.hasChild("Release_Status")) {
                    currentReleaseStatus = UnnamedHelpers.getChildValue(childDataSnapshot, "Release_Status");
                }

                if (childDataSnapshot.hasChild("Tag_ID")) {
                    currentTagID = UnnamedHelpers.getChildValue(childDataSnapshot, "Tag_ID");
                }

                // Children are stored only after some child has supplied a non-empty Name. A child
                // with no Name after that point is stored under the previous child's name.
                if (!currentName.equalsIgnoreCase("")) {
                    user.name = currentName;
                    user.email = currentEmail;
                    user.department = currentDepartment;
                    user.adminStatus = currentAdminStatus;
                    user.checkinStatus = currentCheckinStatus;
                    user.bookRoomStatus = currentBookRoomStatus;
                    user.releaseStatus = currentReleaseStatus;
                    user.tagId = currentTagID;
                    MainActivity.roomsByName.put(currentName, user);
                }
            }
        }
    }
}

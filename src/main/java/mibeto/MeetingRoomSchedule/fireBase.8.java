package mibeto.MeetingRoomSchedule;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.util.Log;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.functions.FirebaseFunctions;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import mibeto.roomdisplay.powerbutton.AppContext;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ActionDispatcher;
import unnamed.AppHelpers;
import unnamed.AuthErrorMessages;
import unnamed.BackgroundSuccessListener;
import unnamed.CalendarListener;
import unnamed.CompletionTarget;
import unnamed.ConnectedCalendarListener;
import unnamed.DatabasePathHelper;
import unnamed.DeviceEventsListener;
import unnamed.EventsResultRunnable;
import unnamed.FirebaseDataListener;
import unnamed.GroupListener;
import unnamed.HeaderSuccessListener;
import unnamed.KeyFetchTimer;
import unnamed.LogoSuccessListener;
import unnamed.MeetingActionListener;
import unnamed.MeetingRoomConfigActivity;
import unnamed.MrsSettingsTask;
import unnamed.PrefsListener;
import unnamed.ResultListener;
import unnamed.RoomScheduleHelpers;
import unnamed.SettingsFetcher;
import unnamed.StorageFailureListener;
import unnamed.SyncTask;
import unnamed.TaskRunner;
import unnamed.Validator;

public class fireBase extends Activity {

    public boolean imagesReady = false;
    public String resetCal;
    public FirebaseAuth mAuth;
    public FirebaseDatabase database;
    public DatabaseReference rootRef;
    public String excresourcesel;
    public String receiptemail;
    public String licenseEndEmailLicence;
    public String licenseCompanyNameValue;
    public String licenseMAddressValue;
    public String licenseContactPersonValue;
    public String licenseContactPersonAddressValue;
    public String licenseStartDateValue;
    public String licenseEndDateValue;
    public String licenseNumberCheckedRooms;
    public String licenseMaxDevicesAllowed;
    public String licenseNumberCheckedDemos;
    public String alertEmailSetting;
    public String excinternal;

    public ArrayList attachRfidUsersListener(String location){
        database = FirebaseDatabase.getInstance();
        ArrayList returnedTasks = new ArrayList();

        DatabaseReference ref;

        // A one-element array lets the listener object hold the same slot that is filled with the
        // registered listener once addValueEventListener returns.
        final ValueEventListener[] listener = new ValueEventListener[1];
        listener[0] = null;

        rootRef = database.getReference(AppContext.getInstance().getCustomerType());

        try {

                Log.d("innes", " 1257");

                ref = rootRef.child(location).child("Rfid_Users");

                listener[0] = ref.addValueEventListener(new FirebaseDataListener(this,ref,listener));


                // The caller gets the reference at index 0 and the listener at index 1; Firebase
                // needs both to detach it later with ref.removeEventListener(listener). If
                // registration throws, the list comes back empty.
                returnedTasks.add(ref);
                returnedTasks.add(listener[0]);

            } catch (Exception e) {

            }

        return returnedTasks;

        }



    public ArrayList attachGroupListener(String location,MainActivity task, MeetingActionListener callback){
        // Sets the listener for the group the room belongs to
        database = FirebaseDatabase.getInstance();
        ArrayList returnedTasks = new ArrayList();

        DatabaseReference ref;

        final ValueEventListener[] listener = new ValueEventListener[1];
        listener[0] = null;

        SharedPreferences.Editor editor = task.getSharedPreferences("MyPreferenceFile", MODE_PRIVATE).edit();

        rootRef = database.getReference(AppContext.getInstance().getCustomerType());

        try {

            Log.d("resetCalConn", " 1257");

            ref = rootRef.child(location).child("Listener_For_Group").child("Selected_Listener");

            // Listens for value changes of the selected group listener
            listener[0] = ref.addValueEventListener(new GroupListener(this,location,editor,callback,ref,listener,(byte) 1));

            returnedTasks.add(ref);
            returnedTasks.add(listener[0]);

        } catch (Exception e) {

            RoomScheduleHelpers.logExceptionBuilder(e, AppHelpers.printAndWrap(e,"listenerForGroupReceived error 2075: "), "listenerForGroup");

            callback.handleSelection("","false");

        }

        return returnedTasks;

    }



    /**
     * Starts three independent downloads: background, logo and header. Each one marks its own flag
     * when it ends, and imagesReady is set only once all three flags are true. Remote path
     * example: target "A", groupOfRoom "G", room "R" gives images/A/G/R/Background_Image.png. An
     * empty group gives images/A/R/..., and isGroup gives images/R/..., ignoring target and group.
     */
    public void downloadImages(String target, String groupOfRoom,SharedPreferences.Editor editor, boolean isGroup,String room, Context context) {

        // The flags are one-element arrays so that each download's listeners share the other two
        // flags and can see which downloads have already ended.
        boolean[] downloadedBack = new boolean[1];
        downloadedBack[0] = false;

        boolean[] downloadedLogo = new boolean[1];
        downloadedLogo[0] = false;

        boolean[] downloadedHeader = new boolean[1];
        downloadedHeader[0] = false;

        // Create a storage reference from our app
        StorageReference storageRef = FirebaseStorage.getInstance().getReference();

        try {
            // Create a reference to the background image to download
            StorageReference mountainsRef;

            if(isGroup){
                mountainsRef = storageRef.child("images/"+room+"/Background_Image.png");
            }
            else if(groupOfRoom.equalsIgnoreCase("")){
                mountainsRef = storageRef.child("images/"+target+"/"+room+"/Background_Image.png");
            }
            else{
                mountainsRef = storageRef.child("images/"+target+"/"+groupOfRoom+"/"+room+"/Background_Image.png");
            }

            File localFile;
            File rootPath;

            // Below Android 10 the file goes to shared external storage, and only while it is
            // mounted. From Android 10 on it goes to the app's own documents folder.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {

                if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                    File externalDir = Environment.getExternalStorageDirectory();
                    if(groupOfRoom.equalsIgnoreCase("")){
                        rootPath = new File(externalDir.getAbsolutePath() + "/APP_DATA_Meeting_Room_Schedule");
                    }
                    else{
                        rootPath = new File(externalDir.getAbsolutePath() + "/APP_DATA_Meeting_Room_Schedule/"+groupOfRoom);
                    }

                    // The empty file is created only when the folder was just made. If the folder
                    // exists, the File object just points at Background_Image.png there and the
                    // download writes into it.
                    if(!rootPath.exists()) {
                        rootPath.mkdirs();
                        localFile = new File(rootPath, "Background_Image.png");
                        localFile.createNewFile();
                    }
                    else{
                        localFile = new File(rootPath, "Background_Image.png");
                    }
                }
                else {
                    localFile = null;
                    rootPath = null;
                }

            } else {
                // App-specific documents folder from Android 10 on
                if (groupOfRoom.equalsIgnoreCase("")) {
                    rootPath = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/APP_DATA_Meeting_Room_Schedule");
                } else {
                    rootPath = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/APP_DATA_Meeting_Room_Schedule/" + groupOfRoom);
                }

                if (!rootPath.exists()) {
                    rootPath.mkdirs();
                    localFile = new File(rootPath, "Background_Image.png");
                    localFile.createNewFile();
                } else {
                    localFile = new File(rootPath, "Background_Image.png");
                }
            }

            // Each listener takes its own flag first and the other two after it. The byte tag on
            // the failure listener differs per image: 0 here, 1 for the logo, 2 for the header.
            mountainsRef.getFile(localFile)
                    .addOnSuccessListener(new BackgroundSuccessListener(this, editor, rootPath, downloadedBack, downloadedLogo, downloadedHeader))
                    .addOnFailureListener(new StorageFailureListener(this, downloadedBack, downloadedLogo, downloadedHeader, (byte) 0));
        }
        catch(Exception e){
            Log.d("StorageReference back",String.valueOf(e));
            // A failure before the download starts still counts as finished, so the other two
            // downloads can still set imagesReady.
            downloadedBack[0] = true;

            // Whichever of the three ends last sets imagesReady. The same check appears after each
            // image with the flags rotated.
            if (downloadedLogo[0] == true && downloadedHeader[0] == true) {
                imagesReady = true;
            }
        }

        try {
            StorageReference storageRefLogo = FirebaseStorage.getInstance().getReference();

            StorageReference mountainsRefLogo;

            if(isGroup){
                mountainsRefLogo = storageRefLogo.child("images/"+room+"/Company_Logo.png");
            }
            else if(groupOfRoom.equalsIgnoreCase("")){
                mountainsRefLogo = storageRefLogo.child("images/"+target+"/"+room+"/Company_Logo.png");
            }
            else{
                mountainsRefLogo = storageRefLogo.child("images/"+target+"/"+groupOfRoom+"/"+room+"/Company_Logo.png");
            }

            File localFile;
            File rootPath;

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {

                if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {

                    File externalDir = Environment.getExternalStorageDirectory();

                    if(groupOfRoom.equalsIgnoreCase("")){
                        rootPath = new File(externalDir.getAbsolutePath() + "/APP_DATA_Meeting_Room_Schedule");
                    }
                    else{
                        rootPath = new File(externalDir.getAbsolutePath() + "/APP_DATA_Meeting_Room_Schedule/"+groupOfRoom);
                    }

                    if(!rootPath.exists()) {
                        rootPath.mkdirs();
                        localFile = new File(rootPath, "Company_Logo.png");
                        localFile.createNewFile();
                    }
                    else{
                        localFile = new File(rootPath, "Company_Logo.png");
                    }
                }
                else {
                    localFile = null;
                    rootPath = null;
                }

            } else {
                // App-specific documents folder from Android 10 on
                if(groupOfRoom.equalsIgnoreCase("")){
                    rootPath = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)+ "/APP_DATA_Meeting_Room_Schedule");
                }
                else{
                    rootPath = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)+ "/APP_DATA_Meeting_Room_Schedule/"+groupOfRoom);
                }

                if(!rootPath.exists()) {
                    rootPath.mkdirs();
                    localFile = new File(rootPath, "Company_Logo.png");
                    localFile.createNewFile();
                }
                else{
                    localFile = new File(rootPath, "Company_Logo.png");
                }
            }

            // Same argument order as the background download, with the logo flag first.
            mountainsRefLogo.getFile(localFile)
                    .addOnSuccessListener(new LogoSuccessListener(this, editor, rootPath, downloadedLogo, downloadedBack, downloadedHeader))
                    .addOnFailureListener(new StorageFailureListener(this, downloadedLogo, downloadedBack, downloadedHeader, (byte) 1));
        }
        catch(Exception e){
            Log.d("StorageReference Logo",String.valueOf(e));
            downloadedLogo[0] = true;

            if (downloadedBack[0] == true && downloadedHeader[0] == true) {
                imagesReady = true;
            }
        }

        try {
            StorageReference storageRef1 = FirebaseStorage.getInstance().getReference();

            StorageReference mountainsRef1;

            if(isGroup){
                mountainsRef1 = storageRef1.child("images/"+room+"/Top_Header_Info_Picture.png");
            }
            else if(groupOfRoom.equalsIgnoreCase("")){
                mountainsRef1 = storageRef1.child("images/"+target+"/"+room+"/Top_Header_Info_Picture.png");
            }
            else{
                mountainsRef1 = storageRef1.child("images/"+target+"/"+groupOfRoom+"/"+room+"/Top_Header_Info_Picture.png");
            }

            File localFile = null;
            File rootPath;

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {

                if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                    File externalDir = Environment.getExternalStorageDirectory();
                    if(groupOfRoom.equalsIgnoreCase("")){
                        rootPath = new File(externalDir.getAbsolutePath() + "/APP_DATA_Meeting_Room_Schedule");
                    }
                    else{
                        rootPath = new File(externalDir.getAbsolutePath() + "/APP_DATA_Meeting_Room_Schedule/"+groupOfRoom);
                    }
                    if(!rootPath.exists()) {
                        rootPath.mkdirs();
                        localFile = new File(rootPath, "Top_Header_Info_Picture.png");
                        localFile.createNewFile();
                    }
                    else{
                        localFile = new File(rootPath, "Top_Header_Info_Picture.png");
                    }
                }
                else {
                    rootPath = null;
                }

            }
            else {
                // App-specific documents folder from Android 10 on
                if(groupOfRoom.equalsIgnoreCase("")){
                    rootPath = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)+ "/APP_DATA_Meeting_Room_Schedule");
                }
                else{
                    rootPath = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)+ "/APP_DATA_Meeting_Room_Schedule/"+groupOfRoom);
                }
                if(!rootPath.exists()) {
                    rootPath.mkdirs();
                    localFile = new File(rootPath, "Top_Header_Info_Picture.png");
                    localFile.createNewFile();
                }
                else{
                    localFile = new File(rootPath, "Top_Header_Info_Picture.png");
                }
            }

            // Same argument order, with the header flag first.
            mountainsRef1.getFile(localFile)
                    .addOnSuccessListener(new HeaderSuccessListener(this, editor, rootPath, downloadedHeader, downloadedBack, downloadedLogo))
                    .addOnFailureListener(new StorageFailureListener(this, downloadedHeader, downloadedBack, downloadedLogo, (byte) 2));
        }
        catch (Exception e) {
            Log.d("StorageReference Logo",String.valueOf(e));
            downloadedHeader[0] = true;

            if (downloadedBack[0] == true && downloadedLogo[0] == true) {
                imagesReady = true;
            }
        }

    }



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // [START initialize_auth]
        mAuth = FirebaseAuth.getInstance();
        // [END initialize_auth]

        FirebaseFunctions.getInstance();

    }


    // Parses the events response from the cloud function - MrsDeviceEvents
    public void parseDeviceEvents(JSONObject response, ActionDispatcher callback) {
        // Declared outside the try, so the failure path still hands over the events collected
        // before the error.
        ArrayList<JSONObject> aggregatedEvents = new ArrayList<>();

        try {
            // For device events, All_Events is a flat array. The demo response wraps the arrays in
            // an object keyed by calendar instead.
            JSONArray events = response.optJSONArray("All_Events");

            if (events != null) {
                for (int i = 0; i < events.length(); i++) {
                    try {
                        // Entries that are not JSON objects are skipped. An error in one entry is
                        // logged and the loop moves on to the next index.
                        JSONObject event = events.optJSONObject(i);
                        if (event != null) {
                            aggregatedEvents.add(event);
                            Log.d("mrsCloudAuth", "parseDeviceEventsResponse: Added event - " + event.optString("Subject", "(no subject)"));
                        }
                    } catch (Exception e) {
                        Log.e("mrsCloudAuth", "parseDeviceEventsResponse: Error parsing event at index " + i + ": " + e.getMessage(), e);
                    }
                }
            }

            // Total_Events is only logged. The list passed on can hold fewer entries if some were
            // skipped.
            int totalEvents = response.optInt("Total_Events", 0);
            Log.d("mrsCloudAuth", "parseDeviceEventsResponse: Total events from device: " + totalEvents);
            Log.d("mrsCloudAuth", "parseDeviceEventsResponse: Aggregated events: " + aggregatedEvents.size());

            // The result always reaches the callback on the UI thread. Tag 0 marks success and tag
            // 1 marks the error path, which may carry a partial list.
            runOnUiThread(new EventsResultRunnable(callback, aggregatedEvents, (byte) 0));

        } catch (Exception e) {
            Log.e("mrsCloudAuth", "parseDeviceEventsResponse: Error parsing device events: " + e.getMessage(), e);
            runOnUiThread(new EventsResultRunnable(callback, aggregatedEvents, (byte) 1));
        }
    }

    // Parses the events response from the cloud function - MrsDemoEvents
    public void parseDemoEvents(JSONObject response, ActionDispatcher callback) {
        ArrayList<JSONObject> aggregatedEvents = new ArrayList<>();

        try {
            // Shape: All_Events maps each calendar name to an object holding its own All_Events
            // array and Total_Events. All calendars are merged into one list in key iteration
            // order.
            JSONObject allEventsObj = response.optJSONObject("All_Events");

            if (allEventsObj != null) {
                // Iterate through each calendar
                Iterator<String> calendarNames = allEventsObj.keys();
                while (calendarNames.hasNext()) {
                    String calendarName = calendarNames.next();
                    Log.d("mrsCloudAuth", "parseDemoEventsResponse: Processing calendar: " + calendarName);

                    JSONObject calendarData = allEventsObj.optJSONObject(calendarName);
                    if (calendarData != null) {
                        JSONArray events = calendarData.optJSONArray("All_Events");

                        if (events != null) {
                            for (int i = 0; i < events.length(); i++) {
                                try {
                                    JSONObject event = events.optJSONObject(i);
                                    if (event != null) {
                                        aggregatedEvents.add(event);
                                        Log.d("mrsCloudAuth", "parseDemoEventsResponse: Added event from " + calendarName + " - " + event.optString("Subject", "(no subject)"));
                                    }
                                } catch (Exception e) {
                                    Log.e("mrsCloudAuth", "parseDemoEventsResponse: Error parsing event at index " + i + ": " + e.getMessage(), e);
                                }
                            }

                            int totalEvents = calendarData.optInt("Total_Events", 0);
                            Log.d("mrsCloudAuth", "parseDemoEventsResponse: " + calendarName + " has " + totalEvents + " total events");
                        }
                    }
                }
            }

            Log.d("mrsCloudAuth", "parseDemoEventsResponse: Total aggregated events: " + aggregatedEvents.size());

            // Tags 2 and 3 are the demo counterparts of 0 and 1 in parseDeviceEvents.
            runOnUiThread(new EventsResultRunnable(callback, aggregatedEvents, (byte) 2));

        } catch (Exception e) {
            Log.e("mrsCloudAuth", "parseDemoEventsResponse: Error parsing demo events: " + e.getMessage(), e);
            runOnUiThread(new EventsResultRunnable(callback, aggregatedEvents, (byte) 3));
        }
    }


    // Reads the requested parts of the settings data from Firebase.
    public void loadConnectionData(String location,boolean web_pp_load,boolean google_kmas_load,boolean mailDistri_load,boolean exc_ms_load,Context context, ResultListener resultListener) {

        // A missing key yields the four-character string "null", not a Java null.
        SharedPreferences prefs = context.getSharedPreferences("MyPreferenceFile", MODE_PRIVATE);
        prefs.edit();

        String mailandriodGroupPwd = prefs.getString("aap_email", "null");
        String flightBoardPwd = prefs.getString("flightBoardGroupPwd", "null");

        Validator.validate(mailandriodGroupPwd);

        // FIREBASE DATABASE
        database = FirebaseDatabase.getInstance();
        rootRef = database.getReference(AppContext.getInstance().getCustomerType());

        FirebaseDatabase databaseX = FirebaseDatabase.getInstance();
        String connectionLostMessage = AuthErrorMessages.connectionLostMessage;

        databaseX.getReference("Web_OAuth");
        // The same objectRef is shared by the timer and every listener below, so their results
        // meet in one object.
        MeetingRoomConfigActivity objectRef = new MeetingRoomConfigActivity();

        // The timer starts before any read is attached and is passed to each listener.
        CountDownTimer mCountDown = new KeyFetchTimer(resultListener,objectRef).start();

        // The four flags are independent and any combination may be set. With all four false, only
        // the timer runs.
        if(web_pp_load){
            Log.d("firebasevaluesadmin", "license 1101:");
            rootRef.child(location).addListenerForSingleValueEvent(new CalendarListener(this,mCountDown,objectRef,resultListener));
        }

        if(google_kmas_load){
            // The PrefsListener reads the whole customer-type root, not a single location.
            rootRef.addListenerForSingleValueEvent(new PrefsListener(this,mCountDown,mailandriodGroupPwd,flightBoardPwd,exc_ms_load,objectRef,resultListener));
        }

        if(mailDistri_load){
            rootRef.child("Update_OD").addListenerForSingleValueEvent(new CalendarListener(mCountDown,objectRef,resultListener));
        }

        if(exc_ms_load)
        {
            Log.d("mrsCloudAuth", "all data 1380:");

            // Use a CountDownLatch to track both async operations
            CountDownLatch latch = new CountDownLatch(2);

            rootRef.child(location).addListenerForSingleValueEvent(new DeviceEventsListener(this,mCountDown,objectRef,location,context,exc_ms_load,latch));

            // Listen for the Connected_Calendar_Type field
            DatabasePathHelper.childPath(rootRef, location, "Settings", "Connected_Calendar_Type")
                    .addListenerForSingleValueEvent(new ConnectedCalendarListener(this,latch,mailandriodGroupPwd,location,context));

            // SyncTask gets the latch on its own thread, so any waiting on the two reads stays off
            // the calling thread.
            new Thread(new SyncTask(this,latch,resultListener,objectRef,(byte) 1)).start();

        }

    }


    /**
     * Reads MRS Cloud calendar connection settings.
     *
     * Resets all calendar SharedPreferences fields to default values and then
     * starts the parallel fetches of the connection settings and account details.
     *
     * @param adminEmail The admin's email address
     * @param location The room's device id
     * @param context The application context
     * @param callback CompletionTarget to notify when all fetches are complete
     */
    public void readCalendarConnectionSettings(String adminEmail, String location, Context context, CompletionTarget callback) {
        Log.d("mrsCloudAuth", "readMrsCalendarConnectionSettings: START adminEmail=" + adminEmail + ", deviceId=" + location);

        SharedPreferences prefs = context.getSharedPreferences("MyPreferenceFile", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        // Without mrsRoot the callback is told at once on the UI thread and nothing in preferences
        // is changed.
        if(AppContext.getInstance().mrsRoot == null) {
            Log.d("mrsCloudAuth", "mrsRoot= null");
            runOnUiThread(new TaskRunner(callback,(byte) 23));
            return;
        }

        // Built before the reset so it can be handed to the third thread, which starts once both
        // fetch threads are running.
        MrsSettingsTask mrsTask = new MrsSettingsTask(this,context,callback,(byte) 3);
        String connectionLostMessage = AuthErrorMessages.connectionLostMessage;

        // Reset the connection fields to their defaults
        editor.putString("webOAuthSignedInUserEmail","");
        editor.putString("webOAuthSignedInUserStateKey","false");
        // Exchange / Outlook defaults
        editor.putString("ExchangeResource","");
        // Not everything defaults to empty. The Exchange resource flags and m365OrgAccountState
        // default to "true", and m365ResourceFilter defaults to "internals".
        editor.putString("IsExchangeResource","true");
        editor.putString("excResourceState","true");
        editor.putString("onPremDomain", "");
        editor.putString("onPremUser", "");
        editor.putString("onPremPwd", "");
        editor.putString("onPremUrl", "");
        editor.putString("onPremDistributionGroupEmail", "");
        editor.putString("onPremAccountType","");
        editor.putString("onPremResourceFilter", "");
        editor.putString("onPremResourceIdSelected", "");
        editor.putString("onPremResourceEmailSelected", "");
        editor.putString("onPremResourceNameSelected", "");
        editor.putString("m365CustomClientIdState","false");
        editor.putString("m365CustomClientId", "");
        editor.putString("m365CustomClientSecret", "");
        editor.putString("m365AccountType","");
        editor.putString("m365OrgAccountState","true");
        editor.putString("m365ResourceFilter", "internals");
        editor.putString("m365ResourceIdSelected", "");
        editor.putString("m365ResourceEmailSelected", "");
        editor.putString("m365ResourceNameSelected", "");

        editor.putString("m365SignedInEmail","");
        editor.putString("commonM365SignedInEmail","");

        editor.putString("mb2cResourceIdSelected", "");
        editor.putString("mb2cResourceEmailSelected", "");
        editor.putString("mb2cResourceNameSelected", "");

        editor.putString("mb2cSignedInEmail","");
        editor.putString("commonMb2cSignedInEmail","");
        editor.putString("onPremSignedInEmail","");
        editor.putString("commonOnPremSignedInEmail","");

        // Initialize other fields
        editor.putString("CustomClientSecret","");
        editor.putString("CustomClientSecretDisplay","");
        editor.putString("calendarArrayExchange","");
        editor.putString("calendarArrayAddressExchange","");
        editor.putString("calendarIdsArrayExchange","");

        // Reset available resources caches
        editor.putString("exchangeAvailableResources", "");
        editor.putString("exchangeAvailableResourcesJson", "");
        editor.putString("commonExchangeAvailableResourcesJson", "");
        editor.putString("m365AvailableResources", "");
        editor.putString("m365AvailableResourcesJson", "");
        editor.putString("commonM365AvailableResourcesJson", "");
        editor.putString("mb2cAvailableResources", "");
        editor.putString("mb2cAvailableResourcesJson", "");
        editor.putString("commonMb2cAvailableResourcesJson", "");

        // apply() writes to disk asynchronously, but the in-memory values are updated right away,
        // so the threads below already see the defaults.
        editor.apply();

        // Launch the parallel fetches
        String deviceId = AppContext.getInstance().getCustomerType();
        // Counts the two SettingsFetcher threads. The third thread gets the same latch and the
        // same editor.
        CountDownLatch httpLatch = new CountDownLatch(2);

        Log.d("mrsCloudAuth", "readMrsCalendarConnectionSettings: Starting parallel HTTP requests (settings + accountDetails)");

        // Only this fetcher also receives prefs; the one below gets just the editor.
        new Thread(new SettingsFetcher(this,adminEmail,location,deviceId,prefs,editor,httpLatch)).start();

        new Thread(new SettingsFetcher(this,adminEmail,location,deviceId,editor,httpLatch)).start();

        // Started last, after both fetchers it shares httpLatch with.
        new Thread(new MrsSettingsTask(httpLatch,editor,mrsTask,(byte) 4)).start();
    }


}

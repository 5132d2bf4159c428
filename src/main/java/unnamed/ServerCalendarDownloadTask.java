/*
 * Downloads a calendar feed from a user-entered server URL, saves it as main.ics in an app storage
 * folder, parses it back, and then either saves the server connection settings and opens the main
 * screen or shows an error toast. AsyncTask runs onPreExecute on the UI thread to show a progress
 * dialog, doInBackground on a worker thread for the network, file and parse steps, and
 * onPostExecute back on the UI thread. The fragment's defaultNoValue field is the only channel
 * between the two halves. Each step overwrites it with a status word, and onPostExecute picks its
 * branch from the last word written. The preferences file "MyPreferenceFile" gets error notes
 * during the download and the saved settings on success.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import mibeto.MeetingRoomSchedule.Conn_frag_server;
import mibeto.MeetingRoomSchedule.MainActivity;
import mibeto.MeetingRoomSchedule.OD.R;
import mibeto.MeetingRoomSchedule.Toggle;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Writer;
import java.net.Authenticator;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Single-use task bound to one Conn_frag_server. Its dialog, preferences and editor are created
 * once in the constructor and reused by all three callbacks.
 */
public final class ServerCalendarDownloadTask extends AsyncTask<Void, Void, Void> {

   public final Conn_frag_server owner;
   public final ProgressDialog progressDialog;
   public final SharedPreferences prefs;
   /**
    * One editor is shared by the worker thread, which writes the dumpFileServerConnectionError
    * note, and the UI thread, which writes the settings on success.
    */
   public final SharedPreferences.Editor editor;

   public ServerCalendarDownloadTask(Conn_frag_server fragment) {
      owner = fragment;
      // The dialog and preferences are built on the fragment's cnserver context, so that context
      // must be set before the task is constructed.
      progressDialog = new ProgressDialog(fragment.cnserver);
      prefs = fragment.cnserver.getSharedPreferences("MyPreferenceFile", Activity.MODE_PRIVATE);
      editor = prefs.edit();
      new SimpleDateFormat("yyyyMMdd'T'HHmmss", Locale.US);
   }

   @Override
   public final Void doInBackground(Void... voids) {
      // Set only when the server answers 200 or 302. It gates the whole save-and-parse phase, so
      // any exception in the first try leaves it false and the method falls through to return.
      boolean connected = false;
      String line;
      StringBuilder builder = new StringBuilder();
      BufferedReader reader;

      SharedPreferences.Editor editor = this.editor;

      Conn_frag_server fragment = owner;

      // Catch order matters: MalformedURLException and SocketTimeoutException are both IOException
      // subclasses, so they must come before the IOException catch to get their own status words.
      try {
         // The fragment's selectedConnection value is used as the username and selectedTimeZone as
         // the password. Both go into static fields of CredentialAuthenticator, which is then
         // installed with Authenticator.setDefault as the default for the whole process.
         String serverCredentials = fragment.selectedConnection;
         String passwordCredentials = fragment.selectedTimeZone;
         CredentialAuthenticator.username = serverCredentials;
         CredentialAuthenticator.password = passwordCredentials;
         Authenticator.setDefault(new CredentialAuthenticator());
         URL myAppUrl = new URL(fragment.selectedServer);
         // The host is read from the URL parsed on the line above. A malformed address throws
         // there, so no connection is attempted.
         CredentialAuthenticator.host = myAppUrl.getHost();

         HttpURLConnection connection = (HttpURLConnection) myAppUrl.openConnection();
         connection.setRequestMethod("GET");
         // Five-second limits apply to both connect and read. Exceeding either raises
         // SocketTimeoutException, which is reported as noInternet.
         connection.setConnectTimeout(5000);
         connection.setReadTimeout(5000);
         connection.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/118.0.0.0 Safari/537.36");
         connection.setInstanceFollowRedirects(true);
         connection.connect();
         // Only 200 and 302 count as success. Any other code, such as 401 or 404, takes the else
         // branch with status no.
         if (connection.getResponseCode() == HttpURLConnection.HTTP_OK || connection.getResponseCode() == HttpURLConnection.HTTP_MOVED_TEMP) {
            connected = true;
         }

         if (connected) {
            // apply writes asynchronously, so this note may not be on disk yet when the task
            // finishes.
            editor.putString("dumpFileServerConnectionError", "Server connected succesfully");
            editor.apply();
            reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            // readLine drops line terminators and the loop appends "\n" after each line, so a body
            // "A\r\nB" is stored as "A\nB\n".
            while ((line = reader.readLine()) != null) {
               builder.append(line).append("\n");
            }
            Log.i("Praeda", builder.toString());
            reader.close();
            // This yes is provisional; the file and parse steps below overwrite it.
            fragment.defaultNoValue = "yes";
         } else {
            fragment.defaultNoValue = "no";
            editor.putString("dumpFileServerConnectionError", "Connection error");
            editor.apply();
         }


      } catch (MalformedURLException e) {
         Log.d("ics", "1137 exp: " + e.toString());
         boolean logStatus = Toggle.sideLoadEnabled;
         fragment.defaultNoValue = "MalformedURLException";
         e.printStackTrace();
      } catch (SocketTimeoutException exception) {
         Log.d("ics", "1080 exp: " + exception.toString());
         boolean logStatus = Toggle.sideLoadEnabled;
         // A timeout on connect or read ends here. Unlike the malformed-URL and general
         // IOException cases, its text is also saved under dumpFileServerConnectionError.
         fragment.defaultNoValue = "noInternet";
         exception.printStackTrace();
         editor.putString("dumpFileServerConnectionError", String.valueOf(exception.toString()));
         editor.apply();
      } catch (IOException e) {
         Log.d("ics", "1155 exp: " + e.toString());
         boolean logStatus = Toggle.sideLoadEnabled;
         fragment.defaultNoValue = "IOException";
         e.printStackTrace();
      } catch (Exception e) {
         // Any non-IO failure, such as a runtime exception, maps to the generic status no and
         // saves the exception text.
         RoomScheduleHelpers.logExceptionBuilder(e, new StringBuilder(" 1101 exp: "), "ics");
         boolean logStatus = Toggle.sideLoadEnabled;
         fragment.defaultNoValue = "no";
         e.printStackTrace();
         editor.putString("dumpFileServerConnectionError", String.valueOf(e.toString()));
         editor.apply();
      }


      // When connected is true, builder holds the full response body.
      if (connected) {
         try {
            Writer output = null;
            File myFile = null;
            String filedata = builder.toString();
            // Below API level 29 the file goes under the shared external storage root and needs
            // the media to be mounted. From 29 on it goes in the app-specific documents folder
            // returned by getExternalFilesDir.
            if (Build.VERSION.SDK_INT < 29) {
               String state = Environment.getExternalStorageState();
               if (Environment.MEDIA_MOUNTED.equals(state)) {
                  File dirFile = Environment.getExternalStorageDirectory();
                  File myDir = new File(dirFile.getAbsolutePath() + "/APP_DATA_Meeting_Room_Schedule");
                  // createNewFile runs only when the folder was just made. For an existing folder,
                  // the FileWriter below creates or truncates main.ics itself.
                  if (!myDir.exists()) {
                     myDir.mkdirs();
                     myFile = new File(myDir, "main.ics");
                     myFile.createNewFile();
                  } else {
                     myFile = new File(myDir, "main.ics");
                  }
               }
            } else {
               File dirFile = new File(fragment.cnserver.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/APP_DATA_Meeting_Room_Schedule");
               if (!dirFile.exists()) {
                  dirFile.mkdirs();
                  myFile = new File(dirFile, "main.ics");
                  myFile.createNewFile();
               } else {
                  myFile = new File(dirFile, "main.ics");
               }
            }
            // If storage was not mounted, myFile is still null here. The FileWriter constructor
            // then throws, and the catch below sets status no and ends the task.
            output = new FileWriter(myFile);
            output.write(filedata);
            output.close();
            fragment.defaultNoValue = "yes";
         } catch (Exception exception) {
            Log.d("ics", "1181 exp: " + exception.toString());
            boolean logStatus = Toggle.sideLoadEnabled;
            fragment.defaultNoValue = "no";
            exception.printStackTrace();
            return null;
         }
         // The path is resolved again with the same rules as the write step, so the main.ics just
         // written is the one opened for parsing.
         FileInputStream inputStream = null;
         try {
            File mediaStorageDir = null;
            if (Build.VERSION.SDK_INT < 29) {
               String state2 = Environment.getExternalStorageState();
               if (Environment.MEDIA_MOUNTED.equals(state2)) {
                  File dirFile = Environment.getExternalStorageDirectory();
                  File myDir = new File(dirFile.getAbsolutePath() + "/APP_DATA_Meeting_Room_Schedule");
                  if (!myDir.exists()) {
                     myDir.mkdirs();

                     // Creating empty file with name
                     mediaStorageDir = new File(myDir, "main.ics");
                     mediaStorageDir.createNewFile();
                  } else {
                     mediaStorageDir = new File(myDir, "main.ics");
                  }
               }
            } else {
               File dirFile = new File(fragment.cnserver.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/APP_DATA_Meeting_Room_Schedule");
               if (!dirFile.exists()) {
                  dirFile.mkdirs();
                  mediaStorageDir = new File(dirFile, "main.ics");
                  mediaStorageDir.createNewFile();
               } else {
                  mediaStorageDir = new File(dirFile, "main.ics");
               }
            }
            // A missing or unreadable file throws FileNotFoundException here. The catch maps it to
            // the status word of the same name and returns early.
            inputStream = new FileInputStream(mediaStorageDir);
            fragment.defaultNoValue = "yes";
         } catch (Exception e) {
            RoomScheduleHelpers.logExceptionBuilder(e, new StringBuilder(" 1206 exp: "), "ics");
            boolean logStatus = Toggle.sideLoadEnabled;
            fragment.defaultNoValue = "FileNotFoundException";
            e.printStackTrace();
            return null;
         }

         IcsCalendarBuilder t_builder = new IcsCalendarBuilder();

         // Four hint keys are enabled before build so they are in effect while this stream is
         // parsed. They are set again on every run.
         IcalHints.setHintEnabled("ical4j.unfolding.relaxed", true);
         IcalHints.setHintEnabled("ical4j.parsing.relaxed", true);
         IcalHints.setHintEnabled("ical4j.compatibility.outlook", true);
         IcalHints.setHintEnabled("ical4j.validation.relaxed", true);

         try {
            // build reads from the stream opened above. Success leaves status yes, which
            // onPostExecute treats as a working server.
            t_builder.build(inputStream);
            fragment.defaultNoValue = "yes";
         } catch (IOException exception) {
            Log.d("ics", "1236 exp: " + exception.toString());
            boolean logStatus = Toggle.sideLoadEnabled;
            fragment.defaultNoValue = "IOException";
            exception.printStackTrace();
         } catch (XmlParseException e) {
            Log.d("ics", " 1255 exp: " + e.toString());
            boolean logStatus = Toggle.sideLoadEnabled;
            // XmlParseException maps to ParserException, which onPostExecute shows as
            // ConnServerToast9.
            fragment.defaultNoValue = "ParserException";
            e.printStackTrace();
         }
      }

      // Every path ends here or at an early return; the outcome travels only through
      // defaultNoValue.
      return null;
   }

   @Override
   public final void onPostExecute(Void aVoid) {
      super.onPostExecute(aVoid);
      ProgressDialog dialog = this.progressDialog;
      // The dialog is dismissed before branching, so it closes on every outcome, including a
      // status that matches no branch.
      dialog.dismiss();

      SharedPreferences.Editor editor = this.editor;

      Conn_frag_server fragment = owner;
      // This compares the status word written last in doInBackground. A word that matches none of
      // the branches shows nothing.
      if (fragment.defaultNoValue.equalsIgnoreCase("yes")) {
         editor.putString("demoSelected", "false");
         // These values are read from the fragment's edit-text fields on the UI thread, not from
         // the values used for the download.
         editor.putString("ServerUser", fragment.etServerUserName.getText().toString());
         editor.putString("ServerUrl", fragment.etServerUrl.getText().toString());
         editor.putString("ServerPwd", fragment.etServerPasswd.getText().toString());
         editor.putString("Save&Exit", "server");
         String test = AuthErrorMessages.connectionLostMessage;
         editor.putString("connectedCalendar", "Server");
         editor.putString("connectedCalendarType", "Server");
         editor.putString("ConnSetMainActCheck", "false");
         // Switching to a server calendar blanks the stored Exchange, Google and local-path
         // settings, so only the server connection remains. The book, release, check-in and
         // auto-release states are reset to false.
         editor.putString("ExchangeTenant", "");
         editor.putString("ExchangeUser", "");
         editor.putString("ExchangeUrl", "");
         editor.putString("ExchangePwd", "");
         editor.putString("ExchangeResource", "");
         editor.putString("IsExchangeResource", "false");
         editor.putString("SelectedCalendarExchange", "");
         editor.putString("SelectedCalendarAddressExchange", "");
         editor.putString("selectedCalendarIDExchange", "");
         editor.putString("calendarArrayExchange", "");
         editor.putString("calendarArrayAddressExchange", "");
         editor.putString("calendarIdsArrayExchange", "");
         editor.putString("LocalPath", "");
         editor.putString("GoogleUser", "");
         editor.putString("GooglePwd", "");
         editor.putString("SelectedCalendar", "");
         editor.putString("selectedCalendarID", "");
         editor.putString("calendarArray", "");
         editor.putString("calendarIdsArray", "");
         editor.putString("displayParsingMessage", "true");
         editor.putString("rearrangeCompanyLogoState", "true");
         editor.putString("bookroomState", "false");
         editor.putString("releaseState", "false");
         editor.putString("checkInState", "false");
         editor.putString("autoReleaseState", "false");
         // commit writes synchronously, so all these settings are on disk before MainActivity is
         // started below.
         editor.commit();
         // Packs the fragment and the ConnServerToast1 text into an ObjectHolder of kind 21 and
         // posts it to the UI thread.
         ObjectHolder toast = new ObjectHolder((byte) 21);
         toast.first = (fragment);
         toast.second = (fragment.getString(R.string.ConnServerToast1));
         toast.postToUiThread();

         // An ActionDispatcher of kind 25 gets the constructor's preferences as its target before
         // initFastRefreshRate is called.
         ActionDispatcher dispatcher = new ActionDispatcher((byte) 25, false);
         dispatcher.target = (prefs);
         dispatcher.initFastRefreshRate();
         // This opens the same preferences file name as the constructor's prefs. The editor clears
         // the stored token refresh error and sets the retry counter to 0.
         SharedPreferences sharedPreferences = fragment.getSharedPreferences("MyPreferenceFile", Activity.MODE_PRIVATE);
         SharedPreferences.Editor tokenEditor = sharedPreferences.edit();
         tokenEditor.putString("exchangeTokenRefreshErrorStored", "");
         tokenEditor.putInt("exchangeTokenRefreshTriesCounterStored", 0);
         tokenEditor.apply();

         // When debugExpLog is "true", the time of this reset is also stored as text under
         // resetExchangeTokenRefreshRetries.
         if (sharedPreferences.getString("debugExpLog", "false").equalsIgnoreCase("true")) {
            tokenEditor.putString("resetExchangeTokenRefreshRetries", Calendar.getInstance().getTime().toString())
                  .apply();
         }

         // Records the connection as a property and as an event on the fragment's tracker.
         fragment.tracker.setProperty("Calendar_Connected_Prop", "Server_Connected");
         fragment.tracker.trackEvent("Server_Connected", "Server connection");

         // Started only after the commit above, so MainActivity reads the new settings.
         Intent intent = new Intent(fragment, MainActivity.class);
         intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
         intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
         fragment.startActivity(intent);
      } else if (fragment.defaultNoValue.equalsIgnoreCase("no")) {
         // Status no covers a response other than 200 or 302, a failed file write and unexpected
         // exceptions.
         Toast.makeText(fragment, fragment.getString(R.string.ConnServerToast2), Toast.LENGTH_LONG).show();
      } else if (fragment.defaultNoValue.equalsIgnoreCase("noInternet")) {
         // noInternet comes only from a socket timeout during the download.
         Toast.makeText(fragment, fragment.getString(R.string.ConnInternetFail), Toast.LENGTH_LONG).show();
      } else if (fragment.defaultNoValue.equalsIgnoreCase("IOException")) {
         // IOException covers both download I/O errors and I/O errors while parsing.
         Toast.makeText(fragment, fragment.getString(R.string.ConnServerToast6), Toast.LENGTH_LONG).show();
      } else if (fragment.defaultNoValue.equalsIgnoreCase("MalformedURLException")) {
         Toast.makeText(fragment, fragment.getString(R.string.ConnServerToast7), Toast.LENGTH_LONG).show();
      } else if (fragment.defaultNoValue.equalsIgnoreCase("FileNotFoundException")) {
         Toast.makeText(fragment, fragment.getString(R.string.ConnServerToast8), Toast.LENGTH_LONG).show();
      } else if (fragment.defaultNoValue.equalsIgnoreCase("ParserException")) {
         Toast.makeText(fragment, fragment.getString(R.string.ConnServerToast9), Toast.LENGTH_LONG).show();
      }
   }

   @Override
   public final void onPreExecute() {
      super.onPreExecute();
      ProgressDialog dialog = progressDialog;
      // Shown on the UI thread before doInBackground starts; onPostExecute dismisses it.
      dialog.setMessage("\tLoading...");
      dialog.show();
   }
}

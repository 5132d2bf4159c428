/*
 * Runs one of two long-lived background jobs on its own thread, chosen by the mode byte given at
 * construction. Mode 0 keeps appending a timestamped snapshot of many string and int preferences
 * to a debug text file. It stops when a preference turns logging off or the file grows past the
 * activity's size limit. Any other mode waits until MainActivity.kioskMode becomes true, queues an
 * APK download with the system DownloadManager and registers an UpdateDownloadReceiver for its
 * completion broadcast. The two untyped fields hold different objects in each mode, so the caller
 * must pass exactly the types run() casts them to, or a ClassCastException follows.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import mibeto.MeetingRoomSchedule.MainActivity;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Extends Thread, so the caller creates one instance per job and calls start(). When launched that
 * way, the job's blocking parts run on this new thread and never on the caller's. Those parts are
 * the endless log loop and the kiosk-mode wait.
 */
public final class BackgroundTask extends Thread
{
    /**
     * Selects the job in run(). Exactly 0 writes the debug log. Every other value, including
     * negative ones since byte is signed, runs the update download.
     */
    public final byte mode;
    /**
     * Used in both modes. It supplies the settings SharedPreferences and the updateReceiver slot
     * for the download. Through hostActivity it gives the app-specific Documents directory used on
     * API 29 and up. It also holds MaxLogSizeInBytes, the limit the log loop compares the file
     * length against.
     */
    public final MainActivity activity;
    /**
     * Typed Object because its content depends on mode. In mode 0 it must be a
     * SharedPreferences.Editor, used to store the log path, the interval fallback and the
     * switch-off flag. In update mode it must be the download URL String.
     */
    public final Object editor;
    /**
     * Also depends on mode. In mode 0 it must be the SharedPreferences that every snapshot reads
     * from. In update mode it must be a Context, used to reach the download service and to
     * register the receiver.
     */
    public final Object prefs;

    /**
     * Only stores the four values. Nothing is checked or cast here, so a wrong type for the chosen
     * mode is found only when run() casts it on the new thread.
     */
    public BackgroundTask(MainActivity activity, Object editor, Object prefs, byte mode)
    {
        super();
        this.mode = mode;
        this.activity=activity;
        this.editor=editor;
        this.prefs = prefs;
    }

    /**
     * Does all work on this thread and returns when the chosen job ends. In update mode that is
     * right after the receiver is registered, long before the download itself finishes. In log
     * mode it is only when logging stops or fails.
     */
    @Override
    public final void run()
    {
        // Only case 0 picks logging; the default branch covers all 255 other byte values.
        switch (mode)
        {
            case 0:
                // writeDebugLog() catches every exception itself, so this case always ends without
                // throwing, whether logging was switched off or failed.
                writeDebugLog();
                break;
            default:
            {
                // In this mode "prefs" holds a Context and "editor" holds the update URL
                Context context = (Context) prefs;
                // Polls the static kioskMode flag every 500 ms. There is no timeout, so if the
                // flag never becomes true this thread waits indefinitely and no download is ever
                // queued.
                while ( ! MainActivity.kioskMode)
                {
                    try
                    {
                        // Printed on every poll, so a long wait writes about two trace lines per
                        // second to logcat.
                        Log.d("odupdate : ", "grantedStoragePermission: " + MainActivity.kioskMode);
                        // Sleeping between checks keeps the wait from spinning. It also means the
                        // download starts at most about 500 ms after kioskMode turns true.
                        Thread.sleep(500);
                    }
                    catch (InterruptedException e)
                    {
                        // An interrupt does not end the wait. It is printed and polling resumes,
                        // so interrupting this thread cannot cancel a pending update.
                        e.printStackTrace();
                    }
                }
                // Reached only once kioskMode is true, so this trace always shows true.
                Log.d("odupdate : ", "grantedStoragePermission: " + MainActivity.kioskMode);

                Log.d("odupdate", "installUpdate");
                // Opens the settings file named by MainActivity.settingsPrefsName in private mode
                // (0). The local editor declared next shadows the field of the same name, which is
                // why the URL is read below through this.editor.
                SharedPreferences settings =
                        activity.getSharedPreferences(MainActivity.settingsPrefsName, 0);
                SharedPreferences.Editor editor = settings.edit();

                // In update mode the editor field carries the URL as a String. A field of any
                // other type throws ClassCastException here, outside any try, and that ends the
                // thread.
                String updURL = (String) this.editor;
                // DownloadManager.Request accepts only http and https URIs and throws
                // IllegalArgumentException for other schemes. That throw also happens outside any
                // try, before anything is queued.
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(updURL));
                // Shown by the system as the text of the download's notification.
                request.setDescription("Meeting room schedule update");
                // destFile stays null unless one of the branches below sets a destination.
                // Whatever value it ends with is handed to the receiver.
                File sourceFile;
                File destFile = null;

                // The Context from the prefs field supplies the system download service and,
                // later, the receiver registration.
                DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                // On API 29 and up the APK goes into hostActivity's app-specific Documents
                // directory. On older versions it goes under the shared external storage root
                // instead.
                if (Build.VERSION.SDK_INT >= 29)
                {
                    // The directory is File-concatenated as text with a folder name that ends in a
                    // slash, so the file name can be appended directly below.
                    String destinationPath = activity.hostActivity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) +
                            "/APP_DATA_Meeting_Room_Schedule/";

                    String destinationFile = "MeetingRoomScheduleUpdate.apk";
                    destinationFile = new StringBuilder().append(destinationPath).append(destinationFile).toString();
                    destinationPath = new StringBuilder().append("file://").append(destinationFile).toString();
                    Uri destinationUri = Uri.parse(destinationPath);
                    // destFile holds the plain path without a scheme. It is used for the existence
                    // check here and later handed to the receiver.
                    destFile = new File(destinationFile);
                    // A leftover APK from an earlier run is removed before enqueueing, so the file
                    // the receiver is given refers to this download. The boolean result of
                    // delete() is ignored.
                    if (destFile.exists())
                    {
                        destFile.delete();
                    }
                    // DownloadManager takes only file: URIs for this setting, hence the scheme
                    // prefix built above.
                    request.setDestinationUri(destinationUri);
                }
                else if (Build.VERSION.SDK_INT < 29)
                {
                    // To access files
                    String state = Environment.getExternalStorageState();
                    // A destination is set only when shared storage is mounted. Otherwise the
                    // request keeps no explicit destination and the receiver is created with a
                    // null destFile.
                    if (Environment.MEDIA_MOUNTED.equals(state))
                    {
                        // This shared-storage root is used only below API 29, where the branch
                        // condition guarantees direct paths are still in use.
                        sourceFile = Environment.getExternalStorageDirectory();
                        // Same folder name with a trailing slash as the API 29 branch, just rooted
                        // at the shared storage path instead of the app's own directory.
                        String destinationPath = sourceFile.getAbsolutePath() + "/APP_DATA_Meeting_Room_Schedule/";

                        String destinationFile = "MeetingRoomScheduleUpdate.apk";
                        destinationFile = new StringBuilder().append(destinationPath).append(destinationFile).toString();
                        destinationPath = new StringBuilder().append("file://").append(destinationFile).toString();
                        Uri destinationUri = Uri.parse(destinationPath);
                        destFile = new File(destinationFile);
                        if (destFile.exists())
                        {
                            destFile.delete();
                        }
                        request.setDestinationUri(destinationUri);
                    }
                }
                // Queues the download. The returned download id is not kept, and the receiver
                // below is built from the editor and destFile only.
                downloadManager.enqueue(request);

                // The receiver gets this task, the settings editor created above (not the URL
                // field) and destFile. destFile is null when no destination was set.
                UpdateDownloadReceiver receiver = new UpdateDownloadReceiver(this, editor, destFile);
                // Stored on the activity, which holds the reference to the live receiver after
                // run() returns and this thread ends.
                activity.updateReceiver = receiver;

                try
                {
                    // On API 31 and up registration goes through KeyguardHelper.registerExported;
                    // below that the plain registerReceiver overload is used. In both branches the
                    // filter matches only DownloadManager.ACTION_DOWNLOAD_COMPLETE.
                    if (Build.VERSION.SDK_INT >= 31)
                    {
                        // Given the same receiver and the same single-action filter as the
                        // fallback branch.
                        KeyguardHelper.registerExported(context, receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                    } else
                    {
                        // Below API 31 the two-argument registerReceiver is used, with no export
                        // flag.
                        context.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                    }
                } catch (Exception e)
                {
                    // A failed registration is only logged. The download stays queued, but nothing
                    // registered here reacts when it completes.
                    Log.e("PremiumFeature", "Error registering download receiver: " + e.getMessage());
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Resolves the log file and records its path and interval in preferences, then loops. Each
     * pass checks the on/off flag and the size limit, builds one snapshot of preference values in
     * memory, appends it to the file in a single write and sleeps. It returns when debugExpLog is
     * not "true" at the top of a pass, or when any exception escapes the body.
     */
    private void writeDebugLog()
    {
        try
        {
            Log.d("eventsLog : ", "started");
            FileOutputStream f;
            BufferedWriter out;
            File sourceFile = null;
            File logDir = null;
            File destFile = null;
            StringBuilder eventListLog;

            // Below API 29 the log lives under the shared storage root. From 29 on it lives under
            // hostActivity's app-specific Documents directory, the same base the update download
            // uses.
            if (Build.VERSION.SDK_INT < 29)
            {
                // To access files
                String state = Environment.getExternalStorageState();
                if (Environment.MEDIA_MOUNTED.equals(state))
                {
                    sourceFile = Environment.getExternalStorageDirectory();
                    // Gives root/APP_DATA_Meeting_Room_Schedule/Debug_Exp_Log with no trailing
                    // slash, so the file name is joined through new File(logDir, name) rather than
                    // by concatenation.
                    String destinationPath = sourceFile.getAbsolutePath() + "/APP_DATA_Meeting_Room_Schedule/Debug_Exp_Log";
                    logDir = new File(destinationPath);
                    // The file is created explicitly only together with a new directory. When the
                    // directory already exists only the File object is built, and the append-mode
                    // stream opened in the loop creates the file if it is missing.
                    if (!logDir.exists())
                    {
                        // mkdirs also creates missing parents. Its result is ignored, so a failure
                        // shows up as an IOException from createNewFile, which the outer catch
                        // handles.
                        logDir.mkdirs();

                        destinationPath = "debugLog.txt";
                        destFile = new File(logDir, destinationPath);
                        // createNewFile just returns false if the file already exists, so a repeat
                        // start does not disturb earlier snapshots.
                        destFile.createNewFile();
                    }
                    else
                    {
                        destinationPath = "debugLog.txt";
                        destFile = new File(logDir, destinationPath);
                    }
                }
            } else
            {
                // Same Debug_Exp_Log folder name as the pre-29 branch, but built on the
                // app-specific directory, so the two API ranges never share a log file.
                String destinationPath = activity.hostActivity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) +
                        "/APP_DATA_Meeting_Room_Schedule/Debug_Exp_Log";
                logDir = new File(destinationPath);
                if (!logDir.exists())
                {
                    // Same create-directory-then-file sequence as the pre-29 branch, with the same
                    // handling when the directory is already present.
                    logDir.mkdirs();

                    destinationPath = "debugLog.txt";
                    destFile = new File(logDir, destinationPath);
                    destFile.createNewFile();
                }
                else
                {
                    destinationPath = "debugLog.txt";
                    destFile = new File(logDir, destinationPath);
                }
            }
            ((SharedPreferences.Editor) editor).putString("filePathDebugExpLog", logDir + "/debugLog.txt");
            ((SharedPreferences.Editor) editor).apply();

            // The interval is stored as a string in milliseconds and read once, before the loop. A
            // changed value takes effect only when a new logging thread starts.
            int debugExpLogTimeUpdate;
            try
            {
                // A missing key gives "300000", that is 300000 ms or five minutes between
                // snapshots.
                debugExpLogTimeUpdate = Integer.parseInt(((SharedPreferences) prefs)
                        .getString("debugExpLogDurationInMillis", "300000"));
            }
            catch (Exception e)
            {
                // An unparsable value such as "5min" throws NumberFormatException. The five-minute
                // default (5 × 60 × 1000 = 300000) is then used and written back, so later reads
                // parse.
                debugExpLogTimeUpdate = 5 * 60 * 1000;
                ((SharedPreferences.Editor) editor).putString("debugExpLogDurationInMillis",
                        Integer.toString(debugExpLogTimeUpdate)).apply();
            }

            // Each pass writes one snapshot. The only ways out are the flag check just below or an
            // exception.
            while (true)
            {
                // Any value other than "true" in any letter case stops logging before a snapshot
                // is written; a missing key reads as "false" and stops it too. The check runs
                // right after each sleep, so switching the preference off takes effect within one
                // interval.
                if (!((SharedPreferences) prefs).getString("debugExpLog", "false")
                        .equalsIgnoreCase("true"))
                {
                    // Leaving the loop also ends the method. The file keeps everything written so
                    // far and its path stays stored in preferences.
                    break;
                }
                // Past the size limit logging is switched off; the loop stops on the next pass
                if (destFile.length() >= activity.MaxLogSizeInBytes)
                {
                    ((SharedPreferences.Editor) editor).putString("debugExpLog", "false").apply();
                }
                // The size check only flips the flag, so this pass still appends its snapshot.
                // With a 1000-byte limit and a 980-byte file, a 300-byte snapshot leaves 1280
                // bytes before the next pass breaks. The next pass sees the new flag only if the
                // editor belongs to the same preferences that prefs reads.
                eventListLog = new StringBuilder();
                // The pattern gives day-month-year with a 24-hour clock and seconds. Locale.US
                // keeps the digits ASCII whatever the device locale is.
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US);
                // One timestamp per pass, taken when the snapshot starts being built rather than
                // when it is written.
                String formattedDate = dateFormat.format(new Date() );

                // Opened in append mode on every pass, so snapshots pile up in one file across
                // passes and across later restarts of logging. It is closed after the single write
                // at the end of the pass.
                f = new FileOutputStream(destFile, true);
                out = new BufferedWriter(new FileWriter(destFile, true));

                // Each snapshot starts on a new line with its timestamp. Every value after it is
                // preceded by a blank line.
                eventListLog.append("\n").append(formattedDate);

                // These four keys go through MainActivity.appendPreference with the same builder,
                // before the individual checks below.
                MainActivity.appendPreference(eventListLog, "createApiTimerTask", ((SharedPreferences) prefs));
                MainActivity.appendPreference(eventListLog, "createApiTimerNextMeetTask", ((SharedPreferences) prefs));
                MainActivity.appendPreference(eventListLog, "createAutoUpdateTimerTask", ((SharedPreferences) prefs));
                MainActivity.appendPreference(eventListLog, "createAutoUpdateForNextMeetTimerTask", ((SharedPreferences) prefs));

                // The string entries below all follow one rule. The value is read with default "",
                // and equalsIgnoreCase("") is true only for an empty string, so an unset or empty
                // key adds nothing. Any other value adds "\n\n key : value". For example,
                // readFileStarted set to "yes" appends a blank line, then " readFileStarted :
                // yes".
                if ( ! ((SharedPreferences) prefs).getString("readFileStarted", "")
                        .equalsIgnoreCase(""))
                {
                    String log = "\n\n readFileStarted : " + ((SharedPreferences) prefs)
                            .getString("readFileStarted", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("exchangeCurrMeeting", "")
                        .equalsIgnoreCase(""))
                {
                    String log = "\n\n exchangeCurrMeeting : " + ((SharedPreferences) prefs)
                            .getString("exchangeCurrMeeting", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("currentEvent", "")
                        .equalsIgnoreCase(""))
                {
                    String log = "\n\n currentEvent : " + ((SharedPreferences) prefs)
                            .getString("currentEvent", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("currentlyAvailable", "")
                        .equalsIgnoreCase(""))
                {
                    String log = "\n\n currentlyAvailable : " + ((SharedPreferences) prefs)
                            .getString("currentlyAvailable", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("excCurrentMeetingData", "")
                        .equalsIgnoreCase(""))
                {
                    String log = "\n\n excCurrentMeetingData : " + ((SharedPreferences) prefs)
                            .getString("excCurrentMeetingData", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("displayCurrMeeting", "")
                        .equalsIgnoreCase(""))
                {
                    String log = "\n\n displayCurrMeeting : " + ((SharedPreferences) prefs)
                            .getString("displayCurrMeeting", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("excNextEvents", "")
                        .equalsIgnoreCase(""))
                {
                    String log = "\n\n excNextEvents : " + ((SharedPreferences) prefs)
                            .getString("excNextEvents", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("displayNextEvents", "")
                        .equalsIgnoreCase(""))
                {
                    String log = "\n\n displayNextEvents : " + ((SharedPreferences) prefs)
                            .getString("displayNextEvents", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("exNoNextEvents", "")
                        .equalsIgnoreCase(""))
                {
                    String log = "\n\n exNoNextEvents : " + ((SharedPreferences) prefs)
                            .getString("exNoNextEvents", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("autoUpdatePremiumExpiry", "")
                        .equalsIgnoreCase(""))
                {
                    String log = "\n\n autoUpdatePremiumExpiry : " + ((SharedPreferences) prefs)
                            .getString("autoUpdatePremiumExpiry", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("createExchangeTokenRefreshTimerTask", "")
                        .equalsIgnoreCase(""))
                {
                    String log = "\n\n createExchangeTokenRefreshTimerTask : " + ((SharedPreferences) prefs)
                            .getString("createExchangeTokenRefreshTimerTask", "");
                    eventListLog.append(log);
                }
                // These four timer-task keys are the same ones passed to appendPreference above,
                // read here a second time under the empty-check rule.
                if ( ! ((SharedPreferences) prefs).getString("createApiTimerTask", "")
                        .equalsIgnoreCase(""))
                {
                    String log = "\n\n createApiTimerTask : " + ((SharedPreferences) prefs)
                            .getString("createApiTimerTask", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("createApiTimerNextMeetTask", "")
                        .equalsIgnoreCase(""))
                {
                    String log = "\n\n createApiTimerNextMeetTask : " + ((SharedPreferences) prefs)
                            .getString("createApiTimerNextMeetTask", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("createAutoUpdateTimerTask", "")
                        .equalsIgnoreCase(""))
                {
                    String log = "\n\n createAutoUpdateTimerTask : " + ((SharedPreferences) prefs)
                            .getString("createAutoUpdateTimerTask", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("createAutoUpdateForNextMeetTimerTask", "")
                        .equalsIgnoreCase(""))
                {
                    String log = "\n\n createAutoUpdateForNextMeetTimerTask : " + ((SharedPreferences) prefs)
                            .getString("createAutoUpdateForNextMeetTimerTask", "");
                    eventListLog.append(log);
                }
                // The expAt keys end in a number and are matched by exact name, so a value written
                // elsewhere appears only under the identical spelling and case. The output follows
                // the order of these checks, not numeric order, which is why expAt12035 comes
                // after expAt38555 in each snapshot.
                if ( ! ((SharedPreferences) prefs).getString("expAt6343", "")
                        .equalsIgnoreCase(""))
                {
                    String log = "\n\n expAt6343 : " + ((SharedPreferences) prefs)
                            .getString("expAt6343", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("expAt6612", "")
                        .equalsIgnoreCase(""))
                {
                    String log = "\n\n expAt6612 : " + ((SharedPreferences) prefs)
                            .getString("expAt6612", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("expAt11409", "")
                        .equalsIgnoreCase(""))
                {
                    String log = "\n\n expAt11409 : " + ((SharedPreferences) prefs)
                            .getString("expAt11409", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("excEvents", "")
                        .equalsIgnoreCase(""))
                {
                    String log = "\n\n excEvents : " + ((SharedPreferences) prefs)
                            .getString("excEvents", "");
                    eventListLog.append(log);
                }

                if ( ! ((SharedPreferences) prefs).getString("expAt12210", "")
                        .equalsIgnoreCase(""))
                {
                    String log = "\n\n expAt12210 : " + ((SharedPreferences) prefs)
                            .getString("expAt12210", "");
                    eventListLog.append(log);
                }

                if ( ! ((SharedPreferences) prefs).getString("expAt12578", "")
                        .equalsIgnoreCase(""))
                {
                    String log = "\n\n expAt12578 : " + ((SharedPreferences) prefs)
                            .getString("expAt12578", "");
                    eventListLog.append(log);
                }


                if ( ! ((SharedPreferences) prefs).getString("expAt22016", "")
                        .equalsIgnoreCase(""))
                {
                    String log = "\n\n expAt22016 : " + ((SharedPreferences) prefs)
                            .getString("expAt22016", "");
                    eventListLog.append(log);
                }

                if ( ! ((SharedPreferences) prefs).getString("expAt22115", "")
                        .equalsIgnoreCase(""))
                {
                    String log = "\n\n expAt22115 : " + ((SharedPreferences) prefs)
                            .getString("expAt22115", "");
                    eventListLog.append(log);
                }

                if ( ! ((SharedPreferences) prefs).getString("expAt22199", "")
                        .equalsIgnoreCase(""))
                {
                    String log = "\n\n expAt22199 : " + ((SharedPreferences) prefs)
                            .getString("expAt22199", "");
                    eventListLog.append(log);
                }

                if ( ! ((SharedPreferences) prefs).getString("expAt22502", "")
                        .equalsIgnoreCase(""))
                {
                    String log = "\n\n expAt22502 : " + ((SharedPreferences) prefs)
                            .getString("expAt22502", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("expAt22514", "")
                        .equalsIgnoreCase(""))
                {
                    String log = "\n\n expAt22514 : " + ((SharedPreferences) prefs)
                            .getString("expAt22514", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("expAt22555", "")
                        .equalsIgnoreCase(""))
                {
                    String log = "\n\n expAt22555 : " + ((SharedPreferences) prefs)
                            .getString("expAt22555", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("expAt22699", "")
                        .equalsIgnoreCase(""))
                {
                    String log = "\n\n expAt22699 : " + ((SharedPreferences) prefs)
                            .getString("expAt22699", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("expAt23212", "")
                        .equalsIgnoreCase(""))
                {
                    String log = "\n\n expAt23212 : " + ((SharedPreferences) prefs)
                            .getString("expAt23212", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("expAt23226", "")
                        .equalsIgnoreCase(""))
                {
                    String log = "\n\n expAt23226 : " + ((SharedPreferences) prefs)
                            .getString("expAt23226", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("expAt23336", "")
                        .equalsIgnoreCase(""))
                {
                    String log = "\n\n expAt23336 : " + ((SharedPreferences) prefs)
                            .getString("expAt23336", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("expAt23470", "")
                        .equalsIgnoreCase(""))
                {
                    String log = "\n\n expAt23470 : " + ((SharedPreferences) prefs)
                            .getString("expAt23470", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("expAt23628", "")
                        .equalsIgnoreCase(""))
                {
                    String log = "\n\n expAt23628 : " + ((SharedPreferences) prefs)
                            .getString("expAt23628", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("expAt23854", "")
                        .equalsIgnoreCase(""))
                {
                    String log = "\n\n expAt23854 : " + ((SharedPreferences) prefs)
                            .getString("expAt23854", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("expAt24125", "")
                        .equalsIgnoreCase(""))
                {
                    String log = "\n\n expAt24125 : " + ((SharedPreferences) prefs)
                            .getString("expAt24125", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("expAt24146", "")
                        .equalsIgnoreCase(""))
                {
                    String log = "\n\n expAt24146 : " + ((SharedPreferences) prefs)
                            .getString("expAt24146", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("expAt24349", "")
                        .equalsIgnoreCase(""))
                {
                    String log = "\n\n expAt24349 : " + ((SharedPreferences) prefs)
                            .getString("expAt24349", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("expAt24371", "")
                        .equalsIgnoreCase(""))
                {
                    String log = "\n\n expAt24371 : " + ((SharedPreferences) prefs)
                            .getString("expAt24371", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("expAt24480", "")
                        .equalsIgnoreCase(""))
                {
                    String log = "\n\n expAt24480 : " + ((SharedPreferences) prefs)
                            .getString("expAt24480", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("expAt24692", "")
                        .equalsIgnoreCase(""))
                {
                    String log = "\n\n expAt24692 : " + ((SharedPreferences) prefs)
                            .getString("expAt24692", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("expAt24805", "")
                        .equalsIgnoreCase(""))
                {
                    String log = "\n\n expAt24805 : " + ((SharedPreferences) prefs)
                            .getString("expAt24805", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("expAt25037", "")
                        .equalsIgnoreCase(""))
                {
                    String log = "\n\n expAt25037 : " + ((SharedPreferences) prefs)
                            .getString("expAt25037", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("expAt25059", "")
                        .equalsIgnoreCase(""))

                {
                    String log = "\n\n expAt25059 : " + ((SharedPreferences) prefs)
                            .getString("expAt25059", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("expAt25334", "")
                        .equalsIgnoreCase(""))
                {
                    String log = "\n\n expAt25334 : " + ((SharedPreferences) prefs)
                            .getString("expAt25334", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("expAt25355", "")
                        .equalsIgnoreCase(""))
                {
                    String log = "\n\n expAt25355 : " + ((SharedPreferences) prefs)
                            .getString("expAt25355", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("expAt25647", "")
                        .equalsIgnoreCase(""))
                {
                    String log = "\n\n expAt25647 : " + ((SharedPreferences) prefs)
                            .getString("expAt25647", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("expAt25671", "")
                        .equalsIgnoreCase(""))
                {
                    String log = "\n\n expAt25671 : " + ((SharedPreferences) prefs)
                            .getString("expAt25671", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("expAt25695", "")
                        .equalsIgnoreCase(""))
                {
                    String log = "\n\n expAt25695 : " + ((SharedPreferences) prefs)
                            .getString("expAt25695", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("expAt25720", "")
                        .equalsIgnoreCase(""))
                {
                    String log = "\n\n expAt25720 : " + ((SharedPreferences) prefs)
                            .getString("expAt25720", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("expAt27410", "")
                        .equalsIgnoreCase(""))
                {
                    String log = "\n\n expAt27410 : " + ((SharedPreferences) prefs)
                            .getString("expAt27410", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("expAt27606", "")
                        .equalsIgnoreCase(""))
                {
                    String log = "\n\n expAt27606 : " + ((SharedPreferences) prefs)
                            .getString("expAt27606", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("expAt27810", "")
                        .equalsIgnoreCase(""))
                {
                    String log = "\n\n expAt27810 : " + ((SharedPreferences) prefs)
                            .getString("expAt27810", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("expAt27825", "")
                        .equalsIgnoreCase(""))
                {
                    String log = "\n\n expAt27825 : " + ((SharedPreferences) prefs)
                            .getString("expAt27825", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("expAt28012", "")
                        .equalsIgnoreCase(""))
                {
                    String log = "\n\n expAt28012 : " + ((SharedPreferences) prefs)
                            .getString("expAt28012", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("expAt28150", "")
                        .equalsIgnoreCase(""))
                {
                    String log = "\n\n expAt28150 : " + ((SharedPreferences) prefs)
                            .getString("expAt28150", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("expAt28184", "")
                        .equalsIgnoreCase(""))
                {
                    String log = "\n\n expAt28184 : " + ((SharedPreferences) prefs)
                            .getString("expAt28184", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("expAt28464", "")
                        .equalsIgnoreCase(""))
                {
                    String log = "\n\n expAt28464 : " + ((SharedPreferences) prefs)
                            .getString("expAt28464", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("expAt28487", "")
                        .equalsIgnoreCase(""))
                {
                    String log = "\n\n expAt28487 : " + ((SharedPreferences) prefs)
                            .getString("expAt28487", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("expAt32028", "")
                        .equalsIgnoreCase(""))
                {
                    String log = "\n\n expAt32028 : " + ((SharedPreferences) prefs)
                            .getString("expAt32028", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("expAt32069", "")
                        .equalsIgnoreCase(""))
                {
                    String log = "\n\n expAt32069 : " + ((SharedPreferences) prefs)
                            .getString("expAt32069", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("expAt33105", "")
                        .equalsIgnoreCase(""))
                {
                    String log = "\n\n expAt33105 : " + ((SharedPreferences) prefs)
                            .getString("expAt33105", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("expAt33157", "")
                        .equalsIgnoreCase(""))
                {
                    String log = "\n\n expAt33157 : " + ((SharedPreferences) prefs)
                            .getString("expAt33157", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("expAt36972", "")
                        .equalsIgnoreCase(""))
                {
                    String log = "\n\n expAt36972 : " + ((SharedPreferences) prefs)
                            .getString("expAt36972", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("expAt38476", "")
                        .equalsIgnoreCase(""))
                {
                    String log = "\n\n expAt38476 : " + ((SharedPreferences) prefs)
                            .getString("expAt38476", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("expAt38555", "")
                        .equalsIgnoreCase(""))
                {
                    String log = "\n\n expAt38555 : " + ((SharedPreferences) prefs)
                            .getString("expAt38555", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("expAt12035", "")
                        .equalsIgnoreCase(""))
                {
                    String log = "\n\n expAt12035 : " + ((SharedPreferences) prefs)
                            .getString("expAt12035", "");
                    eventListLog.append(log);
                }
                // Checked with the same empty-value rule as the expAt keys above, even though its
                // suffix is not a number.
                if ( ! ((SharedPreferences) prefs).getString("expAt49CalendarConnectionJava", "")
                        .equalsIgnoreCase(""))
                {
                    String log = "\n\n expAt49CalendarConnectionJava : " + ((SharedPreferences) prefs)
                            .getString("expAt49CalendarConnectionJava", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("resetExchangeTokenRefreshRetries", "")
                        .equalsIgnoreCase(""))
                {
                    String log = "\n\n resetExchangeTokenRefreshRetries : " + ((SharedPreferences) prefs)
                            .getString("resetExchangeTokenRefreshRetries", "");
                    eventListLog.append(log);
                }
                // This counter is read as an int, and zero stands for unset: a stored 0 is left
                // out just like a missing key, while 3 appends "
                // exchangeTokenRefreshTriesCounterStored : 3". If the key were stored as a string,
                // getInt would throw ClassCastException and logging would end through the outer
                // catch.
                if ( ((SharedPreferences) prefs).getInt("exchangeTokenRefreshTriesCounterStored", 0)
                        != 0)
                {
                    String log = "\n\n exchangeTokenRefreshTriesCounterStored : "
                            + ((SharedPreferences) prefs)
                            .getInt("exchangeTokenRefreshTriesCounterStored", 0);
                    eventListLog.append(log);
                }

                // Unlike the entries above, this line is always written, and a missing key shows
                // the default "5". Declaring log here puts the name in scope for the rest of the
                // pass, so later blocks assign to it instead of declaring their own. The earlier
                // block-local declarations compile only because their blocks close before this
                // line.
                String log = "\n\n exchangeTokenRefreshMaxTries : " + ((SharedPreferences) prefs)
                        .getString("exchangeTokenRefreshMaxTries", "5");
                eventListLog.append(log);

                // The autoConnect, lockOperation and lockDisconnet keys that follow use the same
                // empty-check rule, with each key name matched exactly as written.
                if ( ! ((SharedPreferences) prefs).getString("autoConnect3446", "")
                        .equalsIgnoreCase(""))
                {
                    log = "\n\n autoConnect3446 : " + ((SharedPreferences) prefs)
                            .getString("autoConnect3446", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("autoConnect3503", "")
                        .equalsIgnoreCase(""))
                {
                    log = "\n\n autoConnect3503 : " + ((SharedPreferences) prefs)
                            .getString("autoConnect3503", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("autoConnect3522", "")
                        .equalsIgnoreCase(""))
                {
                    log = "\n\n autoConnect3522 : " + ((SharedPreferences) prefs)
                            .getString("autoConnect3522", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("lockOperationUnL3687", "")
                        .equalsIgnoreCase(""))
                {
                    log = "\n\n lockOperationUnL3687 : " + ((SharedPreferences) prefs)
                            .getString("lockOperationUnL3687", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("lockDisconnet3708", "")
                        .equalsIgnoreCase(""))
                {
                    log = "\n\n lockDisconnet3708 : " + ((SharedPreferences) prefs)
                            .getString("lockDisconnet3708", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("autoConnect3713", "")
                        .equalsIgnoreCase(""))
                {
                    log = "\n\n autoConnect3713 : " + ((SharedPreferences) prefs)
                            .getString("autoConnect3713", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("lockOperationUnL5089", "")
                        .equalsIgnoreCase(""))
                {
                    log = "\n\n lockOperationUnL5089 : " + ((SharedPreferences) prefs)
                            .getString("lockOperationUnL5089", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("lockDisconnet5116", "")
                        .equalsIgnoreCase(""))
                {
                    log = "\n\n lockDisconnet5116 : " + ((SharedPreferences) prefs)
                            .getString("lockDisconnet5116", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("autoConnect5109", "")
                        .equalsIgnoreCase(""))
                {
                    log = "\n\n autoConnect5109 : " + ((SharedPreferences) prefs)
                            .getString("autoConnect5109", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("lockOperationLock5149", "")
                        .equalsIgnoreCase(""))
                {
                    log = "\n\n lockOperationLock5149 : " + ((SharedPreferences) prefs)
                            .getString("lockOperationLock5149", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("lockDisconnet5182", "")
                        .equalsIgnoreCase(""))
                {
                    log = "\n\n lockDisconnet5182 : " + ((SharedPreferences) prefs)
                            .getString("lockDisconnet5182", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("autoConnect5163", "")
                        .equalsIgnoreCase(""))
                {
                    log = "\n\n autoConnect5163 : " + ((SharedPreferences) prefs)
                            .getString("autoConnect5163", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("autoConnect7031", "")
                        .equalsIgnoreCase(""))
                {
                    log = "\n\n autoConnect7031 : " + ((SharedPreferences) prefs)
                            .getString("autoConnect7031", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("lockOperationUnL11692", "")
                        .equalsIgnoreCase(""))
                {
                    log = "\n\n lockOperationUnL11692 : " + ((SharedPreferences) prefs)
                            .getString("lockOperationUnL11692", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("lockDisconnet11730", "")
                        .equalsIgnoreCase(""))
                {
                    log = "\n\n lockDisconnet11730 : " + ((SharedPreferences) prefs)
                            .getString("lockDisconnet11730", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("autoConnect11699", "")
                        .equalsIgnoreCase(""))
                {
                    log = "\n\n autoConnect11699 : " + ((SharedPreferences) prefs)
                            .getString("autoConnect11699", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("autoConnect11699", "")
                        .equalsIgnoreCase(""))
                {
                    log = "\n\n autoConnect11699 : " + ((SharedPreferences) prefs)
                            .getString("autoConnect11699", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("autoConnect28884", "")
                        .equalsIgnoreCase(""))
                {
                    log = "\n\n autoConnect28884 : " + ((SharedPreferences) prefs)
                            .getString("autoConnect28884", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("lockOperationLock30576", "")
                        .equalsIgnoreCase(""))
                {
                    log = "\n\n lockOperationLock30576 : " + ((SharedPreferences) prefs)
                            .getString("lockOperationLock30576", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("lockDisconnet30621", "")
                        .equalsIgnoreCase(""))
                {
                    log = "\n\n lockDisconnet30621 : " + ((SharedPreferences) prefs)
                            .getString("lockDisconnet30621", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("autoConnect30572", "")
                        .equalsIgnoreCase(""))
                {
                    log = "\n\n autoConnect30572 : " + ((SharedPreferences) prefs)
                            .getString("autoConnect30572", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("lockOperationLock30720", "")
                        .equalsIgnoreCase(""))
                {
                    log = "\n\n lockOperationLock30720 : " + ((SharedPreferences) prefs)
                            .getString("lockOperationLock30720", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("lockDisconnet30771", "")
                        .equalsIgnoreCase(""))
                {
                    log = "\n\n lockDisconnet30771 : " + ((SharedPreferences) prefs)
                            .getString("lockDisconnet30771", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("autoConnect30710", "")
                        .equalsIgnoreCase(""))
                {
                    log = "\n\n autoConnect30710 : " + ((SharedPreferences) prefs)
                            .getString("autoConnect30710", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("lockOperationUnL30858", "")
                        .equalsIgnoreCase(""))
                {
                    log = "\n\n lockOperationUnL30858 : " + ((SharedPreferences) prefs)
                            .getString("lockOperationUnL30858", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("lockDisconnet30915", "")
                        .equalsIgnoreCase(""))
                {
                    log = "\n\n lockDisconnet30915 : " + ((SharedPreferences) prefs)
                            .getString("lockDisconnet30915", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("autoConnect30841", "")
                        .equalsIgnoreCase(""))
                {
                    log = "\n\n autoConnect30841 : " + ((SharedPreferences) prefs)
                            .getString("autoConnect30841", "");
                    eventListLog.append(log);
                }
                // islockConnected and lockBattery are read as strings like the rest. A value
                // stored under either name as a boolean or int would make getString throw
                // ClassCastException and end logging.
                if ( ! ((SharedPreferences) prefs).getString("islockConnected", "")
                        .equalsIgnoreCase(""))
                {
                    log = "\n\n islockConnected : " + ((SharedPreferences) prefs)
                            .getString("islockConnected", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("lockBattery", "")
                        .equalsIgnoreCase(""))
                {
                    log = "\n\n lockBattery : " + ((SharedPreferences) prefs)
                            .getString("lockBattery", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("lockOperationUnL43672", "")
                        .equalsIgnoreCase(""))
                {
                    log = "\n\n lockOperationUnL43672 : " + ((SharedPreferences) prefs)
                            .getString("lockOperationUnL43672", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("lockDisconnet43735", "")
                        .equalsIgnoreCase(""))
                {
                    log = "\n\n lockDisconnet43735 : " + ((SharedPreferences) prefs)
                            .getString("lockDisconnet43735", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("autoConnect43650", "")
                        .equalsIgnoreCase(""))
                {
                    log = "\n\n autoConnect43650 : " + ((SharedPreferences) prefs)
                            .getString("autoConnect43650", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("lockOperationLock43729", "")
                        .equalsIgnoreCase(""))
                {
                    log = "\n\n lockOperationLock43729 : " + ((SharedPreferences) prefs)
                            .getString("lockOperationLock43729", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("lockDisconnet43798", "")
                        .equalsIgnoreCase(""))
                {
                    log = "\n\n lockDisconnet43798 : " + ((SharedPreferences) prefs)
                            .getString("lockDisconnet43798", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("autoConnect43701", "")
                        .equalsIgnoreCase(""))
                {
                    log = "\n\n autoConnect43701 : " + ((SharedPreferences) prefs)
                            .getString("autoConnect43701", "");
                    eventListLog.append(log);
                }
                // Named keys without a numeric suffix are mixed in with the numbered ones here.
                // Their position in the snapshot follows only the order of these checks.
                if ( ! ((SharedPreferences) prefs).getString("autoConnectDesiStart", "")
                        .equalsIgnoreCase(""))
                {
                    log = "\n\n autoConnectDesiStart : " + ((SharedPreferences) prefs)
                            .getString("autoConnectDesiStart", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("lockNotConnectedBT44240", "")
                        .equalsIgnoreCase(""))
                {
                    log = "\n\n lockNotConnectedBT44240 : " + ((SharedPreferences) prefs)
                            .getString("lockNotConnectedBT44240", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("lockConnectedBT44257", "")
                        .equalsIgnoreCase(""))
                {
                    log = "\n\n lockConnectedBT44257 : " + ((SharedPreferences) prefs)
                            .getString("lockConnectedBT44257", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("desiLockOperationForLog", "")
                        .equalsIgnoreCase(""))
                {
                    log = "\n\n desiLockOperationForLog : " + ((SharedPreferences) prefs)
                            .getString("desiLockOperationForLog", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("lockOperationUnL44343", "")
                        .equalsIgnoreCase(""))
                {
                    log = "\n\n lockOperationUnL44343 : " + ((SharedPreferences) prefs)
                            .getString("lockOperationUnL44343", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("lockOperationLock44351", "")
                        .equalsIgnoreCase(""))
                {
                    log = "\n\n lockOperationLock44351 : " + ((SharedPreferences) prefs)
                            .getString("lockOperationLock44351", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("lockDisconnet44425", "")
                        .equalsIgnoreCase(""))
                {
                    log = "\n\n lockDisconnet44425 : " + ((SharedPreferences) prefs)
                            .getString("lockDisconnet44425", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("lockNotConnectedNormal44323", "")
                        .equalsIgnoreCase(""))
                {
                    log = "\n\n lockNotConnectedNormal44323 : " + ((SharedPreferences) prefs)
                            .getString("lockNotConnectedNormal44323", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("lockConnectedNormal44336", "")
                        .equalsIgnoreCase(""))
                {
                    log = "\n\n lockConnectedNormal44336 : " + ((SharedPreferences) prefs)
                            .getString("lockConnectedNormal44336", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("lockOperationUnL44433", "")
                        .equalsIgnoreCase(""))
                {
                    log = "\n\n lockOperationUnL44433 : " + ((SharedPreferences) prefs)
                            .getString("lockOperationUnL44433", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("lockOperationLock44441", "")
                        .equalsIgnoreCase(""))
                {
                    log = "\n\n lockOperationLock44441 : " + ((SharedPreferences) prefs)
                            .getString("lockOperationLock44441", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("lockDisconnet44523", "")
                        .equalsIgnoreCase(""))
                {
                    log = "\n\n lockDisconnet44523 : " + ((SharedPreferences) prefs)
                            .getString("lockDisconnet44523", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("lockDisconnet44802", "")
                        .equalsIgnoreCase(""))
                {
                    log = "\n\n lockDisconnet44802 : " + ((SharedPreferences) prefs)
                            .getString("lockDisconnet44802", "");
                    eventListLog.append(log);
                }
                if ( ! ((SharedPreferences) prefs).getString("lockStopScann", "")
                        .equalsIgnoreCase(""))
                {
                    log = "\n\n lockStopScann : " + ((SharedPreferences) prefs)
                            .getString("lockStopScann", "");
                    eventListLog.append(log);
                }
                // The last optional entry of each snapshot, checked after all the lock keys.
                if ( ! ((SharedPreferences) prefs).getString("expAt44822", "")
                        .equalsIgnoreCase(""))
                {
                    log = "\n\n expAt44822 : " + ((SharedPreferences) prefs)
                            .getString("expAt44822", "");
                    eventListLog.append(log);
                }

                // A row of asterisks closes each snapshot, so consecutive passes stay visually
                // separated even when most keys are unset.
                log = "\n******************************************************\n";
                eventListLog.append(log);

                // The whole snapshot is built in memory first, so the file gets one append per
                // pass. getBytes() uses the platform default charset, which is UTF-8 on Android.
                f.write(eventListLog.toString().getBytes());
                f.close();

                // Sleeps the interval read before the loop, 300000 ms by default. An interrupt
                // throws InterruptedException into the outer catch, so interrupting this thread
                // ends logging, unlike the update wait. A negative stored interval makes sleep
                // throw IllegalArgumentException after the first snapshot, and zero gives
                // back-to-back snapshots.
                Thread.sleep(debugExpLogTimeUpdate);
            }
        }
        catch (Exception e)
        {
            // Every failure from file creation to a preference type mismatch lands here. It is
            // logged under the eventsLog tag and the method returns, ending the thread; logging
            // does not restart by itself, and the debugExpLog flag is left unchanged.
            Log.d("eventsLog : ", e.toString());
        }
    }
}

/*
 * Runs one task chosen by the type byte, with first, second and third holding that task's
 * arguments under types that differ per branch. The branches write a data handler into a pipe,
 * finish a network request, rename a thread around a settings call, start a batch calendar fetch,
 * and update activity text, logo and toasts. Others record connection-reset errors in preferences,
 * post a computed result to a handler, or forward to PendingConnection. The constructors take the
 * slots in different orders, so each slot must hold what its branch casts it to, or run throws
 * ClassCastException.
 */
package unnamed;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import mibeto.MeetingRoomSchedule.MainActivity;
import mibeto.MeetingRoomSchedule.OD.R;
import mibeto.MeetingRoomSchedule.Toggle;
import mibeto.MeetingRoomSchedule.fireBase;
import mibeto.roomdisplay.powerbutton.AppContext;

import java.io.IOException;
import java.io.PipedOutputStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Date;

import javax.activation.DataContentHandler;
import javax.activation.DataHandler;

public final class TaskRunnable2 implements Runnable {
    /**
     * type is fixed at construction; the three slots are public and mutable, and their meaning
     * changes with type.
     */
    public final byte type;
    public Object first;
    public Object second;
    public Object third;

    /**
     * Builds the logo task (type 6): first is the activity, second the preferences that are read,
     * and third the editor used to record a failure.
     */
    public TaskRunnable2(SharedPreferences.Editor editor, SharedPreferences sharedPreferences,
                         SharedPreferences preferences, MainActivity mainActivity) {
        this.type = 6;
        this.first = mainActivity;
        this.second = sharedPreferences;
        this.third = editor;
    }

    @Override
    public void run() {
        switch (type) {
            case 0: {
                PipedOutputStream output = (PipedOutputStream) third;
                try {
                    DataHandler dataHandler = (DataHandler) second;
                    ((DataContentHandler) first).writeTo(dataHandler.getContent(), dataHandler.getContentType(), output);
                } catch (IOException ignored) {
                } finally {
                    try {
                        // Closing in finally ends the pipe, so the reading side reaches end of
                        // stream even when writeTo fails.
                        output.close();
                    } catch (IOException ignored) {}
                }
                return;
            }
            case 1: {
                // Waits until the current holder of the request lock releases it.
                synchronized (((NetworkRequest) second).lock) {
                }
                Response response;
                BaseException exception = ((ResultHolder) third).error;
                // A null error means success and the payload goes to deliverResult; otherwise the
                // listener is read under the lock but called after the lock is released.
                boolean success = exception == null;
                if (success) {
                    ((NetworkRequest) second).deliverResult(((ResultHolder) third).payload);
                } else {
                    synchronized (((NetworkRequest) second).lock) {
                        response = ((NetworkRequest) second).listener;
                    }

                    if (response != null) response.onResult(exception);
                }

                // Whatever the outcome, the request is then either marked intermediate or
                // completed, and the optional Runnable in first runs last.
                if (((ResultHolder) third).intermediate) {
                    ((NetworkRequest) second).deliver("intermediate-response");
                } else {
                    ((NetworkRequest) second).complete("done");
                }

                Runnable runnable = (Runnable) first;
                if (runnable != null) runnable.run();
                return;
            }
            case 2: {
                String threadName = (String) second;
                Thread currentThread = Thread.currentThread();
                currentThread.getClass();
                String curThreadName = currentThread.getName();
                // The thread carries threadName only while applySettings runs; finally restores
                // the old name even when it throws.
                currentThread.setName(threadName);
                try {
                    ((BackgroundTask4) third).applySettings((PeerSettings) first);
                } finally {
                    currentThread.setName(curThreadName);
                }
                return;
            }
            case 3: {
                final String[] demoCalendarKeys = (String[]) second;
                ListTarget[] callbacks = new ListTarget[demoCalendarKeys.length];
                // There is one callback per key, each built with this runnable and that key's
                // index i.
                for (int i = 0; i < demoCalendarKeys.length; i++) {
                    callbacks[i] = new AlertDialogBuilder(this, i, (byte) 5);
                }
                Log.d("mrsCloudAuth", "Fetching " + demoCalendarKeys.length + " demo calendars in single batch POST");
                final fireBase firebaseHelper = new fireBase();
                if (demoCalendarKeys.length != callbacks.length) {
                    Log.e("mrsCloudAuth", "readAllDemoFlightboardEventsFromDatabase: Mismatched keys and callbacks");
                    return;
                }
                Log.d("mrsCloudAuth", "readAllDemoFlightboardEventsFromDatabase: START batch with " + demoCalendarKeys.length + " calendars, demoCalendarKeys: " + Arrays.toString(demoCalendarKeys));
                AppContext.getInstance();
                final String customerType = AppContext.getCustomerType();
                // The batch fetch runs on a new thread, so run returns without waiting for it.
                new Thread(new SyncTask(firebaseHelper, demoCalendarKeys, customerType, callbacks, (byte) 2)).start();
                return;
            }
            case 4: {
                MainActivity mainActivity = (MainActivity) (Object) (((ActivityHolder) first).activity);
                String formattedTime = (String) second;
                String formattedDate = (String) third;
                // second is the time and third the date, joined as time > date after the
                // activity's internetLostMessage; the toast is skipped while the activity is
                // finishing.
                String message = mainActivity.internetLostMessage + formattedTime + " > " + formattedDate;
                if (mainActivity.isNotFinishing()) {
                    Toast toast = Toast.makeText(mainActivity, message, Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.BOTTOM, 0, 100);
                    toast.show();
                }
                return;
            }
            case 5: {
                MainActivity mainActivity2 = (MainActivity) (Object) (((ActivityHolder) first).activity);
                String space = mainActivity2.getString(R.string.hair_space);
                // second and third are joined with the hair-space resource into one string, which
                // is shown in clockText and saved under dateAndTime.
                String dateAndTime = ErrorLogger2.appendAndToString(
                        RoomScheduleHelpers.newBuilder(space)
                                .append((String) second)
                                .append(" "),
                        (String) third,
                        space);
                mainActivity2.clockText.setText(dateAndTime);
                SharedPreferences.Editor editor = ((ActivityHolder) first).editor;
                editor.putString("dateAndTime", dateAndTime);
                // commit writes synchronously on the calling thread, unlike the apply used in
                // cases 7 and 8.
                editor.commit();
                try {
                    boolean sideLoad = Toggle.sideLoadEnabled;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 6: {
                SharedPreferences.Editor editor = (SharedPreferences.Editor) third;
                SharedPreferences sharedPreferences = (SharedPreferences) second;
                MainActivity mainActivity = (MainActivity) first;

                try {
                    Log.d("logoCrashed", "inside logo Function");
                    // The default "null" is a literal string, so a missing CompanyName and a
                    // stored "null" in any letter case both take the default-message branch below.
                    String title = sharedPreferences.getString("CompanyName", "null");
                    String filePath = sharedPreferences.getString("filepath2", "");
                    Log.d("photoPicker", "filePath: " + filePath);
                    // decodeFile returns null for an empty or unreadable path, which sends the
                    // logo to the launcher icon.
                    Bitmap selectedImage = BitmapFactory.decodeFile(filePath);
                    if (!filePath.equalsIgnoreCase("") && selectedImage != null) {
                        Log.d("photoPicker", "selectedImage is not null ");
                        Log.d("logoCrashed", "logo applied");
                        mainActivity.logoImage.setImageBitmap(selectedImage);
                        mainActivity.saveBookingPref("toggle_filePathCompLogo", "true");
                    } else {
                        Log.d("photoPicker", "selectedImage is null ");
                        mainActivity.logoImage.setImageResource(R.mipmap.ic_launcher3_border);
                    }

                    // The pair's members are cast to Integer and unboxed as the width and height
                    // of the logo.
                    Pair logoSize = mainActivity.getLogoSize();
                    LinearLayout.LayoutParams logoLayoutParams = new LinearLayout.LayoutParams(
                            (Integer) logoSize.first, (Integer) logoSize.second);

                    logoLayoutParams.gravity = Gravity.CENTER;
                    mainActivity.logoImage.setLayoutParams(logoLayoutParams);
                    mainActivity.logoImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    Log.d("logoCrashed", "outside 10 inch 7932");
                    // A missing or "null" title shows the MainActivityMessage5 text, an empty
                    // title hides messageText, and any other title is shown as it is.
                    if (title.equalsIgnoreCase("null")) {
                        Log.d("logoCrashed", "outside 10 inch");
                        mainActivity.messageText.setText(mainActivity.getString(R.string.MainActivityMessage5));
                        Log.d("logoCrashed", "old Logo title: ");

                        mainActivity.messageText.setVisibility(View.VISIBLE);
                    } else if (title.equalsIgnoreCase("")) {
                        Log.d("logoCrashed", "Logo title: ");

                        mainActivity.messageText.setVisibility(View.GONE);
                    } else {
                        Log.d("logoCrashed", "Logo title: " + title);

                        mainActivity.messageText.setText(title);
                        mainActivity.messageText.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorLogger2.logException(e, editor, "dumpFileDateFormatCompLogo");
                    mainActivity.saveBookingPref("toggle_filePathCompLogo", "false");
                }
                return;
            }
            case 7: {
                ActivityPresenter presenter = (ActivityPresenter) first;
                SharedPreferences.Editor editor = (SharedPreferences.Editor) third;
                MainActivity mainActivity = (MainActivity) presenter.activity;
                Exception error = (Exception) this.second;
                String errorString = error.toString();
                // The toast needs both an error without "Connection reset by peer" and
                // googleResetCount above 3; every other case falls through to the dump-key
                // bookkeeping.
                if (!errorString.contains("Connection reset by peer") && mainActivity.googleResetCount > 3) {
                    Toast toast = Toast.makeText(mainActivity, mainActivity.connectionLostMessage, Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.BOTTOM, 0, 100);
                    if (mainActivity.isNotFinishing()) toast.show();
                } else if (mainActivity.googleResetIndex <= 10) {
                    editor.putString("dumpFileConnResetCounterGoogle" + mainActivity.googleResetIndex, error + " " + new Date());
                    editor.apply();
                    ++mainActivity.googleResetIndex;
                } else {
                    mainActivity.googleResetIndex = 1;
                }
                return;
            }
            case 8: {
                ActivityPresenter presenter = (ActivityPresenter) first;
                SharedPreferences.Editor editor = (SharedPreferences.Editor) third;
                MainActivity mainActivity = (MainActivity) presenter.activity;
                RuntimeException error = (RuntimeException) this.second;
                String errorString = error.toString();
                // Follows the same rules as case 7, using exchangeResetCount, exchangeResetIndex
                // and the dumpFileConnResetExcCurr keys.
                if (!errorString.contains("Connection reset by peer") && mainActivity.exchangeResetCount > 3) {
                    Toast toast = Toast.makeText(mainActivity, AuthErrorMessages.connectionLostMessage, Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.BOTTOM, 0, 100);
                    toast.show();
                } else if (mainActivity.exchangeResetIndex <= 10) {
                    editor.putString("dumpFileConnResetExcCurr" + mainActivity.exchangeResetIndex, error + " " + new Date());
                    editor.apply();
                    ++mainActivity.exchangeResetIndex;
                } else {
                    mainActivity.exchangeResetIndex = 1;
                }
                return;
            }
            case 9: {
                Object output = null;
                try {
                    // An exception from call() is swallowed and leaves output null, which is still
                    // posted to the callback.
                    output = ((ResultSupplier) second).call();
                } catch (Exception ignored) {
                }
                final BillingCallback callback = (BillingCallback) third;
                ((Handler) first).post(new DispatchRunnable(callback, output, (byte) 7, false));
                return;
            }
            case 10: {
                TaskRunner2 runner;
                TaskManager manager = (TaskManager) second;
                Bundle bundle = (Bundle) third;
                com.google.android.play.core.assetpacks.bn delegate = (com.google.android.play.core.assetpacks.bn) first;
                Dispatcher dispatcher = manager.dispatcher;
                dispatcher.getClass();
                // The bundle is handled through the manager's dispatcher. Only a true result posts
                // a TaskRunner2 built from the manager and first, and then cancels the listener
                // held in listenerHolder.
                boolean processed = (Boolean) dispatcher.execute(new DispatchCall(dispatcher, bundle, (byte) 1));
                if (processed) {
                    runner = new TaskRunner2(manager, delegate, (byte) 2);
                    manager.handler.post(runner);
                    CompletionListener listener = (CompletionListener) manager.listenerHolder.get();
                    listener.cancel();
                }
                return;
            }
            // Type 11 and every unlisted type value pass the slots to PendingConnection in the
            // order second, third, first.
            case 11:
                PendingConnection.inventory((PendingConnection) second, (InventoryParams) third, (InventoryCallback) first);
                return;

            default:
                PendingConnection.acknowledge((PendingConnection) second, (PlayCoreLogger) third, (ParserHelper) first);
        }
    }

    /**
     * This constructor and the next only place their parameters into the same three slots; this
     * one requires second to be Serializable.
     */
    public TaskRunnable2(byte type, Serializable second, Object first, Object third) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public TaskRunnable2(Object second, Object third, Object first, byte type) {
        this.type = type;
        this.second = second;
        this.third = third;
        this.first = first;
    }

    /**
     * Sets type 9 and leaves all slots null, so first, second and third must be assigned before
     * run is called.
     */
    public TaskRunnable2() {
        this.type = 9;
    }
}

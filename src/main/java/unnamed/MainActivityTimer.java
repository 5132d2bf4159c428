/*
 * Countdown timer with two roles chosen by kind. With kind 0, onFinish shuts the app down: it
 * stops the timers, dismisses the loading dialog, cancels the screen alarm, turns off whichever
 * LED hardware mode is active, releases the update receiver, billing helper and worker threads,
 * then finishes all activities and exits the process. With any other kind, onFinish decides
 * whether to prepare the kiosk-mode dialog, based on a "do not show again" preference. onTick only
 * logs in both roles.
 */
package unnamed;

import android.app.PendingIntent;

public final class MainActivityTimer extends android.os.CountDownTimer {

    public final byte kind;
    public final mibeto.MeetingRoomSchedule.MainActivity activity;
    public final android.content.SharedPreferences preferences;

    /**
     * The duration and tick interval go to CountDownTimer unchanged. The preferences are read when
     * the timer finishes, not when it is built.
     */
    public MainActivityTimer(mibeto.MeetingRoomSchedule.MainActivity activity, long millisInFuture, long countDownInterval, android.content.SharedPreferences preferences, byte kind) {
        super(millisInFuture, countDownInterval);
        this.kind = kind;
        this.activity = activity;
        this.preferences = preferences;
    }

    @Override
    public final void onFinish() {
        switch (this.kind) {
            case 0: {
                mibeto.MeetingRoomSchedule.MainActivity activity = this.activity;
                android.content.SharedPreferences preferences = this.preferences;
                android.util.Log.d("onDestroy", "onFinish");
                try {
                    // Each cleanup group has its own try block, so a failure in one does not stop
                    // the later steps or the exit.
                    activity.stopAllTimers(false);
                    if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                        activity.loadingDialog.dismiss();
                    }
                    if (activity.screenOffTimer != null) {
                        android.util.Log.d("screenOnOffTimer", " screenOnOffTimer 22792: ");
                        android.util.Log.d("Executor : ", "screenOnOffTimer 22792: ");
                        // The screen timeout is restored only when a screen-off timer exists and
                        // the screen is currently on.
                        if (activity.isScreenOn()) {
                            activity.restoreScreenTimeout();
                        }
                    }
                } catch (Exception e) {
                    RoomScheduleHelpers.logExceptionBuilder(e, AppHelpers.printAndWrap(e, "line 6476 : "), "onDestroy: ");
                }
                try {
                    if (activity.alarmManager != null) {
                    activity.alarmManager = (android.app.AlarmManager) activity.getSystemService("alarm");
                    android.content.Intent intent = new android.content.Intent(activity, mibeto.MeetingRoomSchedule.ScreenOnOffAlarmReceiver.class);
                    // Cancelling works only when the PendingIntent matches the one registered: the
                    // same request code, 30, and an equal intent aimed at
                    // ScreenOnOffAlarmReceiver. FLAG_MUTABLE states the mutability that API 31 and
                    // later require.
                    android.app.PendingIntent pendingIntent = android.app.PendingIntent.getBroadcast(activity, 30, intent, (PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE));
                    activity.alarmManager.cancel(pendingIntent);
                    activity.alarmManager = null;
                        android.util.Log.d("screenOnTimer", "alarm destroy 19803: ");
                    }
                } catch (Exception e) {
                    ErrorLogger.logException(e, ": exp 6379: ", "onDestroy");
                }
                // Only the first matching LED mode in this chain runs, so the order of the checks
                // decides which hardware path turns the lights off.
                if (activity.ledStripsEnabled) {
                    if (activity.ledBoardOffMode) {
                        // Kind 2 with the color name "Off" sends the off state through
                        // resetDumpFile, using the activity and preferences set here.
                        LedController controller = new LedController((byte) 2);
                        controller.socket = null;
                        controller.colorName = "Off";
                        controller.activity = activity;
                        controller.preferences = preferences;
                        controller.resetDumpFile();
                    } else if (activity.hopestar2Led) {
                        activity.runSuCommand("echo w 0x02 > ./sys/devices/platform/led_con_h/zigbee_reset");
                    } else if (activity.hopestarLed) {
                        activity.setLedState(0, false);
                        activity.setLedState(0, false);
                    } else if (activity.frontSideLedMode) {
                        activity.setLedColor("off", "front_led");
                        activity.setLedColor("off", "side_led");
                    } else if (activity.innesLed) {
                        // These LED calls are each wrapped in a try block, so a hardware failure
                        // is printed and shutdown goes on.
                        try {
                            activity.refreshScreen(0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (activity.blinkReceiverMode) {
                        try {
                            activity.sendLedColorBroadcast("com.example.myled.LedBlinkReceiver.LED_OFF");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (activity.geckland2LedSelected) {
                        try {
                            activity.setHopestarLed(0xA1, 0xA2, false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (activity.isDemoMode) {
                        try {
                            activity.dumpLedLights(preferences, "Off");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                try {
                    // Unregistering a receiver that is not registered throws, and the catch block
                    // keeps that from stopping the exit.
                    if (activity.updateDownloadReceiver != null) {
                        activity.unregisterReceiver(activity.updateDownloadReceiver);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                android.util.Log.d("PremiumFeature", "Destroying helper.");
                // The helper field is cleared after it is disposed, so nothing can reach it again.
                if (activity.billingHelper != null) {
                    activity.billingHelper.disposeQuietly();
                    activity.billingHelper = null;
                }
                // Each worker thread that exists is interrupted. The code does not wait for any of
                // them to stop.
                if (activity.workerThread1 != null) {
                    activity.workerThread1.interrupt();
                }
                if (activity.workerThread2 != null) {
                    activity.workerThread2.interrupt();
                }
                if (activity.workerThread3 != null) {
                    activity.workerThread3.interrupt();
                }
                if (activity.workerThread4 != null) {
                    activity.workerThread4.interrupt();
                }
                // All activities in the task are finished, then System.exit ends the process, so
                // nothing after this point in onFinish runs.
                activity.finishAffinity();
                System.exit(0);
                break;
            }
            default: {
                android.util.Log.d("decideAndShowPopup", "Timer finish ");
                // When the user ticked "do not show again", the dialog field is cleared instead.
                if (!preferences.getBoolean("dontShowAgainCheckedKiosk", false)) {
                    String[] scopes = mibeto.MeetingRoomSchedule.MainActivity.CALENDAR_SCOPES;
                    AppAlertDialog alertDialog = activity.buildKioskDialog();
                    activity.kioskDialog = alertDialog;
                    // countdownActive is set to true only when the built dialog exists and is not
                    // already showing. Either way, its current value is logged.
                    if (activity.kioskDialog != null && !activity.kioskDialog.isShowing()) {
                        activity.countdownActive = true;
                        AppHelpers.appendAndLog(new StringBuilder("kioskModeActivationPermissionPopupShow  "), activity.countdownActive, "decideAndShowPopup");
                    } else {
                        AppHelpers.appendAndLog(new StringBuilder("kioskModeActivationPermissionPopupShow  "), activity.countdownActive, "decideAndShowPopup");
                    }
                } else {
                    activity.kioskDialog = null;
                }
                break;
            }
        }
    }

    /**
     * Both roles only log on each tick. Example: a 10000 ms timer with a 1000 ms interval logs
     * about ten remaining-time values before onFinish runs.
     */
    @Override
    public final void onTick(long millisUntilFinished) {
        switch (this.kind) {
            case 0:
                android.util.Log.d("onDestroy", "onTick " + millisUntilFinished);
                break;
            default:
                android.util.Log.d("KioskMode", "Timer kioskModeActivation");
                break;
        }
    }
}

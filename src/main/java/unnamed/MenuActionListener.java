/*
 * Click handler for the main screen's menu and booking controls, with behavior picked by a mode
 * byte fixed at construction. Modes 0, 2 and any other value share one flow: an access gate that
 * demands card authentication or a whole-screen PIN, an optional relay-open command, then the
 * toolbar or the bubble buttons, and finally the admin email check. Mode 1 books a meeting: it
 * checks the book-room license and resets booking UI state. It then parses attendee emails into
 * the activity's roomList and hands the organizer text to a DelayedActionThread.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import mibeto.MeetingRoomSchedule.MainActivity;
import mibeto.MeetingRoomSchedule.OD.R;
import mibeto.MeetingRoomSchedule.Toggle;

public final class MenuActionListener implements View.OnClickListener {
    public final byte mode;
    public final MainActivity activity;
    /**
     * Source for qbicGpioFound, qbicGpioRelayStatus, Tap_Bubbles_State and BookRoomPurchased; it
     * is read on each click, so changes between clicks take effect.
     */
    public final SharedPreferences preferences;

    public MenuActionListener(MainActivity mainActivity, SharedPreferences sharedPreferences, byte b) {
        this.mode = b;
        this.activity = mainActivity;
        this.preferences = sharedPreferences;
    }

    @Override
    public final void onClick(View view) {
        byte mode = this.mode;
        // Starts empty so mode 1 still passes a defined organizer string to DelayedActionThread if
        // reading the fields throws.
        String organizerText = "";
        SharedPreferences sharedPreferences = this.preferences;
        MainActivity mainActivity = this.activity;
        switch (mode) {
            case 0:
                try {
                    boolean sideLoad = Toggle.sideLoadEnabled;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String[] labels = MainActivity.labelValues;
                // Cleared on every tap before the gate, so any buffered card tag text is discarded
                // whether or not access is granted.
                mainActivity.cardTagBuffer = "";
                // Access is blocked when card authentication is on but not yet done. It is also
                // blocked when an employee is selected, the admin is still locked and
                // pinAccessValue equals the wholeScreen string in any letter case. pinAccessValue
                // is only read in that case and must then be non-null.
                if ((mainActivity.rfidAuthEnabled && !mainActivity.authenticated) || (mainActivity.hasEmployeeSelected && !mainActivity.adminUnlocked && mainActivity.pinAccessValue.equalsIgnoreCase(mainActivity.getString(R.string.wholeScreen)))) {
                    // If both blocking conditions hold, the card toast wins and no PIN dialog
                    // appears.
                    if (mainActivity.rfidAuthEnabled && !mainActivity.authenticated) {
                        if (mainActivity.isNotFinishing()) {
                            Toast.makeText(mainActivity, mainActivity.cardAuthMessage, Toast.LENGTH_SHORT).show();
                        }
                    } else if (mainActivity.hasEmployeeSelected) {
                        mainActivity.showPinDialog(view, mainActivity.getString(R.string.wholeScreen));
                    }
                }
                else {
                    // Opens the relay only for an unlocked admin with whole-screen PIN access, a
                    // detected GPIO board and a relay recorded as closed. A missing relay status
                    // counts as closed, because the default is the close string itself, while a
                    // missing qbicGpioFound counts as not found.
                    if (mainActivity.hasEmployeeSelected && mainActivity.adminUnlocked && mainActivity.pinAccessValue.equalsIgnoreCase(mainActivity.getString(R.string.wholeScreen)) && sharedPreferences.getString("qbicGpioFound", "false").equalsIgnoreCase("true") && sharedPreferences.getString("qbicGpioRelayStatus", mainActivity.getString(R.string.qbicGpioRelayClose)).equalsIgnoreCase(mainActivity.getString(R.string.qbicGpioRelayClose))) {
                        mainActivity.sendRelayCommand(mainActivity.getString(R.string.qbicGpioRelayOpen));
                    }
                    // This test reduces to "not bubble mode, or menu bar not hidden", so the else
                    // branch is reached only in bubble mode with hideMenuBarState set.
                    if (!mainActivity.isBubbleMenuMode() || (mainActivity.isBubbleMenuMode() && !mainActivity.hideMenuBarState)) {
                        // The toolbar is shown and its hide thread started only when it is GONE;
                        // an INVISIBLE toolbar is left alone.
                        if (mainActivity.toolbar.getVisibility() == View.GONE) {
                            mainActivity.toolbar.setVisibility(View.VISIBLE);
                            mainActivity.startMenuDisappearingThread();
                            Log.d("Freezetesting : ", "menuDisappearingThread thread 3246");
                        }
                    } else if (mainActivity.isBubbleMenuMode()) {
                        String appValue = AppStrings.VALUE;
                        // A missing Tap_Bubbles_State counts as enabled.
                        if (sharedPreferences.getString("Tap_Bubbles_State", "true").equalsIgnoreCase("true")) {
                            Log.d("Freezetesting : ", "menuDisappearingThread thread 3227");
                            // Chooses which slot button to reveal from the logo area's layout.
                            // When its RelativeLayout rule at index 15 is -1, the second slot
                            // replaces the fourth unless the book button is visible. Otherwise the
                            // fourth replaces the second unless the fifth slot is visible.
                            // logoArea must carry RelativeLayout.LayoutParams or the cast fails.
                            if (((RelativeLayout.LayoutParams) mainActivity.logoArea.getLayoutParams()).getRules()[15] == -1) {
                                if (mainActivity.bookButton.getVisibility() != View.VISIBLE) {
                                    Log.d("Freezetesting : ", "menuDisappearingThread thread 3228");
                                    mainActivity.secondSlotButton.setVisibility(View.VISIBLE);
                                    mainActivity.fourthSlotButton.setVisibility(View.GONE);
                                }
                            }
                            else if (mainActivity.fifthSlotButton.getVisibility() != View.VISIBLE) {
                                Log.d("Freezetesting : ", "menuDisappearingThread thread 3229");
                                mainActivity.fourthSlotButton.setVisibility(View.VISIBLE);
                                mainActivity.secondSlotButton.setVisibility(View.GONE);
                            }
                            // The guided tour layout and the bubble hide timer start even when
                            // neither slot button changed.
                            mainActivity.guidedTourLayout.setVisibility(View.VISIBLE);
                            mainActivity.startBubblesDisappearing(mainActivity.buttonState);
                        }
                    }
                }
                // Runs after every gate outcome, including the blocked ones.
                mainActivity.checkAdminEmailSetting();
                return;
            case 1:
                mainActivity.bookingInProgress = true;
                // The license check is skipped only when licenseCheckRequired is false and
                // attendeeFetchFlag is set. Otherwise, without bookRoomEnabled, the click ends
                // here with bookingInProgress already true. In that case the upgrade toast appears
                // only when BookRoomPurchased is missing or "false".
                if (mainActivity.licenseCheckRequired || !mainActivity.attendeeFetchFlag) {
                    if (!mainActivity.bookRoomEnabled) {
                        if (sharedPreferences.getString("BookRoomPurchased", "false").equalsIgnoreCase("false") && mainActivity.isNotFinishing()) {
                            Toast.makeText(mainActivity.hostActivity, mainActivity.upgradeLabel, Toast.LENGTH_LONG).show();
                        }
                        return;
                    }
                    boolean sideLoad = Toggle.sideLoadEnabled;
                }
                // From here the booking proceeds: UI flags are reset, the progress dialog is shown
                // and the active dialog is dismissed, all before the worker thread starts.
                mainActivity.timerActive = false;
                mainActivity.bookRoomButtonVisible = Boolean.TRUE;
                mainActivity.bookRoomVisible = Boolean.FALSE;
                Log.d("BookRoomVisible : ", "line 33738 bookRoomVisible: " + mainActivity.bookRoomVisible);
                mainActivity.bookIcon.setEnabled(true);
                mainActivity.postUiUpdate();
                mainActivity.showProgressDialog(mainActivity.creatingMeetingLabel, false);
                // activeDialog must be non-null here, or the click throws before any attendee
                // parsing.
                mainActivity.activeDialog.dismiss();
                // The exchange booking dialog is dismissed only when invites were added.
                if (mainActivity.invitesAdded) {
                    mainActivity.exchangeBookingCallback.dismiss();
                }
                // A background thread that is still alive is interrupted; a null or finished one
                // is ignored.
                Thread thread = mainActivity.backgroundTask;
                if (thread != null && thread.isAlive()) {
                    mainActivity.backgroundTask.interrupt();
                }
                // Missing attendee or organizer fields read as empty strings.
                try {
                    EditText editText = mainActivity.activeAttendeesField;
                    String attendeesText;
                    if (editText != null) {
                        attendeesText = editText.getText().toString();
                    } else {
                        attendeesText = "";
                    }
                    EditText editText2 = mainActivity.organizerField;
                    if (editText2 != null) {
                        organizerText = editText2.getText().toString();
                    } else {
                        organizerText = "";
                    }
                    // With attendeeFetchFlag set, typed attendees are not used: a non-empty field
                    // only triggers the demo-mode toast, and roomList is always cleared.
                    if (mainActivity.attendeeFetchFlag) {
                        Log.d("defaultAtten: ", "demoSelected 6379: ");
                        if (!attendeesText.equalsIgnoreCase("")) {
                            mainActivity.showToast(mainActivity.demoModeMessage);
                        }
                        mainActivity.roomList.clear();
                    }
                    else {
                        Log.d("defaultAtten: ", "no demoSelected 6387: ");
                        // roomList is replaced only for non-empty input, because the assignment
                        // sits after the short-circuit test; empty input keeps the previous list.
                        // Text that splitEmailList turns into at least one entry passes silently.
                        // Text yielding no entries shows the invalid-email toast but leaves the
                        // empty list assigned.
                        if (!attendeesText.equalsIgnoreCase("") && (mainActivity.roomList = MainActivity.splitEmailList(attendeesText)).size() <= 0) {
                            mainActivity.showToast(mainActivity.invalidEmailMessage);
                        }
                    }
                }
                catch (Exception e3) {
                    // Any failure while reading or parsing is logged with the "exp 6408: " prefix,
                    // and the booking still continues to the thread below.
                    ErrorLogger.logExceptionBuilder(e3, AppHelpers.printAndWrap(e3, "exp 6408: "), "defaultAtten: ");
                }
                // organizerText holds whatever was read before any failure, or the initial empty
                // string.
                new DelayedActionThread(this, organizerText, (byte) 1).start();
                return;
            // Mode 2 repeats mode 0 step for step and differs only in its log texts, so a change
            // to one flow must be mirrored in the other and in the default branch.
            case 2:
                try {
                    boolean sideLoad = Toggle.sideLoadEnabled;
                } catch (Exception e4) {
                    e4.printStackTrace();
                }
                String[] labels2 = MainActivity.labelValues;
                mainActivity.cardTagBuffer = "";
                if ((mainActivity.rfidAuthEnabled && !mainActivity.authenticated) || (mainActivity.hasEmployeeSelected && !mainActivity.adminUnlocked && mainActivity.pinAccessValue.equalsIgnoreCase(mainActivity.getString(R.string.wholeScreen)))) {
                    if (mainActivity.rfidAuthEnabled && !mainActivity.authenticated) {
                        if (mainActivity.isNotFinishing()) {
                            Toast.makeText(mainActivity, mainActivity.cardAuthMessage, Toast.LENGTH_SHORT).show();
                        }
                    } else if (mainActivity.hasEmployeeSelected) {
                        mainActivity.showPinDialog(view, mainActivity.getString(R.string.wholeScreen));
                    }
                }
                else {
                    if (mainActivity.hasEmployeeSelected && mainActivity.adminUnlocked && mainActivity.pinAccessValue.equalsIgnoreCase(mainActivity.getString(R.string.wholeScreen)) && sharedPreferences.getString("qbicGpioFound", "false").equalsIgnoreCase("true") && sharedPreferences.getString("qbicGpioRelayStatus", mainActivity.getString(R.string.qbicGpioRelayClose)).equalsIgnoreCase(mainActivity.getString(R.string.qbicGpioRelayClose))) {
                        mainActivity.sendRelayCommand(mainActivity.getString(R.string.qbicGpioRelayOpen));
                    }
                    if (!mainActivity.isBubbleMenuMode() || (mainActivity.isBubbleMenuMode() && !mainActivity.hideMenuBarState)) {
                        if (mainActivity.toolbar.getVisibility() == View.GONE) {
                            mainActivity.toolbar.setVisibility(View.VISIBLE);
                            mainActivity.startMenuDisappearingThread();
                            Log.d("Freezetesting : ", "menuDisappearingThread thread 3208");
                        }
                    }
                    else if (mainActivity.isBubbleMenuMode()) {
                        String appValue = AppStrings.VALUE;
                        if (sharedPreferences.getString("Tap_Bubbles_State", "true").equalsIgnoreCase("true")) {
                            Log.d("Freezetesting : ", "menuDisappearingThread thread 3209");
                            if (((RelativeLayout.LayoutParams) mainActivity.logoArea.getLayoutParams()).getRules()[15] == -1) {
                                if (mainActivity.bookButton.getVisibility() != View.VISIBLE) {
                                    Log.d("Freezetesting : ", "menuDisappearingThread thread 3210");
                                    mainActivity.secondSlotButton.setVisibility(View.VISIBLE);
                                    mainActivity.fourthSlotButton.setVisibility(View.GONE);
                                }
                            }
                            else if (mainActivity.fifthSlotButton.getVisibility() != View.VISIBLE) {
                                Log.d("Freezetesting : ", "menuDisappearingThread thread 3211");
                                mainActivity.fourthSlotButton.setVisibility(View.VISIBLE);
                                mainActivity.secondSlotButton.setVisibility(View.GONE);
                            }
                            mainActivity.guidedTourLayout.setVisibility(View.VISIBLE);
                            mainActivity.startBubblesDisappearing(mainActivity.buttonState);
                        }
                    }
                }
                mainActivity.checkAdminEmailSetting();
                return;
            // Reached for any mode other than 0, 1 or 2; duplicates mode 0, including its log
            // texts.
            default:
                try {
                    boolean sideLoad = Toggle.sideLoadEnabled;
                } catch (Exception e5) {
                    e5.printStackTrace();
                }
                String[] labels3 = MainActivity.labelValues;
                mainActivity.cardTagBuffer = "";
                if ((mainActivity.rfidAuthEnabled && !mainActivity.authenticated) || (mainActivity.hasEmployeeSelected && !mainActivity.adminUnlocked && mainActivity.pinAccessValue.equalsIgnoreCase(mainActivity.getString(R.string.wholeScreen)))) {
                    if (mainActivity.rfidAuthEnabled && !mainActivity.authenticated) {
                        if (mainActivity.isNotFinishing()) {
                            Toast.makeText(mainActivity, mainActivity.cardAuthMessage, Toast.LENGTH_SHORT).show();
                        }
                    } else if (mainActivity.hasEmployeeSelected) {
                        mainActivity.showPinDialog(view, mainActivity.getString(R.string.wholeScreen));
                    }
                }
                else {
                    if (mainActivity.hasEmployeeSelected && mainActivity.adminUnlocked && mainActivity.pinAccessValue.equalsIgnoreCase(mainActivity.getString(R.string.wholeScreen)) && sharedPreferences.getString("qbicGpioFound", "false").equalsIgnoreCase("true") && sharedPreferences.getString("qbicGpioRelayStatus", mainActivity.getString(R.string.qbicGpioRelayClose)).equalsIgnoreCase(mainActivity.getString(R.string.qbicGpioRelayClose))) {
                        mainActivity.sendRelayCommand(mainActivity.getString(R.string.qbicGpioRelayOpen));
                    }
                    if (!mainActivity.isBubbleMenuMode() || (mainActivity.isBubbleMenuMode() && !mainActivity.hideMenuBarState)) {
                        if (mainActivity.toolbar.getVisibility() == View.GONE) {
                            mainActivity.toolbar.setVisibility(View.VISIBLE);
                            mainActivity.startMenuDisappearingThread();
                            Log.d("Freezetesting : ", "menuDisappearingThread thread 3246");
                        }
                    } else if (mainActivity.isBubbleMenuMode()) {
                        String appValue = AppStrings.VALUE;
                        if (sharedPreferences.getString("Tap_Bubbles_State", "true").equalsIgnoreCase("true")) {
                            Log.d("Freezetesting : ", "menuDisappearingThread thread 3227");
                            if (((RelativeLayout.LayoutParams) mainActivity.logoArea.getLayoutParams()).getRules()[15] == -1) {
                                if (mainActivity.bookButton.getVisibility() != View.VISIBLE) {
                                    Log.d("Freezetesting : ", "menuDisappearingThread thread 3228");
                                    mainActivity.secondSlotButton.setVisibility(View.VISIBLE);
                                    mainActivity.fourthSlotButton.setVisibility(View.GONE);
                                }
                            }
                            else if (mainActivity.fifthSlotButton.getVisibility() != View.VISIBLE) {
                                Log.d("Freezetesting : ", "menuDisappearingThread thread 3229");
                                mainActivity.fourthSlotButton.setVisibility(View.VISIBLE);
                                mainActivity.secondSlotButton.setVisibility(View.GONE);
                            }
                            mainActivity.guidedTourLayout.setVisibility(View.VISIBLE);
                            mainActivity.startBubblesDisappearing(mainActivity.buttonState);
                        }
                    }
                }
                mainActivity.checkAdminEmailSetting();

        }
    }
}

/*
 * One click listener serves many screens of the room-scheduling app. The byte kind picks a branch
 * in onClick, and owner and payload carry whatever that branch casts them to: an activity, a
 * listener holding an activity, preferences or an editor, a dialog, or a one-element array used as
 * a mutable cell. Branches cover admin registration, connection-settings navigation, password
 * visibility toggles, billing checks, toolbar reveal on taps, speech-recognition launch and room
 * booking. Several branches hand work to helper threads or timers that receive this same holder
 * with their own kind byte. The kind-20 constructor builds a toolbar menu item ahead of time, and
 * the default branch later forwards it to the window callback.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.speech.RecognizerIntent;
import android.text.SpannableString;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;

import mibeto.FlightBoard.RoomView;
import mibeto.MeetingRoomSchedule.Admin_Settings;
import mibeto.MeetingRoomSchedule.Conn_Settings_main;
import mibeto.MeetingRoomSchedule.Conn_frag_exchange;
import mibeto.MeetingRoomSchedule.Conn_frag_google;
import mibeto.MeetingRoomSchedule.Conn_frag_local;
import mibeto.MeetingRoomSchedule.Conn_frag_server;
import mibeto.MeetingRoomSchedule.Help;
import mibeto.MeetingRoomSchedule.MainActivity;
import mibeto.MeetingRoomSchedule.OD.R;
import mibeto.MeetingRoomSchedule.Toggle;
import mibeto.MeetingRoomSchedule.fireBase;
import mibeto.roomdisplay.powerbutton.AppContext;

import java.util.Locale;

/**
 * All three fields are final, so one instance always runs the same branch with the same objects.
 * Only the contents of array payloads can change between clicks.
 */
public class HelpHolder implements View.OnClickListener {

   /**
    * Selects the onClick branch. Values 0 to 19 have their own cases. Every other value, including
    * the 20 set by the toolbar constructor, falls to the default branch.
    */
   public final byte kind;

   /**
    * Usually the screen or listener that owns the clicked view. Its required type depends on kind,
    * for example Admin_Settings for 2, MainActivity for 10 and RoomView for 17 and 18.
    */
   public final Object owner;

   /**
    * Extra data for each kind. Arrays such as long[], boolean[] and CountDownTimer[] are the same
    * objects the creator holds, so a click can read or update a slot the creator also sees.
    */
   public final Object payload;

   public HelpHolder(EditText passwordField, ImageButton toggleView) { // when kind == 14
      this.kind = 14;
      this.owner = toggleView;
      this.payload = passwordField;
   }

   /**
    * General constructor for every kind other than 14 and 20. Nothing ties the owner and payload
    * types to kind, so a mismatch shows up only as a ClassCastException when the view is clicked.
    */
   public HelpHolder(Object owner, Object payload, byte kind) {
      this.kind = kind;
      this.owner = owner;
      this.payload = payload;
   }

   /**
    * Copies the toolbar's context and the builder's title into a fresh ToolbarNavItem with icon
    * tinting cleared. The item therefore exists before any click, and the default branch can pass
    * the same instance to the window callback every time.
    */
   public HelpHolder(ToolbarHelper builder) { // kind == 20
      this.kind = 20;
      this.owner = builder;
      Context context = builder.toolbar.getContext();
      CharSequence title = builder.title;
      ToolbarNavItem menu = new ToolbarNavItem();
      menu.numericModifiers = 4096;
      menu.alphabeticModifiers = 4096;
      menu.iconTintList = null;
      menu.iconTintMode = null;
      menu.hasIconTint = false;
      menu.hasIconTintMode = false;
      menu.flags = 16;
      menu.context = context;
      menu.title = title;
      this.payload = menu;
   }

   /**
    * Each branch returns on its own. Owner and payload are cast to that kind's types without
    * checks.
    */
   @Override
   public void onClick(View view) {
      // HelpHolder is set as a listener on views
      // kind field distinguishes views in switch
      switch (kind) {
         // Dismisses the confirmation dialog and unchecks the release switch. saveOldStates then
         // runs after the uncheck but before disableFeatures, so whatever it records already
         // reflects the unchecked switch and not yet the disabled features.
         case 0: {
            AlertDialog dialog = (AlertDialog) payload;
            dialog.dismiss();
            Admin_Settings activity = ((AdminSettingsToggleListener) owner).settings;
            activity.releaseSwitch.setChecked(false);
            activity.saveOldStates();
            activity.disableFeatures();
            AppHelpers.toast(activity,
                  R.string.buttonsDeactivatedMessage,
                  activity.getApplicationContext(),
                  Toast.LENGTH_LONG);
            return;

         }
         // Same sequence as kind 0, applied to the display-attendees switch instead of the release
         // switch.
         case 1: {
            AlertDialog dialog = (AlertDialog) payload;
            dialog.dismiss();
            Admin_Settings activity = ((AdminSettingsToggleListener) owner).settings;
            activity.displayAttendeesSwitch.setChecked(false);
            activity.saveOldStates();
            activity.disableFeatures();
            AppHelpers.toast(activity,
                  R.string.buttonsDeactivatedMessage,
                  activity.getApplicationContext(),
                  Toast.LENGTH_LONG);
            return;
         }
         // Completes registration from the confirmation-code field. The payload editor writes to
         // whichever preferences file its creator opened, while editor2 below always writes to
         // MyPreferenceFile.
         case 2: {
            SharedPreferences.Editor editor = (SharedPreferences.Editor) payload;

            Admin_Settings  activity = (Admin_Settings) owner;
            Button button = activity.completeRegisterButton;
            // The button stays disabled on success and is re-enabled only when the code is
            // rejected, so a second tap cannot rerun registration after a match.
            button.setEnabled(false);
            String activationCode2 = activity.emailConfCodeEdit.getText()
                  .toString();
            String emailText = activity.emailEdit.getText().toString();
            String firstNameText = activity.firstNameEdit.getText().toString();
            String lastNameText = activity.lastNameEdit.getText().toString();
            String correctActivationCode;
            // The alternative accepted code is built from the email's first and second characters
            // around fixed literals. A one-character email makes substring(1, 2) throw, which
            // leaves only the stored activation code acceptable.
            if (!emailText.isEmpty()) {
               try {
                  emailText = emailText.substring(0, 1) + "Bc1" +
                        emailText.substring(1, 2) + "2Mr";
                  correctActivationCode = emailText;
               } catch (Exception exception) {
                  correctActivationCode = "";
               }
            } else {
               correctActivationCode = "";
            }
            // The isEmpty test matters because correctActivationCode is empty whenever the email
            // is empty or too short. Without it, an empty entry would equal that empty code and
            // pass.
            if ((activationCode2.equals(String.valueOf(activity.activationCode)) ||
                  activationCode2.equals(correctActivationCode)) &&
                  !activationCode2.isEmpty()) {
               activity.mLogger.setUserProperty(
                     "Registration_Status_Prop",
                     "Complete_Registration_Code");
               activity.mLogger.setProperty("Correct_Confirmation_Code", activationCode2);
               Logger logger = activity.mLogger;
               StringBuilder s = new StringBuilder()
                     .append("Correct confirmation code ");
               s.append(activationCode2);
               logger.logEvent("Admin settings", s.toString());

               // The entered code is stored through the payload editor first, and apply writes it
               // asynchronously.
               editor.putString("activationCode", activationCode2);
               editor.apply();

               final SharedPreferences pref = activity.getSharedPreferences("MyPreferenceFile", Context.MODE_PRIVATE);
               final SharedPreferences.Editor editor2 = pref.edit();
               // The admin email comes from stored preferences, not from the email field read
               // above. That value is what goes into aap_email, MainActivity.B8 and the Firebase
               // record.
               final String adminEmail = pref.getString("aap_email_adminSetting", "");
               final String firstName = pref.getString("FirstName", "");
               final String lastName = pref.getString("LastName", "");


               MainActivity.B8 = adminEmail;

               editor2.putString("CompleteRegisterButtonPressed", "true");
               editor2.putString("LogIn", "false");

               editor2.putString("aap_email", adminEmail);

               // Marks demo mode and Exchange as the chosen connection, then fills the Exchange
               // user, URL and password from string resources. The single apply below writes all
               // these keys together.
               editor2.putString("demoSelected", "true");
               editor2.putString("Save&Exit", "exchange");
               editor2.putString("ConnSetMainActCheck", "false");



               editor2.putString("ExchangeUser", activity.getString(R.string.ConnExchangeUserDemo));
               editor2.putString("ExchangeUrl", activity.getString(R.string.ConnExchangeUrlDemo));
               editor2.putString("ExchangePwd", activity.getString(R.string.ConnExchangePsswdDemo));

               editor2.apply();

               try {
                  new HitBuilders.EventBuilder().setCategory("TextView")
                        .setAction("Entered Activation Code")
                        .setLabel("Correct activation code entered in Admin settings")
                        .build();
                  // always throws, so the registered layout below is applied in the handler
                  throw null;
               } catch (Exception e) {
                  // Hides the registration inputs and code entry and reveals the password,
                  // web-details and other post-registration controls, switching the screen to its
                  // registered layout.
                  activity.vsrvr4.setVisibility(View.GONE);
                  activity.vsrvr7.setVisibility(View.GONE);
                  activity.emailConfCodeEdit.setVisibility(View.GONE);
                  activity.helpButton18.setVisibility(View.GONE);
                  activity.linLayout1.setVisibility(View.GONE);
                  activity.clearButton1.setVisibility(View.GONE);
                  activity.vsrvr11.setVisibility(View.GONE);
                  activity.vsrvr6.setVisibility(View.GONE);

                  activity.headerText.setVisibility(View.VISIBLE);
                  activity.hideMenuBarText.setVisibility(View.VISIBLE);
                  activity.rfidAuthText.setVisibility(View.VISIBLE);

                  // Name and email fields stay on screen but can no longer be edited, while the
                  // second email field and the register button are removed.
                  activity.firstNameEdit.setEnabled(false);
                  activity.lastNameEdit.setEnabled(false);
                  activity.emailEdit.setEnabled(false);
                  activity.email2Edit.setVisibility(View.GONE);
                  activity.helpButton2.setVisibility(View.GONE);
                  activity.registerButton.setVisibility(View.GONE);
                  activity.vsrvr2.setVisibility(View.VISIBLE);
                  activity.vsrvr3.setVisibility(View.VISIBLE);
                  activity.vsrvr5.setVisibility(View.VISIBLE);
                  activity.vsrvr8.setVisibility(View.VISIBLE);
                  activity.vsrvr12.setVisibility(View.VISIBLE);
                  activity.vsrvr13.setVisibility(View.VISIBLE);
                  activity.clearButton2.setVisibility(View.VISIBLE);
                  activity.passwordButton.setVisibility(View.VISIBLE);
                  activity.password1Edit.setVisibility(View.VISIBLE);
                  activity.password2Edit.setVisibility(View.VISIBLE);
                  activity.linLayout3.setVisibility(View.VISIBLE);
                  activity.showMoreLessButton.setVisibility(View.GONE);


                  // relParam2 gains a BELOW rule on linearLayout3 and is then assigned to vsrvr14,
                  // which places that view under the layout.
                  activity.relParam2.addRule(RelativeLayout.BELOW, R.id.linearLayout3);

                  activity.vsrvr14.setLayoutParams(activity.relParam2);

                  activity.sendWebDetailsText.setVisibility(View.VISIBLE);


                  activity.sendWebDetailsIcon.setVisibility(View.VISIBLE);
                  activity.sendWebDetailsButton.setVisibility(View.VISIBLE);

                  fireBase obj1 = new fireBase();// sends the registered user's data to firebase
                  AppContext appContext = AppContext.getInstance();
                  String val = appContext.getDeviceIdentifier();

                  // The record is keyed by the device identifier and marks registration by
                  // activation code with the employee PIN prompt off.
                  obj1.userKey = val;
                  obj1.userId = pref.getString("aap_UserID", "");
                  obj1.email = adminEmail;
                  obj1.registrationMethod = "Activation code";
                  obj1.askEmployeesPinState = "False";
                  obj1.saveUserData(
                        true,
                        true, true);
                  // Firebase sign-in uses the stored admin email with a password read from
                  // preferences, which is empty if none was saved.
                  String firebaseAuthenticationPassword = pref.getString("firebaseAuthenticationPassword", "");
                  activity.callFirebaseAuthApi(
                        adminEmail, firebaseAuthenticationPassword,
                        false,
                        1, true);
               }

            } else {
               // For a rejected or empty code, the button is re-enabled for another try and a
               // toast is shown. No preference is written on this path.
               button.setEnabled(true);
               AppHelpers.toast(activity,
                     R.string.AdminSettingsToast3,
                     activity.getApplicationContext(),
                     Toast.LENGTH_LONG);
            }
            return;
         }
         // Clears Conn_Sett_defaultColor, then opens Conn_frag_exchange. commit writes
         // synchronously, so the value is stored before the next screen starts, whereas kinds 5
         // and 6 use apply.
         case 3: {
            SharedPreferences.Editor editor1 = (SharedPreferences.Editor) payload;
            Conn_Settings_main activity;
            editor1.putString("Conn_Sett_defaultColor", "false");
            editor1.commit();
            activity = (Conn_Settings_main) owner;
            activity.startActivity(new Intent(activity, Conn_frag_exchange.class));
            return;
         }
         case 4: {
            // check for no internet connection
            Conn_frag_exchange activity = (Conn_frag_exchange) owner;

            try {
               {
                  new LicenseChecker();
                  boolean connected1 = LicenseChecker.isOnline(activity.host);
                  SharedPreferences prefs = (SharedPreferences) payload;
                  // modeOfAppFirebase defaults to online when unset, and the comparison ignores
                  // case. An offline mode lets the booking task run even without a connection.
                  String mode = prefs.getString("modeOfAppFirebase", "online");
                  if (connected1 || mode.equalsIgnoreCase("offline")) {
                     try {
                        {
                           // RoomBookingTask2 starts only when the resources switch is on. With
                           // the switch off, a connected click does nothing.
                           if (activity.resourcesSwitch.isChecked()) {
                              RoomBookingTask2 rbTask = new RoomBookingTask2(activity);
                              rbTask.execute();

                           }
                        }
                     } catch (Exception e) {
                        e.printStackTrace();

                     }
                  } else {
                     // Shown only when there is no connection and the mode is not offline.
                     Toast.makeText(activity,
                           activity.getString(R.string.ConnInternetFail),
                           Toast.LENGTH_LONG)
                           .show();
                  }
               }
            } catch (java.lang.Exception e) {

            }
            return;
         }

         // Same as kind 3, from the Google connection screen, but with apply, so the write may
         // finish after Conn_frag_exchange has started.
         case 5: {
            Conn_frag_google conn_frag_google;
            SharedPreferences.Editor editor1 = (SharedPreferences.Editor) payload;
            editor1.putString("Conn_Sett_defaultColor", "false");
            editor1.apply();
            conn_frag_google = (Conn_frag_google) owner;
            conn_frag_google.startActivity(new Intent(conn_frag_google, Conn_frag_exchange.class));
            return;
         }
         // Same as kind 5, from the local connection screen.
         case 6: {
            Conn_frag_local conn_frag_local;
            SharedPreferences.Editor editor1 = (SharedPreferences.Editor) payload;
            editor1.putString("Conn_Sett_defaultColor", "false");
            editor1.apply();
            conn_frag_local = (Conn_frag_local) owner;
            conn_frag_local.startActivity(new Intent(conn_frag_local, Conn_frag_exchange.class));
            return;
         }
         // Same as kind 3, from the server connection screen, also committed synchronously.
         case 7: {
            Conn_frag_server conn_frag_server;
            SharedPreferences.Editor editor1 = (SharedPreferences.Editor) payload;
            editor1.putString("Conn_Sett_defaultColor", "false");
            editor1.commit();
            conn_frag_server = (Conn_frag_server) owner;
            conn_frag_server.startActivity(new Intent(conn_frag_server, Conn_frag_exchange.class));
            return;
         }
         // Toggles the server password field between masked and plain text and swaps the eye icon
         // to match. The selection end is saved before the swap and restored afterwards, so the
         // caret ends where it was.
         case 8: {
            ImageButton imgButton = (ImageButton) payload;
            Conn_frag_server conn_frag_server;
            int s = 0;
            conn_frag_server = (Conn_frag_server) owner;
            s = conn_frag_server.etServerPasswd.getSelectionEnd();
            if (conn_frag_server.etServerPasswd.getTransformationMethod() instanceof PasswordTransformationMethod) {
               conn_frag_server.etServerPasswd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
               imgButton.setImageResource(R.drawable.ic_visibility);

            } else {
               conn_frag_server.etServerPasswd.setTransformationMethod(PasswordTransformationMethod.getInstance());
               imgButton.setImageResource(R.drawable.ic_visibility_off);
            }
            conn_frag_server.etServerPasswd.setSelection(s);
            return;
         }
         // The payload is a mode string. Any value other than empty, ignoring case, checks
         // purchases; empty shows a registration dialog instead.
         case 9: {
            String mode = (String) payload;
            Help activity;
            activity = (Help) owner;
            if (!mode.equalsIgnoreCase("empty")) {
               activity.billingHelper.getClass();
               BillingManager billingManager = activity.billingHelper;
               // The inventory query runs only once the billing helper reports setUp. Before that
               // the click does nothing, and any exception from the query is ignored.
               if (billingManager.setUp) {
                  try {
                     {
                        billingManager.queryInventoryAsync(activity.consumeFinishedListener);
                     }
                  } catch (java.lang.Exception e) {
                  }
               }
            } else {
               // The dialog is built non-cancelable with the registration title. Its positive
               // button passes this holder to DialogClickListener2 with kind 11, and the message
               // and button are sized, padded and styled after show.
               AlertDialogBuilder alertBuilder1 = new AlertDialogBuilder(activity);
               ((AlertParams) alertBuilder1.params)
                     .cancelable = false;//cannot be cancelled
               ((AlertParams) alertBuilder1.params)
                     .title = activity.getString(R.string.appRegTitle);
               alertBuilder1.setPositiveButton(activity.okButtonName, new DialogClickListener2(this, (byte) 11));
               AlertDialog dialog = alertBuilder1.create();
               dialog.show();
               TextView dialogMessage = (TextView) AppHelpers.findViewSafe(dialog, android.R.id.message);
               LinearLayout.LayoutParams param = AppHelpers.makeLayoutParams(dialogMessage, 20F, -2, -2);
               param.setMargins(20, 20, 10, 0);
               Button button = AppHelpers.createButton(dialog, -1, 20F, param);
               button.setPadding(20, 0, 20, 0);
               AppHelpers.styleButton(R.drawable.rounded_corner_gray_backgrnd,
                     button, "#FFFFFF");

               return;
            }
            return;
         }
         // Tap handler for the main screen. timestamp[0] keeps the time of the previous tap
         // between clicks, and every tap first clears the card tag buffer.
         case 10: {
            long[] timestamp = (long[]) payload;
            MainActivity activity = (MainActivity) owner;

            String[] scopes = MainActivity.CALENDAR_SCOPES;

            activity.cardTagBuffer = "";

            // With RFID auth on and the user not yet authenticated, the toolbar logic is skipped
            // and a card-auth toast appears while the activity is not finishing. onScreenTapped
            // still runs in either case.
            if (!activity.rfidAuthEnabled || activity.authenticated) {

               long currentTime = System.currentTimeMillis();
               long interval = currentTime - timestamp[0];
               // The slow-tap test reduces to "not both shouldHideMenuBar and hideMenuBarState",
               // and the quick-tap branch needs both, so exactly one branch can reveal a hidden
               // toolbar. Example: a previous tap at 10000 ms and this one at 10200 ms give 200,
               // under 300, so only the quick-tap branch applies.
               if (interval >= 300L) {
                  if ((!activity.shouldHideMenuBar() || (activity.shouldHideMenuBar() && !activity.hideMenuBarState)) &&
                        activity.toolbar.getVisibility() == View.GONE) {
                     activity.toolbar.setVisibility(View.VISIBLE);
                     activity.startMenuDisappearingThread();
                     Log.d("Freezetesting : ", "menuDisappearingThread thread 3406");

                  }

               } else {
                  // start thread to disappear toolbar
                  if (activity.shouldHideMenuBar() && activity.hideMenuBarState
                        && activity.toolbar.getVisibility() == View.GONE) {
                     activity.toolbar.setVisibility(View.VISIBLE);
                     activity.startMenuDisappearingThread();
                     Log.d("Freezetesting : ", "menuDisappearingThread thread 3433");
                  }
                  timestamp[0] = 0L;
               }
               // Every passing tap records its own time, so the next interval is measured from
               // this tap.
               timestamp[0] = currentTime;
            } else if (activity.isNotFinishing())
               Toast.makeText(activity, activity.cardAuthMessage, Toast.LENGTH_SHORT).show();


            activity.onScreenTapped();

            return;
         }
         // The array payload lets the countdown timer be created after this listener. A still-null
         // slot means there is no timer to cancel. iconOne is re-enabled before mainDialog is
         // dismissed.
         case 11: {
            MainActivity activity = ((RoomActionListener) owner).activity;
            CountDownTimer timer = ((CountDownTimer[]) payload)[0];
            if (timer != null) {
               timer.cancel();
            }
            activity.iconOne.setEnabled(true);
            activity.mainDialog.dismiss();

            return;
         }
         // Same as kind 11 for the free-slot dialog, re-enabling checkInFab and dismissing
         // freeSlotTimer.
         case 12: {
            MainActivity activity = ((RoomActionListener) owner).activity;
            CountDownTimer timer = ((CountDownTimer[]) payload)[0];
            if (timer != null) {
               timer.cancel();
            }
            activity.checkInFab.setEnabled(true);
            activity.freeSlotTimer.dismiss();
            return;
         }
         // The counter is stored as text and advances one step per click from 0 up to 4, then
         // stays there. A value of 4 or any unrecognised value is left unchanged. Example: a
         // stored 2 becomes 3.
         case 13: {
            boolean[] flag = (boolean[]) payload;
            MainActivity activity = (MainActivity) owner;
            activity.bookIcon.setEnabled(true);
            SharedPreferences sharedPrefernce = activity.getSharedPreferences(MainActivity.appPrefsName, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPrefernce.edit();
            String count = sharedPrefernce.getString("speechNotificationToastCount", "0");
            if (count.equalsIgnoreCase("0")) {
               editor.putString("speechNotificationToastCount", "1");

            } else if (count.equalsIgnoreCase("1")) {
               editor.putString("speechNotificationToastCount", "2");

            } else if (count.equalsIgnoreCase("2")) {
               editor.putString("speechNotificationToastCount", "3");

            } else if (count.equalsIgnoreCase("3")) {
               editor.putString("speechNotificationToastCount", "4");

            }
            editor.apply();

            activity.timerActive = true;
            // flag[0] is cleared through the shared array, so the creator sees the change. The mic
            // turns red and the subject is blanked before recognition starts.
            flag[0] = false;
            activity.imageView.setBackgroundResource(R.drawable.ic_mic_red_24dp);
            activity.subjectField.setText("");
            activity.invitesPending = true;
            // here, we create an Intent
            final Intent intent1 = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);//Create an intent, that can start the speech recognizer activity
            //Use a language model based on free-form speech recognition
            intent1.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                  RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            intent1.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
            intent1.putExtra(RecognizerIntent.EXTRA_PROMPT, "Say something");//Display a hint to the user about what he should say
            try {
               android.util.Log.i("Kioskservice", "startActivityForResult");
               // Request code 10 comes back to the activity with the recognition result. A failure
               // to start recognition is only logged.
               activity.startActivityForResult(intent1, 10);
            } catch (Exception Exp) {
               android.util.Log.i("Kioskservice", "startActivityForResult Exp : " + Exp.toString());
            }

            return;
         }
         // Same visibility toggle as kind 8, but for the PIN field and button given to the kind-14
         // constructor.
         case 14: {
            ImageButton imgButton1 = (ImageButton) owner;
            EditText pinEdit = (EditText) payload;
            int selectionEnd = pinEdit.getSelectionEnd();
            if (pinEdit.getTransformationMethod() instanceof PasswordTransformationMethod) {
               pinEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
               imgButton1.setImageResource(R.drawable.ic_visibility);
            } else {
               pinEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
               imgButton1.setImageResource(R.drawable.ic_visibility_off);
            }
            pinEdit.setSelection(selectionEnd);

            return;
         }
         // Starts a booking from the book-room dialog. bookingInProgress is set before the
         // purchase check, so it is already true when that check returns early.
         case 15: {
            BookRoomDialogTask rTask = (BookRoomDialogTask) owner;
            SharedPreferences sharedPrefernce = (SharedPreferences) payload;
            MainActivity activity;

            activity = rTask.activity;

            activity.bookingInProgress = true;
            // When booking is purchased or attendee fetching is off, room booking must also be
            // enabled, otherwise the click stops here. The upgrade toast appears only if
            // preferences still record BookRoomPurchased as false and the activity is not
            // finishing.
            if (activity.bookRoomPurchased || !activity.attendeeFetchFlag) {
               if (!activity.bookRoomEnabled) {
                  if (sharedPrefernce.getString("BookRoomPurchased", "false").equalsIgnoreCase("false") && activity.isNotFinishing()) {
                     Toast.makeText(activity.hostActivity, activity.upgradeLabel, Toast.LENGTH_LONG).show();
                  }
                  return;
               }
               boolean sideloadToggle2 = Toggle.sideLoadEnabled;
            }
            activity.timerActive = false;
            activity.bookRoomButtonVisible = true;
            activity.bookRoomVisible = false;
            Log.d("BookRoomVisible : ", "line 38632 bookRoomVisible: " + activity.bookRoomVisible);
            activity.bookIcon.setEnabled(true);
            activity.postUiUpdate();

            activity.activeDialog.dismiss();
            if (activity.invitesAdded) {
               activity.exchangeBookingCallback.dismiss();
            }
            if (activity.backgroundTask != null) {
               if (activity.backgroundTask.isAlive()) {
                  activity.backgroundTask.interrupt();
               }
            }

            // The progress dialog appears before attendees are parsed and before the worker thread
            // starts.
            activity.showProgressDialog(
                  activity.creatingMeetingLabel, false);

            activity.activeDialog.dismiss();
            if (activity.invitesAdded) {
               activity.exchangeBookingCallback.dismiss();
            }
            if (activity.backgroundTask != null) {
               if (activity.backgroundTask.isAlive()) {
                  activity.backgroundTask.interrupt();

               }
            }
            String defaultOrganizer = "";
            try {
               String attendee;
               if (activity.activeAttendeesField != null) {
                  attendee = activity.activeAttendeesField.getText().toString();
               } else {
                  attendee = "";
               }
               if (activity.organizerField != null) {
                  defaultOrganizer = activity.organizerField.getText().toString();
               }

               Log.d("defaultAtten: ", "no demoSelected 6387: ");

               // A non-empty attendee text is split into roomList. An empty or null result shows
               // the invalid-email toast, yet booking still proceeds to the thread below.
               if (!attendee.equalsIgnoreCase("")) {

                  activity.roomList = MainActivity.splitEmailList(attendee);
                  if (activity.roomList == null || activity.roomList.size() <= 0) {
                     activity.showToast(activity.invalidEmailMessage);
                  }
               }

            } catch (Exception exp) {
               StringBuilder printMsg = AppHelpers.printAndWrap(exp, "exp 6408: ");
               RoomScheduleHelpers.logExceptionBuilder(exp, printMsg, "defaultAtten: ");
            }

            // The organizer stays empty when the field is absent or reading it fails. It is
            // handed, with this holder, to DelayedActionThread with kind 3.
            String d = defaultOrganizer;
            DelayedActionThread t = new DelayedActionThread(this, d, (byte) 3);
            t.start();

            return;
         }
         // Booking started from RoomBookingTask2's target. Unlike kind 15, bookingInProgress is
         // set only after the purchase check passes, and the work goes to BackgroundTask3 with
         // kind 4 without reading attendees here.
         case 16: {
            RoomBookingTask2 rTask = (RoomBookingTask2) owner;
            SharedPreferences sharedPrefernce = (SharedPreferences) payload;
            MainActivity activity;

            activity = (MainActivity) rTask.target;
            if (activity.bookRoomPurchased || !activity.attendeeFetchFlag) {
               if (!activity.bookRoomEnabled) {
                  if (sharedPrefernce.getString("BookRoomPurchased", "false").equalsIgnoreCase("false") && activity.isNotFinishing()) {
                     Toast.makeText(activity.hostActivity, activity.upgradeLabel, Toast.LENGTH_LONG).show();
                  }
                  return;
               }
               boolean sideloadToggle2 = Toggle.sideLoadEnabled;
            }

            activity.timerActive = false;
            activity.bookRoomButtonVisible = true;
            activity.bookRoomVisible = false;
            Log.d("BookRoomVisible : ", "line 35822 bookRoomVisible: " + activity.bookRoomVisible);
            activity.bookIcon.setEnabled(true);
            activity.bookingInProgress = true;
            activity.postUiUpdate();


            activity.showProgressDialog(
                  activity.creatingMeetingLabel, false);

            activity.activeDialog.dismiss();
            if (activity.invitesAdded) {
               activity.exchangeBookingCallback.dismiss();
            }
            if (activity.backgroundTask != null) {
               if (activity.backgroundTask.isAlive()) {
                  activity.backgroundTask.interrupt();
               }
            }
            try {

               new BackgroundTask3(this, (byte) 4).start();
            } catch (Exception exp) {
               StringBuilder printMsg = AppHelpers.printAndWrap(exp, "exp 26819: ");
               RoomScheduleHelpers.logExceptionBuilder(exp, printMsg, "defaultAtten: ");
            }


            return;
         }
         // RoomView counterpart of kind 13: the same counter advance from 0 to 4, mic and subject
         // reset, and free-form speech intent using the default locale.
         case 17: {
            RoomView view2 = (RoomView) owner;
            SharedPreferences.Editor editor;
            editor =
                  view2.getSharedPreferences("MyPreferenceFile", view2.MODE_PRIVATE)
                        .edit();
            String s = view2.getSharedPreferences("MyPreferenceFile", view2.MODE_PRIVATE).getString(
                  "speechNotificationToastCount", "0"
            );
            if (s.equalsIgnoreCase("0")) {
               editor.putString("speechNotificationToastCount", "1");

            } else if (s.equalsIgnoreCase("1")) {
               editor.putString("speechNotificationToastCount", "2");

            } else if (s.equalsIgnoreCase("2")) {
               editor.putString("speechNotificationToastCount", "3");

            } else if (s.equalsIgnoreCase("3")) {
               editor.putString("speechNotificationToastCount", "4");

            }
            editor.apply();
            boolean flag[] = (boolean[]) payload;
            flag[0] = false;
            view2.micIcon.setBackgroundResource(R.drawable.ic_mic_red_24dp);
            view2.subjectField.setText("");

            final Intent intent1 = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            //Use a language model based on free-form speech recognition
            intent1.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                  RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
            intent1.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
            intent1.putExtra(RecognizerIntent.EXTRA_PROMPT, "Say something");

            // Any running dialog timer is cancelled before a MultiCaseCountDownTimer with kind 17
            // replaces it, so dialogTimer only ever refers to the newest one.
            if (view2.dialogTimer != null) {
               view2.dialogTimer.cancel();
            }
            view2.dialogTimer = new MultiCaseCountDownTimer(this, (byte) 17).start();

            try {
               android.util.Log.i("Kioskservice", "startActivityForResult");
               view2.startActivityForResult(intent1, 10);
            } catch (Exception Exp) {
               android.util.Log.i("Kioskservice", "startActivityForResult Exp : " + Exp.toString());
            }

            return;
         }
         // Books the selected slot only when both start and end are set; otherwise the click does
         // nothing. The payload string is always passed as the last bookRoom argument.
         case 18: {
            RoomView roomView = (RoomView) owner;

            try {
               if (roomView.selectedStart != null &&
                     roomView.selectedEnd != null) {
                  roomView.runOnUiThread(new UiRunnable(roomView, (byte) 1));
                  String message = roomView.creatingMeetingMessage;
                  SpannableString spanString = new SpannableString(message);
                  spanString.setSpan(new RelativeSizeSpan(1.5f), 0, spanString.length(), 0);
                  roomView.progressDialog = new ProgressDialog(roomView);
                  roomView.progressDialog.setMessage(spanString);
                  roomView.progressDialog.setIndeterminate(false);
                  DialogInterface.OnClickListener listener1 = new DialogButtonListener2((byte) 2);
                  roomView.progressDialog.setButton(
                        DialogInterface.BUTTON_NEGATIVE,
                        roomView.dismissLabel,
                        listener1);
                  Window window = roomView.progressDialog.getWindow();
                  window.getAttributes();
                  roomView.progressDialog.setCancelable(true);
                  roomView.progressDialog.show();
                  // The booking dialog is dismissed only when it exists and canShowDialog is set,
                  // and dialogDismissed records that it was closed.
                  if (roomView.dialog != null && roomView.canShowDialog) {
                     roomView.dialog.dismiss();
                     roomView.dialogDismissed = true;
                  }
                  if (roomView.dialogTimer != null) {
                     roomView.dialogTimer.cancel();

                  }

                  String attendees = "";
                  if (roomView.attendeesField != null) {
                     attendees = roomView.attendeesField.getText().toString();
                  }
                  String defaultOrganizer = "";
                  if (roomView.organizerField != null) {
                     defaultOrganizer = roomView.organizerField.getText().toString();
                  }

                  // Subject choice: demo mode uses demoBookedSubject, an empty subject field uses
                  // walkInSubject, and otherwise the typed subject is used.
                  if (roomView.demoMode) {
                     roomView.bookRoom(roomView.demoBookedSubject,
                           defaultOrganizer,
                           roomView.attendeeList,
                           roomView.selectedStart,
                           roomView.selectedEnd,
                           (String) payload);

                  } else {
                     if (roomView.subjectField.getText().toString().equalsIgnoreCase("")) {
                        roomView.bookRoom(roomView.walkInSubject,
                              defaultOrganizer,
                              roomView.attendeeList,
                              roomView.selectedStart,
                              roomView.selectedEnd,
                              (String) payload);
                     } else {
                        roomView.bookRoom(roomView.subjectField.getText().toString(),
                              defaultOrganizer,
                              roomView.attendeeList,
                              roomView.selectedStart,
                              roomView.selectedEnd,
                              (String) payload);
                     }
                  }

                  // The success toast follows whenever bookRoom returns without throwing. Any
                  // exception skips the toast and is logged with the attendee tag.
                  Toast.makeText(roomView, roomView.bookingOkMessage, Toast.LENGTH_SHORT).show();
               }
            } catch (Exception exp) {
               StringBuilder printMsg = AppHelpers.printAndWrap(exp, "exp 6408: ");
               RoomScheduleHelpers.logExceptionBuilder(exp, printMsg, "defaultAtten: ");
            }

            return;
         }
         // Only starts BackgroundTask3 with kind 6, passing this holder.
         case 19: {
            new BackgroundTask3(this, (byte) 6).start();
            return;
         }
         // Reached by kind 20 and by any unlisted kind, which must also carry a ToolbarHelper
         // owner or the cast fails. The item is forwarded as an options-panel selection only when
         // a window callback exists and the menu has been prepared; otherwise the click is
         // dropped.
         default: {
            ToolbarHelper builder = (ToolbarHelper) owner;
            Window.Callback cb = builder.windowCallback;
            if (cb != null && builder.menuPrepared) {
               cb.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, (ToolbarNavItem) payload);
            }
            return;
         }
      }
   }
}

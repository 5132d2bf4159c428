/*
 * Runs one of many countdown behaviours against a target object whose class depends on the kind
 * byte fixed at construction. On each tick, most kinds either log a line or redraw a two-digit
 * countdown into a TextView. When the timer ends, they dismiss a dialog, sign in, relaunch an
 * activity or send an admin email. Constructors set the length: 3 s for a room preview, 7 s for
 * click listeners, 20 s by default, 10 s for the admin email, or caller-chosen values. target is
 * stored as Object and cast in each branch, so a kind paired with the wrong class throws
 * ClassCastException when the timer fires.
 */
package unnamed;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import mibeto.FlightBoard.RoomPreview;
import mibeto.FlightBoard.RoomView;
import mibeto.MeetingRoomSchedule.MainActivity;
import mibeto.MeetingRoomSchedule.fireBase;

import java.util.HashMap;

public final class MultiCaseCountDownTimer extends CountDownTimer {
   /**
    * Picks the branch in both onTick and onFinish. Kind 8 and kind 23 are set by their own
    * constructors, and callers pass the rest. 23 and any value above 22 reach the default
    * branches.
    */
   public final byte kind;
   /**
    * The object the callbacks act on. Its required class differs by kind: kind 8 needs a
    * RoomPreview, and kinds 9, 10 and 18 to 22 need a BookingSlotPickListener.
    */
   public final Object target;

   /**
    * Three-second timer with one-second ticks. It does nothing per tick, and when it finishes it
    * restarts the given preview.
    */
   public MultiCaseCountDownTimer(RoomPreview preview) {
      super(3000L, 1000L);
      this.kind = 8;
      this.target = preview;
   }

   private final void onTickPrimary(long millis) {
   }
   private final void onTickSecondary(long millis) {
   }
   private final void onTickTertiary(long millis) {
   }

   @Override
   public void onFinish() {
      // Each case casts target to the class that kind was built with, so the case numbers must
      // stay in step with whoever creates the timer.
      switch(this.kind) {
      case 0:
         StringBuilder finishLog = new StringBuilder();
         finishLog.append("Finish");
         Log.d("decideAndShowPopup", finishLog.toString());
         // The password is read from the listener's timers field and the login from its tag. Both
         // must be non-null, because equalsIgnoreCase is called on them directly.
         PopupClickListener popupListener = (PopupClickListener)this.target;
         String password = (String)popupListener.timers;
         String login = popupListener.tag;
         // Sign-in is tried only when both values are non-empty. Its result goes to an
         // ActionDispatcher with code 2 that wraps this timer.
         if (!login.equalsIgnoreCase("") && !password.equalsIgnoreCase("")) {
            (new fireBase()).signIn(login, password, popupListener.activity.hostActivity, new ActionDispatcher(this, (byte)2));
         }
         break;
      case 1:
         StringBuilder demoLog = new StringBuilder();
         demoLog.append("Timer ");
         demoLog.append("finish");
         demoLog.append(" ");
         Log.d("decideAndShowPopup", demoLog.toString());
         ActionClickListener actionListener = (ActionClickListener)this.target;
         // The default is false, so with no stored choice the demo popup is prepared.
         boolean dontShowAgain = ((SharedPreferences)actionListener.secondary).getBoolean("dontShowAgainChecked", false);
         MainActivity demoActivity = (MainActivity)actionListener.target;
         if (!dontShowAgain) {
            String[] calendarScopes = MainActivity.CALENDAR_SCOPES;
            // Here the dialog is only built and flagged. The kind 7 branch is what calls show(),
            // and only when demoPopupShown is true and the dialog is non-null.
            demoActivity.demoPopupDialog = demoActivity.getDemoPopup();
            Dialog demoDialog = demoActivity.demoPopupDialog;
            // The flag is set only if a dialog was built and is not already on screen. The else
            // branch logs the flag unchanged.
            if (demoDialog != null && !demoDialog.isShowing()) {
               demoActivity.demoPopupShown = true;
               LogUtil.appendAndLog(new StringBuilder("alertDialogDemoDisplayPopupShow  "), demoActivity.demoPopupShown, "decideAndShowPopup");
            } else {
               LogUtil.appendAndLog(new StringBuilder("alertDialogDemoDisplayPopupShow  "), demoActivity.demoPopupShown, "decideAndShowPopup");
            }
         } else {
            // Clearing the dialog makes a later kind 7 finish skip showing it.
            demoActivity.demoPopupDialog = null;
         }
         break;
      case 2:
         Log.d("FloorPlan", "onFinish");
         ((DialogActionListener)this.target).activity.getClass();
         break;
      case 3:
         Log.d("FloorPlan", "onFinish");
         ((DialogActionListener)this.target).activity.getClass();
         break;
      case 4:
         CountdownTextWatcher countdownWatcher = (CountdownTextWatcher)this.target;
         MainActivity hostActivity = countdownWatcher.activity;
         View focusView = countdownWatcher.input;
         // Requesting focus first means the keyboard is hidden only if the field actually took
         // focus, using that field's window token.
         focusView.requestFocus();
         if (focusView.hasFocus()) {
            ((InputMethodManager)hostActivity.getSystemService("input_method")).hideSoftInputFromWindow(focusView.getWindowToken(), 0);
         }

         // After the keyboard, the toolbar is hidden and the loading dialog is closed if one
         // exists.
         hostActivity.toolbar.setVisibility(View.GONE);
         LoadingDialog loadingDialog = hostActivity.dataHelper;
         if (loadingDialog != null) {
            loadingDialog.dismiss();
         }
         break;
      case 5:
         ((TimePickerDialog)this.target).dismiss();
         break;
      case 6:
         ((DismissibleDialog)this.target).dismiss();
         break;
      case 7:
         String finishLabel = "Finish timer ";
         String initialTag = "InitialPopup";
         StringBuilder finishTimerLog = new StringBuilder();
         finishTimerLog.append(finishLabel);
         finishTimerLog.append("2");
         finishTimerLog.append(" ");
         Log.d(initialTag, finishTimerLog.toString());
         StringBuilder showLog = new StringBuilder("alertDialogDemoDisplayPopupShow:  ");
         MainActivity initialActivity = ((TimerStartDialogListener)this.target).activity;
         LogUtil.appendAndLog(showLog, initialActivity.demoPopupShown, initialTag);
         // Shows the demo popup only when the kind 1 branch flagged it, the dialog exists and the
         // activity reports itself active.
         if (initialActivity.demoPopupShown && initialActivity.demoPopupDialog != null) {
            StringBuilder showCallLog = new StringBuilder();
            showCallLog.append("alertDialogDemoDisplayPopup.show():  ");
            Log.d(initialTag, showCallLog.toString());
            if (initialActivity.isActivityActive()) {
               initialActivity.demoPopupDialog.show();
            }
         }
         break;
      case 8:
         RoomPreview preview = (RoomPreview)this.target;
         // Finishing the preview and then starting its own intent recreates it with the same
         // intent and extras.
         preview.finish();
         preview.startActivity(preview.getIntent());
         break;
      case 9:
         // Kinds 9 to 22 all close the room view's loading dialog when it exists and canShowDialog
         // is true, and set dialogDismissed. They differ in how the RoomView is reached from the
         // target and in whether the flag is set before or after dismiss. Here, and in kinds 10
         // and 18 to 22, the whole lookup sits inside the try, so even a failed cast is caught and
         // printed.
         try {
            RoomView room9 = ((BookingSlotPickListener)this.target).roomView;
            LoadingDialog dialog9 = room9.dialog;
            // The flag is set before dismiss, so it stays true even if dismiss throws.
            if (dialog9 != null && room9.canShowDialog) {
               room9.dialogDismissed = true;
               dialog9.dismiss();
            }
         } catch (Exception ex) {
            ex.printStackTrace();
         }
         break;
      case 10:
         try {
            RoomView room10 = ((BookingSlotPickListener)this.target).roomView;
            LoadingDialog dialog10 = room10.dialog;
            if (dialog10 != null && room10.canShowDialog) {
               room10.dialogDismissed = true;
               dialog10.dismiss();
            }
         } catch (Exception ex) {
            ex.printStackTrace();
         }
         break;
      case 11:
         // In kinds 11 to 17 the RoomView is fetched outside the try, so a failed cast escapes
         // this callback rather than being printed.
         RoomView room11 = (RoomView)((SearchTextWatcher)this.target).owner;

         try {
            LoadingDialog dialog11 = room11.dialog;
            if (dialog11 != null && room11.canShowDialog) {
               // The flag is set after dismiss, so if dismiss throws, dialogDismissed stays
               // unchanged.
               dialog11.dismiss();
               room11.dialogDismissed = true;
            }
         } catch (Exception ex) {
            ex.printStackTrace();
         }
         break;
      case 12:
         RoomView room12 = ((RoomTouchListener)this.target).room;

         try {
            LoadingDialog dialog12 = room12.dialog;
            if (dialog12 != null && room12.canShowDialog) {
               dialog12.dismiss();
               room12.dialogDismissed = true;
            }
         } catch (Exception ex) {
            ex.printStackTrace();
         }
         break;
      case 13:
         RoomView room13 = ((RoomViewTextWatcher)this.target).view;

         try {
            LoadingDialog dialog13 = room13.dialog;
            if (dialog13 != null && room13.canShowDialog) {
               dialog13.dismiss();
               room13.dialogDismissed = true;
            }
         } catch (Exception ex) {
            ex.printStackTrace();
         }
         break;
      case 14:
         RoomView room14 = ((RoomTouchListener)this.target).room;

         try {
            LoadingDialog dialog14 = room14.dialog;
            if (dialog14 != null && room14.canShowDialog) {
               dialog14.dismiss();
               room14.dialogDismissed = true;
            }
         } catch (Exception ex) {
            ex.printStackTrace();
         }
         break;
      case 15:
         RoomView room15 = ((RoomViewTextWatcher)this.target).view;

         try {
            LoadingDialog dialog15 = room15.dialog;
            if (dialog15 != null && room15.canShowDialog) {
               dialog15.dismiss();
               room15.dialogDismissed = true;
            }
         } catch (Exception ex) {
            ex.printStackTrace();
         }
         break;
      case 16:
         RoomView room16 = (RoomView)((FocusTouchListener)this.target).view;

         try {
            LoadingDialog dialog16 = room16.dialog;
            if (dialog16 != null && room16.canShowDialog) {
               dialog16.dismiss();
               room16.dialogDismissed = true;
            }
         } catch (Exception ex) {
            ex.printStackTrace();
         }
         break;
      case 17:
         RoomView room17 = (RoomView)((MultiClickListener)this.target).target;

         try {
            LoadingDialog dialog17 = room17.dialog;
            if (dialog17 != null && room17.canShowDialog) {
               dialog17.dismiss();
               room17.dialogDismissed = true;
            }
         } catch (Exception ex) {
            ex.printStackTrace();
         }
         break;
      case 18:
         try {
            RoomView room18 = ((BookingSlotPickListener)this.target).roomView;
            LoadingDialog dialog18 = room18.dialog;
            if (dialog18 != null && room18.canShowDialog) {
               room18.dialogDismissed = true;
               dialog18.dismiss();
            }
         } catch (Exception ex) {
            ex.printStackTrace();
         }
         break;
      case 19:
         try {
            RoomView room19 = ((BookingSlotPickListener)this.target).roomView;
            LoadingDialog dialog19 = room19.dialog;
            if (dialog19 != null && room19.canShowDialog) {
               room19.dialogDismissed = true;
               dialog19.dismiss();
            }
         } catch (Exception ex) {
            ex.printStackTrace();
         }
         break;
      case 20:
         try {
            RoomView room20 = ((BookingSlotPickListener)this.target).roomView;
            LoadingDialog dialog20 = room20.dialog;
            if (dialog20 != null && room20.canShowDialog) {
               room20.dialogDismissed = true;
               dialog20.dismiss();
            }
         } catch (Exception ex) {
            ex.printStackTrace();
         }
         break;
      case 21:
         try {
            RoomView room21 = ((BookingSlotPickListener)this.target).roomView;
            LoadingDialog dialog21 = room21.dialog;
            if (dialog21 != null && room21.canShowDialog) {
               room21.dialogDismissed = true;
               dialog21.dismiss();
            }
         } catch (Exception ex) {
            ex.printStackTrace();
         }
         break;
      case 22:
         try {
            RoomView room22 = ((BookingSlotPickListener)this.target).roomView;
            LoadingDialog dialog22 = room22.dialog;
            if (dialog22 != null && room22.canShowDialog) {
               room22.dialogDismissed = true;
               dialog22.dismiss();
            }
         } catch (Exception ex) {
            ex.printStackTrace();
         }
         break;
      // Any kind not listed, including 23 from the admin constructor, sends a map with empty Email
      // and Password entries to sendAdminEmail.
      default:
         HashMap credentials = new HashMap();
         credentials.put("Email", "");
         credentials.put("Password", "");
         ((AdminEmailSender)this.target).sendAdminEmail(credentials);
         Log.d("firebasevaluesadmin", "finished firebase timer");
      }
   }

   @Override
   public void onTick(long time) {
      // time is the number of milliseconds left. The framework calls this once per interval given
      // to the constructor, for example about every 1000 ms.
      switch(this.kind) {
      case 0:
         StringBuilder tag = new StringBuilder();
         tag.append("Timer  ");
         tag.append("alertDialogRegistration");
         Log.d("decideAndShowPopup", tag.toString());
         return;
      case 1:
         StringBuilder signIn = new StringBuilder();
         signIn.append("Timer  ");
         signIn.append("alertDialogDemo");
         Log.d("decideAndShowPopup", signIn.toString());
         return;
      case 2:
         Log.d("FloorPlan", "onTick");
         return;
      case 3:
         Log.d("FloorPlan", "onTick");
         return;
      case 4:
         // formatCountdown gets the label, the " 00:" text, the remaining time and 1000. Its
         // result fills the single %02d argument, which pads a value to two digits, so 7 becomes
         // 07. The built text is then written to the watcher's label.
         Object[] args8 = new Object[1];
         CountdownTextWatcher textWatcher = (CountdownTextWatcher)this.target;
         TextView label = textWatcher.label;
         StringBuilder sb8 = new StringBuilder();
         args8[0] = ErrorLogger2.formatCountdown(sb8, textWatcher.activity.closingInLabel, " 00:", time, 1000L);
         UnnamedHelpers.formatToView("%02d", args8, sb8, label);
         return;
      // Kinds 5 and 6, and kind 8 below, do nothing per tick. Only their onFinish has an effect.
      case 5:
      case 6:
         return;
      case 7:
         StringBuilder sb7 = new StringBuilder();
         sb7.append("Timer ");
         sb7.append("2");
         Log.d("InitialPopup", sb7.toString());
         return;
      case 8:
         return;
      case 9:
         // Kinds 9 to 22 draw the same countdown as kind 4, but into the room view's timerView and
         // using the room view's closingInLabel.
         Object[] args9 = new Object[1];
         RoomView view9 = ((BookingSlotPickListener)this.target).roomView;
         TextView timerView9 = view9.timerView;
         StringBuilder sb9 = new StringBuilder();
         args9[0] = ErrorLogger2.formatCountdown(sb9, view9.closingInLabel, " 00:", time, 1000L);
         UnnamedHelpers.formatToView("%02d", args9, sb9, timerView9);
         return;
      case 10:
         Object[] args10 = new Object[1];
         RoomView view10 = ((BookingSlotPickListener)this.target).roomView;
         TextView timerView10 = view10.timerView;
         StringBuilder sb10 = new StringBuilder();
         args10[0] = ErrorLogger2.formatCountdown(sb10, view10.closingInLabel, " 00:", time, 1000L);
         UnnamedHelpers.formatToView("%02d", args10, sb10, timerView10);
         return;
      case 11:
         Object[] args11 = new Object[1];
         RoomView view11 = (RoomView)((SearchTextWatcher)this.target).owner;
         TextView timerView11 = view11.timerView;
         StringBuilder sb11 = new StringBuilder();
         args11[0] = ErrorLogger2.formatCountdown(sb11, view11.closingInLabel, " 00:", time, 1000L);
         UnnamedHelpers.formatToView("%02d", args11, sb11, timerView11);
         return;
      case 12:
         Object[] args12 = new Object[1];
         RoomView view12 = ((RoomTouchListener)this.target).room;
         TextView timerView12 = view12.timerView;
         StringBuilder sb12 = new StringBuilder();
         args12[0] = ErrorLogger2.formatCountdown(sb12, view12.closingInLabel, " 00:", time, 1000L);
         UnnamedHelpers.formatToView("%02d", args12, sb12, timerView12);
         return;
      case 13:
         Object[] args13 = new Object[1];
         RoomView view13 = ((RoomViewTextWatcher)this.target).view;
         TextView timerView13 = view13.timerView;
         StringBuilder sb13 = new StringBuilder();
         args13[0] = ErrorLogger2.formatCountdown(sb13, view13.closingInLabel, " 00:", time, 1000L);
         UnnamedHelpers.formatToView("%02d", args13, sb13, timerView13);
         return;
      case 14:
         Object[] args14 = new Object[1];
         RoomView view14 = ((RoomTouchListener)this.target).room;
         TextView timerView14 = view14.timerView;
         StringBuilder sb14 = new StringBuilder();
         args14[0] = ErrorLogger2.formatCountdown(sb14, view14.closingInLabel, " 00:", time, 1000L);
         UnnamedHelpers.formatToView("%02d", args14, sb14, timerView14);
         return;
      case 15:
         Object[] args15 = new Object[1];
         RoomView view15 = ((RoomViewTextWatcher)this.target).view;
         TextView timerView15 = view15.timerView;
         StringBuilder sb15 = new StringBuilder();
         args15[0] = ErrorLogger2.formatCountdown(sb15, view15.closingInLabel, " 00:", time, 1000L);
         UnnamedHelpers.formatToView("%02d", args15, sb15, timerView15);
         return;
      case 16:
         Object[] args16 = new Object[1];
         RoomView view16 = (RoomView)((FocusTouchListener)this.target).view;
         TextView timerView16 = view16.timerView;
         StringBuilder sb16 = new StringBuilder();
         args16[0] = ErrorLogger2.formatCountdown(sb16, view16.closingInLabel, " 00:", time, 1000L);
         UnnamedHelpers.formatToView("%02d", args16, sb16, timerView16);
         return;
      case 17:
         Object[] args17 = new Object[1];
         RoomView view17 = (RoomView)((MultiClickListener)this.target).target;
         TextView timerView17 = view17.timerView;
         StringBuilder sb17 = new StringBuilder();
         args17[0] = ErrorLogger2.formatCountdown(sb17, view17.closingInLabel, " 00:", time, 1000L);
         UnnamedHelpers.formatToView("%02d", args17, sb17, timerView17);
         return;
      case 18:
         Object[] args18 = new Object[1];
         RoomView view18 = ((BookingSlotPickListener)this.target).roomView;
         TextView timerView18 = view18.timerView;
         StringBuilder sb18 = new StringBuilder();
         args18[0] = ErrorLogger2.formatCountdown(sb18, view18.closingInLabel, " 00:", time, 1000L);
         UnnamedHelpers.formatToView("%02d", args18, sb18, timerView18);
         return;
      case 19:
         Object[] args19 = new Object[1];
         RoomView view19 = ((BookingSlotPickListener)this.target).roomView;
         TextView timerView19 = view19.timerView;
         StringBuilder sb19 = new StringBuilder();
         args19[0] = ErrorLogger2.formatCountdown(sb19, view19.closingInLabel, " 00:", time, 1000L);
         UnnamedHelpers.formatToView("%02d", args19, sb19, timerView19);
         return;
      case 20:
         Object[] args20 = new Object[1];
         RoomView view20 = ((BookingSlotPickListener)this.target).roomView;
         TextView timerView20 = view20.timerView;
         StringBuilder sb20 = new StringBuilder();
         args20[0] = ErrorLogger2.formatCountdown(sb20, view20.closingInLabel, " 00:", time, 1000L);
         UnnamedHelpers.formatToView("%02d", args20, sb20, timerView20);
         return;
      case 21:
         Object[] args21 = new Object[1];
         RoomView view21 = ((BookingSlotPickListener)this.target).roomView;
         TextView timerView21 = view21.timerView;
         StringBuilder sb21 = new StringBuilder();
         args21[0] = ErrorLogger2.formatCountdown(sb21, view21.closingInLabel, " 00:", time, 1000L);
         UnnamedHelpers.formatToView("%02d", args21, sb21, timerView21);
         return;
      case 22:
         Object[] args22 = new Object[1];
         RoomView view22 = ((BookingSlotPickListener)this.target).roomView;
         TextView timerView22 = view22.timerView;
         StringBuilder sb22 = new StringBuilder();
         args22[0] = ErrorLogger2.formatCountdown(sb22, view22.closingInLabel, " 00:", time, 1000L);
         UnnamedHelpers.formatToView("%02d", args22, sb22, timerView22);
         return;
      // Kinds above 22 only log that the timer is still running. The admin email is sent in
      // onFinish.
      default:
         StringBuilder sb23 = new StringBuilder();
         sb23.append("Running ");
         sb23.append("firebase");
         sb23.append(" ");
         sb23.append("timer");
         Log.d("firebasevaluesadmin", sb23.toString());
      }
   }

   /**
    * Seven seconds with one-second ticks. Java overload resolution picks this over the Object form
    * whenever the argument's static type is View.OnClickListener, so such targets get 7 s, not 20
    * s.
    */
   public MultiCaseCountDownTimer(View.OnClickListener view, byte kind) {
      super(7000L, 1000L);
      this.kind = kind;
      this.target = view;
   }

   /**
    * Twenty-second timer with one-second ticks, for any target whose static type is not
    * View.OnClickListener.
    */
   public MultiCaseCountDownTimer(Object host, byte kind) {
      super(20000L, 1000L);
      this.kind = kind;
      this.target = host;
   }

   /**
    * The caller gives the total duration and the tick interval, both in milliseconds.
    */
   public MultiCaseCountDownTimer(Object host, long timeInFuture, long rate, byte kind) {
      super(timeInFuture, rate);
      this.kind = kind;
      this.target = host;
   }

   /**
    * Same as the previous form, with the argument order changed and a CountDownTarget holder.
    */
   public MultiCaseCountDownTimer(long timeInFuture, long rate, CountDownTarget holder, byte kind) {
      super(timeInFuture, rate);
      this.kind = kind;
      this.target = holder;
   }

   /**
    * Ten-second timer with kind 23, which falls to both default branches: it logs each second and
    * mails the admin at the end.
    */
   public MultiCaseCountDownTimer(AdminEmailSender origin) {
      super(10000L, 1000L);
      this.kind = 23;
      this.target = origin;
   }
}

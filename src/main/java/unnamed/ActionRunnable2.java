/*
 * Runs one of many small UI and service tasks chosen by kind, so a single Runnable type can be
 * posted to handlers, views or threads for all of them. The constructor stores a target and a
 * kind. run() switches on the kind, casts the target to the type that case expects and acts on it:
 * showing a toast, changing visibility, advancing an animation, dismissing a dialog or handing a
 * pending value to setValue. Case 11 re-posts this same instance on each animation frame, and case
 * 10 first removes this instance from the view's queue. The kind never changes after construction,
 * so an instance always takes the same branch.
 */
package unnamed;

import android.view.View;
import android.animation.ValueAnimator;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import mibeto.MeetingRoomSchedule.AboutActivity;
import mibeto.MeetingRoomSchedule.Admin_Settings;
import mibeto.MeetingRoomSchedule.LogIn1;
import mibeto.MeetingRoomSchedule.MainActivity;
import mibeto.MeetingRoomSchedule.OD.R;
import mibeto.roomdisplay.powerbutton.KioskService;

import java.util.ArrayList;

public final class ActionRunnable2 implements Runnable
{
    /**
     * Selects the branch of run(). Values 0 to 28 have their own case, and every other value,
     * including 29, falls into the default case.
     */
    public final byte kind;
    /**
     * The object run() acts on. Its runtime type must match what the chosen case casts it to, or
     * run() throws ClassCastException.
     */
    public final Object target;

    public ActionRunnable2(Object obj, byte kind) {
        this.kind = kind;
        this.target = obj;
    }


    @Override
    public final void run()
    {
        switch (kind)
        {
            case 0:
                Object mPendingData;
                // Reading the value and resetting it to NOT_SET happen together under mDataLock,
                // so each stored value is taken exactly once. A value stored after this block
                // stays in mPendingData for a later run; setValue is called outside the lock.
                synchronized (((PendingValueHolder) target).mDataLock) {
                    mPendingData = ((PendingValueHolder) target).mPendingData;
                    ((PendingValueHolder) target).mPendingData = PendingValueHolder.NOT_SET;
                }
                ((PendingValueHolder) target).setValue(mPendingData);
                return;
            case 1: //'\001'
                AboutActivity aboutActivity = (AboutActivity) target;
                // MainActivity is started only while the activity's active flag is set; the
                // activity finishes in both cases.
                if (aboutActivity.active)
                {
                    Intent mainIntent = new Intent(aboutActivity, MainActivity.class);
                    // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP and 131072 is
                    // Intent.FLAG_ACTIVITY_REORDER_TO_FRONT.
                    mainIntent.setFlags(67108864);
                    mainIntent.setFlags(131072);
                    aboutActivity.startActivity(mainIntent);
                }
                aboutActivity.finish();
                return;
            case 2: //'\002'
                // The activity is reached in two hops: the CanvasTransform's owner must be a
                // SettingsHelper whose target is the Admin_Settings activity.
                Admin_Settings adminSettings = (Admin_Settings)((SettingsHelper)((CanvasTransform) target).owner).target;
                AppHelpers.showToast(adminSettings, R.string.AdminSettingsToast13, adminSettings.getApplicationContext(), 1);
                return;
            case 3: //'\003'
                Admin_Settings adminSettings1 = (Admin_Settings)target;
                AppHelpers.showToast(adminSettings1, R.string.AdminSettingsToast13, adminSettings1.getApplicationContext(), 1);
                return;
            case 4: //'\004'
                // Cases 4 to 9 each show a fixed short toast about the start/end order rule for
                // the morning, afternoon or full-day block. Each toast uses the settings context
                // of the listener held by the MailEventNode.
                Object obj4 = ((MailEventNode) target).listener;
                Toast.makeText(((AdminSettingsActionListener) obj4).settings, "Morning block start time should be less than the morning block end time", Toast.LENGTH_SHORT).show();
                return;
            case 5: //'\005'
                Object obj5 = ((MailEventNode) target).listener;
                Toast.makeText(((AdminSettingsActionListener) obj5).settings, "Morning block end time should be greater than the morning block start time", Toast.LENGTH_SHORT).show();
                return;
            case 6: //'\006'
                Object obj6 = ((MailEventNode) target).listener;
                Toast.makeText(((AdminSettingsActionListener) obj6).settings, "Afternoon block start time should be less than the afternoon block end time", Toast.LENGTH_SHORT).show();
                return;
            case 7: //'\007'
                Object obj7 = ((MailEventNode) target).listener;
                Toast.makeText(((AdminSettingsActionListener) obj7).settings, "Afternoon block end time should be greater than the afternoon block start time", Toast.LENGTH_SHORT).show();
                return;
            case 8: //'\b'
                Object obj8 = ((MailEventNode) target).listener;
                Toast.makeText(((AdminSettingsActionListener) obj8).settings, "Fullday block start time should be less than the fullday block end time", Toast.LENGTH_SHORT).show();
                return;
            case 9: //'\t'
                Object obj9 = ((MailEventNode) target).listener;
                Toast.makeText(((AdminSettingsActionListener) obj9).settings, "Fullday block end time should be greater than the fullday block start time", Toast.LENGTH_SHORT).show();
                return;
            case 10: //'\n'
                AccessibilityOwner v = (AccessibilityOwner)target;
                // Drops any further queued copies of this runnable on the view before acting.
                v.removeCallbacks(this);
                MotionEvent lastEvent = v.lastMotionEvent;
                if (lastEvent != null) {
                    int action = lastEvent.getActionMasked();
                    // Nothing is re-sent when the last action was ACTION_HOVER_EXIT (10) or
                    // ACTION_UP (1). A hover move (7) or hover enter (9) is replayed as a hover
                    // move (7), and anything else as ACTION_MOVE (2), with the stored
                    // lastEventTime. For example, a last action of 9 sends 7, and a last
                    // ACTION_DOWN (0) sends 2.
                    if (action != 10 && action != 1) {
                        v.sendSimulatedEvent(lastEvent, action != 7 && action != 9 ? 2 : 7, v.lastEventTime, false);
                    }
                }
                return;
            case 11: //'\013'
                EdgeScroller edgeScroller = (EdgeScroller)target;
                TouchTarget listView = edgeScroller.target;
                ScrollerState scrollerState = edgeScroller.scroller;
                // When animating is not set, the run ends here and is not posted again.
                if (edgeScroller.animating)
                {
                    if (edgeScroller.needsReset)
                    {
                        // A reset starts a fresh ramp: start and delta times become now, stopTime
                        // -1 marks that no stop was requested, and stopValue is 0.5.
                        edgeScroller.needsReset = false;
                        long animationTime = AnimationUtils.currentAnimationTimeMillis();
                        scrollerState.startTime = animationTime;
                        scrollerState.stopTime = -1L;
                        scrollerState.deltaTime = animationTime;
                        scrollerState.stopValue = 0.5F;
                    }
                    // Scrolling continues while no stop time is set, or the ramp-down after it has
                    // not yet elapsed, and shouldAnimate() agrees. Otherwise animating is cleared
                    // and no further frame is posted.
                    if ((scrollerState.stopTime <= 0L || AnimationUtils.currentAnimationTimeMillis() <= scrollerState.stopTime + scrollerState.rampDownDuration) && edgeScroller.shouldAnimate())
                    {
                        if (edgeScroller.needsCancel)
                        {
                            // Send a cancel event so the list stops tracking the current touch
                            edgeScroller.needsCancel = false;
                            long uptime = SystemClock.uptimeMillis();
                            // Action 3 is ACTION_CANCEL. The event is recycled right after
                            // delivery because MotionEvent instances come from a pool.
                            MotionEvent motionEvent = MotionEvent.obtain(uptime, uptime, 3, 0.0F, 0.0F, 0);
                            listView.onTouchEvent(motionEvent);
                            motionEvent.recycle();
                        }
                        // A deltaTime of 0 means no start time was recorded, so no elapsed
                        // interval can be measured.
                        if (scrollerState.deltaTime != 0L)
                        {
                            long currentTime = AnimationUtils.currentAnimationTimeMillis();
                            float f = scrollerState.getValueAt(currentTime);
                            // This is the elapsed milliseconds since the previous frame. deltaTime
                            // moves to now so the next frame measures only its own interval.
                            long scaledHoverScrollY = currentTime - scrollerState.deltaTime;
                            scrollerState.deltaTime = currentTime;
                            // The factor -4f²+4f equals 4f(1-f): it is 0 at f=0 and f=1 and peaks
                            // at 1 when f=0.5. Example: 16 ms elapsed, f=0.5 and targetVelocity 2
                            // give 16*1*2 = 32, so the list scrolls 32 pixels. The int cast
                            // truncates any fraction toward zero.
                            int i = (int)((float)scaledHoverScrollY * (-4F * (f * f) + f * 4F) * scrollerState.targetVelocity);
                            edgeScroller.list.scrollListBy(i);
                            // Re-posts this same runnable for the next animation frame, which
                            // repeats all the checks above.
                            listView.postOnAnimation(this);
                        }
                        else
                        {
                            EmptyResponseListener.error("Cannot compute scroll delta before calling start()");
                        }
                    } else
                    {
                        edgeScroller.animating = false;
                    }
                }
                return;
            case 12: //'\f'
                SheetBehaviorHelper sheetBehaviorHelper = (SheetBehaviorHelper)target;
                sheetBehaviorHelper.scheduled = false;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior)sheetBehaviorHelper.behavior;
                DragHelper viewDragHelper = bottomSheetBehavior.O;
                // Settling continues frame by frame through scheduleSlideOffset with the same
                // lastOffset. It stops once the helper is null or continueSettling() returns
                // false.
                if (viewDragHelper != null && viewDragHelper.continueSettling()) {
                    sheetBehaviorHelper.scheduleSlideOffset(sheetBehaviorHelper.lastOffset);
                } else if (bottomSheetBehavior.N == 2) {
                    bottomSheetBehavior.C(sheetBehaviorHelper.lastOffset);
                }
                return;
            case 13: //'\r'
                ViewTransitionHolder viewTransitionHolder = (ViewTransitionHolder)target;
                // ViewGroup.endViewTransition ends a transition begun with startViewTransition for
                // this view. The effect is marked complete only after that.
                viewTransitionHolder.container.endViewTransition(viewTransitionHolder.view);
                viewTransitionHolder.effect.complete();
                return;
            case 14: //'\016'
                Object obj = target;
                // Here the target must be an ArrayList; it is passed to EventDispatcher.dispatch
                // with code 4.
                EventDispatcher.dispatch(4, (ArrayList)obj);
                return;
            case 15: //'\017'
                androidx.fragment.app.DialogFragment dialogFragment = (androidx.fragment.app.DialogFragment)target;
                // Passes the fragment's current dialog to its own onDismiss.
                dialogFragment.onDismiss(dialogFragment.getDialog());
                return;
            case 16:
                TouchTarget btn = (TouchTarget) target;
                // hoverRunnable is cleared before drawableStateChanged(), so the state refresh
                // sees no stored hover callback.
                btn.hoverRunnable = null;
                btn.drawableStateChanged();
                return;
            case 17:
                ViewPagerIndicator indicator = (ViewPagerIndicator)target;
                ValueAnimator va = indicator.animator;
                byte status = indicator.animationState;
                // State 1 cancels the running animation and then falls through to the fade-out.
                // State 2 fades out directly, and any other state returns without change.
                if (status == 1) {
                    va.cancel();
                } else if (status != 2) {
                    return;
                }
                indicator.animationState = 3;
                // Fades from the current animated value to 0 over 500 ms; for example, a value of
                // 0.8 animates down to 0. State 3 is set before starting, so a repeated run
                // returns at the state check.
                va.setFloatValues(new float[]{((Float)va.getAnimatedValue()).floatValue(), 0.0f});
                va.setDuration(500L);
                va.start();
                return;
            case 18: //'\022'
                ((androidx.fragment.app.g)target).d();
                return;

            case 19: //'\023'
                androidx.fragment.app.v fragmentmanager =
                        (androidx.fragment.app.v)target;
                fragmentmanager.y(true);
                return;
            case 20: //'\024'
                KioskService kioskService = (KioskService)target;
                // The do-while checks at least once, then once per second until running becomes
                // false. It blocks the thread it runs on for that whole time.
                do
                {
                    Log.i("Kioskservice", "inside the thread");
                    // Acts only when both the static kioskModeEnabled flag and the pref_kiosk_mode
                    // preference are true; a missing preference counts as false.
                    if (KioskService.kioskModeEnabled)
                    {
                        Log.i("Kioskservice", "handleKioskMode");
                        SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(kioskService.context);
                        if (sharedpreferences.getBoolean("pref_kiosk_mode", false))
                        {
                            Log.i("Kioskservice", "is in background");
                            boolean restore;
                            try
                            {
                                // The top activity of the first running task decides the outcome.
                                // A restore is needed only when its package, compared ignoring
                                // case, is neither this app's own package nor one of the two
                                // listed packages. An empty task list or any other exception
                                // leaves restore false.
                                ActivityManager activitymanager = (ActivityManager)kioskService.context.getSystemService("activity");
                                ComponentName componentname = activitymanager.getRunningTasks(1).get(0).topActivity;
                                String s = componentname.getPackageName();
                                restore = !kioskService.context.getApplicationContext().getPackageName().equalsIgnoreCase(s) && !s.equalsIgnoreCase("com.google.android.googlequicksearchbox") && !s.equalsIgnoreCase("com.android.vending");
                            }
                            catch (Exception exception)
                            {
                                Log.i("Kioskservice", AppHelpers.printAndWrap(exception, "exc: ").append(exception.toString()).toString());
                                restore = false;
                            }
                            // Bring the app back to the front when another app is on top
                            if (restore)
                            {
                                Log.i("Kioskservice", "restore app");
                                Intent intentMain = new Intent(kioskService.context, MainActivity.class);
                                // 0x10000000 is Intent.FLAG_ACTIVITY_NEW_TASK, which Android
                                // requires when starting an activity from a non-activity context
                                // such as a service.
                                intentMain.addFlags(0x10000000);
                                kioskService.context.startActivity(intentMain);
                            }
                        }
                    }
                    try
                    {
                        boolean kioskModeInt = KioskService.kioskModeEnabled;
                        // An interrupt is only logged; the loop keeps going as long as running
                        // stays true.
                        Thread.sleep(1000L);
                    }
                    catch (InterruptedException e) {
                        Log.i("Kioskservice", "Thread interrupted: 'KioskService'");
                    }
                } while (kioskService.running);
                Log.i("Kioskservice", "stop: 'KioskService'");
                // stopSelf is reached only after the loop ends because running has become false.
                kioskService.stopSelf();
                return;
            case 21: //'\025'
                LogIn1 logIn1 = (LogIn1)target;
                // Shows the AdminSettingsToast13 string as a long toast, using the application
                // context.
                Toast.makeText(logIn1.getApplicationContext(), logIn1.getString(R.string.AdminSettingsToast13), Toast.LENGTH_LONG).show();
                return;
            case 22:
                DelayedActionThread delayedActionThread = (DelayedActionThread)target;
                MainActivity mainActivity = (MainActivity)delayedActionThread.activity;
                // The toolbar is hidden only while it is visible and the b_firstTap preference
                // equals "false", ignoring case. A missing key also counts as "false".
                if (((SharedPreferences)delayedActionThread.preferences).getString("b_firstTap", "false").equalsIgnoreCase("false")
                        && mainActivity.toolbar.getVisibility() == View.VISIBLE) {
                    mainActivity.toolbar.setVisibility(View.GONE);
                    // After the toolbar is hidden, its overflow menu and any showing action-button
                    // popup are closed. Each link in the chain is checked for null first.
                    ActionMenuView menuView = mainActivity.toolbar.a;
                    if (menuView != null) {
                        MenuPopupPresenter menuPresenter = menuView.D;
                        if (menuPresenter != null) {
                            menuPresenter.hideOverflowMenu();
                            PopupHelper popupHelper = menuPresenter.actionButtonPopup;
                            if (popupHelper != null && popupHelper.isShowing()) {
                                popupHelper.popup.dismiss();
                            }
                        }
                    }
                }
                return;
            case 23: //'\027'
                MainActivity mainActivity13 = ((TapBubblesDisappearingThread)target).activity;
                // Hides eight of the activity's buttons at once.
                mainActivity13.firstSlotButton.setVisibility(View.GONE);
                mainActivity13.secondSlotButton.setVisibility(View.GONE);
                mainActivity13.bookButton.setVisibility(View.GONE);
                mainActivity13.fourthSlotButton.setVisibility(View.GONE);
                mainActivity13.fifthSlotButton.setVisibility(View.GONE);
                mainActivity13.actionButton.setVisibility(View.GONE);
                mainActivity13.secondaryButton.setVisibility(View.GONE);
                mainActivity13.eighthSlotButton.setVisibility(View.GONE);
                return;
            case 24: //'\030'
                MainActivity mainActivity12 = ((PremiumFreeTrialThread)target).activity;
                Toast toast = Toast.makeText(mainActivity12.getBaseContext(), "Your premium trial expires today!", 1);
                // The toast is built first but shown only while the activity is not finishing.
                if (mainActivity12.isNotFinishing()) {
                    toast.show();
                }
                return;
            case 25: //'\031'
                MainActivity mainActivity4 = ((RefreshTask2)target).activity;
                try {
                    Log.d("decideAndShowPopup", "alertDialogDemoDisplayPopupShow:  " + mainActivity4.demoPopupShown);
                    Log.d("decideAndShowPopup", "alertDialogRegistrationPopupShow:  " + mainActivity4.roomBusy);
                    Log.d("decideAndShowPopup", "kioskModeActivationPermissionPopupShow:  " + mainActivity4.countdownActive);
                    Log.d("decideAndShowPopup", "repeatingWarningPopupShow:  " + mainActivity4.bookingInProgress);
                    // The timer is cancelled only when all three dialogs are null. If any of them
                    // exists, at most one dialog is shown in this run and the method returns.
                    if (mainActivity4.demoPopupDialog != null || mainActivity4.demoDisplayDialog != null || mainActivity4.kioskDialog != null) {
                        if (mainActivity4.isNotFinishing()) {
                            // Priority is demoPopupDialog, then demoDisplayDialog, then
                            // kioskDialog. A dialog is shown only when its flag is set, it exists,
                            // it is not already showing, bookingInProgress is true and neither of
                            // the other two is showing. Example: with demoPopupShown false and
                            // roomBusy and bookingInProgress true, demoDisplayDialog is shown
                            // unless demoPopupDialog or kioskDialog is already up.
                            if (mainActivity4.demoPopupShown && mainActivity4.demoPopupDialog != null && !mainActivity4.demoPopupDialog.isShowing() && mainActivity4.bookingInProgress) {
                                Log.d("decideAndShowPopup", "alertDialogDemoDisplayPopup.show():  ");
                                if (mainActivity4.demoDisplayDialog != null && mainActivity4.demoDisplayDialog.isShowing()) {
                                    return;
                                }
                                if (mainActivity4.kioskDialog != null && mainActivity4.kioskDialog.isShowing()) {
                                    return;
                                }
                                mainActivity4.demoPopupDialog.show();
                                return;
                            } else if (mainActivity4.roomBusy && mainActivity4.demoDisplayDialog != null && !mainActivity4.demoDisplayDialog.isShowing() && mainActivity4.bookingInProgress) {
                                Log.d("decideAndShowPopup", "alertDialogRegistrationPopup.show():  ");
                                if (mainActivity4.demoPopupDialog != null && mainActivity4.demoPopupDialog.isShowing()) {
                                    return;
                                }
                                if (mainActivity4.kioskDialog != null && mainActivity4.kioskDialog.isShowing()) {
                                    return;
                                }
                                mainActivity4.demoDisplayDialog.show();
                                return;
                            } else if (mainActivity4.countdownActive && mainActivity4.kioskDialog != null && !mainActivity4.kioskDialog.isShowing() && mainActivity4.bookingInProgress) {
                                Log.d("decideAndShowPopup", "kioskModeActivationPermissionPopup.show():  ");
                                if (mainActivity4.demoDisplayDialog == null || !mainActivity4.demoDisplayDialog.isShowing()) {
                                    if (mainActivity4.demoPopupDialog == null || !mainActivity4.demoPopupDialog.isShowing()) {
                                        mainActivity4.kioskDialog.show();
                                        return;
                                    }
                                    return;
                                }
                                return;
                            }
                        }
                        return;
                    } else if (mainActivity4.decisionPopupTimer != null) {
                        // No popups left to show, so stop the timer that schedules them
                        mainActivity4.decisionPopupTimer.cancel();
                        // Nulling the reference after cancelling means a later run with all
                        // dialogs still null does nothing more.
                        mainActivity4.decisionPopupTimer = null;
                        return;
                    }
                } catch (Exception ex) {
                    // Any exception in this decision goes to ExceptionLogger.log with a prefix and
                    // the decideAndShowPopup label instead of propagating.
                    StringBuilder sb2 = new StringBuilder("Exp 30686: ");
                    ExceptionLogger.log(ex, sb2, "decideAndShowPopup");
                    return;
                }
                return;
            case 26: //'\032'
                MainActivity mainActivity23 = (MainActivity)((UpdateSuccessListener)target).owner;
                // Cases 26, 27, 28 and the default differ only in how the MainActivity is reached
                // from the target. Each shows tryAgainMessage as a long toast only while the
                // activity is not finishing.
                if (mainActivity23.isNotFinishing()) {
                    Toast.makeText(mainActivity23, mainActivity23.tryAgainMessage, Toast.LENGTH_LONG).show();
                    return;
                }
                return;
            case 27: //'\033'
                MainActivity mainActivity24 = ((LicenseManager)target).activity;
                if (mainActivity24.isNotFinishing()) {
                    Toast.makeText(mainActivity24, mainActivity24.tryAgainMessage, Toast.LENGTH_LONG).show();
                    return;
                }
                return;
            case 28: //'\034'
                MainActivity mainActivity17 = ((MeetingActionListener)target).activity;
                if (mainActivity17.isNotFinishing()) {
                    Toast.makeText(mainActivity17, mainActivity17.tryAgainMessage, Toast.LENGTH_LONG).show();
                    return;
                }
                return;
            default:
                // Every kind value not matched above lands here, so the target must then be a
                // MeetingSyncTask whose listener is a MainActivity.
                MainActivity mainActivity222 = (MainActivity) ((MeetingSyncTask) target).listener;
                if (mainActivity222.isNotFinishing()) {
                    Toast.makeText(mainActivity222, mainActivity222.tryAgainMessage, Toast.LENGTH_LONG).show();
                }
                return;
        }
    }

}

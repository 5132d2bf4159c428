/*
 * Packs unrelated deferred actions into one Runnable. The kind selects a case, and target and
 * argument are cast to the types that case expects, so a wrong pairing fails with
 * ClassCastException only when run. Kinds 0 to 9 have their own cases and every other value takes
 * the default list update. Kind 4 always ends by throwing.
 */
package unnamed;

import android.app.job.JobParameters;
import android.graphics.Typeface;
import android.util.Log;
import android.util.LongSparseArray;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;

import mibeto.MeetingRoomSchedule.Conn_frag_exchange;
import mibeto.MeetingRoomSchedule.fireBase;

import java.util.ArrayList;

public final class TaskRunnable implements Runnable {

    public final byte kind;
    public final Object target;
    public final Object argument;

    public TaskRunnable(Object target, Object argument, byte kind) {

        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {

        switch (kind) {
            case 0:
                ContentCaptureOwner contentCaptureOwner = (ContentCaptureOwner) target;
                LongSparseArray l = (LongSparseArray) argument;

                AndroidCompat.applyTranslationResponses(contentCaptureOwner, l);
                break;
            case 1:
                SerialExecutor c = (SerialExecutor) target;
                Runnable r = (Runnable)argument;

                try {
                    // c.a() runs in finally, so it is called even when the task throws, and that
                    // exception still leaves run.
                    r.run();
                }
                finally {
                    c.a();
                }
                break;
            case 2: {
                ComponentActivity target = (ComponentActivity)this.target;
                OnBackPressedDispatcher onBackPressed = (OnBackPressedDispatcher) this.argument;

                int arg = ComponentActivity.a;
                // Registers a BackInvokedLifecycleObserver built from the callback and the activity on the activity's
                // lifecycle.
                target.getLifecycle().a(new BackInvokedLifecycleObserver(onBackPressed, target, (byte) 0));
                break;
            }
            case 3: {
                RoomBookingTask2 e = (RoomBookingTask2) target;
                Exception exception = (Exception) argument;
                // The error text is shown as a long toast on the fragment-exchange target and is
                // also logged at debug level.
                Toast.makeText((Conn_frag_exchange) e.target, exception.toString(), Toast.LENGTH_LONG).show();
                Log.d("Rooms: error : ", exception.toString());
                break;
            }

            case 4:
                String s = (String) target;
                DialogFragmentBase dialogFragmentBase = (DialogFragmentBase) argument;

                // The argument is both the logged throwable and the exception thrown next, so run
                // never returns normally for kind 4.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in ".concat(s), dialogFragmentBase);
                throw dialogFragmentBase;

            case 5: {
                TaskDispatcher h = (TaskDispatcher) target;
                d01 d01 = (d01) argument;

                h.B(d01);
            }
            break;

            case 6: {
                JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) target;
                JobParameters jobParameters = (JobParameters) argument;

                int arg = JobInfoSchedulerService.a;
                // Passing false tells the job scheduler that this job needs no reschedule.
                jobInfoSchedulerService.jobFinished(jobParameters, false);
                break;
            }

            case 7: {
                RadialPickerLayout radialPickerLayout = (RadialPickerLayout) target;

                Boolean[] b = (Boolean[]) argument;

                int argument_2 = RadialPickerLayout.N;
                // F is set before the selection is recomputed, and only b[0] of the array is used.
                radialPickerLayout.F = true;
                com.wdullaer.materialdatetimepicker.time.g g = radialPickerLayout.b(radialPickerLayout.H, b[0], false);

                radialPickerLayout.c = g;
                // The raw value from b is passed through e with the item being shown, stored in c,
                // drawn through d, and then sent to the listener, in that order.
                radialPickerLayout.c = radialPickerLayout.e(g, radialPickerLayout.getCurrentItemShowing());
                radialPickerLayout.d(radialPickerLayout.c, true, radialPickerLayout.getCurrentItemShowing());

                DialValueListener listener = radialPickerLayout.e_2;
                com.wdullaer.materialdatetimepicker.time.g g2 = radialPickerLayout.c;

                ((com.wdullaer.materialdatetimepicker.time.e) listener).o(g2);
                break;
            }

            case 8: {
                CoroutineIntrinsics coroutineIntrinsics = (CoroutineIntrinsics) target;
                Typeface typeface = (Typeface) argument;

                coroutineIntrinsics.B(typeface);
                break;
            }
            case 9: {
                EventObserver t = (EventObserver) target;
                ObserverEvent event = (ObserverEvent) argument;

                ObserverEventDelivery.a(t, event);
                break;
            }
            default: {
                // Any kind outside 0 to 9 lands here, so an unknown kind is treated as a list
                // update.
                ListTarget local = (ListTarget) target;
                ArrayList tmpList = (ArrayList) argument;

                DefaultLogger logger = fireBase.accountListener;

                local.a(tmpList);
                break;
            }
        }
    }
}

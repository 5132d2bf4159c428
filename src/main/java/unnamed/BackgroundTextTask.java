/*
 * Runnable that carries one of three jobs, fixed by the constructor used, and runs on whatever
 * thread executes it. The text constructor sets mode 2, which takes the default branch. That
 * branch opens a trace section, creates a new mutable snapshot from the current one and measures
 * text inside it. The two fireBase constructors set modes 0 and 1. Those branches fetch settings
 * or account details, save them through a SharedPreferences editor and count down a shared latch.
 * The four Object fields hold different types per mode, and run casts them back.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Trace;
import android.util.Log;

import mibeto.MeetingRoomSchedule.fireBase;

import java.util.concurrent.CountDownLatch;

public final class BackgroundTextTask implements Runnable {

    /**
     * Only 0 and 1 have their own branch in run; any other value, including the 2 set by the text
     * constructor, takes the measurement branch.
     */
    public final byte mode;
    public final String text;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;

    public BackgroundTextTask(ComponentKey componentKey, FontResolver fontResolver, String str, ScreenDensity density, FontFamilyResolver textStyle) {
        this.mode = (byte) 2;
        this.firstArg = componentKey;
        this.secondArg = fontResolver;
        this.text = str;
        this.thirdArg = density;
        this.fourthArg = textStyle;
    }

    /**
     * text, firstArg and secondArg are the three strings passed to the fetch, thirdArg is the
     * editor the result is saved through, and fourthArg is the latch counted down when the job
     * ends.
     */
    public BackgroundTextTask(fireBase base, String str, String str2, String str3, SharedPreferences preferences, SharedPreferences.Editor editor, CountDownLatch decrementLatch) {
        this.mode = (byte) 0;
        this.text = str;
        this.firstArg = str2;
        this.secondArg = str3;
        this.thirdArg = editor;
        this.fourthArg = decrementLatch;
    }

    /**
     * Same argument layout as the mode 0 constructor.
     */
    public BackgroundTextTask(fireBase base, String str, String str2, String str3, SharedPreferences.Editor editor, CountDownLatch decrementLatch) {
        this.mode = (byte) 1;
        this.text = str;
        this.firstArg = str2;
        this.secondArg = str3;
        this.thirdArg = editor;
        this.fourthArg = decrementLatch;
    }


    @Override
    public final void run() {
        switch (this.mode) {
            default: {
                ComponentKey componentKey = (ComponentKey) this.firstArg;
                FontResolver fontResolver = (FontResolver) this.secondArg;
                String text = this.text;
                ScreenDensity density = (ScreenDensity) this.thirdArg;
                FontFamilyResolver textStyle = (FontFamilyResolver) this.fourthArg;
                // Every exit path below ends this section once: in the catch right after it, in
                // the failure handler, or in the finally after the success steps.
                Trace.beginSection("BackgroundTextMeasurement");
                MutableSnapshot newMutable;
                try {
                    SnapshotHandle observerHandle = IdGenerator.current();
                    MutableSnapshot mutable = observerHandle instanceof MutableSnapshot ? (MutableSnapshot) observerHandle : null;
                    // Throws when the current handle is not a MutableSnapshot or C returns null. The trace
                    // section is ended before rethrowing, because the later blocks never run.
                    if (mutable == null || (newMutable = mutable.C(null, null)) == null) {
                        throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
                    }
                } catch (Throwable th) {
                    Trace.endSection();
                    throw th;
                }
                try {
                    // The value returned by j() is held and passed to SnapshotHandle.q once
                    // measurement ends.
                    SnapshotHandle previousHandle = newMutable.j();
                    try {
                        // The key is resolved with the font resolver before the measurer is built,
                        // and the one empty window state fills both of the measurer's window
                        // arguments.
                        ComponentKey resolvedKey = StateFactory.resolveKey(componentKey, fontResolver);
                        EmptyWindowState emptyWindowState = EmptyWindowState.INSTANCE;
                        BackgroundTextMeasurer backgroundTextMeasurer = new BackgroundTextMeasurer(text, resolvedKey, emptyWindowState, emptyWindowState, textStyle, density);
                        backgroundTextMeasurer.measure();
                        backgroundTextMeasurer.finish();
                    } finally {
                        // In finally, so SnapshotHandle.q(previousHandle) is reached even when measurement
                        // throws.
                        SnapshotHandle.q(previousHandle);
                    }
                } catch (Throwable th2) {
                    // On failure, c() is called and the trace section ends even if c() throws,
                    // then the original error is rethrown; w().h() is not reached.
                    try {
                        newMutable.c();
                    } finally {
                        Trace.endSection();
                    }
                    throw th2;
                }
                // Reached only after measurement succeeds: w().h() runs before c(), and the
                // finally ends the trace section even if either call throws.
                try {
                    newMutable.w().h();
                    newMutable.c();
                } finally {
                    Trace.endSection();
                }
                return;
            }
            case 0: {
                String str = this.text;
                String str2 = (String) this.firstArg;
                String str3 = (String) this.secondArg;
                SharedPreferences.Editor editor = (SharedPreferences.Editor) this.thirdArg;
                CountDownLatch latch = (CountDownLatch) this.fourthArg;
                // Exceptions from the fetch or save are logged and not rethrown. The finally
                // counts the latch down once whatever the outcome, so a thread awaiting it is
                // released even after a failure.
                try {
                    Log.d("mrsCloudAuth", "readMrsCalendarConnectionSettings: Settings thread started");
                    fireBase.saveSettings(fireBase.postGetSettings(str, str2, str3), editor);
                    Log.d("mrsCloudAuth", "readMrsCalendarConnectionSettings: Settings thread completed successfully");
                } catch (Exception e) {
                    Log.e("mrsCloudAuth", "readMrsCalendarConnectionSettings: Settings thread error - " + e.getMessage(), e);
                } finally {
                    latch.countDown();
                }
                break;
            }
            case 1: {
                String str = this.text;
                String str2 = (String) this.firstArg;
                String str3 = (String) this.secondArg;
                SharedPreferences.Editor editor = (SharedPreferences.Editor) this.thirdArg;
                CountDownLatch latch = (CountDownLatch) this.fourthArg;
                // Same logging and latch handling as mode 0.
                try {
                    Log.d("mrsCloudAuth", "readMrsCalendarConnectionSettings: AccountDetails thread started");
                    // Unlike mode 0, str2 is also passed to the save step.
                    fireBase.saveAccountDetails(fireBase.postGetAccountDetails(str, str2, str3), editor, str2);
                    Log.d("mrsCloudAuth", "readMrsCalendarConnectionSettings: AccountDetails thread completed successfully");
                } catch (Exception e) {
                    Log.e("mrsCloudAuth", "readMrsCalendarConnectionSettings: AccountDetails thread error - " + e.getMessage(), e);
                } finally {
                    latch.countDown();
                }
                break;
            }
        }

    }
}

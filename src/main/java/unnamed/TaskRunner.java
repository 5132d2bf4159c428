/*
 * Runs one of twenty-five posted tasks on a single stored target, the branch picked by caseId, so
 * one Runnable type serves many callers that each pass their own target and case byte. Most
 * branches make one call on the target. The larger ones recreate an activity through a reflective
 * relaunch path on older platforms, flush layout and semantics, diff content-capture nodes, step
 * spring animations frame by frame, load an emoji font, and send a colour command to an LED
 * controller over a socket. The animation branch keeps itself going by posting its scheduler's
 * frameRunner to the Choreographer while entries remain. A target of the wrong type for its case
 * throws ClassCastException inside run.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;
import android.view.Choreographer;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;

import mibeto.MeetingRoomSchedule.Toggle;
import mibeto.MeetingRoomSchedule.fireBase;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;

import org.conscrypt.metrics.StatsLogImpl;

public final class TaskRunner implements Runnable {
    /**
     * Values 0 to 23 each have their own branch; any other byte falls to the default branch, whose
     * target must be a ListTarget.
     */
    public final byte caseId;
    public final Object target;

    public TaskRunner(Object obj, byte b) {
        this.caseId = b;
        this.target = obj;
    }

    @Override
    public final void run() {
        // Stays null unless case 12 finishes building its command; the send and read steps test it
        // before touching the streams.
        byte[] bArr = null;
        switch (this.caseId) {
            case 0:
                ((DeferredInvoker) this.target).invoke();
                return;
            case 1: {
                Activity activity = (Activity) this.target;
                // An activity that is already finishing is left alone, and nothing is posted for
                // it.
                if (!activity.isFinishing()) {
                    Handler handler = ReflectionCache.handler;
                    Method method = ReflectionCache.method;
                    int i = Build.VERSION.SDK_INT;
                    // API 28 and later recreate directly, with no reflection.
                    if (i >= 28) {
                        activity.recreate();
                    } else {
                        // Older platforms relaunch the activity through the hidden ActivityThread API
                        if (((i != 26 && i != 27) || method != null)
                                && (ReflectionCache.callbacksField != null || ReflectionCache.callbacksHolder != null)) {
                            try {
                                // Either reflective field can read as null, and either null drops
                                // through to the plain recreate below.
                                Object obj = ReflectionCache.recordsField.get(activity);
                                if (obj != null) {
                                    Object obj2 = ReflectionCache.clientRecordsField.get(activity);
                                    if (obj2 != null) {
                                        Application application = activity.getApplication();
                                        // The callbacks are registered and a follow-up is posted
                                        // before the relaunch call. The finally step then posts a
                                        // second runnable with the application and callbacks,
                                        // whether or not the relaunch throws.
                                        LifecycleCallbacks lifecycleCallbacks = new LifecycleCallbacks(activity);
                                        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                                        handler.post(new UiErrorRunnable(lifecycleCallbacks, obj, (byte) 2));
                                        try {
                                            boolean z = i == 26 || i == 27;
                                            if (z) {
                                                // The hidden method is called on the second field's
                                                // value, with the first field's value as the token
                                                // and fixed null, 0 and false arguments; the
                                                // argument count must match the method cached in
                                                // ReflectionCache.
                                                method.invoke(obj2, obj, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                            } else {
                                                // Reached on levels below 26 whose callbacks field
                                                // or holder was found.
                                                activity.recreate();
                                            }
                                        } finally {
                                            handler.post(new UiErrorRunnable(application, lifecycleCallbacks, (byte) 3));
                                        }
                                        // Returning here skips the fallback recreate, so the
                                        // activity is recreated only once.
                                        return;
                                    }
                                }
                            } catch (Throwable unused) {
                            }
                        }
                        // Reached when reflection is unavailable, when a field read gives null, or
                        // when any Throwable escaped the reflective path, including a failed
                        // invoke after its finally step has posted.
                        activity.recreate();
                    }
                }
                return;
            }
            case 2: {
                LayoutViewOwner layoutViewOwner = (LayoutViewOwner) this.target;
                // Each phase has its own trace section closed in a finally, so a throw in either
                // phase still leaves the sections balanced.
                Trace.beginSection("measureAndLayout");
                try {
                    layoutViewOwner.layoutOwner.measureAndLayout(true);
                } finally {
                    Trace.endSection();
                }
                Trace.beginSection("checkForSemanticsChanges");
                try {
                    layoutViewOwner.checkForSemanticsChanges();
                } finally {
                    Trace.endSection();
                }
                // Cleared only after both phases return; if either one throws, the flag stays set.
                layoutViewOwner.pendingSemantics = false;
                return;
            }
            case 3: {
                ContentCaptureOwner contentCaptureOwner = (ContentCaptureOwner) this.target;
                // The whole diff runs only when there are pending changes; otherwise the task does
                // nothing.
                boolean hasChanges = contentCaptureOwner.hasPendingChanges();
                AccessibilityOwner accessibilityOwner = contentCaptureOwner.accessibilityOwner;
                if (hasChanges) {
                    Trace.beginSection("ContentCapture:changeChecker");
                    try {
                        accessibilityOwner.measureAndLayout(true);
                        IntKeyHashMapBase intKeyHashMapBase = contentCaptureOwner.viewIds;
                        // keys holds the recorded view ids; ctrl packs eight one-byte slot states
                        // into each long, in the same order as keys.
                        int[] iArr = intKeyHashMapBase.keys;
                        long[] jArr = intKeyHashMapBase.ctrl;
                        // Index of the last group to scan.
                        int length = jArr.length - 2;
                        if (length >= 0) {
                            int i3 = 0;
                            // Walk the control bytes of the hash set and visit every occupied slot
                            while (true) {
                                long j = jArr[i3];
                                // A group is skipped when each of its eight bytes has the high bit
                                // set and the low bit clear, which means no slot in it is
                                // occupied.
                                if ((~j << 7 & j & 0x8080808080808080L) != 0x8080808080808080L) {
                                    // The shift yields 1 only when i3 equals length, so the last
                                    // group scans 7 slots and every other group scans 8; with
                                    // length 3, groups 0 to 2 give 8 and group 3 gives 7.
                                    int slotCount = 8 - (~(i3 - length) >>> 31);
                                    for (int i4 = 0; i4 < slotCount; i4++) {
                                        // A low byte under 128 has its high bit clear and marks an
                                        // occupied slot; the shift below brings the next slot's
                                        // byte into the low position.
                                        if ((0xffL & j) < 128L) {
                                            // The slot index is the group number times 8 plus the
                                            // byte position, so group 2, byte 3 is slot 19.
                                            int i5 = iArr[(i3 << 3) + i4];
                                            // An id that was recorded before but is missing from
                                            // the current nodes gets a disappear event, and the
                                            // sink is signalled; the trySend result is not
                                            // checked.
                                            if (!contentCaptureOwner.getNodes().contains(i5)) {
                                                contentCaptureOwner.pendingEvents.add(new ContentCaptureEvent(i5, contentCaptureOwner.sourceId, ContentCaptureEventType.VIEW_DISAPPEAR, null));
                                                contentCaptureOwner.eventSink.trySend(UnitValue.VALUE);
                                            }
                                        }
                                        j >>= 8;
                                    }
                                    // Fewer than 8 slots means this was the last group, so the
                                    // walk ends here.
                                    if (slotCount != 8) {
                                        break;
                                    }
                                }
                                // Ends the walk when the last group was skipped by the occupancy
                                // test above.
                                if (i3 == length) {
                                    break;
                                }
                                i3++;
                            }
                        }
                        // Appear events are sent only after all disappear events are queued,
                        // walking down from the semantics root under rootId.
                        Trace.beginSection("ContentCapture:sendAppearEvents");
                        try {
                            contentCaptureOwner.sendAppearEvents(accessibilityOwner.getSemanticsOwner().getRootNode(), contentCaptureOwner.rootId);
                        } finally {
                            Trace.endSection();
                        }
                        // The current nodes become the baseline for the next diff before the
                        // change is finished.
                        contentCaptureOwner.collectNodes(contentCaptureOwner.getNodes());
                        contentCaptureOwner.finishChange();
                        // Stays true if anything above throws; the outer finally still closes the
                        // changeChecker section.
                        contentCaptureOwner.changePending = false;
                    } finally {
                        Trace.endSection();
                    }
                }
                return;
            }
            case 4: {
                // The scheduler is taken from the target's callback, not from the target itself.
                ChoreographerScheduler scheduler = (ChoreographerScheduler) ((ChoreographerScheduler) this.target).callback.scheduler;
                // The first reading is the frame time stored on entries, and the second is
                // compared against each entry's delay time.
                long uptimeMillis = SystemClock.uptimeMillis();
                ArrayList arrayList = scheduler.entries;
                long uptimeMillis2 = SystemClock.uptimeMillis();
                for (int i6 = 0; i6 < arrayList.size(); i6++) {
                    AnimationEntry animationEntry = (AnimationEntry) arrayList.get(i6);
                    if (animationEntry != null) {
                        AnimationMap animationMap = scheduler.lastTimes;
                        Long l = (Long) animationMap.get(animationEntry);
                        if (l != null) {
                            // A recorded time that is not yet in the past defers the entry to a
                            // later frame; an expired time is dropped, and the entry animates now.
                            if (l >= uptimeMillis2) {
                                continue;
                            }
                            animationMap.remove(animationEntry);
                        }
                        long j2 = animationEntry.lastFrameTime;
                        // A zero lastFrameTime marks an entry that has not started; its first
                        // frame only records the time and applies the current value, without a
                        // spring step.
                        if (j2 == 0L) {
                            animationEntry.lastFrameTime = uptimeMillis;
                            animationEntry.applyValue(animationEntry.value);
                        } else {
                            animationEntry.lastFrameTime = uptimeMillis;
                            float durationScale = AnimationEntry.getScheduler().durationScale;
                            // Elapsed time is divided by the duration scale, so 32 ms at scale 2.0
                            // is a 16 ms step; a scale of 0 makes the step the largest int value
                            // of milliseconds.
                            long j3 = durationScale == 0.0F ? 2147483647L : (long) ((uptimeMillis - j2) / durationScale);
                            boolean endRequested = animationEntry.endRequested;
                            float f3 = animationEntry.pendingFinalPosition;
                            boolean finished;
                            // A requested end takes any pending target first, then snaps to the
                            // final position with zero velocity.
                            if (endRequested) {
                                if (f3 != Float.MAX_VALUE) {
                                    animationEntry.spring.finalPosition = f3;
                                    animationEntry.pendingFinalPosition = Float.MAX_VALUE;
                                }
                                animationEntry.value = (float) animationEntry.spring.finalPosition;
                                animationEntry.velocity = 0.0F;
                                animationEntry.endRequested = false;
                                finished = true;
                            } else {
                                SpringForce springForce = animationEntry.spring;
                                float currentValue = animationEntry.value;
                                float currentVelocity = animationEntry.velocity;
                                float newValue;
                                // Float.MAX_VALUE means no pending target. When one is pending,
                                // the step is split: half a step toward the old target, then the
                                // target changes and the second half runs, so 16 ms becomes two 8
                                // ms updates.
                                if (f3 != Float.MAX_VALUE) {
                                    long halfDelta = j3 / 2L;
                                    SpringResult a = springForce.update(currentValue, currentVelocity, halfDelta);
                                    SpringForce springForce2 = animationEntry.spring;
                                    springForce2.finalPosition = animationEntry.pendingFinalPosition;
                                    animationEntry.pendingFinalPosition = Float.MAX_VALUE;
                                    SpringResult a2 = springForce2.update(a.value, a.velocity, halfDelta);
                                    newValue = a2.value;
                                    animationEntry.value = newValue;
                                    animationEntry.velocity = a2.velocity;
                                } else {
                                    SpringResult a3 = springForce.update(currentValue, currentVelocity, j3);
                                    newValue = a3.value;
                                    animationEntry.value = newValue;
                                    animationEntry.velocity = a3.velocity;
                                }
                                // Clamps the value into the finite float range before the settle
                                // test.
                                float f5 = animationEntry.value = Math.min(animationEntry.value = Math.max(newValue, -3.4028235E38F), Float.MAX_VALUE);
                                float f6 = animationEntry.velocity;
                                SpringForce springForce3 = animationEntry.spring;
                                // Settles only when both the speed and the distance to the final
                                // position are under their thresholds; it then snaps to the final
                                // position exactly.
                                if (Math.abs(f6) < springForce3.velocityThreshold && Math.abs(f5 - (float) springForce3.finalPosition) < springForce3.valueThreshold) {
                                    animationEntry.value = (float) animationEntry.spring.finalPosition;
                                    animationEntry.velocity = 0.0F;
                                    finished = true;
                                } else {
                                    finished = false;
                                }
                            }
                            // Clamped again and stored before applyValue, so the value applied
                            // always matches the stored one.
                            animationEntry.applyValue(animationEntry.value = Math.max(animationEntry.value = Math.min(animationEntry.value, Float.MAX_VALUE), -3.4028235E38F));
                            if (finished) {
                                ArrayList arrayList2 = animationEntry.endListeners;
                                animationEntry.running = false;
                                ChoreographerScheduler b = AnimationEntry.getScheduler();
                                b.lastTimes.remove(animationEntry);
                                ArrayList arrayList5 = b.entries;
                                // The slot is set to null instead of removed, so the indices of
                                // entries not yet visited in the outer loop stay valid;
                                // hasRemovals triggers compaction after the loop.
                                int indexOf = arrayList5.indexOf(animationEntry);
                                if (indexOf >= 0) {
                                    arrayList5.set(indexOf, null);
                                    b.hasRemovals = true;
                                }
                                animationEntry.lastFrameTime = 0L;
                                for (int i7 = 0; i7 < arrayList2.size(); i7++) {
                                    if (arrayList2.get(i7) != null) {
                                        Assertions.fail();
                                        return;
                                    }
                                }
                                // Walks backwards so removing a null does not shift entries still
                                // to be checked.
                                for (int size = arrayList2.size() - 1; size >= 0; size--) {
                                    if (arrayList2.get(size) == null) {
                                        arrayList2.remove(size);
                                    }
                                }
                            }
                        }
                    }
                }
                // Compacts the null slots left by finished entries, once per frame, after every
                // entry has been visited.
                if (scheduler.hasRemovals) {
                    for (int size2 = arrayList.size() - 1; size2 >= 0; size2--) {
                        if (arrayList.get(size2) == null) {
                            arrayList.remove(size2);
                        }
                    }
                    // On API 33 and later, once no entries remain, the duration-scale listener
                    // held by scaleHelper is unregistered and its target cleared.
                    if (arrayList.size() == 0 && Build.VERSION.SDK_INT >= 33) {
                        ViewHelper viewHelper2 = scheduler.scaleHelper;
                        ValueAnimator.unregisterDurationScaleChangeListener((DurationScaleListener) viewHelper2.target);
                        viewHelper2.target = null;
                    }
                    scheduler.hasRemovals = false;
                }
                // The next frame is requested only while entries remain; an empty list ends the
                // frame chain until something posts again.
                if (arrayList.size() > 0) {
                    ViewHelper choreographerHelper = scheduler.choreographerHelper;
                    TaskRunner frameRunner = scheduler.frameRunner;
                    ((Choreographer) choreographerHelper.target).postFrameCallback(new FrameCallbackAdapter(frameRunner));
                }
                return;
            }
            case 5:
                ((CarouselLayoutManager) this.target).m0();
                return;
            case 6:
                ((StateRefresher) this.target).update(true);
                return;
            case 7: {
                PendingRunnable pendingRunnable = (PendingRunnable) this.target;
                // The action runs at most once and is cleared after it returns; if it throws, it
                // stays set.
                Runnable runnable = pendingRunnable.action;
                if (runnable != null) {
                    runnable.run();
                    pendingRunnable.action = null;
                }
                return;
            }
            case 8:
                PopupDismisser.dismiss((PopupDismisser) this.target);
                return;
            case 9: {
                PopupHolder popupHolder = (PopupHolder) this.target;
                boolean isPopupShowing = popupHolder.textView.isPopupShowing();
                // onPopupChanged runs before the field is updated, so during that call
                // wasPopupShowing still holds the previous state.
                popupHolder.onPopupChanged(isPopupShowing);
                popupHolder.wasPopupShowing = isPopupShowing;
                return;
            }
            case 10: {
                EmojiFontLoader fontLoader3 = (EmojiFontLoader) this.target;
                synchronized (fontLoader3.lock) {
                    // A loader whose callback is already cleared skips the fetch entirely, and
                    // cleanup is not called on this path.
                    if (fontLoader3.callback == null) {
                        return;
                    }
                }
                Throwable error;
                try {
                    FontInfo c = fontLoader3.fetchFont();
                    int i8 = c.resultCode;
                    if (i8 == 2) {
                        synchronized (fontLoader3.lock) {
                        }
                    }
                    // Any non-zero result code, 2 included, throws here; the outer catch hands the
                    // error to onFailed. A code of 1 gives the message fetchFonts result is not
                    // OK. (1).
                    if (i8 != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + i8 + ")");
                    }
                    MetadataRepo metadataRepo;
                    try {
                        int i9 = EmojiConstants.INIT;
                        // The typeface build opens an outer trace section, with a nested section
                        // around createFromFontInfo; each catch below ends its own section before
                        // rethrowing, so failures leave the sections balanced.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        Context context = fontLoader3.context;
                        FontInfo[] fontInfoArr = {c};
                        TypefaceFactory typefaceFactory = TypefaceCompatHolder.impl;
                        TraceHelper.beginSection("TypefaceCompat.createFromFontInfo");
                        Typeface typeface;
                        try {
                            typeface = typefaceFactory.createFromFontInfo(context, fontInfoArr, 0);
                        } finally {
                            Trace.endSection();
                        }
                        MappedByteBuffer buffer = BufferUtils.mapFile(fontLoader3.context, c.uri);
                        // A null mapped buffer or typeface becomes a RuntimeException that reaches
                        // onFailed.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            metadataRepo = new MetadataRepo(typeface, MetadataReader.read(buffer));
                        } catch (Throwable e) {
                            int i10 = EmojiConstants.INIT;
                            Trace.endSection();
                            throw e;
                        }
                        Trace.endSection();
                    } catch (Throwable e) {
                        int i11 = EmojiConstants.INIT;
                        Trace.endSection();
                        throw e;
                    }
                    Trace.endSection();
                    // The callback is read again under the lock; if it was cleared since the first
                    // check, the loaded repo is dropped.
                    synchronized (fontLoader3.lock) {
                        FontCallback callback = fontLoader3.callback;
                        if (callback != null) {
                            callback.onLoaded(metadataRepo);
                        }
                    }
                    // Cleanup runs on success and on failure alike.
                    fontLoader3.cleanup();
                    return;
                } catch (Throwable e) {
                    error = e;
                }
                synchronized (fontLoader3.lock) {
                    FontCallback callback = fontLoader3.callback;
                    if (callback != null) {
                        callback.onFailed(error);
                    }
                }
                fontLoader3.cleanup();
                return;
            }
            case 11: {
                MaterialButton materialButton = (MaterialButton) this.target;
                int[] iArr2 = MaterialButton.P;
                materialButton.e();
                return;
            }
            case 12: {
                PhilipsLedController philipsLedController = (PhilipsLedController) this.target;
                // Any earlier connection is closed before a new socket is opened.
                philipsLedController.closeConnection();
                try {
                    Socket socket = new Socket();
                    philipsLedController.socket = socket;
                    // The display's SICP port on this device (the settings philips.sicp.host/port point it
                    // elsewhere). The connect timeout is 1000 ms. If connecting fails, the send and read steps
                    // below skip on a null stream.
                    socket.connect(new InetSocketAddress(System.getProperty("philips.sicp.host", "127.0.0.1"), Integer.getInteger("philips.sicp.port", 5000)), 1000);
                    philipsLedController.outputStream = new DataOutputStream(((Socket) philipsLedController.socket).getOutputStream());
                    philipsLedController.inputStream = new DataInputStream(((Socket) philipsLedController.socket).getInputStream());
                    Log.d("philipsLed", "sicpSocket: created");
                    Log.d("philipsLed", "philipsDataOutputStream: created");
                    Log.d("philipsLed", "philipsDataInputStream: created");
                } catch (Exception e) {
                    ExceptionLogger.log(e, "exp: 91: ", e, "philipsLed");
                    philipsLedController.logError(e, "91");
                }
                try {
                    // The command is built from fixed bytes followed by the current red, green and
                    // blue values.
                    byte[] bArr2 = {9, 1, 0, -13, 1, philipsLedController.checkRed(), philipsLedController.checkGreen(), philipsLedController.checkBlue()};
                    byte checkRed = philipsLedController.checkRed();
                    byte checkGreen = philipsLedController.checkGreen();
                    byte checkBlue = philipsLedController.checkBlue();
                    // XOR checksum over the command bytes
                    int index = 0;
                    // Starts from 0 and XORs all eight command bytes; the result becomes the ninth
                    // byte of the command sent below.
                    byte b3 = 0;
                    while (index < 8) {
                        try {
                            byte b4 = bArr2[index];
                            index++;
                            b3 ^= b4;
                            continue;
                        } catch (Exception e3) {
                            e3.printStackTrace();
                            Log.d("philipsLed", "exp: 170: " + e3);
                            philipsLedController.logError(e3, "170");
                        }
                        break;
                    }
                    byte[] bArr3 = {9, 1, 0, -13, 1, checkRed, checkGreen, checkBlue, b3};
                    boolean z3 = Toggle.state;
                    bArr = bArr3;
                } catch (Exception e4) {
                    ExceptionLogger.log(e4, "exp: 107: ", e4, "philipsLed");
                    philipsLedController.logError(e4, "107");
                }
                try {
                    OutputStream dataOutputStream = (DataOutputStream) philipsLedController.outputStream;
                    // Each step has its own try, so a failure in one still lets the later steps
                    // run and the connection close.
                    if (dataOutputStream != null && bArr != null) {
                        dataOutputStream.write(bArr);
                        Log.d("philipsLed", "sendData: ");
                    }
                } catch (Exception e5) {
                    ErrorReporter.report(e5, "exp: 183: ", "philipsLed");
                    philipsLedController.logError(e5, "183");
                }
                try {
                    DataInputStream dataInputStream = (DataInputStream) philipsLedController.inputStream;
                    if (dataInputStream != null && bArr != null) {
                        // The first reply byte gives the length of the rest; a negative value
                        // throws NegativeArraySizeException, which the catch below handles.
                        byte readByte = dataInputStream.readByte();
                        byte[] bArr4 = new byte[readByte];
                        ((DataInputStream) philipsLedController.inputStream).read(bArr4, 0, readByte);
                        boolean z4 = Toggle.state;
                    }
                } catch (Exception e6) {
                    ErrorReporter.report(e6, "exp: 200: ", "philipsLed");
                    philipsLedController.logError(e6, "200");
                }
                // The socket is closed after each command, so every run opens a fresh connection.
                philipsLedController.closeConnection();
                return;
            }
            case 13: {
                ProcessLifecycleState lifecycleState = (ProcessLifecycleState) this.target;
                LifecycleDispatcher lifecycleDispatcher = lifecycleState.dispatcher;
                // ON_PAUSE goes out when no activity is resumed, and ON_STOP only when none is
                // started and a pause was sent; resumed 0 with started 1 sends only the pause.
                if (lifecycleState.resumedCount == 0) {
                    lifecycleState.pauseSent = true;
                    lifecycleDispatcher.handleEvent(LifecycleEvent.ON_PAUSE);
                }
                if (lifecycleState.startedCount == 0 && lifecycleState.pauseSent) {
                    lifecycleDispatcher.handleEvent(LifecycleEvent.ON_STOP);
                    lifecycleState.stopSent = true;
                }
                return;
            }
            case 14: {
                RadialPickerLayout radialPickerLayout = (RadialPickerLayout) this.target;
                int i12 = RadialPickerLayout.N;
                PickerView pickerView = radialPickerLayout.u;
                pickerView.setAmOrPmPressed(radialPickerLayout.E);
                // Forces a redraw after the setter above.
                pickerView.invalidate();
                return;
            }
            case 15:
                ((RefreshTask) this.target).refresh();
                return;
            case 16:
                AnimTask.start((AnimTask) this.target);
                return;
            case 17: {
                SheetBehaviorHelper sheetBehaviorHelper = (SheetBehaviorHelper) this.target;
                // Cleared first, so the calls below can schedule another run.
                sheetBehaviorHelper.scheduled = false;
                SideSheetBehavior sheetBehavior = (SideSheetBehavior) sheetBehaviorHelper.behavior;
                SheetState sheetState = sheetBehavior.i;
                // While the sheet is still settling, the same offset is scheduled again for a
                // later pass.
                if (sheetState != null && sheetState.isSettling()) {
                    sheetBehaviorHelper.scheduleSlideOffset(sheetBehaviorHelper.lastOffset);
                } else if (sheetBehavior.h == 2) {
                    sheetBehavior.r(sheetBehaviorHelper.lastOffset);
                }
                return;
            }
            case 18:
                StatsLogImpl.b((StatsLogImpl) this.target);
                return;
            case 19: {
                View view = ((ViewHolderRef) this.target).view;
                ViewParent parent = view.getParent();
                // A view with no parent fails the instanceof test, so a view that is already
                // detached is a no-op.
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(view);
                }
                return;
            }
            case 20: {
                TextInputLayout textInputLayout = (TextInputLayout) this.target;
                int[][] iArr3 = TextInputLayout.N0;
                textInputLayout.e.requestLayout();
                return;
            }
            case 21: {
                View view2 = (View) this.target;
                // Flag 1 is InputMethodManager.SHOW_IMPLICIT; the view must be attached and
                // focused for the keyboard to appear.
                view2.getContext().getSystemService(InputMethodManager.class).showSoftInput(view2, 1);
                return;
            }
            case 22: {
                AnalyticsTracker metadataRepo = (AnalyticsTracker) this.target;
                ((EventRepository) metadataRepo.b).submit(new TransportCallbacks(metadataRepo, (byte) 9));
                return;
            }
            case 23:
                ((CompletionTarget) this.target).onComplete();
                return;
            default: {
                ListTarget listTarget = (ListTarget) this.target;
                DefaultLogger defaultLogger = fireBase.accountListener;
                // A new empty list replaces the current items rather than clearing the existing
                // list in place.
                listTarget.setItems(new ArrayList<>());
                return;
            }
        }
    }
}

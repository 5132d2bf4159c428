/*
 * Holds one of many unrelated helper roles in a single class: the type byte set by the constructor
 * picks the role, and the two untyped slots target and holder carry that role's objects. Each
 * method casts target and holder to the types its role expects, so a method called on an instance
 * built by a constructor for another role fails with a ClassCastException. The roles include
 * tiling seek bar drawables, emoji handling for an EditText, an int lookup table kept in step with
 * a list of span items, executing HTTP requests with retry, forwarding fragment lifecycle calls,
 * delegating action-mode callbacks, and handling registration, key download and time-picker
 * results. The int-table methods share state: ensureCapacity creates and grows the array in
 * target, and insertGap, removeGap, pruneTailPosition and resetAll shift or clear it while
 * adjusting the SpanItem list in holder.
 */
package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.util.Xml;
import android.view.Choreographer;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.AbsSeekBar;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import mibeto.MeetingRoomSchedule.Admin_Settings;
import mibeto.MeetingRoomSchedule.MainActivity;
import mibeto.MeetingRoomSchedule.OD.R;
import mibeto.MeetingRoomSchedule.Toggle;
import mibeto.MeetingRoomSchedule.fireBase;
import mibeto.roomdisplay.powerbutton.AppContext;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.security.SecureRandom;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.apache.commons.lang.RandomStringUtils;
import org.apache.commons.lang.time.DateUtils;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Implements many callback interfaces so that one object can be passed wherever any of them is
 * expected; which callback does useful work depends on the constructor and the type it set.
 */
public class ViewHelper implements ResultListener, TimeSelectedListener, ActionModeCallback, RequestHandler, Observer, Handler2, Observer2, Delegate {
    /**
     * Role selector, fixed at construction; onResult, onTimeSet, loadFromAttributes and toString
     * branch on it, and the other methods assume a matching constructor was used.
     */
    public final byte type;
    /**
     * Primary object of the current role, such as the seek bar, EditText, int table, KeyMapper,
     * delegate callback or preferences editor; it may start null and be created lazily.
     */
    public Object target;
    /**
     * Secondary object of the current role, such as a BytePool, a span item list, a counts map or
     * the activity a result belongs to.
     */
    public Object holder;

    /**
     * Type 0 role used by loadFromAttributes case 0; holder starts null and is set later by
     * tileDrawable to the first bitmap it sees.
     */
    public ViewHelper(AbsSeekBar absSeekBar) {
        this.type = 0;
        this.target = absSeekBar;
    }

    /**
     * Type 5 keeps only the scheduler, in holder; target stays null.
     */
    public ViewHelper(ChoreographerScheduler choreographerScheduler) {
        this.type = 5;
        this.holder = choreographerScheduler;
    }

    /**
     * Type 16 reads the material calendar style from the theme and builds item styles from several
     * of its resource ids.
     */
    public ViewHelper(Context context) {
        this.type = 16;
        // The attribute is resolved to a theme value whose data field is used as the style
        // resource for obtainStyledAttributes.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(
                StateFactory.resolveAttributeOrThrow(context, R.attr.materialCalendarStyle,
                        CalendarFragment.class.getCanonicalName()).data, Styleables.materialCalendar);
        HorizontalArrangement.createCalendarItemStyle(context, obtainStyledAttributes.getResourceId(4, 0));
        HorizontalArrangement.createCalendarItemStyle(context, obtainStyledAttributes.getResourceId(2, 0));
        HorizontalArrangement.createCalendarItemStyle(context, obtainStyledAttributes.getResourceId(3, 0));
        HorizontalArrangement.createCalendarItemStyle(context, obtainStyledAttributes.getResourceId(5, 0));
        ColorStateList q = LazyFactory.getColorStateList(context, obtainStyledAttributes, 7);
        // Of the item styles built from indices 4, 2, 3, 5, 9, 8 and 10, the one from index 9 is
        // stored in target and the one from index 10 in holder.
        this.target = HorizontalArrangement.createCalendarItemStyle(context, obtainStyledAttributes.getResourceId(9, 0));
        HorizontalArrangement.createCalendarItemStyle(context, obtainStyledAttributes.getResourceId(8, 0));
        this.holder = HorizontalArrangement.createCalendarItemStyle(context, obtainStyledAttributes.getResourceId(10, 0));
        new Paint().setColor(q.getDefaultColor());
        // Recycle must come after every read from the TypedArray, because a recycled array can no
        // longer be read.
        obtainStyledAttributes.recycle();
    }

    /**
     * Generic constructor: the first object goes into holder and the second into target.
     */
    public ViewHelper(Object obj, Object obj2, byte b) {
        this.type = b;
        this.holder = obj;
        this.target = obj2;
    }

    /**
     * Same as the three-argument constructor but with the slots swapped, first object into target
     * and second into holder; the boolean only selects this overload and is not stored.
     */
    public ViewHelper(Object obj, Object obj2, byte b, boolean z) {
        this.type = b;
        this.target = obj;
        this.holder = obj2;
    }

    /**
     * Type 25 role used by the dispatchState methods: target is a fresh CopyOnWriteArrayList they
     * iterate and holder is the given v instance whose w field they read.
     */
    public ViewHelper(androidx.fragment.app.v vVar) {
        this.type = 25;
        this.target = new CopyOnWriteArrayList();
        this.holder = vVar;
    }

    /**
     * Type 24 with an Animation: target holds it and holder is null.
     */
    public ViewHelper(Animation animation) {
        this.type = 24;
        this.target = animation;
        this.holder = null;
    }

    /**
     * Type 24 with an Animator: holder holds it and target is null, the reverse of the Animation
     * constructor.
     */
    public ViewHelper(Animator animator) {
        this.type = 24;
        this.target = null;
        this.holder = animator;
    }

    /**
     * Builds default objects for the type: 21 gets two new MotionVelocityTrackers, 26 gets two
     * SparseIntArrays that clearAll empties through target, and every other value takes the
     * calling thread's Choreographer and Looper.
     */
    public ViewHelper(byte b) {
        this.type = b;
        switch (b) {
            case 21:
                this.target = new MotionVelocityTracker();
                this.holder = new MotionVelocityTracker();
                return;
            case 26:
                this.target = new SparseIntArray();
                this.holder = new SparseIntArray();
                return;
            default:
                // Choreographer.getInstance throws IllegalStateException on a thread without a
                // Looper, so the default case must run on a looper thread such as the main thread;
                // Looper.myLooper returns null on such a thread.
                this.target = Choreographer.getInstance();
                this.holder = Looper.myLooper();
                return;
        }
    }

    /**
     * Leaves target and holder null, which the lazily initialised roles need: ensureCapacity
     * creates the int table on first use and applyFilterSpan creates its spannable on first span.
     */
    public ViewHelper(byte b, boolean z) {
        this.type = b;
    }

    /**
     * Type 22 attaches a KeyboardUtil text watcher and installs a shared editable factory; any
     * other type wraps the EditText in a NetworkUtilities whose helper field createInputConnection
     * and setEmojiEnabled later read.
     */
    public ViewHelper(EditText editText, byte b) {
        this.type = b;
        switch (b) {
            case 22: {
                this.target = editText;
                KeyboardUtil textWatcher = new KeyboardUtil(editText);
                this.holder = textWatcher;
                // The watcher is kept in holder as well as registered, so setEmojiEnabled can
                // reach it later through another helper's holder.
                editText.addTextChangedListener(textWatcher);
                // Double-checked creation: the unsynchronised check skips the lock once the
                // factory exists, and the second check under the lock stops two racing threads
                // from each creating one.
                if (WatcherEditableFactory.instance == null) {
                    Object lock = WatcherEditableFactory.lock;
                    synchronized (lock) {
                        if (WatcherEditableFactory.instance == null) {
                            WatcherEditableFactory factory = new WatcherEditableFactory();
                            try {
                                // Passing false for initialize loads the class without running its
                                // static initialisers; if the lookup throws, watcherClass keeps
                                // its earlier value and the factory is still installed.
                                WatcherEditableFactory.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false,
                                        WatcherEditableFactory.class.getClassLoader());
                            } catch (Throwable ignored) {
                                // The watcher class is optional; the factory works without it.
                            }
                            WatcherEditableFactory.instance = factory;
                        }
                    }
                }
                // Every EditText set up through this path shares the same factory instance.
                editText.setEditableFactory(WatcherEditableFactory.instance);
                return;
            }
            default:
                this.target = editText;
                this.holder = new NetworkUtilities(editText);
                return;
        }
    }

    /**
     * Type 12 network role: target executes requests in performRequest and the BytePool in holder
     * supplies buffers when response bodies are read.
     */
    public ViewHelper(NetworkUtilities networkUtilities) {
        this.type = 12;
        BytePool bytePool = new BytePool((byte) 0);
        this.target = networkUtilities;
        this.holder = bytePool;
    }

    /**
     * Type 29 role: target maps items to keys for onItemsRemoved and areItemsSame, and holder is a
     * new ClassIntMap that onItemsRemoved uses for per-key counts.
     */
    public ViewHelper(KeyMapper keyMapper) {
        this.type = 29;
        this.target = keyMapper;
        ClassIntMap emptyMap = MapDefaults.emptyMap;
        this.holder = new ClassIntMap();
    }

    /**
     * Index 0 is the indeterminate drawable and index 1 the progress drawable; loadFromAttributes
     * reads them by these positions, so the order must not change.
     */
    public static final int[] progressDrawableAttrs = {android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable};

    /**
     * One SecureRandom shared by all instances, used only to draw license codes in onResult.
     */
    private static final SecureRandom LICENSE_CODE_RANDOM = new SecureRandom();

    /**
     * No-op; this role has nothing to reset.
     */
    @Override
    public void reset() {
    }

    /**
     * No-op; items are not processed by this role.
     */
    @Override
    public void onItem(Object obj) {
    }

    /**
     * Counts how many times a row of spanCount items fills up; for a positive spanCount the result
     * equals itemCount / spanCount, e.g. 7 items with span 3 give 2.
     */
    public static int countWraps(int itemCount, final int spanCount) {
        int resultWrapCount = 0;
        int currentItemWithinSpan = 0;
        // The counter runs 1..spanCount and resets to 0 on each full row; for 7 items and span 3
        // it reaches 3 twice and ends at 1.
        for (int i = 0; i < itemCount; i++) {
            currentItemWithinSpan++;
            if (currentItemWithinSpan == spanCount) {
                resultWrapCount++;
                currentItemWithinSpan = 0;
            } else if (currentItemWithinSpan > spanCount) {
                // Reached only when spanCount is 0 or negative: every item then counts as a wrap
                // and the counter stays at 1.
                resultWrapCount++;
                currentItemWithinSpan = 1;
            }
        }
        // With a positive spanCount the counter ends below spanCount, so this adds nothing; with
        // spanCount 0 it adds one more, e.g. 3 items give 4 and 0 items give 1.
        if (currentItemWithinSpan + 1 > spanCount) {
            resultWrapCount++;
        }
        return resultWrapCount;
    }

    /**
     * Billing setup callback: only response code 0 is handled here, marking the manager set up,
     * recording subscription support in flag and reporting a successful status to the listener in
     * target.
     */
    @Override
    public void onUpdate(PurchasesResult billingResult) {
        BillingManager billingManagerTemp = (BillingManager) this.holder;
        int billingResponse = billingResult.responseCode;
        if (billingResponse == 0) {
            billingManagerTemp.setUp = true;
            // flag is true only when the subscriptions feature query also returns response code 0.
            if (billingManagerTemp.billingClient.isFeatureSupported("subscriptions").responseCode == 0) {
                billingManagerTemp.flag = true;
            } else {
                billingManagerTemp.flag = false;
            }
            billingManagerTemp.billingClient.isFeatureSupported("subscriptionsUpdate");
            ((BillingListener) this.target).onStatus(new AlertDialogBuilder(0, "Setup successful."));
        }
    }

    /**
     * Reports the unsuccessful setup status to the listener in target with status code 2.
     */
    @Override
    public void onComplete() {
        ((BillingListener) this.target).onStatus(
                new AlertDialogBuilder(2, "Setup unsuccessful."));
    }

    /**
     * Lets the parent scope decide first; a missing parent or a null answer counts as IGNORED, and
     * any other answer is returned unchanged.
     */
    @Override
    public InvalidationResult process(ScopeUpdateRecord updateRecord, Object object) {
        ParentScope parentScope = (ParentScope) this.target;
        InvalidationResult result;
        if (parentScope == null || (result = parentScope.invalidate(updateRecord, object)) == null) {
            result = InvalidationResult.IGNORED;
        }
        // Only an IGNORED invalidation is queued locally and reported as SCHEDULED to the caller.
        if (result != InvalidationResult.IGNORED) {
            return result;
        }
        PendingInvalidations pendingInvalidations = (PendingInvalidations) this.holder;
        // The update record and object are added as one pair, and the collection returned by plus
        // replaces the pending items.
        pendingInvalidations.items = CollectionsExt.plus((Collection) pendingInvalidations.items, new PairItem(updateRecord, object));
        return InvalidationResult.SCHEDULED;
    }

    /**
     * If the w field of the v in holder is set, the call is forwarded as dispatchStateA(true) to
     * the m field of its parent fragment manager; the z argument is not forwarded.
     */
    public void dispatchStateA(boolean z) {
        androidx.fragment.app.n nVar = ((androidx.fragment.app.v) this.holder)
                .w;
        if (nVar != null) {
            nVar.getParentFragmentManager().m.dispatchStateA(true);
        }
        // Only the first listener in the list is examined: a null first entry raises
        // NullPointerException through throw null whatever z is, and a non-null one is passed to
        // reportUnexpected; an empty list ends the call.
        Iterator it = ((CopyOnWriteArrayList) this.target).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (z) {
                    throw null;
                }
                throw null;
            }
            ErrorLogger.reportUnexpected();
        }
    }

    /**
     * Same shape as dispatchStateA: forwards dispatchStateB(true) through w when set, then
     * examines only the first listener in target.
     */
    public void dispatchStateB(boolean z) {
        androidx.fragment.app.n nVar = ((androidx.fragment.app.v) this.holder)
                .w;
        if (nVar != null) {
            nVar.getParentFragmentManager().m.dispatchStateB(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.target).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (z) {
                    throw null;
                }
                throw null;
            }
            ErrorLogger.reportUnexpected();
        }
    }

    /**
     * Same shape as dispatchStateA, forwarding dispatchStateC(true).
     */
    public void dispatchStateC(boolean z) {
        androidx.fragment.app.n nVar = ((androidx.fragment.app.v) this.holder)
                .w;
        if (nVar != null) {
            nVar.getParentFragmentManager().m.dispatchStateC(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.target).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (z) {
                    throw null;
                }
                throw null;
            }
            ErrorLogger.reportUnexpected();
        }
    }

    /**
     * Same shape as dispatchStateA, forwarding dispatchStateD(true).
     */
    public void dispatchStateD(boolean z) {
        androidx.fragment.app.n nVar = ((androidx.fragment.app.v) this.holder)
                .w;
        if (nVar != null) {
            nVar.getParentFragmentManager().m.dispatchStateD(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.target).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (z) {
                    throw null;
                }
                throw null;
            }
            ErrorLogger.reportUnexpected();
        }
    }

    /**
     * Same shape as dispatchStateA, forwarding dispatchStateE(true).
     */
    public void dispatchStateE(boolean z) {
        androidx.fragment.app.n nVar = ((androidx.fragment.app.v) this.holder)
                .w;
        if (nVar != null) {
            nVar.getParentFragmentManager().m.dispatchStateE(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.target).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (z) {
                    throw null;
                }
                throw null;
            }
            ErrorLogger.reportUnexpected();
        }
    }

    /**
     * Makes the int table in target able to hold index i, with -1 marking an empty slot in both
     * new and grown tables.
     */
    public void ensureCapacity(int i) {
        int[] iArr = (int[]) this.target;
        if (iArr == null) {
            // First allocation holds at least 11 slots: i = 3 gives max(3, 10) + 1 = 11, and i =
            // 40 gives 41.
            int[] iArr2 = new int[Math.max(i, 10) + 1];
            this.target = iArr2;
            Arrays.fill(iArr2, -1);
        } else if (i >= iArr.length) {
            int length = iArr.length;
            // Doubles until the length exceeds i, e.g. length 11 with i = 30 grows 11 -> 22 -> 44.
            while (length <= i) {
                length *= 2;
            }
            this.target = new int[length];
            // Existing entries keep their indices; only the slots past the old length are set to
            // -1.
            System.arraycopy(iArr, 0, (int[]) this.target, 0, iArr.length);
            int[] iArr3 = (int[]) this.target;
            Arrays.fill(iArr3, iArr.length, iArr3.length, -1);
        }
    }

    /**
     * Returns NumberKeyListener and already wrapped listeners unchanged and null as null, and
     * wraps every other listener in a KeyListenerWrapper.
     */
    public KeyListener wrapKeyListener(KeyListener keyListener) {
        if (keyListener instanceof NumberKeyListener) {
            return keyListener;
        }
        if (keyListener instanceof KeyListenerWrapper) {
            return keyListener;
        }
        if (keyListener == null) {
            return null;
        }
        if (keyListener instanceof NumberKeyListener) {
            return keyListener;
        }
        return new KeyListenerWrapper(keyListener);
    }

    /**
     * Never calls the callback directly: a success posts a task carrying the typeface, and any
     * other result code posts a task carrying that code, both through the executor in holder.
     */
    public void onTypefaceRetrieved(TypefaceResult typefaceResult) {
        TypefaceExecutor executorContext = (TypefaceExecutor) this.holder;
        TypefaceCallback typefaceCallback = (TypefaceCallback) this.target;
        int code = typefaceResult.resultCode;
        // Result code 0 is the only success path; a typeface is read from the result only in this
        // case.
        if (code == 0) {
            Typeface typeface5 = typefaceResult.typeface;
            executorContext.execute(new BackgroundTask4(typefaceCallback, typeface5, (byte) 7));
            return;
        }
        executorContext.execute(new CallbackTask(typefaceCallback, code, (byte) 0));
    }

    /**
     * Runs the request until it succeeds or the retry policy gives up: each loop pass is one
     * attempt, and failures either return, throw, or grow the timeout and try again.
     */
    public Cause performRequest(NetworkRequest networkRequest) {
        try {
            String url = networkRequest.url;
            // Taken once before the loop, so the elapsed time logged for a later attempt includes
            // all earlier attempts.
            long startTime = SystemClock.elapsedRealtime();
            while (true) {
                RawHttpResponse httpResponse = null;
                byte[] bArr = null;
                IOException exception;
                try {
                    CacheEntry cacheEntry = networkRequest.cacheEntry;
                    Map headers;
                    // Without a cache entry no conditional headers are sent; with one, the server
                    // can answer 304 when the cached copy is still current.
                    if (cacheEntry == null) {
                        headers = Collections.EMPTY_MAP;
                    } else {
                        HashMap cacheHeaders = new HashMap<>();
                        String etag = cacheEntry.etag;
                        if (etag != null) {
                            cacheHeaders.put("If-None-Match", etag);
                        }
                        long lastModified = cacheEntry.lastModified;
                        // A lastModified of 0 or less means no time is known, so If-Modified-Since
                        // is left out.
                        if (lastModified > 0L) {
                            // Fixed US locale and GMT keep day and month names in English and the
                            // time zone fixed whatever the device settings are.
                            DateFormat dateFormat =
                                    new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                            dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
                            cacheHeaders.put("If-Modified-Since", dateFormat.format(new Date(lastModified)));
                        }
                        headers = cacheHeaders;
                    }
                    // Runs the request on the NetworkUtilities in target with the conditional
                    // headers; any IOException from it or from reading the body goes to the shared
                    // error path below.
                    httpResponse = ((NetworkUtilities) this.target).executeRequest(networkRequest, headers);
                    int statusCode = httpResponse.statusCode;
                    List headerList = Collections.unmodifiableList((ArrayList) httpResponse.headers);
                    // 304 returns the not-modified response at once, without reading a body.
                    if (statusCode == 304) {
                        SystemClock.elapsedRealtime();
                        return PoolingContainers.buildNotModifiedResponse(networkRequest, headerList);
                    }
                    InputStream content = (InputStream) httpResponse.content;
                    // A missing body becomes an empty array, so the rest of the method can treat
                    // bArr as non-null once a response was read.
                    if (content != null) {
                        bArr = PoolingContainers.inputStreamToBytes(content, httpResponse.contentLength,
                                (BytePool) this.holder);
                    } else {
                        bArr = new byte[0];
                    }
                    long elapsedMillis = SystemClock.elapsedRealtime() - startTime;
                    // Logs every response in debug mode, and slow ones over 3000 ms otherwise.
                    if (RequestLog.debugEnabled || elapsedMillis > 3000L) {
                        Object[] objArr = new Object[5];
                        objArr[0] = networkRequest;
                        objArr[1] = Long.valueOf(elapsedMillis);
                        objArr[2] = bArr != null ? Integer.valueOf(bArr.length) : "null";
                        objArr[3] = Integer.valueOf(statusCode);
                        objArr[4] = networkRequest.retryPolicy.retryCount;
                        RequestLog.debug("HTTP response for request=<%s> [lifetime=%d], [size=%s], [rc=%d], [retryCount=%s]",
                                objArr);
                    }
                    // Any status outside 200..299 is turned into an IOException so it shares the
                    // error classification below with transport failures.
                    if (statusCode < 200 || statusCode > 299) {
                        throw new IOException();
                    }
                    SystemClock.elapsedRealtime();
                    return new Cause(bArr, false, headerList);
                } catch (IOException port) {
                    exception = port;
                }
                ObjectHolder observerHelper;
                // A socket timeout is retryable under the label "socket".
                if (exception instanceof SocketTimeoutException) {
                    TimeoutFailure timeoutFailure = new TimeoutFailure();
                    observerHelper = new ObjectHolder("socket", timeoutFailure, (byte) 7);
                } else {
                    // A malformed URL cannot succeed on retry, so it is logged and the method
                    // returns null instead of throwing.
                    if (exception instanceof MalformedURLException) {
                        ErrorLogger.reportError("Bad URL ", url, exception);
                        return null;
                    }
                    // No response at all, for example when the connection failed, is not retried
                    // and is thrown as NoResponseError.
                    if (httpResponse == null) {
                        throw new NoResponseError(exception);
                    }
                    int statusCodeTemp = httpResponse.statusCode;
                    RequestLog.error("Unexpected response code %d for %s", new Object[]{statusCodeTemp, url});
                    // A body is available when a non-2xx status was thrown above; bArr stays null
                    // when reading the body itself failed, which is retried as a "network"
                    // failure.
                    if (bArr != null) {
                        List headerList = Collections.unmodifiableList((ArrayList) httpResponse.headers);
                        SystemClock.elapsedRealtime();
                        Cause errorResponse = new Cause(bArr, false, headerList);
                        // Only 401 and 403 are retried, as "auth" failures; other 4xx statuses
                        // throw ClientFailure and everything else, such as 5xx, throws
                        // ServerFailure, neither being retried.
                        if (statusCodeTemp != 401 && statusCodeTemp != 403) {
                            if (statusCodeTemp >= 400 && statusCodeTemp <= 499) {
                                throw new ClientFailure(errorResponse);
                            }
                            throw new ServerFailure(errorResponse);
                        }
                        AuthFailure authFailure = new AuthFailure(errorResponse);
                        observerHelper = new ObjectHolder("auth", authFailure, (byte) 7);
                    } else {
                        WrappedException networkFailure = new WrappedException();
                        observerHelper = new ObjectHolder("network", networkFailure, (byte) 7);
                    }
                }
                String str2 = (String) observerHelper.first;
                // The first element of observerHelper names the failure for the markers and the
                // second is the error thrown when retries run out.
                BackoffRetryPolicy retryPolicy = networkRequest.retryPolicy;
                int i = retryPolicy.timeoutMs;
                try {
                    ThrowableError errorTemp = (ThrowableError) observerHelper.second;
                    // Increments the retry count before comparing, so with maxRetries 1 the first
                    // failure retries and the second gives up.
                    int i2 = ++retryPolicy.retryCount;
                    // The timeout grows by itself times the multiplier, e.g. 2500 ms with
                    // multiplier 1.0 becomes 5000 ms for the next attempt.
                    retryPolicy.timeoutMs = (int) (i * retryPolicy.backoffMultiplier) + i;
                    if (i2 > retryPolicy.maxRetries) {
                        throw errorTemp;
                    }
                } catch (ThrowableError errorTemp) {
                    // The give-up marker records the timeout of the attempt that just failed,
                    // before it was grown.
                    networkRequest.addMarker(str2 + "-timeout-giveup [timeout=" + i + "]");
                    throw errorTemp;
                }
                // After the retry marker the loop repeats the request with the grown timeout and
                // the same cache headers.
                networkRequest.addMarker(str2 + "-retry [timeout=" + i + "]");
            }
        } catch (Throwable undeclared) {
            // Rethrows any Throwable unchanged, including checked errors the signature does not
            // declare, through sneakyThrow.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Type 2 finishes registration for the Admin_Settings activity in holder; every other type
     * stores downloaded key values through the editor in target and updates the AppContext in
     * holder.
     */
    @Override
    public void onResult(MeetingRoomConfigActivity config) {
        switch (this.type) {
            case 2: {
                Admin_Settings admin_SettingsTemp = (Admin_Settings) this.holder;
                // Clears the stored license status first, so the expiry message and dialog check
                // below only see a status set during this call.
                admin_SettingsTemp.getSharedPreferences("MyPreferenceFile", 0).edit()
                        .putString("licenseEndDateStatus", "").commit();
                // Only when Toggle.filterBypassed is set is a license record built and saved to
                // the fireBase object; the registration steps after this block run either way.
                if (Toggle.filterBypassed) {
                    int initialState = Admin_Settings.INITIAL_STATE;
                    SharedPreferences sharedPreferences11 = admin_SettingsTemp
                            .getSharedPreferences("MyPreferenceFile", 0);
                    SharedPreferences.Editor sharedPreferenceReportingFlightboardEditor = sharedPreferences11
                            .edit();
                    fireBase adminSettingsFirebase = new fireBase();
                    SharedPreferences sharedPreferences13 = admin_SettingsTemp
                            .getSharedPreferences("MyPreferenceFile", 0);
                    SharedPreferences.Editor sharedPreferences14 = sharedPreferences13.edit();
                    String connectionLostMessage = AuthErrorMessages.connectionLostMessage;
                    // Today as dd-MMM-yyyy in the US locale, used as the registration date when
                    // config supplies none.
                    String today = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(new Date());
                    admin_SettingsTemp.getString(R.string.PriceInfoUserStatusPremiumSubs);
                    // Each config string overrides its default only when non-null and not empty,
                    // compared case-insensitively with the empty string.
                    String licenseRequest = config.roomEmail != null && !config.roomEmail.equalsIgnoreCase("")
                            ? config.roomEmail : "License activation request";
                    String licenseActive = config.closeHour != null && !config.closeHour.equalsIgnoreCase("")
                            ? config.closeHour : "true";
                    String registrationDate = config.roomCapacity != null && !config.roomCapacity.equalsIgnoreCase("")
                            ? config.roomCapacity : today;
                    String limit = "20000";
                    String storedLimit = config.headerSize != null && !config.headerSize.equalsIgnoreCase("")
                            ? config.headerSize : "20000";
                    String userStatus;
                    String premiumActive;
                    String licenseExpiryDate;
                    // With a supplied expiry, the license counts as active only if today is
                    // strictly before it; an expiry equal to today or one that fails to parse
                    // counts as expired.
                    if (config.displayName != null && !config.displayName.equalsIgnoreCase("")) {
                        licenseExpiryDate = config.displayName;
                        Date currentDate = null;
                        Date expiryDate = null;
                        try {
                            expiryDate = new SimpleDateFormat("dd-MMM-yyyy", Locale.US).parse(licenseExpiryDate);
                            // Today is formatted and parsed back so its time of day is dropped,
                            // making the comparison date-only.
                            currentDate = new SimpleDateFormat("dd-MMM-yyyy", Locale.US)
                                    .parse(new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(new Date()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        userStatus = "free";
                        if (expiryDate != null && currentDate != null) {
                            if (currentDate.before(expiryDate)) {
                                userStatus = admin_SettingsTemp.getString(R.string.PriceInfoUserStatusPremiumSubs);
                                sharedPreferences14.putString("licenseEndDateStatus", "extended").commit();
                                premiumActive = "true";
                            } else {
                                sharedPreferences14.putString("licenseEndDateStatus", "expired").commit();
                                premiumActive = "false";
                                // Only an expired license takes the limit from config.headerSize;
                                // an active one keeps "20000".
                                limit = storedLimit;
                            }
                        } else {
                            sharedPreferences14.putString("licenseEndDateStatus", "expired").commit();
                            premiumActive = "false";
                            limit = storedLimit;
                        }
                    } else {
                        // Without a supplied expiry a one-month trial is granted: the date one
                        // month from now is stored under two preference keys and the license is
                        // marked active.
                        Date currentDateTime = DateUtils.addMonths(new Date(), 1);
                        sharedPreferences14.putString("LicenseExpiryDateFirebase",
                                new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(currentDateTime));
                        sharedPreferences14.putString("StoredExpiryDateFirebase",
                                new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(currentDateTime));
                        sharedPreferences14.apply();
                        Log.d("FreeTrialExpiry",
                                "Monthly Premium Purchase Time and Date actual : " + currentDateTime + "  + current date:  "
                                        + new Date());
                        // apply updates the in-memory preferences at once, so this read returns
                        // the date just stored.
                        licenseExpiryDate = sharedPreferences13.getString("LicenseExpiryDateFirebase", "");
                        userStatus = admin_SettingsTemp.getString(R.string.PriceInfoUserStatusPremiumSubs);
                        sharedPreferences14.putString("licenseEndDateStatus", "").commit();
                        premiumActive = "true";
                    }
                    String licenseCode;
                    // A code supplied by config is kept as is; otherwise a fresh one is drawn.
                    if (config.displayTitle != null && !config.displayTitle.equalsIgnoreCase("")) {
                        licenseCode = config.displayTitle;
                    } else {
                        // Codes containing "l" or "1" are regenerated because the two are easily confused.
                        do {
                            // Eight random letters and digits from the shared SecureRandom,
                            // lowercased; lowercasing turns an uppercase L into l, so such draws
                            // are also rejected by the loop condition.
                            licenseCode = RandomStringUtils.random(8, 0, 0, true, true, null, LICENSE_CODE_RANDOM).toLowerCase();
                            Log.d("random", " : ".concat(String.valueOf(licenseCode)));
                        } while (licenseCode.contains("l") || licenseCode.contains("1"));
                    }
                    adminSettingsFirebase.freeTrialActivated = licenseRequest;
                    adminSettingsFirebase.licenseActivated = licenseActive;
                    adminSettingsFirebase.licenseStartDate = registrationDate;
                    adminSettingsFirebase.adminEmail = premiumActive;
                    adminSettingsFirebase.deviceValue = licenseExpiryDate;
                    adminSettingsFirebase.refreshRateCopy = limit;
                    adminSettingsFirebase.userStatus = userStatus;
                    adminSettingsFirebase.licenseKey = licenseCode;
                    Context activityContext = admin_SettingsTemp;
                    String adminSettingsFirebaseFirstInstallTime = "";
                    String adminSettingsFirebaseUpdateTime = "";
                    String adminSettingsFlightDate;
                    // Install and update dates come from the package manager and are formatted as
                    // dd-MMM-yyyy; a supplied config.headerText replaces only the install date.
                    try {
                        if (config.headerText != null && !config.headerText.equalsIgnoreCase("")) {
                            adminSettingsFirebaseFirstInstallTime = config.headerText;
                        } else {
                            long appInstallTime = activityContext.getPackageManager()
                                    .getPackageInfo(admin_SettingsTemp.getPackageName(), 0).firstInstallTime;
                            adminSettingsFirebaseFirstInstallTime = String.valueOf(new SimpleDateFormat("dd-MMM-yyyy", Locale.US)
                                    .format(Long.valueOf(appInstallTime)));
                        }
                        long appUpdateTime = activityContext.getPackageManager()
                                .getPackageInfo(admin_SettingsTemp.getPackageName(), 0).lastUpdateTime;
                        adminSettingsFirebaseUpdateTime = String.valueOf(new SimpleDateFormat("dd-MMM-yyyy", Locale.US)
                                .format(Long.valueOf(appUpdateTime)));
                        if (config.bookingSize != null && !config.bookingSize.equalsIgnoreCase("")) {
                            adminSettingsFlightDate = config.bookingSize;
                        } else {
                            // Without config.bookingSize the stored date is one year from now.
                            Calendar yearFromCalendar = Calendar.getInstance();
                            yearFromCalendar.add(Calendar.YEAR, 1);
                            adminSettingsFlightDate = new SimpleDateFormat("dd-MMM-yyyy", Locale.US)
                                    .format(yearFromCalendar.getTime());
                        }
                    } catch (PackageManager.NameNotFoundException e5) {
                        // If the package lookup fails, the third date becomes empty while the
                        // first two keep whatever was set before the exception.
                        e5.printStackTrace();
                        adminSettingsFlightDate = "";
                    }
                    adminSettingsFirebase.initialInstallDate = adminSettingsFirebaseFirstInstallTime;
                    adminSettingsFirebase.lastUpdateDate = adminSettingsFirebaseUpdateTime;
                    adminSettingsFirebase.expiryOfInstallUpdate = adminSettingsFlightDate;

                    SharedPreferences.Editor edtPrf = admin_SettingsTemp
                            .getSharedPreferences("MyPreferenceFile", 0).edit();
                    String flightBoardEnabled;
                    // When config.showTentative is given, a FlagSet marker is stored as well as
                    // the value; otherwise the value defaults to "false".
                    if (config.showTentative != null && !config.showTentative.equalsIgnoreCase("")) {
                        flightBoardEnabled = config.showTentative;
                        edtPrf.putString("flightBoardEnabledFlagSet", "true").apply();
                    } else {
                        flightBoardEnabled = "false";
                    }
                    adminSettingsFirebase.flightBoardEnabled = flightBoardEnabled;
                    edtPrf.putString("flightBoardEnabled", flightBoardEnabled).apply();

                    SharedPreferences.Editor edtPrf1 = admin_SettingsTemp
                            .getSharedPreferences("MyPreferenceFile", 0).edit();
                    String reportingEnabled;
                    if (config.showTentative != null && !config.showTentative.equalsIgnoreCase("")) {
                        reportingEnabled = config.showTentative;
                        edtPrf1.putString("reportingEnabledFlagSet", "true").apply();
                    } else {
                        reportingEnabled = "false";
                    }
                    adminSettingsFirebase.reportingEnabled = reportingEnabled;
                    edtPrf1.putString("reportingEnabled", reportingEnabled).apply();

                    String deviceId = AppContext.getInstance().getDeviceIdentifier();
                    // Missing preferences yield the literal text "null" for these fields, except
                    // userId, which defaults to an empty string.
                    String email = sharedPreferences11.getString("aap_email_adminSetting", "null");
                    String firstName = sharedPreferences11.getString("FirstName", "null");
                    String lastName = sharedPreferences11.getString("LastName", "null");
                    String appVersion = sharedPreferences11.getString("aap_version", "null");
                    String userId = sharedPreferences11.getString("aap_UserID", "");
                    adminSettingsFirebase.deviceId = deviceId;
                    adminSettingsFirebase.email = email;
                    adminSettingsFirebase.firstName = firstName;
                    adminSettingsFirebase.lastName = lastName;
                    adminSettingsFirebase.userId = userId;
                    adminSettingsFirebase.buildNumber = appVersion;
                    adminSettingsFirebase.modeOfApp = "online";
                    // Saves the assembled record through fireBase.saveUserData once all of its
                    // fields are set.
                    adminSettingsFirebase.saveUserData(true, false, false);
                    sharedPreferenceReportingFlightboardEditor
                            .putString("LicenseActivationButtonPressedFirebase", "true");
                    RoomScheduleHelpers.putStrings(sharedPreferenceReportingFlightboardEditor, "FreeTrialButtonPressedFirebase",
                            "true", "premiumStatusFreeTrialFirebase", "No");
                }
                // From here on the registration steps run whether or not the license block above
                // ran; the account in target may be null.
                GoogleSignInAccount account = (GoogleSignInAccount) this.target;
                int userStatus = Admin_Settings.INITIAL_STATE;
                SharedPreferences sharedPreferences2 = admin_SettingsTemp
                        .getSharedPreferences("MyPreferenceFile", 0);
                SharedPreferences.Editor editErrorMessage = sharedPreferences2.edit();
                // Read after the license block, so it holds "extended", "expired" or an empty
                // string from this call.
                String licenseEndDate = sharedPreferences2.getString("licenseEndDateStatus", "");
                String message = admin_SettingsTemp
                        .getString(R.string.PriceInfoLicenseActivationReqMessage);
                MainActivity.accountEmail = sharedPreferences2.getString("aap_email_adminSetting", "");
                String adminEmailMessage = admin_SettingsTemp
                        .getString(R.string.AdminSettingsEmailMessage1Temp);
                // Switches the app to demo Exchange settings, taking user, URL and password from
                // string resources, and marks registration as complete.
                editErrorMessage.putString("CompleteRegisterButtonPressed", "true");
                editErrorMessage.putString("LogIn", "false");
                editErrorMessage.putString("aap_email", sharedPreferences2.getString("aap_email_adminSetting", ""));
                editErrorMessage.putString("demoSelected", "true");
                editErrorMessage.putString("Save&Exit", "exchange");
                editErrorMessage.putString("ConnSetMainActCheck", "false");
                editErrorMessage.putString("ExchangeUser", admin_SettingsTemp.getString(R.string.ConnExchangeUserDemo));
                editErrorMessage.putString("ExchangeUrl", admin_SettingsTemp.getString(R.string.ConnExchangeUrlDemo));
                editErrorMessage.putString("ExchangePwd", admin_SettingsTemp.getString(R.string.ConnExchangePsswdDemo));
                editErrorMessage.apply();
                // Hides the registration controls and shows the post-registration ones; relParam2
                // is given a BELOW rule before being applied to vsrvr14.
                admin_SettingsTemp.vsrvr4.setVisibility(View.GONE);
                admin_SettingsTemp.vsrvr7.setVisibility(View.GONE);
                admin_SettingsTemp.emailConfCodeEdit.setVisibility(View.GONE);
                admin_SettingsTemp.alertDialog.setVisibility(View.GONE);
                admin_SettingsTemp.linLayout1.setVisibility(View.GONE);
                admin_SettingsTemp.clearButton1.setVisibility(View.GONE);
                admin_SettingsTemp.vsrvr11.setVisibility(View.GONE);
                admin_SettingsTemp.vsrvr6.setVisibility(View.GONE);
                admin_SettingsTemp.headerText.setVisibility(View.VISIBLE);
                admin_SettingsTemp.hideMenuBarText.setVisibility(View.VISIBLE);
                admin_SettingsTemp.rfidAuthText.setVisibility(View.VISIBLE);
                admin_SettingsTemp.currentEventEdit.setEnabled(false);
                admin_SettingsTemp.lastNameEdit.setEnabled(false);
                admin_SettingsTemp.emailEdit.setEnabled(false);
                admin_SettingsTemp.email2Edit.setVisibility(View.GONE);
                admin_SettingsTemp.helpButton2.setVisibility(View.GONE);
                admin_SettingsTemp.registerButton.setVisibility(View.GONE);
                admin_SettingsTemp.vsrvr2.setVisibility(View.VISIBLE);
                admin_SettingsTemp.vsrvr3.setVisibility(View.VISIBLE);
                admin_SettingsTemp.vsrvr5.setVisibility(View.VISIBLE);
                admin_SettingsTemp.vsrvr8.setVisibility(View.VISIBLE);
                admin_SettingsTemp.vsrvr12.setVisibility(View.VISIBLE);
                admin_SettingsTemp.vsrvr13.setVisibility(View.VISIBLE);
                admin_SettingsTemp.clearButton2.setVisibility(View.VISIBLE);
                admin_SettingsTemp.passwordButton.setVisibility(View.VISIBLE);
                admin_SettingsTemp.password1Edit.setVisibility(View.VISIBLE);
                admin_SettingsTemp.password2Edit.setVisibility(View.VISIBLE);
                admin_SettingsTemp.linLayout3.setVisibility(View.VISIBLE);
                admin_SettingsTemp.showMoreLessButton.setVisibility(View.GONE);
                admin_SettingsTemp.relParam2.addRule(RelativeLayout.BELOW, R.id.linearLayout3);
                admin_SettingsTemp.vsrvr14.setLayoutParams(admin_SettingsTemp.relParam2);
                admin_SettingsTemp.sendWebDetailsText.setVisibility(View.VISIBLE);
                admin_SettingsTemp.sendWebDetailsIcon.setVisibility(View.VISIBLE);
                admin_SettingsTemp.sendWebDetailsButton.setVisibility(View.VISIBLE);
                // An expired license replaces the activation message with the expiry message used
                // by the dialog below.
                if (licenseEndDate.equalsIgnoreCase("expired")) {
                    message = admin_SettingsTemp.getString(R.string.PriceInfoLicenseExpiredMessage);
                }
                String adminSettingsGoogleUserData;
                // Each Google field that is set is logged and placed into an HTML fragment with
                // <br/> labels; missing fields become empty strings.
                if (account != null) {
                    String googleId;
                    if (account.getId() != null) {
                        googleId = account.getId();
                        RoomScheduleHelpers.logConcatenated(" getId: ", googleId, "googleUserData ");
                    } else {
                        googleId = "";
                    }
                    String photoUrl;
                    if (account.getPhotoUrl() != null) {
                        photoUrl = account.getPhotoUrl().toString();
                        RoomScheduleHelpers.logConcatenated(" getPhotoUrl: ", photoUrl, "googleUserData ");
                    } else {
                        photoUrl = "";
                    }
                    String givenName;
                    if (account.getGivenName() != null) {
                        givenName = account.getGivenName();
                        RoomScheduleHelpers.logConcatenated(" getGivenName: ", givenName, "googleUserData ");
                    } else {
                        givenName = "";
                    }
                    String familyName;
                    if (account.getFamilyName() != null) {
                        familyName = account.getFamilyName();
                        RoomScheduleHelpers.logConcatenated(" getFamilyName: ", familyName, "googleUserData ");
                    } else {
                        familyName = "";
                    }
                    adminSettingsGoogleUserData = AppHelpers.concatFour(
                            RoomScheduleHelpers.joinFive("<br/>Google Id: ", googleId, "<br/>Google photo URL: ", photoUrl,
                                    "<br/>Google first name: "),
                            givenName, "<br/>Google family name: ", familyName);
                } else {
                    adminSettingsGoogleUserData = "";
                }
                // The mail task gets five arguments: a sender string resource, the stored mail
                // password, the admin email message, a subject built from two resources, and the
                // HTML body.
                AsyncTask mailSendTask = new MailSendTask((byte) 0);
                Object[] mailArgs = new Object[5];
                mailArgs[0] = admin_SettingsTemp.getString(R.string.AdminSettingsMailGunMessage1);
                mailArgs[1] = sharedPreferences2.getString("mailGunPassword", "");
                mailArgs[2] = adminEmailMessage;
                mailArgs[3] = admin_SettingsTemp.getString(R.string.appTypeInEmailSub) + " "
                        + admin_SettingsTemp.getString(R.string.AdminSettingsUserSuccessfullyRegistered);
                // The body lists build number, UID, email, first name, family name, the Google
                // fragment and room name, each taken from preferences with an empty default.
                StringBuilder mailBody = new StringBuilder("<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Strict//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-strict.dtd\">\n<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" /></head><body><br/>Build no: ");
                AppHelpers.appendPreference(sharedPreferences2, "aap_version", "", mailBody, "<br/>UID: ");
                AppHelpers.appendPreference(sharedPreferences2, "aap_UserID", "", mailBody, "<br/>EMAIL: ");
                AppHelpers.appendPreference(sharedPreferences2, "aap_email_adminSetting", "", mailBody, "<br/>First Name: ");
                AppHelpers.appendPreference(sharedPreferences2, "FirstName", "", mailBody, "<br/>Family Name: ");
                AppHelpers.appendPreference(sharedPreferences2, "LastName", "", mailBody, adminSettingsGoogleUserData);
                AppHelpers.appendPrefixedPreference(mailBody, "<br/>Room Name: ", sharedPreferences2, "roomName", "");
                mailArgs[4] = mailBody.append("</body></html>").toString();
                mailSendTask.execute(mailArgs);
                // Runs after the mail task has been started, followed by setting the user property
                // and logging the registration event.
                admin_SettingsTemp.checkAdminLookup(admin_SettingsTemp, false);
                admin_SettingsTemp
                        .mLogger.setUserProperty("Registration_Status_Prop", "USER_SUCCESSFULLY_REGISTERED");
                admin_SettingsTemp
                        .mLogger.logEvent("USER_SUCCESSFULLY_REGISTERED", "Admin_Settings");
                // The license dialog is shown only after a license check that did not end in
                // "extended"; otherwise a toast is shown and MainActivity is started.
                if (Toggle.filterBypassed && !licenseEndDate.equalsIgnoreCase("extended")) {
                    AlertDialogBuilder builder = new AlertDialogBuilder(admin_SettingsTemp);
                    AlertParams builderT1 = (AlertParams) builder.params;
                    // Not cancelable, so the dialog can only be left through its OK button and the
                    // listener attached to it.
                    builderT1.cancelable = false;
                    builderT1.message = message;
                    builder.setPositiveButton(admin_SettingsTemp.okButtonLabel, new DialogClickListener2(admin_SettingsTemp, (byte) 3));
                    AppAlertDialog alertDialog1 = builder.create();
                    alertDialog1.show();
                    LinearLayout.LayoutParams layoutParamsButton = AppHelpers.makeLayoutParams(
                            (TextView) AppHelpers.findViewSafe(alertDialog1, android.R.id.message), 20.0F, -2, -2);
                    layoutParamsButton.setMargins(20, 20, 10, 0);
                    Button okButton1 = AppHelpers.makeButton(alertDialog1, -1, 20.0F, layoutParamsButton);
                    okButton1.setPadding(20, 0, 20, 0);
                    AppHelpers.styleButton(R.drawable.rounded_corner_gray_backgrnd, okButton1, "#ffffff");
                } else {
                    Toast.makeText(admin_SettingsTemp.getApplicationContext(), admin_SettingsTemp
                            .getString(R.string.MainActivityTitle9), Toast.LENGTH_LONG).show();
                    Intent returntoMainActivity = new Intent(admin_SettingsTemp.getApplicationContext(),
                            MainActivity.class);
                    returntoMainActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    returntoMainActivity.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    admin_SettingsTemp.startActivity(returntoMainActivity);
                }
                return;
            }
            default: {
                SharedPreferences.Editor editor = (SharedPreferences.Editor) this.target;
                AppContext appContext = (AppContext) this.holder;
                // A "true" value in purchaseRestored aborts the download: status becomes FAILED
                // and no value is decoded or stored.
                if (config.purchaseRestored.equalsIgnoreCase("true")) {
                    Log.e("aesEncryptor", "Firebase read timeout detected. Device time may be incorrect.");
                    AppContext.appStatus = KeyLoadStatus.FAILED;
                    return;
                }
                Log.d("aesEncryptor", "downloading keys");
                // Each of spareText3 through spareText28 is Base64-decoded with default flags into
                // an AppContext byte field and also stored as a string under its own preference
                // key.
                appContext.mailGunPassword = Base64.decode(config.spareText3.getBytes(), Base64.DEFAULT);
                editor.putString("mailGunPassword", new String(appContext.mailGunPassword));
                Log.d("aesEncryptor", "***********************************************************");
                appContext.oldExchangeDemoPassword = Base64.decode(config.spareText4.getBytes(), Base64.DEFAULT);
                editor.putString("oldExchangeDemoPassword", new String(appContext.oldExchangeDemoPassword));
                Log.d("aesEncryptor", "***********************************************************");
                appContext.newExchangeDemoPassword = Base64.decode(config.spareText5.getBytes(), Base64.DEFAULT);
                editor.putString("newExchangeDemoPassword", new String(appContext.newExchangeDemoPassword));
                Log.d("aesEncryptor", "***********************************************************");
                appContext.testRoom1Password = Base64.decode(config.spareText6.getBytes(), Base64.DEFAULT);
                editor.putString("testRoom1Password", new String(appContext.testRoom1Password));
                Log.d("aesEncryptor", "***********************************************************");
                appContext.testRoom2Password = Base64.decode(config.spareText7.getBytes(), Base64.DEFAULT);
                editor.putString("testRoom2Password", new String(appContext.testRoom2Password));
                Log.d("aesEncryptor", "***********************************************************");
                appContext.googleCalendarSchemeRestApi = Base64.decode(config.spareText8.getBytes(), Base64.DEFAULT);
                editor.putString("googleCalendarSchemeRestAPI", new String(appContext.googleCalendarSchemeRestApi));
                Log.d("aesEncryptor", "***********************************************************");
                appContext.googlePlayKeyIab = Base64.decode(config.spareText9.getBytes(), Base64.DEFAULT);
                editor.putString("googlePlayKeyIAB", new String(appContext.googlePlayKeyIab));
                Log.d("aesEncryptor", "***********************************************************");
                appContext.googlePlayKeyHos = Base64.decode(config.spareText10.getBytes(), Base64.DEFAULT);
                editor.putString("googlePlayKeyHOS", new String(appContext.googlePlayKeyHos));
                Log.d("aesEncryptor", "***********************************************************");
                appContext.firebaseAuthenticationPassword = Base64.decode(config.spareText11.getBytes(), Base64.DEFAULT);
                editor.putString("firebaseAuthenticationPassword", new String(appContext.firebaseAuthenticationPassword));
                Log.d("aesEncryptor", "***********************************************************");
                appContext.firebaseApiKey = Base64.decode(config.spareText12.getBytes(), Base64.DEFAULT);
                editor.putString("firebaseAPIkey", new String(appContext.firebaseApiKey));
                Log.d("aesEncryptor", "***********************************************************");
                appContext.databaseIntegrationProjectId = Base64.decode(config.spareText13.getBytes(), Base64.DEFAULT);
                editor.putString("databaseIntegrationProjectId", new String(appContext.databaseIntegrationProjectId));
                Log.d("aesEncryptor", "***********************************************************");
                appContext.databaseIntegrationApplicationId = Base64.decode(config.spareText14.getBytes(), Base64.DEFAULT);
                editor.putString("databaseIntegrationApplicationId", new String(appContext.databaseIntegrationApplicationId));
                Log.d("aesEncryptor", "***********************************************************");
                appContext.databaseIntegrationApiKey = Base64.decode(config.spareText15.getBytes(), Base64.DEFAULT);
                editor.putString("databaseIntegrationAPIkey", new String(appContext.databaseIntegrationApiKey));
                Log.d("aesEncryptor", "***********************************************************");
                appContext.databaseIntegrationUrl = Base64.decode(config.spareText16.getBytes(), Base64.DEFAULT);
                editor.putString("databaseIntegrationURL", new String(appContext.databaseIntegrationUrl));
                Log.d("aesEncryptor", "***********************************************************");
                appContext.flightBoardProjectId = Base64.decode(config.spareText17.getBytes(), Base64.DEFAULT);
                editor.putString("flightBoardProjectId", new String(appContext.flightBoardProjectId));
                Log.d("aesEncryptor", "***********************************************************");
                appContext.flightBoardApplicationId = Base64.decode(config.spareText18.getBytes(), Base64.DEFAULT);
                editor.putString("flightBoardApplicationId", new String(appContext.flightBoardApplicationId));
                Log.d("aesEncryptor", "***********************************************************");
                appContext.flightBoardApiKey = Base64.decode(config.spareText19.getBytes(), Base64.DEFAULT);
                editor.putString("flightBoardAPIkey", new String(appContext.flightBoardApiKey));
                Log.d("aesEncryptor", "***********************************************************");
                appContext.flightBoardUrl = Base64.decode(config.spareText20.getBytes(), Base64.DEFAULT);
                editor.putString("flightBoardURL", new String(appContext.flightBoardUrl));
                Log.d("aesEncryptor", "***********************************************************");
                appContext.licenseAdminProjectId = Base64.decode(config.spareText21.getBytes(), Base64.DEFAULT);
                editor.putString("licenseAdminProjectId", new String(appContext.licenseAdminProjectId));
                Log.d("aesEncryptor", "***********************************************************");
                appContext.licenseAdminApplicationId = Base64.decode(config.spareText22.getBytes(), Base64.DEFAULT);
                editor.putString("licenseAdminApplicationId", new String(appContext.licenseAdminApplicationId));
                Log.d("aesEncryptor", "***********************************************************");
                appContext.licenseAdminApiKey = Base64.decode(config.spareText23.getBytes(), Base64.DEFAULT);
                editor.putString("licenseAdminAPIkey", new String(appContext.licenseAdminApiKey));
                Log.d("aesEncryptor", "***********************************************************");
                appContext.licenseAdminUrl = Base64.decode(config.spareText24.getBytes(), Base64.DEFAULT);
                editor.putString("licenseAdminURL", new String(appContext.licenseAdminUrl));
                Log.d("aesEncryptor", "***********************************************************");
                appContext.mrsCloudAuthProjectId = Base64.decode(config.spareText25.getBytes(), Base64.DEFAULT);
                editor.putString("mrsCloudAuthProjectId", new String(appContext.mrsCloudAuthProjectId));
                Log.d("aesEncryptor", "***********************************************************");
                appContext.mrsCloudAuthApplicationId = Base64.decode(config.spareText26.getBytes(), Base64.DEFAULT);
                editor.putString("mrsCloudAuthApplicationId", new String(appContext.mrsCloudAuthApplicationId));
                Log.d("aesEncryptor", "***********************************************************");
                appContext.mrsCloudAuthApiKey = Base64.decode(config.spareText27.getBytes(), Base64.DEFAULT);
                editor.putString("mrsCloudAuthAPIkey", new String(appContext.mrsCloudAuthApiKey));
                Log.d("aesEncryptor", "***********************************************************");
                appContext.mrsCloudAuthUrl = Base64.decode(config.spareText28.getBytes(), Base64.DEFAULT);
                editor.putString("mrsCloudAuthURL", new String(appContext.mrsCloudAuthUrl));
                Log.d("aesEncryptor", "***********************************************************");
                // A single apply writes all the decoded values at once after they have all been
                // put.
                editor.apply();
                // Status is set to SUCCESS before the configure calls run, so anything those calls
                // check sees the keys as loaded.
                AppContext.appStatus = KeyLoadStatus.SUCCESS;
                appContext.configureDatabases();
                appContext.configureServices();
                appContext.onKeysDownloaded();
                return;
            }
        }
    }

    /**
     * Passes the click straight to the wrapped callback in target.
     */
    @Override
    public boolean onActionItemClicked(SupportActionMode actionMode, MenuItem menuItem) {
        return ((ActionModeCallback) this.target).onActionItemClicked(actionMode, menuItem);
    }

    /**
     * Same shape as dispatchStateA, forwarding dispatchStateR(true).
     */
    public void dispatchStateR(boolean z) {
        androidx.fragment.app.n nVar = ((androidx.fragment.app.v) this.holder)
                .w;
        if (nVar != null) {
            nVar.getParentFragmentManager().m.dispatchStateR(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.target).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (z) {
                    throw null;
                }
                throw null;
            }
            ErrorLogger.reportUnexpected();
        }
    }

    /**
     * Same shape as dispatchStateA, forwarding dispatchStateS(true) through w when set.
     */
    public void dispatchStateS(boolean z) {
        androidx.fragment.app.v vVar = (androidx.fragment.app.v) this.holder;
        Context context = vVar.u.b;
        androidx.fragment.app.n nVar = vVar.w;
        if (nVar != null) {
            nVar.getParentFragmentManager().m.dispatchStateS(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.target).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (z) {
                    throw null;
                }
                throw null;
            }
            ErrorLogger.reportUnexpected();
        }
    }

    /**
     * Same shape as dispatchStateA, forwarding dispatchStateT(true).
     */
    public void dispatchStateT(boolean z) {
        androidx.fragment.app.n nVar = ((androidx.fragment.app.v) this.holder)
                .w;
        if (nVar != null) {
            nVar.getParentFragmentManager().m.dispatchStateT(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.target).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (z) {
                    throw null;
                }
                throw null;
            }
            ErrorLogger.reportUnexpected();
        }
    }

    /**
     * Type 7 describes an animation result from the end reason in holder and the end state in
     * target; other types use Object.toString.
     */
    @Override
    public String toString() {
        switch (this.type) {
            case 7:
                return "AnimationResult(endReason=" + ((AnimationEndReason) this.holder)
                        + ", endState=" + ((AnimationState) this.target) + ')';
            default:
                return super.toString();
        }
    }

    /**
     * Same shape as dispatchStateA, forwarding dispatchStateU(true).
     */
    public void dispatchStateU(boolean z) {
        androidx.fragment.app.n nVar = ((androidx.fragment.app.v) this.holder)
                .w;
        if (nVar != null) {
            nVar.getParentFragmentManager().m.dispatchStateU(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.target).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (z) {
                    throw null;
                }
                throw null;
            }
            ErrorLogger.reportUnexpected();
        }
    }

    /**
     * Same shape as dispatchStateA, forwarding dispatchStateV(true).
     */
    public void dispatchStateV(boolean z) {
        androidx.fragment.app.n nVar = ((androidx.fragment.app.v) this.holder)
                .w;
        if (nVar != null) {
            nVar.getParentFragmentManager().m.dispatchStateV(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.target).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (z) {
                    throw null;
                }
                throw null;
            }
            ErrorLogger.reportUnexpected();
        }
    }

    /**
     * Same shape as dispatchStateA, forwarding dispatchStateW(true).
     */
    public void dispatchStateW(boolean z) {
        androidx.fragment.app.n nVar = ((androidx.fragment.app.v) this.holder)
                .w;
        if (nVar != null) {
            nVar.getParentFragmentManager().m.dispatchStateW(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.target).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (z) {
                    throw null;
                }
                throw null;
            }
            ErrorLogger.reportUnexpected();
        }
    }

    /**
     * Same shape as dispatchStateA, forwarding dispatchStateX(true) through w when set.
     */
    public void dispatchStateX(boolean z) {
        androidx.fragment.app.v vVar = (androidx.fragment.app.v) this.holder;
        Context context = vVar.u.b;
        androidx.fragment.app.n nVar = vVar.w;
        if (nVar != null) {
            nVar.getParentFragmentManager().m.dispatchStateX(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.target).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (z) {
                    throw null;
                }
                throw null;
            }
            ErrorLogger.reportUnexpected();
        }
    }

    /**
     * Same shape as dispatchStateA, forwarding dispatchStateY(true).
     */
    public void dispatchStateY(boolean z) {
        androidx.fragment.app.n nVar = ((androidx.fragment.app.v) this.holder)
                .w;
        if (nVar != null) {
            nVar.getParentFragmentManager().m.dispatchStateY(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.target).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (z) {
                    throw null;
                }
                throw null;
            }
            ErrorLogger.reportUnexpected();
        }
    }

    /**
     * Same shape as dispatchStateA, forwarding dispatchStateZ(true).
     */
    public void dispatchStateZ(boolean z) {
        androidx.fragment.app.n nVar = ((androidx.fragment.app.v) this.holder)
                .w;
        if (nVar != null) {
            nVar.getParentFragmentManager().m.dispatchStateZ(true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.target).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (z) {
                    throw null;
                }
                throw null;
            }
            ErrorLogger.reportUnexpected();
        }
    }

    /**
     * Keeps at most 7 elements per key: counts are rebuilt from scratch, and elements beyond the
     * seventh for a key, in link order, are removed.
     */
    @Override
    public void onItemsRemoved(WrappedCollection wrappedCollection) {
        ClassIntMap counts = (ClassIntMap) this.holder;
        counts.clear();
        ScatterSetData backingSet = wrappedCollection.delegate;
        Object[] objArr = backingSet.elements;
        long[] jArr = backingSet.links;
        int next;
        // Walks the set's linked entries from head until the Integer.MAX_VALUE end marker.
        for (int i = backingSet.head; i != Integer.MAX_VALUE; i = next) {
            // Each link entry stores the next index in bits 31..61.
            next = (int) (jArr[i] >> 31 & 0x7fffffffL);
            // The next index is read before any removal, so removing the current element does not
            // break the walk.
            Object element = objArr[i];
            Object key = ((KeyMapper) this.target).keyOf(element);
            int d = counts.findKeyIndex(key);
            int i2;
            if (d >= 0) {
                i2 = counts.values[d];
            } else {
                i2 = 0;
            }
            // Example: nine elements sharing one key keep the first seven; the eighth and ninth
            // find a count of 7 and are removed.
            if (i2 == 7) {
                wrappedCollection.remove(element);
            } else {
                i2++;
                counts.put(i2, key);
            }
        }
    }

    /**
     * Stores the picked time as zero-padded 24-hour text, e.g. hour 9 and minute 5 give "09:05";
     * type 3 sets the screen-on time and any other type the screen-off time.
     */
    @Override
    public void onTimeSet(int hour, int minute) {
        switch (this.type) {
            case 3: {
                SharedPreferences.Editor editor = (SharedPreferences.Editor) this.target;
                String time = RoomScheduleHelpers.concatThree(String.format("%02d", Integer.valueOf(hour)), ":",
                        String.format("%02d", Integer.valueOf(minute)));
                Admin_Settings adminSettings = ((AdminSettingsActionListener) this.holder).settings;
                adminSettings.screenOnTimerState = time;
                // Only the displayed text follows the device's 12/24-hour setting; the field and
                // the preference always keep the 24-hour form.
                if (android.text.format.DateFormat.is24HourFormat(adminSettings)) {
                    adminSettings.screenOnTimeText.setText(time);
                } else {
                    // On 12-hour devices "09:05" is shown as "9:05 AM" in the locale from
                    // localeCode; if parsing fails the text is left unchanged but the value is
                    // still saved.
                    try {
                        adminSettings.screenOnTimeText.setText(new SimpleDateFormat("h:mm a", new Locale(adminSettings.localeCode))
                                .format(new SimpleDateFormat("HH:mm", new Locale(adminSettings.localeCode)).parse(time)));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                editor.putString("screenOnTimerState", adminSettings.screenOnTimerState);
                editor.apply();
                return;
            }
            default: {
                SharedPreferences.Editor editor = (SharedPreferences.Editor) this.target;
                String time = RoomScheduleHelpers.concatThree(String.format("%02d", Integer.valueOf(hour)), ":",
                        String.format("%02d", Integer.valueOf(minute)));
                Admin_Settings adminSettings = ((AdminSettingsActionListener) this.holder).settings;
                adminSettings.screenOffTimerState = time;
                if (android.text.format.DateFormat.is24HourFormat(adminSettings)) {
                    adminSettings.screenOffTimeText.setText(time);
                } else {
                    try {
                        adminSettings.screenOffTimeText.setText(new SimpleDateFormat("h:mm a", new Locale(adminSettings.localeCode))
                                .format(new SimpleDateFormat("HH:mm", new Locale(adminSettings.localeCode)).parse(time)));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                editor.putString("screenOffTimerState", adminSettings.screenOffTimerState);
                editor.apply();
                return;
            }
        }
    }

    /**
     * Two items are the same when their keys from the KeyMapper in target compare equal.
     */
    @Override
    public boolean areItemsSame(Object obj, Object obj2) {
        KeyMapper items = (KeyMapper) this.target;
        return ValueUtils.areEqual(items.keyOf(obj), items.keyOf(obj2));
    }

    /**
     * Passes the prepare call straight to the wrapped callback in target.
     */
    @Override
    public boolean onPrepareActionMode(SupportActionMode mode, MenuImpl menuTemp) {
        return ((ActionModeCallback) this.target).onPrepareActionMode(mode, menuTemp);
    }

    /**
     * Requests insets on the sub-decor before handing creation to the wrapped callback.
     */
    @Override
    public boolean onCreateActionMode(SupportActionMode actionMode, Menu menu) {
        ViewGroup decor = ((BackCallback) this.holder).subDecor;
        WeakHashMap viewProperties = ViewCompatHelper.viewProperties;
        ViewInsetsCalls.requestInsets(decor);
        return ((ActionModeCallback) this.target).onCreateActionMode(actionMode, menu);
    }

    /**
     * Lets the wrapped callback finish first, then tears down the action mode UI in the
     * BackCallback held in holder.
     */
    @Override
    public void onDestroyActionMode(SupportActionMode actionMode) {
        ((ActionModeCallback) this.target).onDestroyActionMode(actionMode);
        BackCallback dialogActionModeCallbackTemp = (BackCallback) this.holder;
        // Drops a pending show of the popup so it cannot appear after the mode has ended.
        if (dialogActionModeCallbackTemp.actionModePopup != null) {
            dialogActionModeCallbackTemp.window.getDecorView()
                    .removeCallbacks(dialogActionModeCallbackTemp.showActionModePopup);
        }
        if (dialogActionModeCallbackTemp.actionModeView != null) {
            // Cancels an earlier fade before starting a new one to alpha 0, so two animations
            // never run on the view at once.
            ViewPropertyAnimatorWrapper oldAnimTemp = dialogActionModeCallbackTemp.fadeAnimation;
            if (oldAnimTemp != null) {
                oldAnimTemp.cancel2();
            }
            ViewPropertyAnimatorWrapper newAnimTemp = ViewCompatHelper.animate(dialogActionModeCallbackTemp.actionModeView);
            newAnimTemp.setAlpha(0.0f);
            dialogActionModeCallbackTemp.fadeAnimation = newAnimTemp;
            newAnimTemp.setListener2(new FadeListener(this, (byte) 2));
        }
        // Reports the finished mode and then clears it, so later checks of _greadingMode see no
        // active mode.
        dialogActionModeCallbackTemp._greadingControl.onSupportActionModeFinished(dialogActionModeCallbackTemp._greadingMode);
        dialogActionModeCallbackTemp._greadingMode = null;
        ViewGroup viewGroup = dialogActionModeCallbackTemp.subDecor;
        WeakHashMap viewProperties = ViewCompatHelper.viewProperties;
        ViewInsetsCalls.requestInsets(viewGroup);
        // Refreshes the back callback after the mode is cleared.
        dialogActionModeCallbackTemp.refreshBackCallback();
    }

    /**
     * Entries with flag bit 4 set get no span; every other entry gets an EmojiSpanImpl over
     * start..end, and the method returns true either way so processing continues.
     */
    @Override
    public boolean applyFilterSpan(CharSequence charSequence, int start, int end, EmojiMetadataEntry metadataEntry) {
        if ((metadataEntry.flags & 4) > 0) {
            return true;
        }
        // The spannable is created on the first span only, reusing the text when it is already
        // Spannable and copying it into a SpannableString otherwise.
        if ((EditableSpannable) this.target == null) {
            this.target = new EditableSpannable(charSequence instanceof Spannable ? (Spannable) charSequence :
                    new SpannableString(charSequence));
        }
        // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge does not join
        // the span.
        EmojiSpanImpl span = new EmojiSpanImpl(metadataEntry);
        ((EditableSpannable) this.target).setSpan(span, start, end, 33);
        return true;
    }

    /**
     * Marks every table slot empty and drops the span item list; the array keeps its size.
     */
    public void resetAll() {
        int[] iArr = (int[]) this.target;
        if (iArr != null) {
            Arrays.fill(iArr, -1);
        }
        this.holder = null;
    }

    /**
     * Finds the first pointer in holder.first whose id equals j and returns its pressed flag, or
     * false when no pointer matches.
     */
    public boolean isCurrentItemShown(long j) {
        Object next;
        Iterator it = ((ArrayList) ((ObjectHolder) this.holder).first).iterator();
        while (true) {
            if (it.hasNext()) {
                next = it.next();
                if (ViewHelperUtils.areEqualLongs(((PointerState) next).id, j)) {
                    break;
                }
            } else {
                next = null;
                break;
            }
        }
        PointerState pointer = (PointerState) next;
        if (pointer != null) {
            return pointer.pressed;
        }
        return false;
    }

    /**
     * Opens a gap of i2 empty slots at i, moving later entries right and shifting span item
     * positions to match; nothing happens without a table or when i is past its end.
     */
    public void insertGap(int i, int i2) {
        int[] iArr = (int[]) this.target;
        if (iArr != null && i < iArr.length) {
            int i3 = i + i2;
            // Grows the table if i + i2 does not fit; entries moved beyond the end are dropped.
            ensureCapacity(i3);
            int[] iArr2 = (int[]) this.target;
            // Example: length 11, i = 2, i2 = 3 moves slots 2..7 to 5..10, drops old 8..10, then
            // sets slots 2..4 to -1.
            System.arraycopy(iArr2, i, iArr2,
                    i3, iArr2.length - i - i2);
            Arrays.fill((int[]) this.target, i, i3, -1);
            List leftTempList = (List) this.holder;
            if (leftTempList != null) {
                // Every span item at or after i moves up by i2, e.g. position 4 becomes 7 for a
                // gap of 3.
                for (int size = leftTempList.size() - 1; size >= 0; size--) {
                    SpanItem item = (SpanItem) ((List) this.holder)
                            .get(size);
                    int rightTempPosition = item.mPosition;
                    if (rightTempPosition >= i) {
                        item.mPosition = rightTempPosition + i2;
                    }
                }
            }
        }
    }

    /**
     * Removes i2 slots starting at i, moving later entries left, filling the freed tail with -1,
     * and removing or shifting span items to match.
     */
    public void removeGap(int i, int i2) {
        int[] iArr = (int[]) this.target;
        if (iArr != null && i < iArr.length) {
            int i3 = i + i2;
            ensureCapacity(i3);
            int[] iArr2 = (int[]) this.target;
            // Example: length 11, i = 2, i2 = 3 moves slots 5..10 to 2..7 and sets 8..10 to -1.
            System.arraycopy(iArr2, i3, iArr2, i, iArr2.length - i - i2);
            int[] iArr3 = (int[]) this.target;
            Arrays.fill(iArr3, iArr3.length - i2, iArr3.length, -1);
            List spanItems = (List) this.holder;
            if (spanItems != null) {
                // Walks the list backwards so removing by index does not skip the next item.
                for (int size = spanItems.size() - 1; size >= 0; size--) {
                    SpanItem item = (SpanItem) ((List) this.holder).get(size);
                    int position = item.mPosition;
                    if (position >= i) {
                        // Items inside the removed range are deleted; items after it move down by
                        // i2, e.g. with i = 2 and i2 = 3 position 6 becomes 3.
                        if (position < i3) {
                            ((List) this.holder).remove(size);
                        } else {
                            item.mPosition = position - i2;
                        }
                    }
                }
            }
        }
    }

    /**
     * Ends the Animator in target when the operation is canceled.
     */
    @Override
    public void onCancel() {
        ((Animator) this.target).end();
        if (androidx.fragment.app.v.H(2)) {
            Log
                    .v("FragmentManager", "Animator from operation " + ((androidx.fragment.app.c0) this.holder) + " has been canceled.");
        }
    }

    /**
     * A null connection stays null; an existing EmojiAwareInputConnection is reused; any other is
     * wrapped with the EditText taken from the helper held by holder's NetworkUtilities.
     */
    public EmojiAwareInputConnection createInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        InputConnection inputConnectionWrapper;
        if (inputConnection == null) {
            inputConnectionWrapper = null;
        } else {
            ViewHelper mainBaseHelper = (ViewHelper) ((NetworkUtilities) this.holder).helper;
            if (inputConnection instanceof EmojiAwareInputConnection) {
                inputConnectionWrapper = inputConnection;
            } else {
                inputConnectionWrapper = new EmojiAwareInputConnection(editorInfo, inputConnection,
                        (EditText) mainBaseHelper.target);
            }
        }
        return (EmojiAwareInputConnection) inputConnectionWrapper;
    }

    public void clearAll() {
        ((SparseIntArray) this.target).clear();
    }

    /**
     * Returns true only once a known authentication error has persisted for more than 15 minutes
     * and notification emails are enabled; the first match starts the timer and returns false.
     */
    public boolean shouldSendDisconnectNotice(String string) {
        try {
            SharedPreferences sharedPreferences = ((MainActivity) this.target)
                    .getSharedPreferences("MyPreferenceFile", 0);
            SharedPreferences.Editor ActNotification1ListenerCase6Temp =
                    sharedPreferences.edit();
            String connectionLostMessage = AuthErrorMessages.connectionLostMessage;
            // A missing preference counts as enabled.
            boolean shouldSendEmail = sharedPreferences.getString("SendCalendarDisconnectionNotifyEmail", "true").equalsIgnoreCase("true");
            Log.d("calDisconn", " shouldSendEmail = " + shouldSendEmail);
            Log.d("calDisconn", " disconnectionErrorMessage = " + string);
            if (shouldSendEmail) {
                // An error matches a known entry when the message contains it, or when the
                // lowercased message contains the notification resource text; a set with no
                // entries gives false.
                for (String knownError : (HashSet<String>) AuthErrorMessages.knownAuthErrors) {
                    if (!string.contains(knownError) && !string.toLowerCase().contains(((MainActivity) this.target).getText(R.string.icsCalendarDisconnectionNotifyEmailBody))) {
                        continue;
                    }
                    String disconnectionError = AuthErrorMessages.connectionLostMessage;
                    long disconnectionTime1 = sharedPreferences.getLong("calendarDisconnectionTimeInMillis", 0L);
                    Log.d("calDisconn", " disconnectionTimeMillis = " + disconnectionTime1);
                    // A stored time of 0 means no disconnection was recorded yet, so the current
                    // time is stored and this first sighting is not reported.
                    if (disconnectionTime1 == 0L) {
                        ActNotification1ListenerCase6Temp.putLong("calendarDisconnectionTimeInMillis", System.currentTimeMillis()).apply();
                        return false;
                    }
                    // Example: with a disconnection stored 20 minutes ago the difference is
                    // 1,200,000 ms, above 900,000, so true is returned.
                    long calendarLoadingTime = System.currentTimeMillis() - disconnectionTime1;
                    Log.d("calDisconn", " timeDifference = " + calendarLoadingTime);
                    return calendarLoadingTime > 900000L; // 15 minutes
                }
            }
            return false;
        } catch (Exception e) {
            // Any exception is logged and treated as no notification.
            RoomScheduleHelpers.logExceptionBuilder(e, AppHelpers.printAndWrap(e, " error checkCalendarDisconnectionNotification = "), "calDisconn");
            return false;
        }
    }

    /**
     * Clears table slots from i up to the next span item boundary and returns the end of the
     * cleared range, or -1 when there is no table or i is past its end.
     */
    public int pruneTailPosition(int i) {
        int nextTailTemp;
        int[] iArrTemp = (int[]) this.target;
        if (iArrTemp == null || i >= iArrTemp.length) {
            return -1;
        }
        List callbacksTemp = (List) this.holder;
        SpanItem itemTemp = null;
        // Without a span list the whole tail from i is cleared.
        if (callbacksTemp != null) {
            if (callbacksTemp != null) {
                // Removes the item sitting exactly at i, searching from the end of the list.
                int i3 = callbacksTemp.size() - 1;
                while (true) {
                    if (i3 < 0) {
                        break;
                    }
                    SpanItem callbackTemp = (SpanItem) ((List) this.holder).get(i3);
                    if (callbackTemp.mPosition == i) {
                        itemTemp = callbackTemp;
                        break;
                    } else
                        i3--;
                }
            }
            if (itemTemp != null) {
                ((List) this.holder)
                        .remove(itemTemp);
            }
            // Then takes and removes the first item in list order at or after i; its position
            // marks the end of the range to clear.
            int size = ((List) this.holder).size();
            int i5 = 0;
            while (true) {
                if (i5 >= size) {
                    i5 = -1;
                    break;
                } else if (((SpanItem) ((List) this.holder).get(i5)).mPosition >= i) {
                    break;
                } else
                    i5++;
            }
            if (i5 != -1) {
                SpanItem itemTemp2 = (SpanItem) ((List) this.holder).get(i5);
                ((List) this.holder).remove(i5);
                nextTailTemp = itemTemp2.mPosition;
            } else nextTailTemp = -1;
        } else nextTailTemp = -1;
        int[] iArrTemp2 = (int[]) this.target;
        // No later item: every slot from i to the end is cleared and the table length is returned.
        if (nextTailTemp == -1) {
            Arrays.fill(iArrTemp2, i, iArrTemp2.length, -1);
            return ((int[]) this.target).length;
        } else {
            // Example: length 11, i = 4, items at 4 and 7: the item at 4 is dropped, the one at 7
            // is taken, slots 4..7 are cleared and 8 is returned.
            int i7 = nextTailTemp + 1;
            int iMin = Math.min(i7, iArrTemp2.length);
            Arrays.fill((int[]) this.target, i, iMin, -1);
            return iMin;
        }
    }

    /**
     * Type 0 reads the seek bar's progress drawables and tiles any bitmaps in them; every other
     * type reads the emoji-enabled attribute for the EditText in target.
     */
    public void loadFromAttributes(AttributeSet attributeSet, int defStyleAttr) {
        byte a = this.type;
        switch (a) {
            case 0:
                AbsSeekBar seekbarTemp = (AbsSeekBar) this.target;
                // Reads the two attributes in progressDrawableAttrs order, so index 0 is the
                // indeterminate drawable and index 1 the progress drawable.
                TintedAttributes progressTemp = TintedAttributes.obtain(seekbarTemp.getContext(), attributeSet, progressDrawableAttrs, defStyleAttr);
                Drawable indeterminateTemp = progressTemp.getDrawable(0);
                if (indeterminateTemp != null) {
                    Drawable indeterminateDrawableTemp = indeterminateTemp;
                    // Only an AnimationDrawable is rebuilt; any other indeterminate drawable is
                    // set without tiling.
                    if (indeterminateTemp instanceof AnimationDrawable) {
                        AnimationDrawable animationTemp = (AnimationDrawable) indeterminateTemp;
                        int iMNumberOfFrames = animationTemp.getNumberOfFrames();
                        // The copy keeps the one-shot setting and each frame's duration while
                        // tiling every frame with clipping.
                        indeterminateDrawableTemp = new AnimationDrawable();
                        ((AnimationDrawable) indeterminateDrawableTemp).setOneShot(animationTemp.isOneShot());
                        for (int i = 0; i < iMNumberOfFrames; i++) {
                            Drawable frame = tileDrawable(animationTemp.getFrame(i), true);
                            // Level 10000 is the maximum drawable level, so each clipped frame
                            // shows its full width.
                            frame.setLevel(10000);
                            ((AnimationDrawable) indeterminateDrawableTemp).addFrame(frame, animationTemp.getDuration(i));
                        }
                        indeterminateDrawableTemp.setLevel(10000);
                    }
                    seekbarTemp.setIndeterminateDrawable(indeterminateDrawableTemp);
                }
                Drawable progressDrawableTemp = progressTemp.getDrawable(1);
                if (progressDrawableTemp != null) {
                    // The top-level progress drawable is tiled without clipping; inside a
                    // LayerDrawable only the progress and secondary progress layers are clipped.
                    seekbarTemp.setProgressDrawable(tileDrawable(progressDrawableTemp, false));
                }
                // Recycled after both drawables are read; reading afterwards is not allowed.
                progressTemp.recycle();
                return;
            default:
                TypedArray typedArray = ((EditText) this.target).getContext().obtainStyledAttributes(attributeSet,
                        TextStyleables.textView, defStyleAttr, 0);
                boolean zE;
                try {
                    // A missing attribute at index 14 counts as enabled.
                    zE = typedArray.hasValue(14) ? typedArray.getBoolean(14, true) : true;
                } finally {
                    // Recycles in finally, so the array is released even if reading it throws.
                    typedArray.recycle();
                }
                setEmojiEnabled(zE);
                return;
        }
    }

    /**
     * Changes emoji handling only when the value differs from the current one; the KeyboardUtil is
     * reached through the helper held by holder's NetworkUtilities, which must be a type 22
     * instance.
     */
    public void setEmojiEnabled(boolean z) {
        KeyboardUtil em4Temp = (KeyboardUtil) ((ViewHelper) ((NetworkUtilities) this.holder).helper).holder;
        if (em4Temp.enabled != z) {
            // A pending init callback is unregistered from the registry so it no longer reports to
            // this watcher after the change.
            if (em4Temp.initCallback != null) {
                EmojiRegistry registry = EmojiRegistry.get();
                EmojiInitCallback initCallback = em4Temp.initCallback;
                Checks.checkNotNull(initCallback, "initCallback cannot be null");
                ReentrantReadWriteLock initLock = registry.initLock;
                // The write lock keeps the callback list from being changed while other threads
                // use it.
                initLock.writeLock().lock();
                try {
                    registry.initCallbacks.remove(initCallback);
                } finally {
                    initLock.writeLock().unlock();
                }
            }
            em4Temp.enabled = z;
            // Only enabling reapplies the registry's current load state to the EditText; disabling
            // just clears the flag.
            if (z) {
                KeyboardUtil.applyLoadState(em4Temp.editText, EmojiRegistry.get().getLoadState());
            }
        }
    }

    /**
     * Parses one ConstraintSet element into a new model and stores it in the SparseArray in holder
     * under the resolved id; the parser must be positioned on that element's start tag.
     */
    public void parseConstraintSet(Context context, XmlResourceParser xmlPullParser) {
        ConstraintSetModel constraintSetModel = new ConstraintSetModel();
        int attributeCount = xmlPullParser.getAttributeCount();
        // Only the first "id" attribute is handled; the method returns after it, and without one
        // nothing is stored.
        for (int i = 0; i < attributeCount; i++) {
            String attributeName = xmlPullParser.getAttributeName(i);
            String attributeValue = xmlPullParser.getAttributeValue(i);
            if (attributeName != null && attributeValue != null && "id".equals(attributeName)) {
                int identifier = -1;
                if (attributeValue.contains("/")) {
                    // For a value with a slash, such as "@+id/name", the part after the slash is
                    // looked up as an id resource of this package.
                    String strSubstring = attributeValue.substring(attributeValue.indexOf(47) + 1);
                    // getIdentifier returns 0 when no such resource exists, not -1, so the numeric
                    // fallback below is skipped for values with a slash.
                    identifier = context.getResources().getIdentifier(strSubstring, "id", context.getPackageName());
                }
                if (identifier == -1) {
                    // Without a slash the first character is dropped and the rest parsed as a
                    // number, e.g. "X12" gives 12; a non-numeric rest throws
                    // NumberFormatException, and a single-character value only logs and keeps -1.
                    if (attributeValue.length() > 1) {
                        identifier = Integer.parseInt(attributeValue.substring(1));
                    } else {
                        Log.e("ConstraintLayoutStates", "error in parsing id");
                    }
                }
                try {
                    ConstraintEntry constraint = null;
                    // Scanning starts from the parser's current event; 1 is END_DOCUMENT, 0
                    // START_DOCUMENT, 2 START_TAG and 3 END_TAG.
                    int eventType = xmlPullParser.getEventType();
                    parsing:
                    for (; eventType != 1; eventType = xmlPullParser.next()) {
                        if (eventType == 0) {
                            xmlPullParser.getName();
                        } else if (eventType == 2) {
                            // Constraint, ConstraintOverride, Barrier and Guideline start a new
                            // entry; Layout, Motion, PropertySet, Transform and custom tags fill
                            // the current entry and throw if there is none.
                            switch (xmlPullParser.getName()) {
                                case "Layout":
                                    if (constraint == null) {
                                        throw new RuntimeException("XML parser error must be within a Constraint " + xmlPullParser.getLineNumber());
                                    }
                                    constraint.layout.fillFromAttributes(context, Xml.asAttributeSet(xmlPullParser));
                                    break;
                                case "Motion":
                                    if (constraint == null) {
                                        throw new RuntimeException("XML parser error must be within a Constraint " + xmlPullParser.getLineNumber());
                                    }
                                    constraint.motion.fillFromAttributes(context, Xml.asAttributeSet(xmlPullParser));
                                    break;
                                case "CustomMethod":
                                case "CustomAttribute":
                                    if (constraint == null) {
                                        throw new RuntimeException("XML parser error must be within a Constraint " + xmlPullParser.getLineNumber());
                                    }
                                    CustomAttribute.parseAttributes(context, xmlPullParser, constraint.customAttributes);
                                    break;
                                // The override variant is created with true as the third argument,
                                // the other entry kinds with false.
                                case "ConstraintOverride":
                                    constraint = ConstraintSetModel.createConstraint(context, Xml.asAttributeSet(xmlPullParser), true);
                                    break;
                                case "PropertySet":
                                    if (constraint == null) {
                                        throw new RuntimeException("XML parser error must be within a Constraint " + xmlPullParser.getLineNumber());
                                    }
                                    constraint.propertySet.fillFromAttributes(context, Xml.asAttributeSet(xmlPullParser));
                                    break;
                                // A Barrier entry is marked with helperType 1 and a Guideline
                                // entry with isGuideline.
                                case "Barrier":
                                    constraint = ConstraintSetModel.createConstraint(context, Xml.asAttributeSet(xmlPullParser), false);
                                    constraint.layout.helperType = 1;
                                    break;
                                case "Guideline":
                                    constraint = ConstraintSetModel.createConstraint(context, Xml.asAttributeSet(xmlPullParser), false);
                                    constraint.layout.isGuideline = true;
                                    break;
                                case "Transform":
                                    if (constraint == null) {
                                        throw new RuntimeException("XML parser error must be within a Constraint " + xmlPullParser.getLineNumber());
                                    }
                                    constraint.transform.fillFromAttributes(context, Xml.asAttributeSet(xmlPullParser));
                                    break;
                                case "Constraint":
                                    constraint = ConstraintSetModel.createConstraint(context, Xml.asAttributeSet(xmlPullParser), false);
                                    break;
                                default:
                                    break;
                            }
                        } else if (eventType == 3) {
                            // End tags are compared in lower case; closing a constraint, override
                            // or guideline stores the entry under its viewId and clears it.
                            switch (xmlPullParser.getName().toLowerCase(Locale.ROOT)) {
                                case "constraintoverride":
                                case "constraint":
                                case "guideline":
                                    constraintSetModel.constraints.put(constraint.viewId, constraint);
                                    constraint = null;
                                    break;
                                // The closing ConstraintSet tag ends the scan, leaving the parser
                                // on that end tag.
                                case "constraintset":
                                    break parsing;
                                default:
                                    break;
                            }
                        }
                    }
                } catch (XmlPullParserException e) {
                    // Parse errors are only printed; the partly filled model is still stored under
                    // the identifier afterwards.
                    e.printStackTrace();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                ((SparseArray) this.holder).put(identifier, constraintSetModel);
                return;
            }
        }
    }

    /**
     * Returns the spannable built by applyFilterSpan, or null when no span was added.
     */
    @Override
    public Object getResult() {
        return (EditableSpannable) this.target;
    }

    /**
     * Rebuilds layered drawables recursively and turns bitmap drawables into horizontally tiled
     * rounded shapes; any other drawable is returned unchanged.
     */
    public Drawable tileDrawable(Drawable drawable, boolean z) {
        if (drawable instanceof LayerDrawable) {
            LayerDrawable layerDrawable = (LayerDrawable) drawable;
            int numberOfLayers = layerDrawable.getNumberOfLayers();
            Drawable[] drawableArr = new Drawable[numberOfLayers];
            for (int i = 0; i < numberOfLayers; i++) {
                int id = layerDrawable.getId(i);
                // Only the layers with the progress or secondary progress id are clipped, so their
                // level controls how much shows.
                drawableArr[i] = tileDrawable(layerDrawable.getDrawable(i), id == android.R.id.progress || id == android.R.id.secondaryProgress);
            }
            LayerDrawable layerDrawable2 = new LayerDrawable(drawableArr);
            // Copies each layer's id, gravity, size and insets so the rebuilt layers are laid out
            // like the original ones.
            for (int i2 = 0; i2 < numberOfLayers; i2++) {
                layerDrawable2.setId(i2, layerDrawable.getId(i2));
                layerDrawable2.setLayerGravity(i2, layerDrawable.getLayerGravity(i2));
                layerDrawable2.setLayerWidth(i2, layerDrawable.getLayerWidth(i2));
                layerDrawable2.setLayerHeight(i2, layerDrawable.getLayerHeight(i2));
                layerDrawable2.setLayerInsetLeft(i2, layerDrawable.getLayerInsetLeft(i2));
                layerDrawable2.setLayerInsetRight(i2, layerDrawable.getLayerInsetRight(i2));
                layerDrawable2.setLayerInsetTop(i2, layerDrawable.getLayerInsetTop(i2));
                layerDrawable2.setLayerInsetBottom(i2, layerDrawable.getLayerInsetBottom(i2));
                layerDrawable2.setLayerInsetStart(i2, layerDrawable.getLayerInsetStart(i2));
                layerDrawable2.setLayerInsetEnd(i2, layerDrawable.getLayerInsetEnd(i2));
            }
            return layerDrawable2;
        } else if (!(drawable instanceof BitmapDrawable)) {
            return drawable;
        } else {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            Bitmap bitmapTemp = bitmapDrawable.getBitmap();
            // Only the first bitmap seen is remembered in holder; later bitmaps do not replace it.
            if ((Bitmap) this.holder == null) {
                this.holder = bitmapTemp;
            }
            // Eight radii are needed because each of the four corners takes an x and a y radius,
            // here 5 each.
            RoundRectShape roundRectShape = new RoundRectShape(new float[]{5, 5, 5, 5, 5, 5, 5, 5}, null, null);
            ShapeDrawable shapeTemp = new ShapeDrawable(roundRectShape);
            // REPEAT across and CLAMP down tiles the bitmap along the bar's length while
            // stretching its last row vertically.
            shapeTemp.getPaint().setShader(new BitmapShader(bitmapTemp, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP));
            // Keeps the original color filter so any tint carries over to the tiled shape.
            shapeTemp.getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());
            // A left-anchored horizontal ClipDrawable shows a share of its width set by the level,
            // from 0 to 10000 for the full width.
            if (z) {
                return new ClipDrawable(shapeTemp, Gravity.LEFT, ClipDrawable.HORIZONTAL);
            } else {
                return shapeTemp;
            }
        }
    }

    /**
     * Type erasure makes the cast to T unchecked, so a checked Throwable is thrown without being
     * declared; the RuntimeException return type lets callers write throw sneakyThrow(e).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

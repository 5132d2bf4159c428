/*
 * Implements several unrelated interfaces in one class, and the byte kind chooses the behaviour
 * where it matters. computeBounds measures an activity's window area in one of three ways. Kind 7
 * starts from the display rect size. Kind 8 reads the hidden window configuration, then corrects
 * for the navigation bar and display cutout. Every other kind reads the configuration bounds and
 * falls back to the kind 8 instance. configure registers Firebase encoders, the request set for
 * kind 5 and the metrics set otherwise, while parseAndClose fills a new object from key=value
 * lines.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Log;
import android.view.Display;
import android.view.DisplayCutout;

import com.google.api.client.util.ClassInfo;
import com.google.api.client.util.FieldInfo;
import com.google.api.client.util.GenericData;
import com.google.api.client.util.ObjectParser;
import com.google.api.client.util.Types;
import com.google.firebase.encoders.config.Configurator;
import com.google.firebase.encoders.config.EncoderConfig;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.Map;

import org.conscrypt.ConscryptHostnameVerifier;

public class BoundsProvider implements ObjectParser, Configurator, ActivityBoundsProvider, ConscryptHostnameVerifier, CoroutineKey, DensityReader, DisplayMetricsSource, ProviderContract {
    /**
     * Selects the branch in computeBounds and configure; the parsing, verify, getDensity, reset
     * and cancel methods behave the same for every kind.
     */
    public final byte kind;

    /**
     * Across the nine constants each argument takes -1, 0 or 1. The first changes with START,
     * CENTER and END in the names and the second with TOP, CENTER and BOTTOM, so (-1, -1) is the
     * top-start corner and (1, 1) the bottom-end one.
     */
    public static final AlignmentBias ALIGN_TOP_START = new AlignmentBias(-1.0f, -1.0f);
    public static final AlignmentBias ALIGN_TOP_CENTER = new AlignmentBias(0.0f, -1.0f);
    public static final AlignmentBias ALIGN_TOP_END = new AlignmentBias(1.0f, -1.0f);
    public static final AlignmentBias ALIGN_CENTER_START = new AlignmentBias(-1.0f, 0.0f);
    public static final AlignmentBias ALIGN_CENTER = new AlignmentBias(0.0f, 0.0f);
    public static final AlignmentBias ALIGN_CENTER_END = new AlignmentBias(1.0f, 0.0f);
    public static final AlignmentBias ALIGN_BOTTOM_START = new AlignmentBias(-1.0f, 1.0f);
    public static final AlignmentBias ALIGN_BOTTOM_CENTER = new AlignmentBias(0.0f, 1.0f);
    public static final AlignmentBias ALIGN_BOTTOM_END = new AlignmentBias(1.0f, 1.0f);
    /** The nine alignments under their short names. */
    public static final PackedAlignment topStart = ALIGN_TOP_START, topCenter = ALIGN_TOP_CENTER, topEnd = ALIGN_TOP_END,
            centerStart = ALIGN_CENTER_START, center = ALIGN_CENTER, centerEnd = ALIGN_CENTER_END,
            bottomStart = ALIGN_BOTTOM_START, bottomCenter = ALIGN_BOTTOM_CENTER, bottomEnd = ALIGN_BOTTOM_END;
    public static final FractionScale BOTTOM_CENTER = new FractionScale(-1.0f);
    public static final FractionScale BOTTOM_LEFT = new FractionScale(0.0f);
    public static final FractionScaleSingle BOTTOM_RIGHT = new FractionScaleSingle(-1.0f);

    static {
        new FractionScaleSingle(0.0f);
    }

    /**
     * These instances differ only in kind. In computeBounds kinds 7 and 8 have their own branches,
     * and in configure kind 5 (TOP_CENTER) does; every other kind, such as INSTANCE with 4, takes
     * the default branch of both methods.
     */
    public static final BoundsProvider CENTER_LEFT = new BoundsProvider((byte) 2);
    public static final BoundsProvider CENTER_RIGHT = new BoundsProvider((byte) 3);
    public static final BoundsProvider INSTANCE = new BoundsProvider((byte) 4);
    public static final BoundsProvider TOP_CENTER = new BoundsProvider((byte) 5);
    public static final BoundsProvider TOP_LEFT = new BoundsProvider((byte) 6);
    public static final BoundsProvider TOP_RIGHT = new BoundsProvider((byte) 7);
    public static final BoundsProvider IntegrityKt = new BoundsProvider((byte) 8);
    public static final BoundsProvider JniCryptor = new BoundsProvider((byte) 9);
    public static final ErrorLogger C1Crypt = new ErrorLogger((byte) 15);
    public static final BoundsProvider EnTransformer = new BoundsProvider((byte) 11);
    public static final SizeHolder GuiTransformer = new SizeHolder(1);
    public static final SizeHolder GuiPatcher = new SizeHolder(2);
    public static final BoundsProvider GuiRefitter = new BoundsProvider((byte) 13);
    public static final BoundsProvider GuiJniInlineReplacer = new BoundsProvider((byte) 14);
    public static final BoundsProvider GuiModifier = new BoundsProvider((byte) 15);
    public static final BoundsProvider RLottieChecker = new BoundsProvider((byte) 16);
    public static final BoundsProvider IntRange = new BoundsProvider((byte) 17);
    public static final BoundsProvider StateTransformer = new BoundsProvider((byte) 18);
    public static final BoundsProvider BuildServ = new BoundsProvider((byte) 19);
    public static final BoundsProvider GuiigsyPatcher = new BoundsProvider((byte) 20);
    public static final BoundsProvider GuiLLRefitter = new BoundsProvider((byte) 21);
    public static final BoundsProvider KotlinPort = new BoundsProvider((byte) 22);
    public static final BoundsProvider AbiVariantPort = new BoundsProvider((byte) 23);

    public static final FloatRect IntOvfs = new FloatRect(Float.NaN, Float.NaN, Float.NaN, Float.NaN);

    public static final BoundsProvider AbiFilter = new BoundsProvider((byte) 25);
    public static final BoundsProvider ABIRestrictor = new BoundsProvider((byte) 26);
    public static final BoundsProvider AbiPort = new BoundsProvider((byte) 27);
    public static final BoundsProvider Labeling = new BoundsProvider((byte) 28);
    public static final BoundsProvider ReadyChecker = new BoundsProvider((byte) 29);
    /** The instances under their kind numbers; DEFAULT is the exception handler key (KIND_15B). */
    public static final BoundsProvider KIND_16 = RLottieChecker, KIND_25 = AbiFilter, DEFAULT = KIND_15B;

    public BoundsProvider(byte b) {
        this.kind = b;
    }

    /**
     * Every path returns a Rect created for this call, so callers may change it. Reflection
     * failures other than the listed ones reach the caller unchanged through sneakyThrow.
     */
    @Override
    public Rect computeBounds(Activity activity) {
        try {
            switch (this.kind) {
                case 7: {
                    Rect rectF = new Rect();
                    Display display = activity.getWindowManager().getDefaultDisplay();
                    // getRectSize gives the area available to the app, while getRealSize below
                    // gives the whole display, so a difference between them marks space taken by
                    // system bars.
                    display.getRectSize(rectF);
                    // The navigation bar correction runs only outside multi-window mode; in
                    // multi-window mode the rect is returned as measured.
                    if (!activity.isInMultiWindowMode()) {
                        Point point = new Point();
                        display.getRealSize(point);
                        Resources resources = activity.getResources();
                        // getIdentifier returns 0 when no such dimension exists, so the bar height
                        // then stays 0 and both sides keep their measured values.
                        int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
                        int dimensionPixelSize = identifier > 0 ? resources.getDimensionPixelSize(identifier) : 0;
                        // The bar is taken to be at the bottom when adding its height reaches the
                        // real height, and otherwise at the right. For example, bottom 2280, a bar
                        // of 120 and a real height of 2400 give bottom 2400, and the right edge is
                        // then left alone.
                        int i = rectF.bottom + dimensionPixelSize;
                        if (i == point.y) {
                            rectF.bottom = i;
                        } else {
                            int i2 = rectF.right + dimensionPixelSize;
                            if (i2 == point.x) {
                                rectF.right = i2;
                            }
                        }
                    }
                    return rectF;
                }
                case 8: {
                    Rect rect = new Rect();
                    Configuration configuration = activity.getResources().getConfiguration();
                    // Reads the bounds from the hidden window configuration, falling back to the display size
                    try {
                        // windowConfiguration is a hidden field of Configuration, so it is read by
                        // reflection with access forced.
                        Field declaredField2 = Configuration.class.getDeclaredField("windowConfiguration");
                        declaredField2.setAccessible(true);
                        Object obj2 = declaredField2.get(configuration);
                        if (activity.isInMultiWindowMode()) {
                            Method declaredMethod2 = obj2.getClass().getDeclaredMethod("getBounds", new Class[0]);
                            Object invoke = declaredMethod2.invoke(obj2, new Object[0]);
                            rect.set((Rect) invoke);
                        } else {
                            Method declaredMethod3 = obj2.getClass().getDeclaredMethod("getAppBounds", new Class[0]);
                            Object invoke2 = declaredMethod3.invoke(obj2, new Object[0]);
                            rect.set((Rect) invoke2);
                        }
                    } catch (Exception e2) {
                        // Only these four reflection failures are logged and fall back to the
                        // display rect size; anything else, such as a ClassCastException from the
                        // result, is rethrown.
                        if ((e2 instanceof NoSuchFieldException) || (e2 instanceof NoSuchMethodException) || (e2 instanceof IllegalAccessException) || (e2 instanceof InvocationTargetException)) {
                            Log.w(BoundsLogger.TAG, e2);
                            activity.getWindowManager().getDefaultDisplay().getRectSize(rect);
                        } else {
                            throw e2;
                        }
                    }
                    // Stays null, and the cutout correction is skipped, unless the lookup below
                    // finds a DisplayCutout.
                    DisplayCutout displayCutout = null;
                    Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
                    Point point2 = new Point();
                    defaultDisplay.getRealSize(point2);
                    if (!activity.isInMultiWindowMode()) {
                        Resources resources2 = activity.getResources();
                        int identifier2 = resources2.getIdentifier("navigation_bar_height", "dimen", "android");
                        int dimensionPixelSize2 = identifier2 > 0 ? resources2.getDimensionPixelSize(identifier2) : 0;
                        // The same navigation bar correction as kind 7, with a third case: when
                        // the bar height equals the left edge, the bar is on the left and the left
                        // edge moves to 0. For example, left 126 with a 126 pixel bar gives left
                        // 0.
                        int i3 = rect.bottom + dimensionPixelSize2;
                        if (i3 == point2.y) {
                            rect.bottom = i3;
                        } else {
                            int i4 = rect.right + dimensionPixelSize2;
                            if (i4 == point2.x) {
                                rect.right = i4;
                            } else if (rect.left == dimensionPixelSize2) {
                                rect.left = 0;
                            }
                        }
                    }
                    // A rect already as large as the real display needs no cutout correction, so
                    // the hidden DisplayInfo is queried only when a gap remains outside
                    // multi-window mode.
                    if ((rect.width() < point2.x || rect.height() < point2.y) && !activity.isInMultiWindowMode()) {
                        String str = BoundsLogger.TAG;
                        // The display cutout is only reachable through the hidden DisplayInfo
                        try {
                            Class<?> cls = Class.forName("android.view.DisplayInfo");
                            Constructor declaredConstructor = cls.getConstructor(new Class[0]);
                            declaredConstructor.setAccessible(true);
                            Object newInstance = declaredConstructor.newInstance(new Object[0]);
                            // getDisplayInfo fills the passed DisplayInfo instance, and the hidden
                            // displayCutout field is then read from that instance.
                            Method declaredMethod = defaultDisplay.getClass().getDeclaredMethod("getDisplayInfo", new Class[]{cls});
                            declaredMethod.setAccessible(true);
                            declaredMethod.invoke(defaultDisplay, new Object[]{newInstance});
                            Field declaredField = cls.getDeclaredField("displayCutout");
                            declaredField.setAccessible(true);
                            Object obj = declaredField.get(newInstance);
                            // instanceof also rejects null, so a display without a cutout leaves
                            // displayCutout null.
                            if (obj instanceof DisplayCutout) {
                                displayCutout = (DisplayCutout) obj;
                            }
                        } catch (Exception e) {
                            // These six reflection failures are logged and leave displayCutout
                            // null; other exceptions are rethrown.
                            if (e instanceof ClassNotFoundException ? true : e instanceof NoSuchMethodException ? true : e instanceof NoSuchFieldException ? true : e instanceof IllegalAccessException ? true : e instanceof InvocationTargetException ? true : e instanceof InstantiationException) {
                                Log.w(str, e);
                            } else {
                                throw e;
                            }
                        }
                        if (displayCutout != null) {
                            // Each side is extended to the display edge only when its gap equals
                            // that side's safe inset exactly. For example, with real height 2400,
                            // bottom 2310 and a bottom inset of 90, 2400 - 2310 = 90, so bottom
                            // becomes 2400; a gap of 100 would leave it as it is.
                            if (rect.left == displayCutout.getSafeInsetLeft()) {
                                rect.left = 0;
                            }
                            if (point2.x - rect.right == displayCutout.getSafeInsetRight()) {
                                rect.right += displayCutout.getSafeInsetRight();
                            }
                            if (rect.top == displayCutout.getSafeInsetTop()) {
                                rect.top = 0;
                            }
                            if (point2.y - rect.bottom == displayCutout.getSafeInsetBottom()) {
                                rect.bottom += displayCutout.getSafeInsetBottom();
                            }
                        }
                    }
                    return rect;
                }
                default: {
                    // Kinds other than 7 and 8 read the raw window bounds in every mode, with no
                    // navigation bar or cutout correction.
                    Configuration configuration2 = activity.getResources().getConfiguration();
                    try {
                        Field declaredField4 = Configuration.class.getDeclaredField("windowConfiguration");
                        declaredField4.setAccessible(true);
                        Object obj6 = declaredField4.get(configuration2);
                        Method declaredMethod5 = obj6.getClass().getDeclaredMethod("getBounds", new Class[0]);
                        Object invoke3 = declaredMethod5.invoke(obj6, new Object[0]);
                        // Copied, so the caller can change the result without touching the Rect
                        // returned by getBounds.
                        Rect rect2 = new Rect((Rect) invoke3);
                        return rect2;
                    } catch (Exception e4) {
                        if ((e4 instanceof NoSuchFieldException) || (e4 instanceof NoSuchMethodException) || (e4 instanceof IllegalAccessException) || (e4 instanceof InvocationTargetException)) {
                            Log.w(BoundsLogger.TAG, e4);
                            // Falls back to the kind 8 instance, which tries the same field, then
                            // uses the display rect size and applies its corrections.
                            return IntegrityKt.computeBounds(activity);
                        }
                        throw e4;
                    }
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; writing throw only ends the path for the compiler.
            // Exceptions rethrown above, checked or not, thus leave computeBounds as they are,
            // without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void reset() {
    }

    /** Checks the host name against the session's peer certificates, as the platform's default verifier does. */
    @Override
    public boolean verify(java.security.cert.X509Certificate[] certificates, String hostname, javax.net.ssl.SSLSession session) {
        return javax.net.ssl.HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }

    @Override
    public float getDensity(Context context) {
        // density is the scale from dp to pixels, 1.0 at 160 dpi, so a 320 dpi display gives 2.0
        // and 16 dp becomes 32 pixels.
        return context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void cancel() {
    }

    @Override
    public void configure(EncoderConfig<?> config) {
        // Kind 5, the TOP_CENTER instance, registers the request encoders, and every other kind
        // registers the metrics encoders, so one call registers one set and never both.
        switch (this.kind) {
            case 5: {
                RequestBatchEncoder batchEncoder = RequestBatchEncoder.INSTANCE;
                // Each encoder is registered under both the interface and its Impl class, so the
                // same encoder is found under either class.
                config.registerEncoder(RequestBatch.class, batchEncoder);
                config.registerEncoder(RequestBatchImpl.class, batchEncoder);
                RequestEntryEncoder entryEncoder = RequestEntryEncoder.INSTANCE;
                config.registerEncoder(RequestEntry.class, entryEncoder);
                config.registerEncoder(RequestEntryImpl.class, entryEncoder);
                ClientDetailsEncoder clientEncoder = ClientDetailsEncoder.INSTANCE;
                config.registerEncoder(ClientDetails.class, clientEncoder);
                config.registerEncoder(ClientDetailsImpl.class, clientEncoder);
                DeviceDetailsEncoder deviceEncoder = DeviceDetailsEncoder.INSTANCE;
                config.registerEncoder(DeviceDetails.class, deviceEncoder);
                config.registerEncoder(DeviceDetailsImpl.class, deviceEncoder);
                EventEntryEncoder eventEncoder = EventEntryEncoder.INSTANCE;
                config.registerEncoder(EventEntry.class, eventEncoder);
                config.registerEncoder(EventEntryImpl.class, eventEncoder);
                ConnectionDetailsEncoder connectionEncoder = ConnectionDetailsEncoder.INSTANCE;
                config.registerEncoder(ConnectionDetails.class, connectionEncoder);
                config.registerEncoder(ConnectionDetailsImpl.class, connectionEncoder);
                return;
            }
            default: {
                // Each metrics type maps to its own encoder, unlike the paired registrations
                // above.
                config.registerEncoder(MetricsReport.class, MetricsReportEncoder.INSTANCE);
                config.registerEncoder(MetricsWindow.class, MetricsWindowEncoder.INSTANCE);
                config.registerEncoder(MetricsSource.class, MetricsSourceEncoder.INSTANCE);
                config.registerEncoder(MetricsCounter.class, MetricsCounterEncoder.INSTANCE);
                config.registerEncoder(MetricsUsage.class, MetricsUsageEncoder.INSTANCE);
                config.registerEncoder(MetricsStorage.class, MetricsStorageEncoder.INSTANCE);
                config.registerEncoder(MetricsSummary.class, MetricsSummaryEncoder.INSTANCE);
                return;
            }
        }
    }

    // Parses "key=value" lines into the fields of a new instance of the given class
    @Override
    @SuppressWarnings("unchecked")
    public <T> T parseAndClose(Reader reader, Class<T> dataClass) throws IOException {
        try {
            // ClassInfo supplies the field lookup by key, and Types.newInstance builds the empty
            // result that the lines are written into.
            ClassInfo classInfo = ClassInfo.of(dataClass);
            T result = Types.newInstance(dataClass);
            BufferedReader bufferedReader = new BufferedReader(reader);
            while (true) {
                String line = bufferedReader.readLine();
                // readLine returns null only at the end of input, which ends the loop with the
                // filled result; empty input returns an instance with nothing set.
                if (line == null) {
                    return result;
                }
                // The split is at the first '=', so any later ones stay in the value: "a=b=c"
                // yields key "a" and value "b=c", and "flag=" yields an empty value.
                int separator = line.indexOf('=');
                String key = line.substring(0, separator);
                String text = line.substring(separator + 1);
                Object value = text;
                Field field = classInfo.getField(key);
                if (field != null) {
                    Class<?> fieldType = field.getType();
                    // Only boolean fields are converted, with Boolean.valueOf mapping "true" in
                    // any letter case to true and anything else to false; other fields receive the
                    // text as it is.
                    if (fieldType == boolean.class || fieldType == Boolean.class) {
                        value = Boolean.valueOf(text);
                    }
                    FieldInfo.setFieldValue(field, result, value);
                    continue;
                }
                // A key with no matching field goes into the result itself when the result is
                // GenericData, which is checked first, or a Map; for any other class the line is
                // dropped.
                if (GenericData.class.isAssignableFrom(dataClass)) {
                    ((GenericData) result).set(key, value);
                    continue;
                }
                if (Map.class.isAssignableFrom(dataClass)) {
                    ((Map<Object, Object>) result).put(key, value);
                }
            }
        } finally {
            // The reader is closed whether reading reaches the end or throws, so callers must not
            // use it afterwards.
            reader.close();
        }
    }

    @Override
    public Object parseAndClose(InputStream in, Charset charset, Type dataType) {
        // Only the Class-based overloads are supported; both Type-based ones throw for every
        // input.
        throw new UnsupportedOperationException("Type-based parsing is not yet supported -- use Class<T> instead");
    }

    @Override
    public <T> T parseAndClose(InputStream in, Charset charset, Class<T> dataClass) throws IOException {
        // Wraps the stream in a reader that decodes with the given charset; closing that reader at
        // the end also closes the stream.
        return parseAndClose(new InputStreamReader(in, charset), dataClass);
    }

    @Override
    public Object parseAndClose(Reader reader, Type dataType) {
        throw new UnsupportedOperationException("Type-based parsing is not yet supported -- use Class<T> instead");
    }

    // Rethrows any throwable without declaring checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so it never fails at runtime. At the call site T is inferred as
        // RuntimeException, so the caller needs no throws clause.
        throw (T) thrown;
    }
}

/*
 * One class whose byte field kind selects among several behaviours. These are naming, start or end
 * placement of items, cipher-suite lookup in the shared CipherSuite.instances map, an open-helper
 * factory, a single-thread executor provider, a packed scale value, package-signature lookup and a
 * theme-backed style factory. Only toString and arrangeHorizontally branch on kind; every other
 * method behaves the same for all kinds. The no-argument constructor fixes kind at 3, and the byte
 * constructor accepts any value.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.TypedArray;
import android.graphics.Rect;

import java.util.LinkedHashMap;
import java.util.concurrent.Executors;

import javax.inject.Provider;

public class HorizontalArrangement implements HorizontalArranger, VerticalArranger, ScaleFactorSource, SignatureProvider, Provider, TakeOverPolicy, OpenHelperFactory, CoroutineKey {
    // Selects which of the merged implementations this instance stands for
    public final byte kind;

    /**
     * Registers a new suite under the exact javaName, replacing any earlier entry; unlike
     * getCachedCipherSuite, it tries no TLS_/SSL_ alias.
     */
    public static CipherSuite createCipherSuite(String javaName) {
        CipherSuite cipherSuite = new CipherSuite(javaName);
        CipherSuite.instances.put(javaName, cipherSuite);
        return cipherSuite;
    }

    /**
     * Looks up javaName. On a miss it retries with the prefix swapped, so "SSL_X" is tried for
     * "TLS_X" and the reverse, and it builds a new suite only if both lookups miss.
     */
    public synchronized CipherSuite getCachedCipherSuite(String javaName) {
        LinkedHashMap instances = CipherSuite.instances;
        CipherSuite cipherSuite = (CipherSuite) instances.get(javaName);
        if (cipherSuite == null) {
            // Retry with the alternate TLS_/SSL_ prefix before creating a new entry
            cipherSuite = (CipherSuite) instances.get(javaName.startsWith("TLS_") ? "SSL_".concat(javaName.substring(4))
                    : javaName.startsWith("SSL_") ? "TLS_".concat(javaName.substring(4)) : javaName);
            if (cipherSuite == null) {
                cipherSuite = new CipherSuite(javaName);
            }
            // Stored under the requested name even when the alias matched, so both spellings then
            // map to the same CipherSuite object and later calls hit directly.
            instances.put(javaName, cipherSuite);
        }
        return cipherSuite;
    }

    @Override
    public OpenHelper create(OpenHelperConfiguration configuration) {
        // Builds a new helper on every call, passing the configuration's context, name, callback
        // and no-backup flag straight through.
        return new FrameworkOpenHelper(configuration.context, configuration.name, configuration.callback, configuration.useNoBackupDirectory);
    }

    @Override
    public boolean recheck(TakeOverCandidate candidate) {
        // Always returns false, and takeOver below does nothing with the candidate.
        return false;
    }

    @Override
    public void takeOver(TakeOverCandidate candidate) {
    }

    @Override
    public String toString() {
        // Kinds without a case, such as 3 or 6, fall back to Object's default string.
        switch (this.kind) {
            case 0:
                return "Arrangement#End";
            case 1:
                return "Arrangement#Start";
            case 2:
                return "Arrangement#Top";
            case 9:
                return "Empty";
            case 10:
                return "CompositionErrorContext";
            default:
                return super.toString();
        }
    }

    public HorizontalArrangement() {
        this.kind = 3;
        new ComponentMap(16);
        new SyncLock();
    }

    /**
     * Both sizes go unchanged to ScaleMath.fitScale. The 0xffffffffL mask keeps a negative low int
     * from sign-extending over the high half.
     */
    public long computeAspectRatio(long srcSize, long dstSize) {
        float scale = ScaleMath.fitScale(srcSize, dstSize);
        // The same scale packed into the upper and lower 32 bits
        return (long) Float.floatToRawIntBits(scale) << 32 | Float.floatToRawIntBits(scale) & 0xffffffffL;
    }

    /**
     * Places items back to back from zero and ignores totalSize, so sizes {10, 20, 5} give
     * positions {0, 10, 30}. outPositions must be at least as long as sizes.
     */
    @Override
    public void process(int totalSize, int[] sizes, int[] outPositions) {
        int cumulative = 0;
        for (int index = 0; index < sizes.length; index++) {
            int size = sizes[index];
            outPositions[index] = cumulative;
            cumulative += size;
        }
    }

    @Override
    public void arrangeHorizontally(int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions) {
        // Kind 0 packs items against the end edge and every other kind against the start edge. The
        // end is the right side in Ltr and the left side otherwise.
        switch (kind) {
            case 0:
                // Ltr end alignment: with totalSize 100 and sizes {10, 20}, occupied is 30, so
                // positions are {70, 80}. If the sizes sum past totalSize, the first position is
                // negative.
                if (layoutDirection == LayoutDirection.Ltr) {
                    int occupied = 0;
                    for (int size : sizes) {
                        occupied += size;
                    }
                    int position = totalSize - occupied;
                    for (int index = 0; index < sizes.length; index++) {
                        int size = sizes[index];
                        outPositions[index] = position;
                        position += size;
                    }
                } else {
                    // Non-Ltr end alignment walks from the last item, so sizes {10, 20} give the
                    // last item 0 and the first item 20.
                    int position = 0;
                    for (int index = sizes.length - 1; -1 < index; index--) {
                        int size = sizes[index];
                        outPositions[index] = position;
                        position += size;
                    }
                }
                return;
            default:
                if (layoutDirection == LayoutDirection.Ltr) {
                    int position = 0;
                    for (int index = 0; index < sizes.length; index++) {
                        int size = sizes[index];
                        outPositions[index] = position;
                        position += size;
                    }
                } else {
                    // Non-Ltr start alignment begins at totalSize minus occupied and walks
                    // backwards: totalSize 100 with sizes {10, 20} gives positions {90, 70}.
                    int occupied = 0;
                    for (int index = 0; index < sizes.length; index++) {
                        occupied += sizes[index];
                    }
                    int position = totalSize - occupied;
                    for (int index = sizes.length - 1; -1 < index; index--) {
                        int size = sizes[index];
                        outPositions[index] = position;
                        position += size;
                    }
                }
                return;
        }
    }

    @Override
    public Object get() {
        // Each call builds a new single-thread executor, wrapped in an ExecutorHolder tagged with
        // byte 2.
        return new ExecutorHolder(Executors.newSingleThreadExecutor(), (byte) 2);
    }

    /**
     * Rejects a zero themeResId before reading anything. The Rect insets are read from indices 0,
     * 2, 1 and 3 as left, top, right and bottom. Colour lists come from 4, 9 and 7, a size from 8,
     * and a shape model from resources 5 and 6. The method returns a kind-6 instance only after
     * each inset passes the non-negative check.
     */
    public static HorizontalArrangement createCalendarItemStyle(Context context, int themeResId) {
        boolean valid = true;
        if (themeResId == 0) {
            valid = false;
        }
        Preconditions.checkArgument(valid, "Cannot create a CalendarItemStyle with a styleResId of 0");
        TypedArray styleable = context.obtainStyledAttributes(themeResId, StyleableAttrs.calendarItem);
        Rect hairlineInsets = new Rect(styleable.getDimensionPixelOffset(0, 0), styleable.getDimensionPixelOffset(2, 0), styleable.getDimensionPixelOffset(1, 0), styleable.getDimensionPixelOffset(3, 0));
        LazyFactory.getColorStateList(context, styleable, 4);
        LazyFactory.getColorStateList(context, styleable, 9);
        LazyFactory.getColorStateList(context, styleable, 7);
        styleable.getDimensionPixelSize(8, 0);
        ShapeAppearanceModel.builder(context, styleable.getResourceId(5, 0), styleable.getResourceId(6, 0), new FixedCornerSize(0.0f)).build();
        // Must follow the last attribute read, because the TypedArray cannot be used after
        // recycling.
        styleable.recycle();
        HorizontalArrangement style = new HorizontalArrangement((byte) 6);
        Preconditions.checkNonNegative(hairlineInsets.left);
        Preconditions.checkNonNegative(hairlineInsets.top);
        Preconditions.checkNonNegative(hairlineInsets.right);
        Preconditions.checkNonNegative(hairlineInsets.bottom);
        return style;
    }

    public Signature[] getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        // Flag 64 is PackageManager.GET_SIGNATURES, which fills the signatures field;
        // NameNotFoundException propagates when the package is not installed.
        return packageManager.getPackageInfo(packageName, 64).signatures;
    }

    /**
     * Accepts any byte. Only 0 changes arrangeHorizontally, and only 0, 1, 2, 9 and 10 change
     * toString.
     */
    public HorizontalArrangement(byte b2) {
        this.kind = b2;
    }
}

/*
 * Groups unrelated static helpers: a float-to-vector converter, an effect launcher that keeps its
 * scope in the composer and cancels it before relaunching, a radix check, and a package-manager
 * lookup of a system emoji-font provider. They share no state except the static converter.
 */
package unnamed;

/** Static helpers shared by several callers; m checks a number radix. */
public final class MiscHelpers {
    /** The converter between floats and one-component animation vectors. */
    public static final TimestampPair l = new TimestampPair(value -> new AnimVector(((Number) value).floatValue()),
            vector -> ((AnimVector) vector).get(0));

    /**
     * The constructor is private, so the class is used only through its static members.
     */
    private MiscHelpers() {
    }

    /**
     * A launched effect: block runs in a coroutine (main dispatcher) started when the composition
     * first gets here and again, after the previous one is cancelled, whenever key changes.
     */
    public static void d(AnimationComposer composer, BinaryFunction block, Object key) {
        boolean changed = composer.h(key);
        Object remembered = composer.M();
        // Nothing is relaunched while the key check reports no change and a scope is already
        // remembered. The first pass always launches, because nothing has been remembered yet.
        if (changed || remembered == Composer.EMPTY) {
            // The old effect is cancelled before its replacement is made, so the previous block
            // does not keep running beside the new one.
            if (remembered instanceof LaunchedScope) {
                ((LaunchedScope) remembered).job.cancel(null);
            }
            LaunchedScope scope = new LaunchedScope(new JobHandle(null));
            composer.j0(scope);
            SharedFunctions.launch(scope, null, null, block, 0);
        }
    }

    /** The scope a launched effect runs in, remembered so that a key change can cancel it. */
    static final class LaunchedScope extends ScopeHolder {
        final JobHandle job;

        LaunchedScope(JobHandle job) {
            // The coroutine context is the job plus the main dispatcher. The job is also kept on
            // its own so that d can cancel exactly this effect.
            super(job.plus(MainDispatcherHolder.mainDispatcher));
            this.job = job;
        }
    }

    /** Returns radix when it lies in 2..36, throws otherwise. */
    public static int m(int radix) {
        return RadixUtils.checkRadix(radix);
    }

    /**
     * The emoji font config of the first system app that provides emoji fonts (answers
     * androidx.content.action.LOAD_EMOJI_FONT), loading through an EmojiFontLoader; null when none does.
     */
    public static Host p(android.content.Context context) {
        for (android.content.pm.ResolveInfo info : context.getPackageManager().queryIntentContentProviders(
                new android.content.Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0)) {
            // Entries without provider info or application info are skipped instead of causing a
            // failure.
            android.content.pm.ProviderInfo provider = info.providerInfo;
            // Only apps with FLAG_SYSTEM qualify; a provider from an ordinary app is ignored even
            // when it answers the intent.
            if (provider != null && provider.applicationInfo != null
                    && (provider.applicationInfo.flags & android.content.pm.ApplicationInfo.FLAG_SYSTEM) != 0) {
                // The first qualifying provider wins. Its authority and package name go into the
                // FontRequest together with the fixed query string.
                return new Host(new EmojiFontLoader(context, new FontRequest(provider.authority, provider.packageName, "emojicompat-emoji-font"))) {
                };
            }
        }
        // Reached when the query returns no entries or when none of them belongs to a system app.
        return null;
    }
}

package unnamed;

/** Static helpers shared by several callers; m checks a number radix. */
public final class uw3 {
    private uw3() {
    }

    /** Returns radix when it lies in 2..36, throws otherwise. */
    public static int m(int radix) {
        return RadixUtils.checkRadix(radix);
    }

    /**
     * The emoji font config of the first system app that provides emoji fonts (answers
     * androidx.content.action.LOAD_EMOJI_FONT), loading through a FontLoader3; null when none does.
     */
    public static Host p(android.content.Context context) {
        for (android.content.pm.ResolveInfo info : context.getPackageManager().queryIntentContentProviders(
                new android.content.Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0)) {
            android.content.pm.ProviderInfo provider = info.providerInfo;
            if (provider != null && provider.applicationInfo != null
                    && (provider.applicationInfo.flags & android.content.pm.ApplicationInfo.FLAG_SYSTEM) != 0) {
                return new Host(new FontLoader3(context, new ys0(provider.authority, provider.packageName, "emojicompat-emoji-font"))) {
                };
            }
        }
        return null;
    }
}

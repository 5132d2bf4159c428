/*
 * Reads the stored language name, maps it to a language code through the name table and installs
 * that locale both as the JVM default and in the context's resource configuration. The apply,
 * applyLocale and attach entry points all run the same onAttach step.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Applies the display language chosen in the settings ("language" in MyPreferenceFile, stored
 * under its own name, e.g. "Deutsch") to a context's resources, so dates and system texts follow it.
 * Screens call it from attachBaseContext.
 */
public final class LocaleHelper {
    /**
     * Pairs of stored name and language code, searched in order; the first matching name wins, and
     * both "Italiano" and "Italian" map to "it".
     */
    private static final String[][] LANGUAGES = {
            {"English", "en"}, {"T\u00fcrk\u00e7e", "tr"}, {"Deutsch", "de"}, {"P\u0443\u0441\u0441\u043a\u0438\u0439", "ru"},
            {"Dansk", "da"}, {"Fran\u00e7ais", "fr"}, {"Portugu\u00eas", "pt"}, {"Norsk", "nb"}, {"Espa\u00f1ol", "es"},
            {"Dutch", "nl"}, {"Italiano", "it"}, {"Italian", "it"}, {"Czech", "cs"}};

    private LocaleHelper() {
    }

    /** The language code for a stored language name; English for an unknown name. */
    public static String codeOf(String language) {
        for (String[] pair : LANGUAGES) {
            // Names compare ignoring case, so "deutsch" also gives "de"; a null name never matches
            // and gives "en".
            if (pair[0].equalsIgnoreCase(language)) return pair[1];
        }
        return "en";
    }

    public static void onAttach(Context context) {
        // A missing setting is read as "English".
        String language = context.getSharedPreferences("MyPreferenceFile", Context.MODE_PRIVATE).getString("language", "English");
        Locale locale = new Locale(codeOf(language));
        // Setting the JVM default also affects formatting code that does not go through this
        // context.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        // The configuration is copied and the copy edited, then handed to updateConfiguration.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public static void apply(Context context) {
        onAttach(context);
    }

    public static void applyLocale(Context context) {
        onAttach(context);
    }

    public static void attach(Context context) {
        onAttach(context);
    }
}

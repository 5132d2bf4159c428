// Stand-in for com.google.firebase.FirebaseApp (Firebase Android SDK), which no registry serves:
// named app instances holding their options; each has its own database tree (see FirebaseDatabase).
package com.google.firebase;

import android.app.ActivityThread;
import android.content.Context;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A named set of Firebase settings. The default app is made on first use, as the SDK's start-up provider would. */
public final class FirebaseApp {
    public static final String DEFAULT_APP_NAME = "[DEFAULT]";
    private static final Map<String, FirebaseApp> APPS = new LinkedHashMap<>();
    /** The application the apps were made in; another one running means a new process, which starts with none. */
    private static Context process;
    private final String name;
    private final FirebaseOptions options;
    private final Context context;

    private FirebaseApp(Context context, FirebaseOptions options, String name) {
        this.context = context;
        this.options = options;
        this.name = name;
    }

    /** Creates the app of that name; throws IllegalStateException when the name is already used. */
    public static FirebaseApp initializeApp(Context context, FirebaseOptions options, String name) {
        synchronized (APPS) {
            forgetEndedProcess();
            // Names are used as given; the SDK trims them first, so there " a" and "a" name the
            // same app.
            if (APPS.containsKey(name)) throw new IllegalStateException("FirebaseApp name " + name + " already exists!");
            FirebaseApp app = new FirebaseApp(context.getApplicationContext() != null ? context.getApplicationContext() : context, options, name);
            APPS.put(name, app);
            return app;
        }
    }

    public static FirebaseApp initializeApp(Context context, FirebaseOptions options) {
        return initializeApp(context, options, DEFAULT_APP_NAME);
    }

    public static List<FirebaseApp> getApps(Context context) {
        synchronized (APPS) {
            forgetEndedProcess();
            return new ArrayList<>(APPS.values());
        }
    }

    /** The named app; throws IllegalStateException when it has not been initialized. */
    public static FirebaseApp getInstance(String name) {
        synchronized (APPS) {
            forgetEndedProcess();
            FirebaseApp app = APPS.get(name);
            if (app == null) throw new IllegalStateException("FirebaseApp with name " + name + " doesn't exist.");
            return app;
        }
    }

    /** The default app, created with empty options for the running application when not yet there. */
    public static FirebaseApp getInstance() {
        synchronized (APPS) {
            forgetEndedProcess();
            FirebaseApp app = APPS.get(DEFAULT_APP_NAME);
            // The SDK throws IllegalStateException here when the default app was never
            // initialized; this class creates one instead, with the options of an unfilled
            // builder.
            if (app == null) {
                app = new FirebaseApp(ActivityThread.currentApplication(), new FirebaseOptions.Builder().build(), DEFAULT_APP_NAME);
                APPS.put(DEFAULT_APP_NAME, app);
            }
            return app;
        }
    }

    public String getName() { return name; }

    public FirebaseOptions getOptions() { return options; }

    public Context getApplicationContext() { return context; }

    private static void forgetEndedProcess() {
        Context now = ActivityThread.currentApplication();
        if (now != null && now != process) {
            APPS.clear();
            process = now;
        }
    }

    /** Forgets every app (each test process starts with none). */
    public static void clearInstancesForTest() {
        synchronized (APPS) { APPS.clear(); }
    }
}

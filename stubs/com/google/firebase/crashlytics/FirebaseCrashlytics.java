// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (Firebase Crashlytics), which no
// registry serves. Nothing is sent anywhere; the user id is kept for a test to read.
package com.google.firebase.crashlytics;

/** Crash reporting: only records the user id it is given. */
public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    private volatile String userId = "";

    public static FirebaseCrashlytics getInstance() { return INSTANCE; }

    public void setUserId(String id) { userId = id == null ? "" : id; }

    public String getUserId() { return userId; }
}

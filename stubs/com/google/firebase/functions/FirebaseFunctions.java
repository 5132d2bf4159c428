// Stand-in for com.google.firebase.functions.FirebaseFunctions (Cloud Functions for Firebase),
// which no registry serves. The code only obtains the instance.
package com.google.firebase.functions;

/** Entry point of callable cloud functions; none are called. */
public final class FirebaseFunctions {
    private static final FirebaseFunctions INSTANCE = new FirebaseFunctions();

    /**
     * Needs no initialised default FirebaseApp here, unlike the SDK, which throws without one.
     */
    public static FirebaseFunctions getInstance() { return INSTANCE; }
}
